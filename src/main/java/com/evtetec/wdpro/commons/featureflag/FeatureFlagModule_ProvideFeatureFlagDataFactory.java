/*
 * Dagger factory that gets the FeatureFlagDataHandler from the FeatureFlagModule it was
 * constructed with, with get() delegating to the static provide method.
 */
package com.evtetec.wdpro.commons.featureflag;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeatureFlagModule_ProvideFeatureFlagDataFactory implements Factory {
    private final FeatureFlagModule module;

    public FeatureFlagModule_ProvideFeatureFlagDataFactory(FeatureFlagModule featureFlagModule) {
        this.module = featureFlagModule;
    }

    public static FeatureFlagModule_ProvideFeatureFlagDataFactory create(FeatureFlagModule featureFlagModule) {
        return new FeatureFlagModule_ProvideFeatureFlagDataFactory(featureFlagModule);
    }

    /**
     * Asks the module again on each call, so any caching belongs to the module. The result passes
     * through g_2.e.
     */
    public static FeatureFlagDataHandler provideFeatureFlagData(FeatureFlagModule featureFlagModule) {
        // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
        // callers get either a handler or that exception.
        return Preconditions.checkNotNullFromProvides(featureFlagModule.provideFeatureFlagData());
    }

    @Override
    public FeatureFlagDataHandler get() {
        return provideFeatureFlagData(this.module);
    }
}
