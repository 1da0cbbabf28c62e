/*
 * Integration tests for the redis and quenes profiles that check Redis state and the captured
 * console output after the context starts.
 */
package test

import io.lettuce.core.RedisClient
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeAll
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.extension.ExtendWith
import org.springframework.beans.factory.annotation.Autowired
import org.springframework.boot.test.context.SpringBootTest
import org.springframework.test.annotation.DirtiesContext
import org.springframework.boot.test.system.CapturedOutput
import org.springframework.boot.test.system.OutputCaptureExtension
import org.springframework.data.redis.core.StringRedisTemplate

@ExtendWith(OutputCaptureExtension::class)
@DirtiesContext
@SpringBootTest(properties = ["spring.profiles.active=redis,quenes"])
class RedisTest {
    companion object {
        @BeforeAll
        @JvmStatic
        fun clean() {
            // The keys are deleted before the context starts so the checks see only what this run
            // writes. Standard input supplies the counts 2 and 3.
            RedisClient.create("redis://localhost").connect().use { it.sync().del("0", "1", "2", "3", "maptest", "zset") }
            System.setIn("2 3".byteInputStream())
        }
    }

    @Autowired
    lateinit var redisTemplate: StringRedisTemplate

    @Test
    fun `Redis writes keys 1 to N and the hash for each count, then reads with a separated time`(output: CapturedOutput) {
        // With counts 2 and 3, keys 1 to 3 must each hold a 1024-character value, while key 0 is
        // never written.
        assertTrue(redisTemplate.opsForValue().multiGet(listOf("1", "2", "3"))!!.all { it?.length == 1024 })
        assertEquals(false, redisTemplate.hasKey("0"))
        assertEquals(3L, redisTemplate.opsForHash<String, String>().size("maptest"))
        // The regex accepts any elapsed time but requires the line to end right after it.
        assertTrue(output.out.contains(Regex("redis查询数量 500000 时间 \\d+\n")))
    }

    @Test
    fun `Quenes lists the sorted set by score`(output: CapturedOutput) {
        // The expected output is fixed text, so any change to the printed format or the scores
        // breaks this check.
        assertTrue(output.out.contains("0\n1.0\n5.0\n3\ncode1, code3, code2\n"))
    }
}
