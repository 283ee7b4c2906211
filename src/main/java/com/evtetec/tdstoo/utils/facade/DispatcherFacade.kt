/*
 * Declares one getter per kind of coroutine dispatcher, so callers obtain dispatchers through an
 * interface.
 */
package com.evtetec.tdstoo.utils.facade

import kotlinx.coroutines.CoroutineDispatcher

interface DispatcherFacade {
    fun getIoDispatcher(): CoroutineDispatcher
    fun getDefaultDispatcher(): CoroutineDispatcher
    fun getMainDispatcher(): CoroutineDispatcher
    fun getMainImmediateDispatcher(): CoroutineDispatcher
    fun getUnconfinedDispatcher(): CoroutineDispatcher
}
