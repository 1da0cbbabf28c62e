/*
 * Under the kafkaclient profile, acts as a load generator. At startup it creates topic test with 8
 * partitions and replication factor 1, using the AdminClient bean defined here. It then reads
 * integers from standard input and, for each one, sends that many copies of a fixed 1024-character
 * string and logs the elapsed time.
 */
package test.kafka

import cn.hutool.core.util.RandomUtil
import jchanghong.kotlin.log
import org.apache.kafka.clients.admin.AdminClient
import org.apache.kafka.clients.admin.NewTopic
import org.apache.kafka.clients.consumer.ConsumerRecord
import org.springframework.beans.factory.annotation.Autowired
import org.springframework.beans.factory.annotation.Value
import org.springframework.boot.CommandLineRunner
import org.springframework.context.annotation.Profile
import org.springframework.stereotype.Component
import org.springframework.context.annotation.Bean
import org.springframework.kafka.core.KafkaAdmin
import org.springframework.kafka.core.KafkaTemplate
import java.util.Scanner

@Component
@Profile("kafkaclient")
class KafkaClient(val kafkaTemplate: KafkaTemplate<String, String>) : CommandLineRunner {

    val ranStr = RandomUtil.randomString(1024)
    @Autowired
    lateinit var adminClient: AdminClient


    override fun run(vararg args: String?) {
        test()
    }

    @Bean
    fun newtopic(@Value("\${spring.kafka.bootstrap-servers}") servers: String): AdminClient {
        // Builds the AdminClient from a KafkaAdmin config that holds only the bootstrap servers,
        // which are printed first.
        val kafkaAdmin = KafkaAdmin(mapOf("bootstrap.servers" to servers))
        kafkaAdmin.config.forEach { entry ->
            println(entry)
        }
        return AdminClient.create(kafkaAdmin.config)
    }


    fun resumer(record: ConsumerRecord<String, String>) {
    }

    private fun test() {
        val result = adminClient.createTopics(listOf(NewTopic("test",8,1)))
        // all().get() blocks until topic creation finishes and throws if it fails, for example
        // when the topic already exists.
        println(result.all().get())
        kafkaTemplate.defaultTopic = "test"

        // each integer read from stdin is the number of messages to send
        val scanner = Scanner(System.`in`)
        while (scanner.hasNext()) {
            sendMessage(scanner.nextInt())
        }
    }

    private fun sendMessage(i: Int) {
        val millis = System.currentTimeMillis()
        (1..i).toList().parallelStream().map {
            kafkaTemplate.sendDefault(ranStr)
        }.forEach { it.get() }
        log.info("数量$i 时间 ${System.currentTimeMillis() - millis}")
    }


}
