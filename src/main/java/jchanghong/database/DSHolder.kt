package jchanghong.database

import cn.hutool.db.ds.simple.SimpleDataSource
import java.util.concurrent.ConcurrentHashMap
import javax.sql.DataSource

/** One DataSource per url and user, kept for reuse. */
object DSHolder {
    private val dataSources = ConcurrentHashMap<String, DataSource>()

    fun get(url: String, user: String, password: String): DataSource =
        dataSources.computeIfAbsent("$user@$url") { SimpleDataSource(url, user, password) }
}
