package com.evtetec.wdpro.midichlorian;

import com.google.common.cache.CacheLoader;

/**
 * Loads a missing cache entry by running the invocation that keys it.
 */
public class SimpleInvocationCacheLoader extends CacheLoader<Invocation, Object> {

    @Override
    public Object load(Invocation invocation) throws Exception {
        return invocation.invoke();
    }
}
