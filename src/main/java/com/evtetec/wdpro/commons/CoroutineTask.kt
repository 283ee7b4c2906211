package com.evtetec.wdpro.commons

import com.evtetec.wdpro.dlog.DLog
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Command class
 * To update the UI thread, update the doInBackground method to return a result and override the onPostExecute
 * which will receive the result from the background thread.
 * If you want to report progress during the background execution, give type parameter Progress where is is declared
 * and update both doInBackground and onProgressUpdate accordingly.
 *
 * @see publishProgress to report progress
 *
 * @property dispatcher CoroutineDispatcher to run action
 */
abstract class CoroutineTask<Params, Progress, Result> @JvmOverloads constructor(private val dispatcher: CoroutineDispatcher = Dispatchers.Default) {
    private var parentJob: Job? = null

    protected open fun onPreExecute() {
    }

    protected abstract fun doInBackground(vararg params: Params): Result?

    protected open fun onProgressUpdate(vararg values: Progress) {
    }

    protected fun publishProgress(vararg progress: Progress) {
        if (!isCancelled()) {
            // Each update is a new coroutine outside parentJob, so a cancel does not stop updates
            // already posted.
            CoroutineScope(Dispatchers.Main).launch { onProgressUpdate(*progress) }
        }
    }

    protected open fun onPostExecute(result: Result?) {
    }

    fun execute(vararg params: Params) {
        // onPreExecute runs on the calling thread, before the background work starts.
        onPreExecute()
        // Calling execute again replaces parentJob. The earlier job keeps running, and cancel no
        // longer reaches it.
        parentJob = CoroutineScope(dispatcher).launch {
            // The actual background work
            val result = doInBackground(*params)

            // The update the UI thread with the background thread result
            withContext(Dispatchers.Main) {
                onPostExecute(result)
            }
        }.apply {
            // err is null on normal completion. A cancel also passes a non-null cause here.
            invokeOnCompletion { err ->
                err?.run { DLog.e("CoroutineTask failed:", this) }
            }
        }
    }

    /**
     * Override to receive callback when cancel is called.
     */
    protected open fun onCancelled() {
    }

    /**
     * Cancel job processing.
     *
     * @see isCancelled
     */
    fun cancel() {
        // onCancelled fires only while the job is active. Before execute or after completion, this
        // does nothing.
        parentJob?.takeIf { it.isActive }?.apply {
            cancel()
            onCancelled()
        }
    }

    /**
     * Whether job is cancelled
     */
    fun isCancelled() = (parentJob?.isCancelled) ?: false

    /**
     * Whether job is still running
     */
    fun isRunning() = (parentJob?.isActive) ?: false

    /**
     * Whether job is completed
     */
    fun isCompleted() = (parentJob?.isCompleted) ?: false
}
