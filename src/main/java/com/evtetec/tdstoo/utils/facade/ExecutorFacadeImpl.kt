/*
 * Wraps Dispatchers.IO as an Executor once, so submitted tasks run on the shared coroutine IO
 * thread pool.
 */
package com.evtetec.tdstoo.utils.facade

import java.util.concurrent.Executor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asExecutor

class ExecutorFacadeImpl : ExecutorFacade {

    private val ioExecutor: Executor = Dispatchers.IO.asExecutor()

    override fun getIoExecutor(): Executor = ioExecutor
}
