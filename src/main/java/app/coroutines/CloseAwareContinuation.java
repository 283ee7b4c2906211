package app.coroutines;

import kotlinx.coroutines.flow.internal.ChildCancelledException;

import kotlinx.coroutines.internal.ScopeCoroutine;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/**
 * Only childCancelled is overridden; construction passes context and continuation through unchanged.
 */
final class CloseAwareContinuation extends ScopeCoroutine {
    public CloseAwareContinuation(CoroutineContext context, Continuation continuation) {
        super(context, continuation);
    }

    // a ChildCancelledException failure of a child counts as handled and does not cancel this coroutine
    @Override
    public boolean childCancelled(Throwable throwable) {
        if (throwable instanceof ChildCancelledException) return true;
        return cancelImpl$kotlinx_coroutines_core(throwable);
    }
}
