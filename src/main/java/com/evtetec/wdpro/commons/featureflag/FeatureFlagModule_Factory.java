/*
 * Dagger factory for FeatureFlagModule itself: create() hands back one shared factory, while get()
 * and newInstance() build a new module on each call.
 */
package com.evtetec.wdpro.commons.featureflag;

import dagger.internal.Factory;

public final class FeatureFlagModule_Factory implements Factory {

    private static final class InstanceHolder {
        private static final FeatureFlagModule_Factory INSTANCE = new FeatureFlagModule_Factory();
    }

    public static FeatureFlagModule_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static FeatureFlagModule newInstance() {
        return new FeatureFlagModule();
    }

    @Override
    public FeatureFlagModule get() {
        return newInstance();
    }
}
