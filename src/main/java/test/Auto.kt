/*
 * Lists the default data source's tables and passes each to TableHelper.toFile with "test.dao" and
 * "test".
 */
package test

import cn.hutool.db.DbUtil
import cn.hutool.db.meta.MetaUtil
import jchanghong.database.TableHelper

fun main() {
    MetaUtil.getTables(DbUtil.getDs()).forEach {
        TableHelper.toFile(DbUtil.getDs(), it, "test.dao", "test")
    }

}
