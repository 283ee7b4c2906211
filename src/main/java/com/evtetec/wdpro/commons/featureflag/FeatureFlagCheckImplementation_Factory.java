package com.evtetec.wdpro.commons.featureflag;

import lq.d_2;

public final class FeatureFlagCheckImplementation_Factory implements d_2 {

    /**
     * The holder class delays building the single factory until create() first runs.
     */
    private static final class InstanceHolder {
        private static final FeatureFlagCheckImplementation_Factory INSTANCE = new FeatureFlagCheckImplementation_Factory();
    }

    public static FeatureFlagCheckImplementation_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Builds a new FeatureFlagCheckImplementation on every call, and get() does the same.
     */
    public static FeatureFlagCheckImplementation newInstance() {
        return new FeatureFlagCheckImplementation();
    }

    @Override
    public FeatureFlagCheckImplementation get() {
        return newInstance();
    }
}
