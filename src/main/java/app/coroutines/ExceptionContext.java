/*
 * A coroutine context that records a failure next to a delegate context. Fold, get, minusKey and
 * plus all forward to the delegate, so the failure can be read only through the public field and
 * never through a key lookup.
 */
package app.coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class ExceptionContext implements CoroutineContext {
    private final CoroutineContext delegate;
    public final Throwable failure;

    public ExceptionContext(Throwable failure, CoroutineContext delegate) {
        this.delegate = delegate;
        this.failure = failure;
    }

    @Override
    public Object fold(Object o, Function2 function2) {
        return delegate.fold(o, function2);
    }

    @Override
    public CoroutineContext.Element get(CoroutineContext.Key key) {
        return delegate.get(key);
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key key) {
        return delegate.minusKey(key);
    }

    @Override
    public CoroutineContext plus(CoroutineContext coroutineContext) {
        // The returned context comes from the delegate alone and no longer carries the failure.
        return delegate.plus(coroutineContext);
    }
}
