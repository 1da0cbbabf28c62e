/*
 * Exposes three GET endpoints whose String results are cached in cache "test"; each logs only when
 * its body runs, so a call served from cache logs nothing.
 */
package test.web

import jchanghong.kotlin.getLog
import org.springframework.cache.annotation.Cacheable
import org.springframework.web.bind.annotation.GetMapping
import org.springframework.web.bind.annotation.RequestParam
import org.springframework.web.bind.annotation.RestController

@RestController
class WebCache {

    @Cacheable("test")
    @GetMapping("/testcache")
    fun testcache(): String {
        getLog().info("in testcache()")
        return "hello"
    }

    @Cacheable("test")
    @GetMapping("/testcache1")
    fun testcache1(): String {
        getLog().info("in testcache(1)")
        return "hello"
    }

    @Cacheable("test")
    @GetMapping("/testcache2")
    fun testcache2(@RequestParam("a") a: String): String {
        getLog().info("in testcache(2)")
        return "hello" + a
    }

}
