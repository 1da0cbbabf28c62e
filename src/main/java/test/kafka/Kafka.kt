/*
 * Under the kafka profile, sends bursts of one random 200-character string to topic top1 and
 * counts what a listener in group test receives. The PostConstruct step sets the default topic,
 * and it has to run before the scheduled sends because sendDefault uses it.
 */
package test.kafka

import cn.hutool.core.date.DateUtil
import cn.hutool.core.util.RandomUtil
import java.util.concurrent.atomic.LongAdder
import javax.annotation.PostConstruct
import org.apache.kafka.clients.consumer.ConsumerRecord
import org.springframework.kafka.annotation.KafkaListener
import org.springframework.context.annotation.Profile
import org.springframework.stereotype.Component
import org.springframework.kafka.core.KafkaTemplate
import org.springframework.scheduling.annotation.Scheduled

@Component
@Profile("kafka")
class Kafka(val kafkaTemplate: KafkaTemplate<String, String>) {
    val longAdder = LongAdder()
    @PostConstruct
    fun initTopic() {
        kafkaTemplate.defaultTopic = "top1"

    }

    @KafkaListener(topics = ["top1"], groupId = "test")
    fun kafkaconsumer(consumerRecord: ConsumerRecord<String, Any>) {
        longAdder.add(1)
        consumerRecord.value()

    }

    @Scheduled(fixedRate = 5000)
    fun sendMessages() {
        val timer = DateUtil.timer()
        (1..500000).forEach {
            kafkaTemplate.sendDefault(bigstr)
        }
        // Prints the milliseconds spent issuing 500000 sends. sendDefault does not wait for the
        // broker, so this time need not include acknowledgements.
        println(timer.intervalMs())
    }


}

var bigstr = RandomUtil.randomString(200)
