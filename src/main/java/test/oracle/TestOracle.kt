/*
 * Tries a connection for each check_org row read from the checkdb source, printing the org name on
 * success.
 */
package test.oracle

import cn.hutool.db.DbUtil

import jchanghong.database.DSHolder

class TestOracle {


}

fun main() {
    DbUtil.use(DbUtil.getDs("checkdb")).findAll("check_org").forEach {
        try {
            DSHolder.get(it["dburl"].toString(), it["dbuser"].toString(), it["dbpassword"].toString()).connection.close()
            println("成功" + it["org_name"])
        } catch (e: Exception) {
            // A failed row does not stop the loop.
            e.printStackTrace()
        }
    }

}
