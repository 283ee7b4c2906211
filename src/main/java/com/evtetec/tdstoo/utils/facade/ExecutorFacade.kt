/*
 * Exposes one Executor for blocking I/O work to executor-based callers.
 */
package com.evtetec.tdstoo.utils.facade

import java.util.concurrent.Executor

interface ExecutorFacade {

    fun getIoExecutor(): Executor
}
