/*
 * Supplies task executors to callers through ExecutorFactory. It offers named handler-based
 * executors, one executor bound to the main Looper, and thread-pool executors that take an
 * optional priority.
 */
package app.support

import android.os.Looper
import core.executor.BaseTaskExecutor
import core.executor.HandlerTaskExecutor
import core.executor.ThreadPoolTaskExecutor

internal class DefaultHandlerFactory : ExecutorFactory {
    override fun createHandler(name: String): BaseTaskExecutor =
        HandlerTaskExecutor(name)

    /**
     * Each call builds a new executor on the main Looper, always named "main".
     */
    override fun createMainHandler(): BaseTaskExecutor {
        val looper = Looper.getMainLooper()
        return HandlerTaskExecutor(looper, name = "main")
    }

    override fun createPriorityHandler(name: String, priority: Int?): BaseTaskExecutor =
        ThreadPoolTaskExecutor(name, priority)


}
