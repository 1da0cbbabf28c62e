/*
 * Checks the cached web endpoints through MockMvc. Each path must return its answer twice while
 * its method body logs only once, and the cache named test must hold entries under keys built from
 * the class name, method name and parameter value.
 */
package test

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.extension.ExtendWith
import org.springframework.beans.factory.annotation.Autowired
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc
import org.springframework.boot.test.context.SpringBootTest
import org.springframework.test.annotation.DirtiesContext
import org.springframework.boot.test.system.CapturedOutput
import org.springframework.boot.test.system.OutputCaptureExtension
import org.springframework.cache.CacheManager
import org.springframework.test.web.servlet.MockMvc
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get
import org.springframework.test.web.servlet.result.MockMvcResultMatchers.content
import org.springframework.test.web.servlet.result.MockMvcResultMatchers.status

@ExtendWith(OutputCaptureExtension::class)
@DirtiesContext
@SpringBootTest
@AutoConfigureMockMvc
class WebCacheTest {
    @Autowired
    lateinit var mvc: MockMvc

    @Autowired
    lateinit var cacheManager: CacheManager

    @Test
    fun `each path answers, logs once for two calls and is cached under ConfigKey's key`(output: CapturedOutput) {
        for ((path, answer, log) in listOf(
            Triple("/testcache", "hello", "in testcache()"),
            Triple("/testcache1", "hello", "in testcache(1)"),
            Triple("/testcache2?a=x", "hellox", "in testcache(2)"))) {
            // The second call has to be served from the cache, so the log line may appear only
            // once for each path.
            repeat(2) { mvc.perform(get(path)).andExpect(content().string(answer)) }
            // split yields one more piece than there are matches, so size - 1 counts the
            // occurrences.
            assertEquals(1, output.out.split(log).size - 1)
        }
        // The key joins class name, method name and parameter value with underscores, so
        // testcache, which takes no argument, ends with an empty last part.
        assertEquals("hellox", cacheManager.getCache("test")!!.get("test.web.WebCache_testcache2_x")!!.get())
        assertEquals("hello", cacheManager.getCache("test")!!.get("test.web.WebCache_testcache_")!!.get())
    }

    @Test
    fun `testcache2 refuses a missing parameter`() {
        mvc.perform(get("/testcache2")).andExpect(status().isBadRequest)
    }
}
