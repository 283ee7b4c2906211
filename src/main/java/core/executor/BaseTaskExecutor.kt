/*
 * Task executors built through an ExecutorFactory looked up in a provider registry. Subclasses
 * supply timed scheduling, and immediate runs go through that same schedule method with a zero
 * delay.
 */
package core.executor

import apptentive.com.android.core.ExecutorFactory
import core.executor.e_2
import app.support.l_2
import app.support.p_2
import app.support.s_2

abstract class BaseTaskExecutor(private val name: String) : e_2 {

    /**
     * defaultExecutor is created when the companion is first touched, so the factory provider must
     * be registered before any of these members is used.
     */
    companion object {
        val defaultExecutor: BaseTaskExecutor = executorFactory().b()

        fun create(name: String, maxConcurrentTasks: Int? = null): BaseTaskExecutor {
            return executorFactory().c(name, maxConcurrentTasks)
        }

        fun createSerial(name: String): BaseTaskExecutor {
            return executorFactory().a(name)
        }

        // Resolves the registered ExecutorFactory provider
        private fun executorFactory(): ExecutorFactory {
            val provider = l_2.a.a()[ExecutorFactory::class.java] as s_2<*>?
                ?: throw p_2("Provider is not registered: ${ExecutorFactory::class.java}")
            return provider.get() as ExecutorFactory
        }
    }

    /**
     * Immediate dispatch is just schedule with a 0.0 delay.
     */
    override fun a(task: () -> Unit) {
        schedule(0.0, task)
    }

    abstract fun schedule(delaySeconds: Double, task: () -> Unit)
}
