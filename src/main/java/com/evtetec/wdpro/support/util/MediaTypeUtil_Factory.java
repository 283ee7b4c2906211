/*
 * Supplies MediaTypeUtil objects to Dagger: get() and newInstance() build a new MediaTypeUtil on
 * every call, while create() always returns the one shared factory kept in the holder class.
 */
package com.evtetec.wdpro.support.util;

import dagger.internal.Factory;

public final class MediaTypeUtil_Factory implements Factory {
    @Override
    public MediaTypeUtil get() {
        return newInstance();
    }

    public static MediaTypeUtil_Factory create() {
        return InstanceHolder.getInstance();
    }

    public static MediaTypeUtil newInstance() {
        return new MediaTypeUtil();
    }

    /**
     * The holder defers building the shared factory until create() first needs it, and JVM class
     * initialization makes that one-time build thread-safe.
     */
    private static final class InstanceHolder {
        private static final MediaTypeUtil_Factory instance = new MediaTypeUtil_Factory();

        static MediaTypeUtil_Factory getInstance() {
            return instance;
        }
    }
}
