/*
 * Integration tests against a local Kafka broker under two Spring profiles. KafkaClientTest
 * deletes any existing test topic and feeds a count through standard input before its context
 * starts. It then checks the topic's partition count and the sum of its end offsets. KafkaTest
 * waits up to a minute for the Kafka bean's counter to show a received message.
 */
package test

import org.apache.kafka.clients.admin.AdminClient
import org.apache.kafka.clients.admin.OffsetSpec
import org.apache.kafka.common.TopicPartition
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeAll
import org.junit.jupiter.api.Test
import org.springframework.beans.factory.annotation.Autowired
import org.springframework.boot.test.context.SpringBootTest
import org.springframework.test.annotation.DirtiesContext
import test.kafka.Kafka

@DirtiesContext
@SpringBootTest(properties = ["spring.profiles.active=kafkaclient"])
class KafkaClientTest {
    companion object {
        @BeforeAll
        @JvmStatic
        fun fresh() {
            AdminClient.create(mapOf<String, Any>("bootstrap.servers" to "localhost:9092")).use { admin ->
                if ("test" in admin.listTopics().names().get()) admin.deleteTopics(listOf("test")).all().get()
                // Topic deletion finishes asynchronously, so the loop polls until the name is gone
                // before the context creates the topic again.
                while ("test" in admin.listTopics().names().get()) Thread.sleep(100)
            }
            // Standard input is replaced before the Spring context starts, so the client reads 5
            // as its message count.
            System.setIn("5".byteInputStream())
        }
    }

    @Autowired
    lateinit var adminClient: AdminClient

    @Test
    fun `KafkaClient creates test with 8 partitions and puts as many messages as the count on it`() {
        val partitions = adminClient.describeTopics(listOf("test")).all().get()["test"]!!.partitions()
        assertEquals(8, partitions.size)
        val latest = partitions.associate { TopicPartition("test", it.partition()) to OffsetSpec.latest() }
        // On a fresh topic, the sum of every partition's latest offset counts all messages; for
        // example, 5 sends spread over 8 partitions still total 5.
        assertEquals(5L, adminClient.listOffsets(latest).all().get().values.sumOf { it.offset() })
    }
}

@DirtiesContext
// Closing waits for the running send loop, so that it does not load the broker during later tests.
@SpringBootTest(properties = ["spring.profiles.active=kafka", "spring.task.scheduling.shutdown.await-termination=true",
    "spring.task.scheduling.shutdown.await-termination-period=60s"])
class KafkaTest {
    @Autowired
    lateinit var kafka: Kafka

    @Test
    fun `Kafka's scheduled messages reach its listener`() {
        val end = System.currentTimeMillis() + 60_000
        // The loop ends as soon as one message has been counted, or after 60 seconds.
        while (kafka.longAdder.sum() == 0L && System.currentTimeMillis() < end) Thread.sleep(200)
        assertTrue(kafka.longAdder.sum() > 0)
    }
}
