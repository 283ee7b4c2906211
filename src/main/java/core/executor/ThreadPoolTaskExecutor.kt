/*
 * Runs tasks on a ScheduledThreadPoolExecutor whose size is fixed at construction, either
 * immediately or after a delay, catching and logging any Exception a task throws.
 */
package core.executor

import app.support.w_2
import z8.d_2
import z8.g_2
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

class ThreadPoolTaskExecutor(name: String, maxConcurrentTasks: Int?) : BaseTaskExecutor(name) {

    companion object {
        private val defaultConcurrency = Runtime.getRuntime().availableProcessors()
    }

    private val threadCounter = AtomicInteger(0)
    private val threadGroup = ThreadGroup(name)

    private val executor: ScheduledExecutorService

    init {
        // Null falls back to the processor count, so 8 cores gives 8 threads; 0 or a negative
        // value fails the require with IllegalArgumentException.
        val numberOfMaxConcurrentTasks = maxConcurrentTasks ?: defaultConcurrency
        require(numberOfMaxConcurrentTasks >= 1) { "Invalid number of max concurrent tasks: $numberOfMaxConcurrentTasks" }

        executor = ScheduledThreadPoolExecutor(numberOfMaxConcurrentTasks) { newThread(name, it) }
            .apply { maximumPoolSize = numberOfMaxConcurrentTasks }
    }

    private fun newThread(name: String, r: Runnable): Thread {
        // The atomic increment keeps numbers unique across pool threads; a name of "io" yields "io
        // (thread-1)", then "io (thread-2)".
        val threadName = "$name (thread-${threadCounter.incrementAndGet()})"
        return Thread(threadGroup, r, threadName)
    }

    private fun runTask(task: () -> Unit) {
        try {
            task()
        } catch (e: Exception) {
            d_2.e(g_2.a.d(), "Exception while dispatching task", e)
        }
    }

    override fun schedule(delaySeconds: Double, task: () -> Unit) {
        when {
            // Positive delays are scheduled in milliseconds; zero or negative delays go straight
            // to execute.
            delaySeconds > 0 -> {
                val delayMillis = w_2.f(delaySeconds)
                executor.schedule(Runnable { runTask(task) }, delayMillis, TimeUnit.MILLISECONDS)
            }
            else -> executor.execute { runTask(task) }
        }
    }
}
