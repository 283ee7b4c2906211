package app.support

import core.executor.BaseTaskExecutor

/**
 * Makes the task executors: a named background one, the main-thread one and a prioritised pool.
 */
internal interface ExecutorFactory {
    fun createHandler(name: String): BaseTaskExecutor

    fun createMainHandler(): BaseTaskExecutor

    fun createPriorityHandler(name: String, priority: Int?): BaseTaskExecutor
}
