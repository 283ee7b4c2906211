// Stand-in for androidx.lifecycle:lifecycle-runtime-ktx (withStateAtLeast / withCreated / withStarted /
// withResumed): runs a block once the lifecycle is at least in the given state, on the main thread.
@file:JvmName("WithLifecycleStateKt")

package androidx.lifecycle

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class LifecycleDestroyedException : java.util.concurrent.CancellationException()

suspend fun <R> Lifecycle.withStateAtLeast(state: Lifecycle.State, block: () -> R): R {
    require(state >= Lifecycle.State.CREATED) { "target state must be CREATED or greater, found $state" }
    return withContext(Dispatchers.Main.immediate) {
        if (currentState == Lifecycle.State.DESTROYED) throw LifecycleDestroyedException()
        if (currentState >= state) {
            block()
        } else {
            suspendCancellableCoroutine { co ->
                val lifecycle = this@withStateAtLeast
                val observer = object : LifecycleEventObserver {
                    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                        if (event == Lifecycle.Event.upTo(state)) {
                            lifecycle.removeObserver(this)
                            co.resumeWith(runCatching(block))
                        } else if (event == Lifecycle.Event.ON_DESTROY) {
                            lifecycle.removeObserver(this)
                            co.resumeWithException(LifecycleDestroyedException())
                        }
                    }
                }
                co.invokeOnCancellation {
                    // Removal of the observer on cancellation is always posted to the main thread
                    // here; androidx removes it at once when no dispatch is needed, that is when
                    // already on the main thread.
                    Dispatchers.Main.immediate.dispatch(kotlin.coroutines.EmptyCoroutineContext) {
                        lifecycle.removeObserver(observer)
                    }
                }
                lifecycle.addObserver(observer)
            }
        }
    }
}

suspend fun <R> Lifecycle.withCreated(block: () -> R): R = withStateAtLeast(Lifecycle.State.CREATED, block)

suspend fun <R> Lifecycle.withStarted(block: () -> R): R = withStateAtLeast(Lifecycle.State.STARTED, block)

suspend fun <R> Lifecycle.withResumed(block: () -> R): R = withStateAtLeast(Lifecycle.State.RESUMED, block)

suspend fun <R> LifecycleOwner.withStateAtLeast(state: Lifecycle.State, block: () -> R): R =
    lifecycle.withStateAtLeast(state, block)

suspend fun <R> LifecycleOwner.withCreated(block: () -> R): R = lifecycle.withCreated(block)

suspend fun <R> LifecycleOwner.withStarted(block: () -> R): R = lifecycle.withStarted(block)

suspend fun <R> LifecycleOwner.withResumed(block: () -> R): R = lifecycle.withResumed(block)

@Suppress("unused")
private fun unusedResume(c: kotlin.coroutines.Continuation<Unit>) = c.resume(Unit)
