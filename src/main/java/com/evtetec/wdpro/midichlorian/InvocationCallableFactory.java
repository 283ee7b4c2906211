package com.evtetec.wdpro.midichlorian;

import com.evtetec.wdpro.midichlorian.annotations.Cacheable;
import com.evtetec.wdpro.midichlorian.annotations.UIEvent;

import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Makes the callable that runs one proxied invocation: through the cache for @Cacheable methods,
 * and for @UIEvent methods posting the returned event to the listeners registered when the call
 * was made.
 */
public class InvocationCallableFactory {

    private final InvocationCache invocationCache;
    private final StickyEventPoster stickyEventPoster;

    public InvocationCallableFactory(InvocationCache invocationCache, StickyEventPoster stickyEventPoster) {
        this.invocationCache = invocationCache;
        this.stickyEventPoster = stickyEventPoster;
    }

    public Callable<Object> createCallable(final Invocation invocation) {
        final boolean cacheable = invocation.getMethod().isAnnotationPresent(Cacheable.class);
        if (!invocation.getMethod().isAnnotationPresent(UIEvent.class)) {
            return () -> cacheable ? invocationCache.get(invocation) : invocation.invoke();
        }
        // Listeners are taken at call time, so a screen registered then gets the event later.
        final Set listenerIds = stickyEventPoster.getStickyListenerIds(invocation.getMethod().getReturnType());
        return () -> {
            Object event = cacheable ? invocationCache.get(invocation) : invocation.invoke();
            if (event != null) {
                stickyEventPoster.postEvent(event, listenerIds);
            }
            return event;
        };
    }
}
