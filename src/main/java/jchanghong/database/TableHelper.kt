/*
 * Generates Kotlin source for a table from the column metadata read through the given DataSource:
 * an entity data class with one nullable property per column, a mapper interface with a PostgreSQL
 * batch insert, and a service class over both. Each column's JDBC type picks the property type.
 * Columns of Types.OTHER go through PGJsonTypeHandler, both in the entity's annotation and in the
 * insert SQL. All three files are overwritten under <moduleName>/src/main/java/ plus the package
 * path.
 */
package jchanghong.database

import cn.hutool.core.io.FileUtil
import cn.hutool.core.util.StrUtil
import cn.hutool.db.meta.Column
import cn.hutool.db.meta.MetaUtil
import java.io.File
import java.sql.Types
import javax.sql.DataSource

/** Writes DO<Name>.kt, AutoMapper<Name>.kt and AutoService<Name>.kt for a table, in package <packageName>.dao. */
object TableHelper {
    /**
     * The fully qualified name serves as an import in the entity file and inline in the insert
     * SQL, where MyBatis needs the class name.
     */
    private const val HANDLER = "jchanghong.autoconfig.db.mybatis.PGJsonTypeHandler"
    /**
     * A Kotlin raw-string delimiter, kept in a constant because it cannot appear literally inside
     * the raw-string templates below.
     */
    private const val QUOTES = "\"\"\""
    /**
     * The Excel format and the Jackson JsonFormat pattern both come from here; a type that is
     * absent gets neither.
     */
    private val formats = mapOf("LocalDateTime" to "yyyy-MM-dd HH:mm:ss", "LocalDate" to "yyyy-MM-dd")

    fun toFile(dataSource: DataSource, tableName: String, packageName: String, moduleName: String) {
        val columns = MetaUtil.getTableMeta(dataSource, tableName).columns.toList()
        // For example, test_table becomes testTable and then TestTable, giving DOTestTable,
        // AutoMapperTestTable and AutoServiceTestTable.
        val name = StrUtil.upperFirst(StrUtil.toCamelCase(tableName))
        val pkg = "$packageName.dao"
        // ".dao" is appended to the package, so packageName test.dao writes into test/dao/dao
        // under moduleName.
        val dir = File(moduleName, "src/main/java/" + pkg.replace('.', '/'))
        // The column's position becomes its Excel order, counting from 0.
        val fields = columns.mapIndexed { i, c -> field(i, c) }.joinToString(",\n")
        FileUtil.writeUtf8String("""package $pkg

import cn.hutool.json.JSONObject
import com.baomidou.mybatisplus.annotation.IdType
import com.baomidou.mybatisplus.annotation.TableField
import com.baomidou.mybatisplus.annotation.TableId
import com.baomidou.mybatisplus.annotation.TableName
import com.fasterxml.jackson.annotation.JsonFormat
import com.github.liaochong.myexcel.core.annotation.ExcelColumn
import com.github.liaochong.myexcel.core.annotation.ExcelTable
import $HANDLER
import org.apache.ibatis.type.JdbcType
import java.time.LocalDate
import java.time.LocalDateTime
import kotlin.jvm.JvmOverloads

@TableName(value = "$tableName")
@ExcelTable(wrapText = true, includeAllField = true, excludeParent = false, titleSeparator = "->", useFieldNameAsTitle = true)
data class DO$name @JvmOverloads constructor(
$fields
)
""", File(dir, "DO$name.kt"))
        // Primary-key columns are left out so the database assigns them. The column list and the
        // VALUES tuple both come from this one filtered list, which keeps them aligned.
        val inserted = columns.filter { !it.isPk }
        val values = inserted.joinToString(",") {
            val property = StrUtil.toCamelCase(it.name)
            // The placeholder names the jdbcType and handler itself so that each row's value bound
            // in the foreach goes through the handler.
            if (it.type == Types.OTHER) "#{a.$property ,jdbcType = OTHER,typeHandler = $HANDLER }" else "#{a.$property  }"
        }
        FileUtil.writeUtf8String("""package $pkg

import com.baomidou.mybatisplus.core.mapper.BaseMapper
import org.apache.ibatis.annotations.Update

interface AutoMapper$name : BaseMapper<DO$name> {

    /**批量插入用mybatis的foreach来写
     */
    @Update($QUOTES
                   <script>
INSERT INTO $tableName ( ${inserted.joinToString(",") { it.name }}
   )
   VALUES
   <foreach collection="list" separator="," item="a">
   ( $values
   )
   </foreach>
   on conflict do nothing
   </script>
               $QUOTES)
    /**
     * The database assigns id, so it is left out. Rows that hit a conflict are skipped silently.
     * Pass at least one row, since an empty list leaves VALUES with nothing after it.
     */
    fun mybatisInsertBatchPG(list: Collection<DO$name>)

}
""", File(dir, "AutoMapper$name.kt"))
        FileUtil.writeUtf8String("""package $pkg

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl
import org.springframework.stereotype.Service

/**
 * All create, read, update and delete methods come from ServiceImpl over AutoMapper$name.
 */
@Service
class AutoService$name :
        ServiceImpl<AutoMapper$name, DO$name>()
""", File(dir, "AutoService$name.kt"))
    }

    private fun field(order: Int, column: Column): String {
        val property = StrUtil.toCamelCase(column.name)
        // For example, INTEGER maps to Long, NUMERIC to Double and TIMESTAMP to LocalDateTime.
        // Anything unmatched becomes String unless its database type name contains json, so json
        // and jsonb give JSONObject.
        val type = when (column.type) {
            Types.BIGINT, Types.INTEGER, Types.SMALLINT, Types.TINYINT -> "Long"
            Types.NUMERIC, Types.DECIMAL, Types.DOUBLE, Types.FLOAT, Types.REAL -> "Double"
            Types.BINARY, Types.VARBINARY, Types.LONGVARBINARY -> "ByteArray"
            Types.TIMESTAMP -> "LocalDateTime"
            Types.DATE -> "LocalDate"
            Types.BIT, Types.BOOLEAN -> "Boolean"
            else -> if (column.typeName.contains("json")) "JSONObject" else "String"
        }
        val format = formats[type]
        // Long columns default to 0 in Excel, and date types get their format and a width of 10.
        val excel = (if (type == "Long") ", defaultValue = \"0\"" else "") +
                (if (format != null) ", format = \"$format\", width = 10" else "")
        // The key check comes first, so a primary key gets TableId with an auto id even when its
        // type is OTHER.
        val mapping = when {
            column.isPk -> "@TableId(value = \"${column.name}\", type = IdType.AUTO)"
            column.type == Types.OTHER -> "@TableField(jdbcType = JdbcType.OTHER, typeHandler = PGJsonTypeHandler::class, value = \"${column.name}\")"
            else -> "@TableField(value = \"${column.name}\")"
        }
        // Every property is nullable with a null default, so JvmOverloads also gives the data
        // class a no-argument constructor.
        return """        @ExcelColumn(title = "$property", order = $order$excel)
        $mapping
""" + (if (format != null) "        @get:JsonFormat(pattern = \"$format\")\n" else "") + "        var $property: $type? = null"
    }
}
