/*
 * Builds the FTUE permission helpers from the location, Bluetooth, notifications and override
 * settings helpers. The two registration factories take the same three helpers and differ only in
 * which qualified LocationSettingsHelper they receive. The action helper, the PermissionsUtil and
 * the deep-link provider are scoped as singletons. Every function is open, so a subclass can
 * replace any one of them.
 */
package com.evtetec.wdpro.support.di

import android.content.Context
import com.evtetec.wdpro.commons.deeplink.DeepLinkNavigationProvider
import com.evtetec.wdpro.commons.deeplink.DeepLinkNavigationProviders
import com.evtetec.wdpro.support.activityresult.ActivityResultLauncherRegistration
import com.evtetec.wdpro.support.ftue.FtueActionHelper
import com.evtetec.wdpro.support.ftue.FtueDeepLinkNavigationProvider
import com.evtetec.wdpro.support.permissions.BluetoothSettingsHelper
import com.evtetec.wdpro.support.permissions.LocationSettingsHelper
import com.evtetec.wdpro.support.permissions.NotificationsSettingsHelper
import com.evtetec.wdpro.support.permissions.OverrideSettingsHelper
import com.evtetec.wdpro.support.permissions.PermissionsUtil
import javax.inject.Named
import javax.inject.Singleton

/**
 * Dagger Module for the Support FTUE.
 */
open class SupportFtueModule {

    /**
     * The location, Bluetooth and notifications helpers are passed positionally in that order, so
     * the constructor's parameter order must match.
     */
    @Named("launcherRegistration")
    open fun provideActivityResultLauncherRegistration(
        @Named("locationSettingsDefault") locationSettingsHelper: LocationSettingsHelper,
        bluetoothSettingsHelper: BluetoothSettingsHelper,
        notificationsSettingsHelper: NotificationsSettingsHelper
    ) = ActivityResultLauncherRegistration(
        locationSettingsHelper, bluetoothSettingsHelper,
        notificationsSettingsHelper
    )

    // Uses the onboarding location settings helper instead of the default one.
    @Named("")
    open fun provideActivityResultLauncherRegistrationWithBackground(
        @Named("locationSettingsOnboarding") locationSettingsHelper: LocationSettingsHelper,
        bluetoothSettingsHelper: BluetoothSettingsHelper,
        notificationsSettingsHelper: NotificationsSettingsHelper
    ) = ActivityResultLauncherRegistration(
        locationSettingsHelper, bluetoothSettingsHelper,
        notificationsSettingsHelper
    )

    /**
     * Takes the default location helper, not the onboarding one, and is the only factory that also
     * receives the override settings helper and PermissionsUtil.
     */
    @Singleton
    open fun provideFtueActionHelper(
        context: Context,
        permissionsUtil: PermissionsUtil,
        @Named("locationSettingsDefault") locationSettingsHelper: LocationSettingsHelper,
        bluetoothSettingsHelper: BluetoothSettingsHelper,
        notificationsSettingsHelper: NotificationsSettingsHelper,
        overrideSettingsHelper: OverrideSettingsHelper
    ) = FtueActionHelper(
        context, permissionsUtil,
        locationSettingsHelper, bluetoothSettingsHelper,
        notificationsSettingsHelper, overrideSettingsHelper
    )

    /**
     * Has no arguments, and its single instance is the one the action helper above receives.
     */
    @Singleton
    open fun providePermissionsUtil() = PermissionsUtil()

    @Singleton
    @DeepLinkNavigationProviders
    open fun provideFtueDeepLinks(context: Context): DeepLinkNavigationProvider {
        // The value returned is the result of registerAll, so registration runs each time this
        // provider is built.
        return FtueDeepLinkNavigationProvider(context).registerAll()
    }
}
