/*
 * Maps one row of test_table for MyBatis-Plus, Jackson and MyExcel together. TableName, TableId
 * and TableField bind each property to its column. ExcelColumn sets each spreadsheet column's
 * title, order and format. The JsonFormat getters fix how the two date values are written as JSON
 * text. Every property is nullable and defaults to null, so a row can be built with only some
 * values. @JvmOverloads gives Java callers a constructor for each leading prefix of the arguments.
 */
package test.dao.dao

import cn.hutool.json.JSONObject
import com.baomidou.mybatisplus.annotation.IdType
import com.baomidou.mybatisplus.annotation.TableField
import com.baomidou.mybatisplus.annotation.TableId
import com.baomidou.mybatisplus.annotation.TableName
import com.fasterxml.jackson.annotation.JsonFormat
import com.github.liaochong.myexcel.core.annotation.ExcelColumn
import com.github.liaochong.myexcel.core.annotation.ExcelTable
import jchanghong.autoconfig.db.mybatis.PGJsonTypeHandler
import org.apache.ibatis.type.JdbcType
import java.time.LocalDate
import java.time.LocalDateTime
import kotlin.jvm.JvmOverloads

/**
 * id uses IdType.AUTO, so MyBatis-Plus inserts leave its value to the database. aUuid and aJson
 * use PGJsonTypeHandler with JdbcType OTHER, matching the bindings in the mapper's batch insert.
 * The Excel columns run in order 0 to 10, and with useFieldNameAsTitle the headers are the field
 * names. id and aInt carry defaultValue "0". aTime and aDate use the same date patterns in Excel
 * as in JSON.
 */
@TableName(value = "test_table")
@ExcelTable(wrapText = true, includeAllField = true, excludeParent = false, titleSeparator = "->", useFieldNameAsTitle = true)
data class DOTestTable @JvmOverloads constructor(
        @ExcelColumn(title = "id", order = 0, defaultValue = "0")
        @TableId(value = "id", type = IdType.AUTO)
        var id: Long? = null,
        @ExcelColumn(title = "aInt", order = 1, defaultValue = "0")
        @TableField(value = "a_int")
        var aInt: Long? = null,
        @ExcelColumn(title = "aDecimal", order = 2)
        @TableField(value = "a_decimal")
        var aDecimal: Double? = null,
        @ExcelColumn(title = "aVarchar", order = 3)
        @TableField(value = "a_varchar")
        var aVarchar: String? = null,
        @ExcelColumn(title = "aText", order = 4)
        @TableField(value = "a_text")
        var aText: String? = null,
        @ExcelColumn(title = "aByte", order = 5)
        @TableField(value = "a_byte")
        var aByte: ByteArray? = null,
        @ExcelColumn(title = "aTime", order = 6, format = "yyyy-MM-dd HH:mm:ss", width = 10)
        @TableField(value = "a_time")
        @get:JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
        var aTime: LocalDateTime? = null,
        @ExcelColumn(title = "aDate", order = 7, format = "yyyy-MM-dd", width = 10)
        @TableField(value = "a_date")
        @get:JsonFormat(pattern = "yyyy-MM-dd")
        var aDate: LocalDate? = null,
        @ExcelColumn(title = "aBoolean", order = 8)
        @TableField(value = "a_boolean")
        var aBoolean: Boolean? = null,
        @ExcelColumn(title = "aUuid", order = 9)
        @TableField(jdbcType = JdbcType.OTHER, typeHandler = PGJsonTypeHandler::class, value = "a_uuid")
        var aUuid: String? = null,
        @ExcelColumn(title = "aJson", order = 10)
        @TableField(jdbcType = JdbcType.OTHER, typeHandler = PGJsonTypeHandler::class, value = "a_json")
        var aJson: JSONObject? = null
)
