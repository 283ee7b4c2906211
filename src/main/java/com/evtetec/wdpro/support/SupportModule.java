/*
 * Supplies the support library's shared objects, each built from dependencies passed in as
 * parameters. Several methods are marked @Singleton. Two location helpers share one type and are
 * told apart by @Named qualifiers. The badge counter objects form a chain: the Room database
 * yields the DAO, and the repository is a ProxyFactory proxy over its implementation. The Google
 * Maps reminder manager takes the Google Maps toggle built here, and the static entryForTab helper
 * builds tab navigation entries lazily.
 */
package com.evtetec.wdpro.support;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.room.Room;

import com.evtetec.wdpro.aligator.IntentNavigationEntry;
import com.evtetec.wdpro.aligator.NavigationEntry;
import com.evtetec.wdpro.analytics.AnalyticsHelper;
import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.commons.config.LiveConfigurations;
import com.evtetec.wdpro.commons.utils.SharedPreferenceUtilityWrapper;
import com.evtetec.wdpro.commons.deeplink.DeepLinkNavigationProvider;
import com.evtetec.wdpro.commons.deeplink.DeepLinkNavigationProviders;
import com.evtetec.wdpro.dash.couchbase.CouchBaseChannel;
import com.evtetec.wdpro.dash.couchbase.Database;
import com.evtetec.wdpro.dash.dao.CBPermissionsDAO;
import com.evtetec.wdpro.facility.feature.permissions.PermissionsRepository;
import com.evtetec.wdpro.midichlorian.ProxyFactory;
import com.evtetec.wdpro.support.badging.BadgeCounterDao;
import com.evtetec.wdpro.support.badging.BadgeCounterDatabase;
import com.evtetec.wdpro.support.badging.BadgeCounterRepository;
import com.evtetec.wdpro.support.badging.BadgeCounterRepositoryImpl;
import com.evtetec.wdpro.support.ftue.FtueDeepLinkNavigationProvider;
import com.evtetec.wdpro.support.onetrust.DefaultOneTrustFeatureToggle;
import com.evtetec.wdpro.support.onetrust.OneTrustFeatureToggle;
import com.evtetec.wdpro.support.onetrust.googlemap.DefaultGoogleMapFeatureToggle;
import com.evtetec.wdpro.support.onetrust.googlemap.GoogleMapFeatureToggle;
import com.evtetec.wdpro.support.onetrust.googlemap.GoogleMapFeatureToggleListener;
import com.evtetec.wdpro.support.onetrust.googlemap.reminder.DefaultGoogleMapsReminderManager;
import com.evtetec.wdpro.support.onetrust.googlemap.reminder.GoogleMapsReminderManager;
import com.evtetec.wdpro.support.permissions.BluetoothSettingsHelper;
import com.evtetec.wdpro.support.permissions.LocationSettingsHelper;
import com.evtetec.wdpro.support.permissions.NotificationsSettingsHelper;
import com.evtetec.wdpro.support.permissions.OverrideSettingsHelper;
import com.evtetec.wdpro.support.permissions.PermissionsUtil;

import com.google.common.base.Optional;

import javax.inject.Named;
import javax.inject.Provider;
import javax.inject.Singleton;

public class SupportModule {

    /**
     * Looks up the PERMISSIONS channel from the same "finderDB" database it passes in, so the
     * DAO's database and channel always come from one source.
     */
    @Singleton
    public PermissionsRepository providePermissionsRepository(@Named("finderDB") Database database) {
        return new CBPermissionsDAO(database, database.getCBChannelByName(CouchBaseChannel.BaseChannelName.PERMISSIONS));
    }

    @Singleton
    public OverrideSettingsHelper provideOverrideSettingsHelper(AnalyticsHelper analyticsHelper) {
        return new OverrideSettingsHelper(analyticsHelper);
    }

    @Singleton
    public BluetoothSettingsHelper provideBluetoothSettingsHelper(Context context, PermissionsUtil permissionsUtil,
            AnalyticsHelper analyticsHelper) {
        return new BluetoothSettingsHelper(context, permissionsUtil, analyticsHelper);
    }

    @Singleton
    public NotificationsSettingsHelper provideNotificationsSettingsHelper(
            Context context, PermissionsUtil permissionsUtil, AnalyticsHelper analyticsHelper) {
        return new NotificationsSettingsHelper(context, permissionsUtil, analyticsHelper);
    }

    @Named("locationSettingsDefault")
    public LocationSettingsHelper provideDefaultLocationSettingsHelper(
            PermissionsUtil permissionsUtil, AnalyticsHelper analyticsHelper) {
        return new LocationSettingsHelper(permissionsUtil, false, analyticsHelper);
    }

    @Named("locationSettingsOnboarding")
    public LocationSettingsHelper provideOnboardingLocationSettingsHelper(
            PermissionsUtil permissionsUtil, AnalyticsHelper analyticsHelper) {
        return new LocationSettingsHelper(permissionsUtil, true, analyticsHelper);
    }

    /**
     * Returns the result of registerAll, so every provider handed out has already had its
     * registrations run, built fresh from the given context on each call.
     */
    @DeepLinkNavigationProviders
    DeepLinkNavigationProvider provideFtueDeepLinks(Context context) {
        return new FtueDeepLinkNavigationProvider(context).registerAll();
    }

    /**
     * Opens the Room database file "NEW_MESSAGES". Registering MIGRATION_1_2 gives Room a path
     * from version 1 to version 2, so an existing older file can be upgraded instead of failing to
     * open.
     */
    @Singleton
    BadgeCounterDatabase provideBadgeCounterDatabase(final Context context){
        return Room.databaseBuilder(context, BadgeCounterDatabase.class, "NEW_MESSAGES")
                .addMigrations(BadgeCounterDatabase.MIGRATION_1_2).build();
    }

    /**
     * The DAO comes from the database built above, so both share one underlying Room instance.
     */
    @Singleton
    BadgeCounterDao provideBadgeCounterDao(final BadgeCounterDatabase badgeCounterDatabase){
        return badgeCounterDatabase.badgeCounterDao();
    }

    /**
     * Not scoped here, so each call asks ProxyFactory for a new wrapper around the given
     * implementation. Callers receive whatever createProxy returns, typed as the repository
     * interface.
     */
    BadgeCounterRepository provideBadgeCounterManager(final ProxyFactory proxyFactory, final BadgeCounterRepositoryImpl impl){
        return proxyFactory.createProxy(impl);
    }

    @Singleton
    OneTrustFeatureToggle provideOneTrustFeatureToggle(Context context, SharedPreferenceUtilityWrapper sharedPreferences) {
        return new DefaultOneTrustFeatureToggle(context, sharedPreferences);
    }

    /**
     * The listener is an Optional that may be absent; it is passed through unchanged, so the
     * toggle must handle both cases.
     */
    @Singleton
    GoogleMapFeatureToggle provideGoogleMapFeatureToggle(Context context, SharedPreferenceUtilityWrapper sharedPreferences,
            Optional<GoogleMapFeatureToggleListener> googleMapFeatureToggleListener) {
        return new DefaultGoogleMapFeatureToggle(context, sharedPreferences, googleMapFeatureToggleListener);
    }

    /**
     * The constructor's argument order (context, liveConfigurations, sharedPreferences, time,
     * toggle) differs from this method's parameter order; keep that order if either signature
     * changes.
     */
    @Singleton
    GoogleMapsReminderManager provideGoogleMapReminderManager(SharedPreferenceUtilityWrapper sharedPreferences,
            LiveConfigurations liveConfigurations, GoogleMapFeatureToggle googleMapFeatureToggle, Context context, Time time) {
        return new DefaultGoogleMapsReminderManager(context, liveConfigurations, sharedPreferences, time, googleMapFeatureToggle);
    }

    /**
     * Builds nothing up front: the returned lambda captures the context, activity class and tab
     * index. Each get() then creates a fresh Intent carrying TAB_POSITION and marked clearTop and
     * singleTop. For example, with tab 2, every get() yields a new entry whose intent has
     * TAB_POSITION = 2.
     */
    public static Provider<NavigationEntry<?>> entryForTab(
            final Context context, final Class<? extends Activity> activity, int tab) {

        return () -> new IntentNavigationEntry.Builder(new Intent(context, activity).
                putExtra("TAB_POSITION", tab)).
                clearTop().singleTop().build();
    }
}
