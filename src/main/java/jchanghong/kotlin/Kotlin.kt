/*
 * Extensions on any object: a logger lookup by runtime class, and a reflective filler that gives
 * each null bean property a random or current value, as used to build test rows.
 */
package jchanghong.kotlin

import cn.hutool.core.bean.BeanUtil
import cn.hutool.core.util.RandomUtil
import cn.hutool.core.util.ReflectUtil
import cn.hutool.json.JSONObject
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import java.time.LocalDate
import java.time.LocalDateTime

/** The SLF4J logger of the calling class. */
fun Any.getLog(): Logger = LoggerFactory.getLogger(javaClass)

/**
 * The property form of getLog(); JvmName sets the getter's JVM name to log.
 */
val Any.log: Logger
    @JvmName("log") get() = getLog()

/** Sets every null property of this bean to a value of its type, and returns the bean. */
fun <T : Any> T.beanFillNullValues(): T = apply {
    // Properties that already hold a value are left as they are.
    BeanUtil.getBeanDesc(javaClass).props.filter { it.getValue(this) == null }.forEach {
        // Matching on boxed java.lang classes covers Kotlin nullable properties such as Long?,
        // whose fields are boxed. Numbers stay below 1000, and strings and byte arrays have length
        // 10.
        it.setValue(this, when (it.fieldClass) {
            java.lang.Long::class.java -> RandomUtil.randomLong(1000)
            java.lang.Integer::class.java -> RandomUtil.randomInt(1000)
            java.lang.Double::class.java -> RandomUtil.randomDouble(1000.0)
            String::class.java -> RandomUtil.randomString(10)
            ByteArray::class.java -> RandomUtil.randomBytes(10)
            LocalDateTime::class.java -> LocalDateTime.now()
            LocalDate::class.java -> LocalDate.now()
            java.lang.Boolean::class.java -> RandomUtil.randomBoolean()
            JSONObject::class.java -> JSONObject().set("key", RandomUtil.randomString(10))
            else -> ReflectUtil.newInstanceIfPossible(it.fieldClass)
        })
    }
}
