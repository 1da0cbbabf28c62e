/*
 * Runs command-line tools from the test package by calling their main functions, then checks their
 * effects on files, databases and console output.
 */
package test

import cn.hutool.core.io.FileUtil
import cn.hutool.core.util.ReflectUtil
import cn.hutool.db.DbUtil
import cn.hutool.db.Entity
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.extension.ExtendWith
import org.springframework.boot.test.system.CapturedOutput
import org.springframework.boot.test.system.OutputCaptureExtension
import test.mysql.MySQL
import java.io.File

@ExtendWith(OutputCaptureExtension::class)
class ToolsTest {
    @Test
    fun `Test1 removes lastUpdated and _remote files only`() {
        val dir = File("D:\\mavendir")
        listOf("a/x.jar.lastUpdated", "a/b/_remote.repositories", "a/x.jar", "a/x.pom").forEach { FileUtil.touch(File(dir, it)) }
        try {
            // A top-level main in Test1.kt lives in class Test1Kt, so it is looked up and invoked
            // by that name.
            Class.forName("test.Test1Kt").getMethod("main").invoke(null)
            // Only the two ordinary files may remain, which shows that both marker files were
            // deleted.
            assertEquals(listOf("x.jar", "x.pom"), FileUtil.loopFiles(dir).map { it.name }.sorted())
        } finally {
            FileUtil.del(dir)
        }
    }

    @Test
    fun `TestOracle prints each reachable org and goes on past a failing one`(output: CapturedOutput) {
        val checkdb = DbUtil.use(DbUtil.getDs("checkdb"))
        checkdb.execute("delete from check_org")
        // The row with the wrong password comes first, so the tool must report that failure on
        // stderr and still go on to the good row.
        for ((org, db, password) in listOf(Triple("wrong", "test", "nope"), Triple("right", "checkdb", "test"))) {
            checkdb.insert(Entity.create("check_org").set("org_name", org).set("dburl", "jdbc:postgresql://localhost:5432/$db")
                .set("dbuser", "test").set("dbpassword", password))
        }
        test.oracle.main()
        assertTrue(output.err.contains("password authentication failed"))
        assertTrue(output.out.contains("成功right"))
        assertTrue(!output.out.contains("成功wrong"))
    }

    @Test
    fun `MySQL inserts into test426 and prints both times`(output: CapturedOutput) {
        val mariadb = DbUtil.use(DbUtil.getDs("mariadb"))
        val before = mariadb.count(Entity.create("test426"))
        // sum is set to 20 by reflection so the run inserts 20 rows, which the count check
        // expects.
        MySQL().apply { ReflectUtil.setFieldValue(this, "sum", 20) }.run()
        assertEquals(before + 20, mariadb.count(Entity.create("test426")))
        assertTrue(output.out.contains("mysql插入时间：") && output.out.contains("mysql查询时间："))
    }
}
