/*
 * Builds a dynamic proxy over every interface an implementation and its superclasses declare, and
 * routes each call. Object methods go straight to the implementation. All other calls get a
 * callable from InvocationCallableFactory, which adds caching and event posting. That callable
 * then runs either on the shared daemon pool or on the calling thread.
 */
package com.evtetec.wdpro.midichlorian;

import com.evtetec.wdpro.midichlorian.annotations.Async;
import com.evtetec.wdpro.midichlorian.annotations.UIEvent;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Wraps an implementation in a proxy of all its interfaces: @UIEvent methods run on a worker thread
 * and their event is posted to the bus (the caller gets null back), @Async methods run on a worker
 * thread and the caller gets a Future, @Cacheable results are cached; other methods run directly.
 */
public class ProxyFactory {

    private final InvocationCallableFactory invocationCallableFactory;
    private final UIThreadEnforcer uiThreadEnforcer;
    /**
     * A cached pool creates threads as needed and reuses idle ones, with no cap on their number;
     * daemon threads don't keep the JVM alive.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "midichlorian");
        thread.setDaemon(true);
        return thread;
    });

    public ProxyFactory(InvocationCallableFactory invocationCallableFactory, UIThreadEnforcer uiThreadEnforcer) {
        this.invocationCallableFactory = invocationCallableFactory;
        this.uiThreadEnforcer = uiThreadEnforcer;
    }

    @SuppressWarnings("unchecked")
    public <T> T createProxy(final T impl) {
        Set<Class<?>> interfaces = new LinkedHashSet<>();
        // Walks up the class chain because getInterfaces lists only the interfaces a class
        // declares directly; the LinkedHashSet drops duplicates and keeps first-seen order.
        for (Class<?> c = impl.getClass(); c != null; c = c.getSuperclass()) {
            collectInterfaces(c, interfaces);
        }
        return (T) Proxy.newProxyInstance(impl.getClass().getClassLoader(),
                interfaces.toArray(new Class<?>[0]), (proxy, method, args) -> invoke(impl, method, args));
    }

    private static void collectInterfaces(Class<?> c, Set<Class<?>> into) {
        for (Class<?> i : c.getInterfaces()) {
            // Recurses only into newly added interfaces, so a super-interface shared by several is
            // visited once.
            if (into.add(i)) {
                collectInterfaces(i, into);
            }
        }
    }

    private Object invoke(Object impl, Method method, Object[] args) throws Exception {
        // equals, hashCode and toString run directly on the implementation, so they are never
        // cached, posted or moved off the calling thread.
        if (method.getDeclaringClass() == Object.class) {
            return new Invocation(impl, method, args).invoke();
        }
        final Callable<Object> callable = invocationCallableFactory.createCallable(new Invocation(impl, method, args));
        // UIEvent is checked before Async, so a method carrying both runs as a UIEvent and returns
        // null.
        if (method.isAnnotationPresent(UIEvent.class)) {
            // The returned Future is dropped, so an exception thrown by the callable stays in that
            // Future and does not reach the caller.
            executor.submit(callable);
            return null;
        }
        if (method.isAnnotationPresent(Async.class)) {
            return executor.submit(() -> {
                Object result = callable.call();
                // When the method itself returns a Future, the worker waits on it, so the caller
                // gets one Future of the final value instead of a Future of a Future.
                return result instanceof Future ? ((Future<?>) result).get() : result;
            });
        }
        // Methods with neither annotation, including those marked only @Cacheable, run on the
        // caller's thread.
        return callable.call();
    }

    public UIThreadEnforcer getUiThreadEnforcer() {
        return uiThreadEnforcer;
    }
}
