/*
 * Runs tasks on an Android Handler, either on a HandlerThread it starts itself or on a looper the
 * caller passes in. Tasks run one at a time on that looper's thread, and each is wrapped so an
 * Exception is logged instead of propagating.
 */
package core.executor

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import app.support.w_2
import z8.d_2
import z8.g_2

@Suppress("unused", "MemberVisibilityCanBePrivate")
class HandlerTaskExecutor : BaseTaskExecutor {

    private val handler: Handler
    private val handlerThread: HandlerThread?

    constructor(name: String) : super(name) {
        val thread = HandlerThread(name)
        thread.start()
        handler = Handler(thread.looper)
        handlerThread = thread
    }

    /**
     * Uses the caller's looper, so no thread is owned and handlerThread stays null.
     */
    constructor(looper: Looper, name: String) : super(name) {
        handler = Handler(looper)
        handlerThread = null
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
            delaySeconds > 0 -> {
                val delayMillis = w_2.f(delaySeconds)
                handler.postDelayed({ runTask(task) }, delayMillis)
            }
            else -> handler.post { runTask(task) }
        }
    }
}
