/*
 * Benchmarks Redis writes and reads at startup under the redis profile. run first loops on
 * standard input: for each integer n, keys "1" to n are written as plain values with one multiSet,
 * then as fields of hash "maptest" with one putAll, each timed and each holding the same
 * 1024-character random string. Only after input ends does testQuery read keys "1" to "500000" in
 * one multiGet.
 */
package test.redis

import cn.hutool.core.util.RandomUtil
import java.util.Scanner
import org.springframework.beans.factory.annotation.Autowired
import org.springframework.boot.CommandLineRunner
import org.springframework.context.annotation.Profile
import org.springframework.stereotype.Component
import org.springframework.data.redis.core.BoundHashOperations
import org.springframework.data.redis.core.StringRedisTemplate

@Component
@Profile("redis")
class Redis : CommandLineRunner {
    val ranStr = RandomUtil.randomString(1024)
    @Autowired
    lateinit var redisTemplate: StringRedisTemplate
    override fun run(vararg args: String?) {
        println("redis测试")
        testRedis()
        testQuery()

    }

    private fun testQuery() {
        val start = System.currentTimeMillis()
        val value = redisTemplate.opsForValue()
        // multiGet returns one entry per key, null where a key is absent, so the printed count is
        // 500000 however many keys exist.
        val keys = (1..500_000).map { it.toString() }
        val multiGet = value.multiGet(keys)
        println("redis查询数量 ${multiGet?.size} 时间 ${System.currentTimeMillis() - start}")
    }

    fun testRedis() {

        val mapOP = redisTemplate.boundHashOps<String, String>("map")
        Scanner(System.`in`).apply {
            while (hasNext()) {
                // A token that is not an integer makes nextInt throw, ending the loop and the run.
                val nextInt = nextInt()
                putData(nextInt, mapOP)
                putDataMap(nextInt, mapOP)
            }
        }

    }

    private fun putDataMap(nextInt: Int, mapOP: BoundHashOperations<String, String, String>) {
        val start = System.currentTimeMillis()
        val hashOps = redisTemplate.boundHashOps<String, String>("maptest")
        (1..nextInt).toList().map { it.toString() to ranStr }.toMap().apply {
            hashOps.putAll(this)
        }
        println("map 操作数量 $nextInt 时间 ${System.currentTimeMillis() - start}")

    }


    private fun putData(nextInt: Int, mapOP: BoundHashOperations<String, String, String>) {
        val start = System.currentTimeMillis()
        val forValue = redisTemplate.opsForValue()
        (1..nextInt).toList().map { it.toString() to ranStr }.toMap().apply {
            forValue.multiSet(this)
        }
        println("数量 $nextInt 时间 ${System.currentTimeMillis() - start}")
    }

}
