/*
 * Provides the FeatureFlagDataHandler by building a FeatureFlagCheckImplementation directly.
 */
package com.evtetec.wdpro.commons.featureflag

import javax.inject.Inject
import javax.inject.Singleton

class FeatureFlagModule @Inject constructor() {
    @Singleton
    fun provideFeatureFlagData(): FeatureFlagDataHandler {
        return FeatureFlagCheckImplementation()
    }
}
