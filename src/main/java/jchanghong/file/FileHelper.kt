package jchanghong.file

import cn.hutool.core.io.FileUtil
import java.io.File

object FileHelper {
    /** Deletes the *.lastUpdated and _remote.repositories files under a Maven local repository folder. */
    fun removeMavenLastAndRemoteFiles(dir: String) {
        FileUtil.loopFiles(File(dir)) { it.name.endsWith(".lastUpdated") || it.name == "_remote.repositories" }
            .forEach { it.delete() }
    }
}
