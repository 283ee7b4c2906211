/*
 * Each getter returns the matching kotlinx Dispatchers singleton, so repeated calls yield the same
 * shared dispatcher.
 */
package com.evtetec.tdstoo.utils.facade

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class DispatcherFacadeImpl : DispatcherFacade {
    override fun getIoDispatcher(): CoroutineDispatcher = Dispatchers.IO
    override fun getDefaultDispatcher(): CoroutineDispatcher = Dispatchers.Default
    override fun getMainDispatcher(): CoroutineDispatcher = Dispatchers.Main
    /**
     * Main.immediate runs work at once when already on the main thread instead of posting it.
     */
    override fun getMainImmediateDispatcher(): CoroutineDispatcher = Dispatchers.Main.immediate
    override fun getUnconfinedDispatcher(): CoroutineDispatcher = Dispatchers.Unconfined
}
