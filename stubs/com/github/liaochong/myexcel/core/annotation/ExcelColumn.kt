// Stands in for myexcel's annotation (com.github.liaochong:myexcel is not served here): only the attributes DOTestTable sets.
package com.github.liaochong.myexcel.core.annotation

@Retention(AnnotationRetention.RUNTIME)
annotation class ExcelColumn(
    val title: String = "",
    val order: Int = -1,
    val defaultValue: String = "",
    val format: String = "",
    val width: Int = -1
)
