/*
 * A Spring Boot entry point with caching and scheduling enabled; main starts the context with the
 * command-line arguments.
 */
package test

import org.springframework.boot.autoconfigure.SpringBootApplication
import org.springframework.boot.runApplication
import org.springframework.cache.annotation.EnableCaching
import org.springframework.scheduling.annotation.EnableScheduling

@SpringBootApplication
@EnableCaching
@EnableScheduling
class Application

fun main(args: Array<String>) {
    runApplication<Application>(*args)
}
