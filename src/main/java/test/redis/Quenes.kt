/*
 * Runs at startup under the quenes profile, adding scored members to the Redis sorted set "zset"
 * and printing its size, scores and contents.
 */
package test.redis

import org.springframework.boot.CommandLineRunner
import org.springframework.context.annotation.Profile
import org.springframework.stereotype.Component
import org.springframework.data.redis.core.StringRedisTemplate

/**
 * 测试redis
 */
@Component
@Profile("quenes")
class Quenes(val stringRedisTemplate: StringRedisTemplate) : CommandLineRunner {
    override fun run(vararg args: String?) {
        //zSetOps按照score排序
        val zSetOps = stringRedisTemplate.boundZSetOps("zset")
        println(zSetOps.size())
        zSetOps.add("code1", 1.0)
        zSetOps.add("code2", 5.0)
        println(zSetOps.score("code1"))
        println(zSetOps.score("code2"))
        zSetOps.add("code3", 3.0)
        println(zSetOps.size())
        // The three members added here sort by score as code1, code3, code2; Redis clamps an end
        // index past the last member.
        println(zSetOps.range(0, zSetOps.size() ?: 0)?.joinToString())

    }

}
