/*
 * Runs FileHelper.removeMavenLastAndRemoteFiles once on the fixed local directory D:\mavendir.
 */
package test

import jchanghong.file.FileHelper

fun main() {
    FileHelper.removeMavenLastAndRemoteFiles("D:\\mavendir")
}
