/*
 * Integration tests for the generated test_table code against PostgreSQL under the postgres
 * profile. Standard input carries the count read at startup. The tests exercise the generated
 * mapper and service, and one regenerates the files into a temporary folder to compare them with
 * the committed ones.
 */
package test

import cn.hutool.core.util.IdUtil
import cn.hutool.db.DbUtil
import cn.hutool.db.Entity
import jchanghong.database.TableHelper
import jchanghong.kotlin.beanFillNullValues
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.BeforeAll
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir
import org.springframework.beans.factory.annotation.Autowired
import org.springframework.boot.test.context.SpringBootTest
import org.springframework.test.annotation.DirtiesContext
import test.dao.dao.AutoMapperTestTable
import test.dao.dao.AutoServiceTestTable
import test.dao.dao.DOTestTable
import java.io.File
import java.nio.file.Path

@DirtiesContext
@SpringBootTest(properties = ["spring.profiles.active=postgres"])
class PostgresTest {
    companion object {
        @BeforeAll
        @JvmStatic
        fun input() = System.setIn("2".byteInputStream())
    }

    @Autowired
    lateinit var mapper: AutoMapperTestTable

    @Autowired
    lateinit var service: AutoServiceTestTable

    /**
     * The id is cleared so the database assigns it, and each row gets a new UUID so rows never
     * collide on a_uuid.
     */
    fun row() = DOTestTable().beanFillNullValues().apply { id = null; aUuid = IdUtil.randomUUID() }

    @Test
    fun `TestDB inserts as many rows as each count read, then 1000`() {
        // The expected 1002 is the 2 read from standard input plus 1000.
        assertEquals(1002, DbUtil.use().count(Entity.create("test_table")))
    }

    @Test
    fun `batch insert stores jsonb and skips rows that conflict`() {
        val db = DbUtil.use()
        // The unique index gives "on conflict do nothing" something to hit; finally drops it so
        // other inserts are not blocked.
        db.execute("create unique index if not exists test_table_a_uuid on test_table(a_uuid)")
        try {
            val rows = listOf(row(), row())
            mapper.mybatisInsertBatchPG(rows)
            // The same rows are inserted a second time, so every row conflicts and the stored
            // count must stay at 2.
            mapper.mybatisInsertBatchPG(rows)
            // a_uuid is cast to text so it can be compared with the string parameters.
            val stored = db.query("select a_json->>'key' as k from test_table where a_uuid::text in (?, ?)", rows[0].aUuid, rows[1].aUuid)
            assertEquals(rows.map { it.aJson!!.getStr("key") }.toSet(), stored.map { it.getStr("k") }.toSet())
            assertEquals(2, stored.size)
        } finally {
            db.execute("drop index test_table_a_uuid")
        }
    }

    @Test
    fun `service saves, reads and removes a row`() {
        val row = row()
        service.save(row)
        // save fills row.id with the id the database assigned, which getById then uses.
        assertEquals(row.aUuid, service.getById(row.id).aUuid)
        service.removeById(row.id)
        assertNull(service.getById(row.id))
    }

    @Test
    fun `generator writes the committed files for test_table`(@TempDir dir: Path) {
        TableHelper.toFile(DbUtil.getDs(), "test_table", "test.dao", dir.toString())
        for (name in listOf("DOTestTable", "AutoMapperTestTable", "AutoServiceTestTable")) {
            val path = "src/main/java/test/dao/dao/$name.kt"
            // Both paths are relative, so the committed files are read from the working directory.
            assertEquals(File(path).readText(), dir.resolve(path).toFile().readText())
        }
    }
}
