/*
 * Builds seven ViewModels, each returned as the base ViewModel type under the "view_models"
 * qualifier and keyed by its own class through ViewModelKey. Every call constructs a new instance,
 * because no function here is scoped. The five FTUE screen ViewModels share the permissions
 * repository, and most also take the action helper and analytics. The bottom bar ViewModel instead
 * takes tab items, badge counts and the park configuration.
 */
package com.evtetec.wdpro.support.di

import android.content.Context
import androidx.lifecycle.ViewModel
import com.evtetec.wdpro.analytics.AnalyticsHelper
import com.evtetec.wdpro.commons.ParkAppConfiguration
import com.evtetec.wdpro.commons.viewmodels.ViewModelKey
import com.evtetec.wdpro.facility.feature.permissions.PermissionsRepository
import com.evtetec.wdpro.support.badging.BadgeCounterViewModel
import com.evtetec.wdpro.support.bottombar.BottomBarViewModel
import com.evtetec.wdpro.support.bottombar.BottomTabBarItem
import com.evtetec.wdpro.support.ftue.FtueActionHelper
import com.evtetec.wdpro.support.ftue.FtueActivityViewModel
import com.evtetec.wdpro.support.ftue.full_stack.multi.MultiViewModel
import com.evtetec.wdpro.support.ftue.full_stack.single.SingleViewModel
import com.evtetec.wdpro.support.ftue.half_stack.HalfStackViewModel
import com.evtetec.wdpro.support.ftue.step_by_step.half.StepByStepHalfViewModel
import com.evtetec.wdpro.support.ftue.step_by_step.single.StepByStepSingleViewModel
import com.google.common.collect.ImmutableList
import javax.inject.Named

/**
 * Provides the support ViewModels, keyed by class, under the "view_models" name.
 */
class SupportViewModelModule {

    /**
     * The key names the class constructed below, and the two must be kept matching when a provider
     * is edited.
     */
    @Named("view_models")
    @ViewModelKey(BottomBarViewModel::class)
    fun provideBottomBarViewModel(
        items: List<BottomTabBarItem>,
        analyticsHelper: AnalyticsHelper,
        badgeCounterViewModel: BadgeCounterViewModel,
        parkAppConfiguration: ParkAppConfiguration
    ): ViewModel {
        // ImmutableList.copyOf gives the ViewModel a list that cannot be modified through it,
        // whatever list type is injected.
        return BottomBarViewModel(
            ImmutableList.copyOf(items),
            analyticsHelper,
            badgeCounterViewModel,
            parkAppConfiguration
        )
    }

    /**
     * Needs only the permissions repository, with no action helper or analytics.
     */
    @Named("view_models")
    @ViewModelKey(FtueActivityViewModel::class)
    fun provideFtueActivityViewModel(
        repository: PermissionsRepository
    ): ViewModel = FtueActivityViewModel(repository)

    /**
     * Takes the same three dependencies, in the same order, as the multi and step-by-step
     * providers.
     */
    @Named("view_models")
    @ViewModelKey(HalfStackViewModel::class)
    fun provideHalfStackViewModel(
        repository: PermissionsRepository,
        ftueActionHelper: FtueActionHelper,
        analyticsHelper: AnalyticsHelper
    ): ViewModel = HalfStackViewModel(repository, ftueActionHelper, analyticsHelper)

    @Named("view_models")
    @ViewModelKey(MultiViewModel::class)
    fun provideMultiViewModel(
        repository: PermissionsRepository,
        ftueActionHelper: FtueActionHelper,
        analyticsHelper: AnalyticsHelper
    ): ViewModel = MultiViewModel(repository, ftueActionHelper, analyticsHelper)

    /**
     * This is the only FTUE screen ViewModel that also takes a Context, passed first.
     */
    @Named("view_models")
    @ViewModelKey(SingleViewModel::class)
    fun provideSingleViewModel(
        context: Context,
        repository: PermissionsRepository,
        ftueActionHelper: FtueActionHelper,
        analyticsHelper: AnalyticsHelper
    ): ViewModel = SingleViewModel(context, repository, ftueActionHelper, analyticsHelper)

    @Named("view_models")
    @ViewModelKey(StepByStepHalfViewModel::class)
    fun provideStepByStepHalfViewModel(
        repository: PermissionsRepository,
        ftueActionHelper: FtueActionHelper,
        analyticsHelper: AnalyticsHelper
    ): ViewModel = StepByStepHalfViewModel(repository, ftueActionHelper, analyticsHelper)

    /**
     * Same dependencies as the half variant, keyed to the single step-by-step class.
     */
    @Named("view_models")
    @ViewModelKey(StepByStepSingleViewModel::class)
    fun provideStepByStepSingleViewModel(
        repository: PermissionsRepository,
        ftueActionHelper: FtueActionHelper,
        analyticsHelper: AnalyticsHelper
    ): ViewModel = StepByStepSingleViewModel(repository, ftueActionHelper, analyticsHelper)

}
