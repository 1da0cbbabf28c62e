// Stands in for myexcel's annotation (com.github.liaochong:myexcel is not served here): only the attributes DOTestTable sets.
package com.github.liaochong.myexcel.core.annotation

@Retention(AnnotationRetention.RUNTIME)
annotation class ExcelTable(
    val wrapText: Boolean = false,
    val includeAllField: Boolean = false,
    val excludeParent: Boolean = false,
    val titleSeparator: String = "->",
    val useFieldNameAsTitle: Boolean = false
)
