// Stand-in for androidx.work:work-runtime-ktx (CoroutineWorker): work done in a suspending doWork, run on
// its coroutineContext (Dispatchers.Default) from a WorkManager thread.
package androidx.work

import android.content.Context
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.SettableFuture
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * startWork blocks its caller until doWork ends, and stopping never cancels doWork, unlike the
 * library.
 */
abstract class CoroutineWorker(appContext: Context, params: WorkerParameters) : ListenableWorker(appContext, params) {
    open val coroutineContext: CoroutineDispatcher = Dispatchers.Default

    abstract suspend fun doWork(): Result

    final override fun startWork(): ListenableFuture<Result> {
        val future = SettableFuture.create<Result>()
        try {
            future.set(runBlocking { withContext(coroutineContext) { doWork() } })
        } catch (t: Throwable) {
            future.setException(t)
        }
        return future
    }

    final override fun onStopped() {
        super.onStopped()
    }
}
