package com.evtetec.wdpro.midichlorian;

import com.google.common.cache.CacheBuilder;
import com.google.common.cache.LoadingCache;
import com.google.common.util.concurrent.UncheckedExecutionException;

import java.util.concurrent.ExecutionException;

/**
 * Results of @Cacheable invocations, kept by method and arguments under the given spec.
 */
public class InvocationCache {

    private final LoadingCache<Invocation, Object> cache;

    public InvocationCache(SimpleInvocationCacheLoader loader, CacheSpec spec) {
        this.cache = CacheBuilder.from(spec.getSpec()).build(loader);
    }

    /** The cached result of the invocation, running it first when absent. */
    public Object get(Invocation invocation) throws Exception {
        try {
            return cache.get(invocation);
        } catch (ExecutionException | UncheckedExecutionException e) {
            Throwable cause = e.getCause();
            if (cause instanceof Exception) {
                throw (Exception) cause;
            }
            throw e;
        }
    }

    public void invalidateAll() {
        cache.invalidateAll();
    }
}
