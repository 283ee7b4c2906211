package com.evtetec.wdpro.midichlorian;

import com.evtetec.wdpro.commons.ResponseEvent;
import com.evtetec.wdpro.midichlorian.annotations.Cacheable;
import com.evtetec.wdpro.midichlorian.annotations.UIEvent;

import java.util.Arrays;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Makes the callable that runs one proxied invocation: through the cache for @Cacheable methods,
 * and for @UIEvent methods posting the returned event (or, when the method throws, an event of its
 * type with the exception) to the listeners registered when the call was made.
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
            Object event;
            try {
                event = cacheable ? invocationCache.get(invocation) : invocation.invoke();
            } catch (Exception e) {
                // The caller has had null back, so a failure reaches the listeners on an event of the
                // method's type holding the exception, as the implementations report a failed call.
                // A type that takes the call's values in its constructor can't be made here.
                Class<?> type = invocation.getMethod().getReturnType();
                if (!ResponseEvent.class.isAssignableFrom(type)
                        || Arrays.stream(type.getConstructors()).noneMatch(c -> c.getParameterCount() == 0)) {
                    throw e;
                }
                ResponseEvent<?> failed = (ResponseEvent<?>) type.getConstructor().newInstance();
                failed.setException(e);
                event = failed;
            }
            if (event != null) {
                stickyEventPoster.postEvent(event, listenerIds);
            }
            return event;
        };
    }
}
