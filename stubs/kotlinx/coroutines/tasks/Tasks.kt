// Stand-in for kotlinx-coroutines-play-services' Task.await (that artifact needs play-services-tasks, not on Maven Central):
// suspends until the Play services Task settles, then returns its result or throws its failure.
package kotlinx.coroutines.tasks

import com.google.android.gms.tasks.Task
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun <T> Task<T>.await(): T {
    if (isComplete) return settled()
    return suspendCancellableCoroutine { cont ->
        addOnCompleteListener { task ->
            runCatching { task.settled() }.fold({ cont.resume(it) }, { cont.resumeWithException(it) })
        }
    }
}

/** A settled task's result; its failure or cancellation is thrown. */
private fun <T> Task<T>.settled(): T {
    exception?.let { throw it }
    if (isCanceled) throw CancellationException("Task $this was cancelled normally.")
    return result
}
