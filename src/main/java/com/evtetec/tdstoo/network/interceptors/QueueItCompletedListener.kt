package com.evtetec.tdstoo.network.interceptors

/**
 * Notifies that the waiting room has ended, either by completion or by aborting retries.
 */
interface QueueItCompletedListener {
    /**
     * @note This function is used to notify that the WaitingRoom has been completed.
     */
    fun onWaitingRoomExited()

    /**
     * @note This function is used to notify that Queue-it retries should be aborted.
     */
    fun abortQueueItRetries()
}
