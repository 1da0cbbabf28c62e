/*
 * Under the mysql profile, benchmarks the data source named mariadb. On startup it looks up the
 * mariadb and postgres data sources and wraps each in a Db. It then inserts sum rows of one fixed
 * 1024-character string in parallel and times 200 parallel queries, printing each duration.
 * Matching insert and query methods for the postgres Db exist, and inittable drops and recreates
 * test426 in both databases. run does not create the table, so test426 must already exist.
 */
package test.mysql

import cn.hutool.core.util.RandomUtil
import cn.hutool.db.Db
import cn.hutool.db.DbUtil
import jchanghong.kotlin.log
import org.springframework.boot.CommandLineRunner
import org.springframework.context.annotation.Profile
import org.springframework.stereotype.Component

@Component
@Profile("mysql")
class MySQL : CommandLineRunner {
    /**
     * Assigned at the start of run, before any test method. Reading either one earlier throws
     * because they are lateinit.
     */
    lateinit var maria: Db
    lateinit var pg: Db

    /**
     * Number of rows each insert test writes, five million, each as its own statement.
     */
    val sum = 5000000

    val ranStr = RandomUtil.randomString(1024)

    override fun run(vararg args: String?) {
        // Data sources are looked up by the group names mariadb and postgres.
        val mariadb = DbUtil.getDs("mariadb")
        val postgres = DbUtil.getDs("postgres")
        maria = DbUtil.use(mariadb)
        pg = DbUtil.use(postgres)
        // open and close one connection each to check both databases are reachable
        mariadb.connection.close()
        postgres.connection.close()
        log.info("mysql 测试。。。")
        testmysqlinsert()
        testmysqlquery()
    }


    private fun testmysqlquery() {
        val start = System.currentTimeMillis()
        (1..100).toList().parallelStream().forEach {
            maria.query(
                """
                select * from  test426 where name like  '%${RandomUtil.randomString(20)}%'
            """.trimIndent()
            )
        }
        (1..100).toList().parallelStream().forEach {
            maria.query(
                """
                select * from  test426 where name =  '%${RandomUtil.randomString(20)}%'
            """.trimIndent()
            )
        }


        // The printed time spans both batches, 200 queries in all.
        println("mysql查询时间：${System.currentTimeMillis() - start}")
    }

    private fun testpgquery() {
        val start = System.currentTimeMillis()
        (1..100).toList().parallelStream().forEach { _ ->
            pg.query(
                """
                select * from  test426 where name like  '%${RandomUtil.randomString(20)}%'
            """.trimIndent()
            )
        }
        (1..100).toList().parallelStream().forEach { _ ->
            pg.query(
                """
                select * from  test426 where name =  '%${RandomUtil.randomString(20)}%'
            """.trimIndent()
            )
        }

        println("pg查询时间：${System.currentTimeMillis() - start}")

    }


    private fun testmysqlinsert() {
        val start = System.currentTimeMillis()
        (1..sum).toList().parallelStream().forEach { _ ->
            maria.execute(
                """
                insert into test426( name) values ('$ranStr')
            """.trimIndent()
            )
        }

        println("mysql插入时间：${System.currentTimeMillis() - start}")
    }

    private fun testpginsert() {
        val start = System.currentTimeMillis()
        (1..sum).toList().parallelStream().forEach { _ ->
            pg.execute(
                """
                insert into test426( name) values ('$ranStr')
            """.trimIndent()
            )
        }

        println("pg插入时间：${System.currentTimeMillis() - start}")
    }

    private fun inittable() {
        // Plain drop table, without if exists, throws when test426 is absent, so this method needs
        // the table to exist in both databases.
        maria.execute("drop table test426")
        maria.execute(
            """            create table  if not exists  test426(
                id bigint auto_increment not null  primary key ,
                name VARCHAR(1024) not null ,
                time timestamp not null default now()
            ) engine=Aria
    TRANSACTIONAL=0
PAGE_CHECKSUM=0
TABLE_CHECKSUM=0
ROW_FORMAT=FIXED"""
        )

        pg.execute("drop table test426")
        pg.execute(
            """create table if not exists test426(
                        id bigserial not null  primary key ,
                        name text not null ,
                        time timestamp not null default now()
)"""
        )

    }


}
