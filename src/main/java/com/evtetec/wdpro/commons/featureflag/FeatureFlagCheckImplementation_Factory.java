/*
 * Dagger factory for FeatureFlagCheckImplementation, which needs no dependencies.
 */
package com.evtetec.wdpro.commons.featureflag;

import dagger.internal.Factory;

public final class FeatureFlagCheckImplementation_Factory implements Factory {

    /**
     * Holder idiom: the shared factory is made lazily, by class initialization, on the first
     * create() call.
     */
    private static final class InstanceHolder {
        private static final FeatureFlagCheckImplementation_Factory INSTANCE = new FeatureFlagCheckImplementation_Factory();
    }

    public static FeatureFlagCheckImplementation_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static FeatureFlagCheckImplementation newInstance() {
        return new FeatureFlagCheckImplementation();
    }

    /**
     * Each call builds a new instance; only the factory itself is shared.
     */
    @Override
    public FeatureFlagCheckImplementation get() {
        return newInstance();
    }
}
