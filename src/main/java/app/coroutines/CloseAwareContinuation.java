package app.coroutines;

import app.coroutines.k_2;

import er.z_2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/**
 * Only O is overridden; construction passes context and continuation through unchanged.
 */
final class CloseAwareContinuation extends z_2 {
    public CloseAwareContinuation(CoroutineContext context, Continuation continuation) {
        super(context, continuation);
    }

    // a k_2 failure of a child counts as handled and does not cancel this coroutine
    @Override
    public boolean O(Throwable throwable) {
        if (throwable instanceof k_2) return true;
        return super.G(throwable);
    }
}
