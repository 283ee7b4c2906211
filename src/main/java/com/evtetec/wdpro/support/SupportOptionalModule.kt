/*
 * Lets an Optional of each type be injected: it is present only when another module binds that
 * type and empty otherwise.
 */
package com.evtetec.wdpro.support

import com.evtetec.wdpro.support.onetrust.googlemap.GoogleMapFeatureToggleListener
import com.evtetec.wdpro.support.onetrust.googlemap.reminder.GoogleMapsReminderResultHandler

import dagger.BindsOptionalOf
import dagger.Module

@Module
abstract class SupportOptionalModule {

    @BindsOptionalOf
    abstract fun optionalGoogleMapFeatureToggleListener(): GoogleMapFeatureToggleListener

    @BindsOptionalOf
    abstract fun optionalGoogleMapsReminderResultHandler(): GoogleMapsReminderResultHandler
}
