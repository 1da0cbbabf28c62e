package jchanghong.autoconfig.db.mybatis

import cn.hutool.json.JSONObject
import org.apache.ibatis.type.BaseTypeHandler
import org.apache.ibatis.type.JdbcType
import java.sql.CallableStatement
import java.sql.PreparedStatement
import java.sql.ResultSet
import java.sql.Types

/** Writes a value as its text into a PostgreSQL uuid or json(b) column; reads it back as the property's type. */
class PGJsonTypeHandler(private val type: Class<*> = Any::class.java) : BaseTypeHandler<Any>() {
    override fun setNonNullParameter(ps: PreparedStatement, i: Int, parameter: Any, jdbcType: JdbcType?) =
        ps.setObject(i, parameter.toString(), Types.OTHER)

    override fun getNullableResult(rs: ResultSet, columnName: String) = read(rs.getString(columnName))

    override fun getNullableResult(rs: ResultSet, columnIndex: Int) = read(rs.getString(columnIndex))

    override fun getNullableResult(cs: CallableStatement, columnIndex: Int) = read(cs.getString(columnIndex))

    private fun read(text: String?): Any? = if (text != null && type == JSONObject::class.java) JSONObject(text) else text
}
