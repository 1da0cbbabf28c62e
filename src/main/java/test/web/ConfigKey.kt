/*
 * Supplies the cache key generator: target class name, method name and arguments joined by
 * underscores, so testcache2 with a = "x" gets a key ending "_testcache2_x".
 */
package test.web

import org.springframework.cache.interceptor.KeyGenerator
import org.springframework.cache.jcache.config.JCacheConfigurerSupport
import org.springframework.stereotype.Component

@Component
class ConfigKey : JCacheConfigurerSupport() {

    override fun keyGenerator(): KeyGenerator? {
        return KeyGenerator { o, method, params ->
            val name = o.javaClass.name+"_"+method.name
            name+"_"+params.joinToString { it.toString() }
        }
    }
}
