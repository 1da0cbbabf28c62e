/*
 * Under the postgres profile, startup runs run, which creates test_table if absent and calls
 * insert. insert clears the table via the mapper, then times parallel insert batches whose sizes
 * come from standard input, ending with a batch of 1000 once input ends.
 */
package test.postgres

import cn.hutool.core.util.RandomUtil
import cn.hutool.db.DbUtil

import java.util.Scanner

import jchanghong.kotlin.beanFillNullValues
import jchanghong.kotlin.log

import org.mybatis.spring.SqlSessionTemplate
import org.springframework.boot.CommandLineRunner
import org.springframework.context.annotation.Profile
import org.springframework.stereotype.Component

import test.dao.dao.AutoMapperTestTable
import test.dao.dao.DOTestTable

@Component
@Profile("postgres")
class TestDB(
    val autoMapperTestTable: AutoMapperTestTable,
    val sqlSessionTemplate: SqlSessionTemplate
) : CommandLineRunner {
    fun insert() {
        // Every timed insert copies this one template row, so all rows share its filled values.
        val data = DOTestTable().beanFillNullValues().apply {
            this.id = null
            this.aUuid = null
        }
        val list = (1..5000).map {
            testRow()
        }
        autoMapperTestTable.delete(null)
        println("开始测试数据库")
        val scan = Scanner(System.`in`)
        // Blocks reading stdin; nextInt throws if a token is not an integer.
        while (scan.hasNext()) {
            insertRows(scan.nextInt(), data)
        }
        insertRows(1000, data)
    }

    private fun insertRows(i: Int, data: DOTestTable) {
        val time = System.currentTimeMillis()
        // insert writes the new id back into its row, so each insert gets its own copy without one.
        (1..i).toList().parallelStream().forEach { autoMapperTestTable.insert(data.copy(id = null)) }
        // Elapsed time is in milliseconds from the start of the batch.
        log.info("数量$i 时间 ${System.currentTimeMillis() - time}")
    }

    /**
     * Leaves id and aUuid null and replaces the text fields with random strings of 100 and 200
     * characters.
     */
    fun testRow() = DOTestTable().beanFillNullValues().apply {
        this.aUuid = null
        this.id = null
        this.aText = RandomUtil.randomString(100)
        this.aVarchar = RandomUtil.randomString(200)
    }

    override fun run(vararg args: String) {
        DbUtil.use().execute(
            """create  table if not exists test_table
(
    id        bigserial not null
            primary key,
    a_int     bigint,
    a_decimal numeric,
    a_varchar varchar,
    a_text    text,
    a_byte    bytea,
    a_time    timestamp,
    a_date    date,
    a_boolean boolean,
    a_uuid    uuid,
    a_json    jsonb
)"""
        )
        insert()
    }

}
