/*
 * Binds the Map and OneTrust toggle interfaces to their default implementations as singletons.
 * Both are built from the same context and shared-preferences wrapper.
 */
package com.evtetec.wdpro.support.di

import android.content.Context
import com.evtetec.wdpro.commons.utils.SharedPreferenceUtilityWrapper
import com.evtetec.wdpro.support.map.DefaultMapFeatureToggle
import com.evtetec.wdpro.support.map.MapFeatureToggle
import com.evtetec.wdpro.support.onetrust.DefaultOneTrustFeatureToggle
import com.evtetec.wdpro.support.onetrust.OneTrustFeatureToggle
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * Dagger Module providing the Map and OneTrust feature toggles backed by [SharedPreferenceUtilityWrapper].
 */
@Module
class SupportMapSettingsModule {

    @Provides
    @Singleton
    fun provideMapFeatureToggle(
        context: Context, sharedPreferences: SharedPreferenceUtilityWrapper
    ): MapFeatureToggle {
        // Callers depend only on MapFeatureToggle, so the implementation can be swapped here
        // without touching them.
        return DefaultMapFeatureToggle(context, sharedPreferences)
    }

    @Provides
    @Singleton
    fun provideOneTrustFeatureToggle(
        context: Context, sharedPreferences: SharedPreferenceUtilityWrapper
    ): OneTrustFeatureToggle {
        // Built from the same two arguments as the map toggle.
        return DefaultOneTrustFeatureToggle(context, sharedPreferences)
    }
}
