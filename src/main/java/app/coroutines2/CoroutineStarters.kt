/*
 * Starts suspend blocks directly on the calling thread without dispatch and turns their immediate
 * outcome into a completion call or a returned value. The file-level suppression gives access to
 * internal kotlinx.coroutines members such as ScopeCoroutine, the thread-context helpers and the
 * job state constants. startCoroutine hands the result to a separate completion. invokeInScope and
 * invokeInScopeUnchecked run the block with the scope itself as continuation and settle that
 * scope's job state, returning COROUTINE_SUSPENDED whenever the answer is not yet known.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.coroutines2

import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlin.coroutines.jvm.internal.probeCoroutineResumed
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.unboxState

/**
 * Runs the block directly in the current thread with the completion's context installed,
 * resuming the completion unless the block suspends.
 */
fun <R, T> startCoroutine(block: suspend R.() -> T,
                          receiver: R,
                          completion: Continuation<T>) {
    val actualCompletion = probeCoroutineCreated(completion)
    val value = try {
        val context = actualCompletion.context
        // The context's thread-local elements are installed for the synchronous part of the block
        // and restored in the finally, even when the block throws.
        val oldValue = updateThreadContext(context, null)
        try {
            probeCoroutineResumed(actualCompletion)
            block.startCoroutineUninterceptedOrReturn(receiver, actualCompletion)
        } finally {
            restoreThreadContext(context, oldValue)
        }
    } catch (e: Throwable) {
        // A block that throws before its first suspension fails the completion instead of
        // propagating the exception to the caller.
        actualCompletion.resumeWith(Result.failure(e))
        return
    }
    // On suspension the block resumes the completion itself later, so nothing is done here.
    if (value !== COROUTINE_SUSPENDED) {
        @Suppress("UNCHECKED_CAST")
        actualCompletion.resumeWith(Result.success(value as T))
    }
}

fun <T, R> invokeInScope(scope: ScopeCoroutine<T>,
                         receiver: R,
                         startBlock: suspend R.() -> T): Any? {
    val result = try {
        startBlock.startCoroutineUninterceptedOrReturn(receiver, scope)
    } catch (e: Throwable) {
        CompletedExceptionally(e)
    }

    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    // makeCompletingOnce moves the scope toward completion with the block's value or its wrapped
    // exception. If children are still running, the caller gets COROUTINE_SUSPENDED and the result
    // arrives on resumption.
    val state = scope.makeCompletingOnce(result)

    if (state === COMPLETING_WAITING_CHILDREN) return COROUTINE_SUSPENDED
    if (state is CompletedExceptionally) {
        throw state.cause
    }
    return state.unboxState()
}

fun <T, R> invokeInScopeUnchecked(scope: ScopeCoroutine<T>,
                                  receiver: R,
                                  startBlock: suspend R.() -> T): Any? {
    val result = try {
        startBlock.startCoroutineUninterceptedOrReturn(receiver, scope)
    } catch (e: Throwable) {
        CompletedExceptionally(e)
    }

    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    val state = scope.makeCompletingOnce(result)

    if (state === COMPLETING_WAITING_CHILDREN) return COROUTINE_SUSPENDED
    if (state is CompletedExceptionally) {
        val ex = state.cause

        // A timeout raised by this same scope is not rethrown; the block's own outcome is used instead
        if (ex !is TimeoutCancellationException || ex.coroutine !== scope) {
            throw ex
        }
        if (result is CompletedExceptionally) {
            throw result.cause
        }
        return result
    }
    return state.unboxState()
}
