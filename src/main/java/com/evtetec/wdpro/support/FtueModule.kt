/*
 * Dagger bindings for two launcher registrations that differ only in their named location helper,
 * a permissions util, an action helper, six view models returned as plain ViewModel under the
 * "view_models" qualifier, and a deep-link provider. The action helper is built from the singleton
 * util and the default location helper. It is then fed into five of the six view models. Because
 * the helper is a singleton, those five share one instance per component.
 */
package com.evtetec.wdpro.support

import android.content.Context

import androidx.lifecycle.ViewModel

import com.evtetec.wdpro.analytics.AnalyticsHelper
import com.evtetec.wdpro.commons.deeplink.DeepLinkNavigationProvider
import com.evtetec.wdpro.commons.deeplink.DeepLinkNavigationProviders
import com.evtetec.wdpro.commons.viewmodels.ViewModelKey
import com.evtetec.wdpro.facility.feature.permissions.PermissionsRepository
import com.evtetec.wdpro.support.activityresult.ActivityResultLauncherRegistration
import com.evtetec.wdpro.support.ftue.FtueActionHelper
import com.evtetec.wdpro.support.ftue.FtueActivityViewModel
import com.evtetec.wdpro.support.ftue.FtueDeepLinkNavigationProvider
import com.evtetec.wdpro.support.ftue.full_stack.multi.MultiViewModel
import com.evtetec.wdpro.support.ftue.full_stack.single.SingleViewModel
import com.evtetec.wdpro.support.ftue.half_stack.HalfStackViewModel
import com.evtetec.wdpro.support.ftue.step_by_step.half.StepByStepHalfViewModel
import com.evtetec.wdpro.support.ftue.step_by_step.single.StepByStepSingleViewModel
import com.evtetec.wdpro.support.permissions.BluetoothSettingsHelper
import com.evtetec.wdpro.support.permissions.LocationSettingsHelper
import com.evtetec.wdpro.support.permissions.NotificationsSettingsHelper
import com.evtetec.wdpro.support.permissions.OverrideSettingsHelper
import com.evtetec.wdpro.support.permissions.PermissionsUtil

import dagger.Module
import dagger.Provides

import javax.inject.Named
import javax.inject.Singleton

/**
 * The class and its providers are open, so a subclass can override any single binding and Dagger
 * calls the overriding method instead.
 */
@Module
open class FtueModule {

    /**
     * This binding is unscoped, so each injection point gets a new registration built around the
     * "locationSettingsDefault" location helper plus the bluetooth and notifications helpers.
     */
    @Provides
    @Named("launcherRegistration")
    open fun provideActivityResultLauncherRegistration(
        @Named("locationSettingsDefault") locationSettingsHelper: LocationSettingsHelper,
        bluetoothSettingsHelper: BluetoothSettingsHelper,
        notificationsSettingsHelper: NotificationsSettingsHelper
    ) =
        ActivityResultLauncherRegistration(
            locationSettingsHelper,
            bluetoothSettingsHelper,
            notificationsSettingsHelper
        )

    @Provides
    @Named("")
    open fun provideActivityResultLauncherRegistrationWithBackground(
        @Named("locationSettingsOnboarding") locationSettingsHelper: LocationSettingsHelper,
        bluetoothSettingsHelper: BluetoothSettingsHelper,
        notificationsSettingsHelper: NotificationsSettingsHelper
    ) =
        ActivityResultLauncherRegistration(
            locationSettingsHelper,
            bluetoothSettingsHelper,
            notificationsSettingsHelper
        )

    /**
     * Singleton scope gives one PermissionsUtil per component, shared by the action helper below
     * and any other consumer.
     */
    @Singleton
    @Provides
    open fun providePermissionsUtil() = PermissionsUtil()


    /**
     * The singleton scope means every view model below receives the same helper. It is always
     * wired to the default location helper, whichever launcher registration a screen uses.
     */
    @Singleton
    @Provides
    open fun provideFtueActionHelper(
        context: Context,
        permissionsUtil: PermissionsUtil,
        @Named("locationSettingsDefault") locationSettingsHelper: LocationSettingsHelper,
        bluetoothSettingsHelper: BluetoothSettingsHelper,
        notificationsSettingsHelper: NotificationsSettingsHelper,
        overrideSettingsHelper: OverrideSettingsHelper
    ): FtueActionHelper {
        return FtueActionHelper(
            context,
            permissionsUtil,
            locationSettingsHelper,
            bluetoothSettingsHelper,
            notificationsSettingsHelper,
            overrideSettingsHelper
        )
    }

    // ViewModels
    @ViewModelKey(FtueActivityViewModel::class)
    @Provides
    @Named("view_models")
    protected open fun provideFtueActivityViewModel(
        repository: PermissionsRepository
    ): ViewModel {
        // Unlike the other view models here, this one receives only the repository, with no action
        // helper or analytics.
        return FtueActivityViewModel(repository)
    }

    @ViewModelKey(HalfStackViewModel::class)
    @Provides
    @Named("view_models")
    protected open fun provideHalfStackViewModel(
        repository: PermissionsRepository,
        ftueActionHelper: FtueActionHelper,
        analyticsHelper: AnalyticsHelper
    ): ViewModel {
        // This is not scoped, so each request constructs a new view model, while the action helper
        // inside it is the shared singleton.
        return HalfStackViewModel(repository, ftueActionHelper, analyticsHelper)
    }

    @ViewModelKey(MultiViewModel::class)
    @Provides
    @Named("view_models")
    protected open fun provideMultiViewModel(
        repository: PermissionsRepository,
        ftueActionHelper: FtueActionHelper,
        analyticsHelper: AnalyticsHelper
    ): ViewModel {
        return MultiViewModel(repository, ftueActionHelper, analyticsHelper)
    }

    @ViewModelKey(SingleViewModel::class)
    @Provides
    @Named("view_models")
    protected open fun provideSingleViewModel(
        context: Context,
        repository: PermissionsRepository,
        ftueActionHelper: FtueActionHelper,
        analyticsHelper: AnalyticsHelper
    ): ViewModel {
        // This is the only view model in this module that also takes the Context.
        return SingleViewModel(context, repository, ftueActionHelper, analyticsHelper)
    }

    @ViewModelKey(StepByStepHalfViewModel::class)
    @Provides
    @Named("view_models")
    protected open fun provideStepByStepHalfViewModel(
        repository: PermissionsRepository,
        ftueActionHelper: FtueActionHelper,
        analyticsHelper: AnalyticsHelper
    ): ViewModel {
        return StepByStepHalfViewModel(repository, ftueActionHelper, analyticsHelper)
    }

    @ViewModelKey(StepByStepSingleViewModel::class)
    @Provides
    @Named("view_models")
    protected open fun provideStepByStepSingleViewModel(
        repository: PermissionsRepository,
        ftueActionHelper: FtueActionHelper,
        analyticsHelper: AnalyticsHelper
    ): ViewModel {
        return StepByStepSingleViewModel(repository, ftueActionHelper, analyticsHelper)
    }

    @Provides
    @Singleton
    @DeepLinkNavigationProviders
    open fun provideFtueDeepLinks(context: Context): DeepLinkNavigationProvider {
        // registerAll runs inside a singleton provider, so registration happens once per
        // component, and its return value is what gets bound under @DeepLinkNavigationProviders.
        return FtueDeepLinkNavigationProvider(context).registerAll()
    }
}
