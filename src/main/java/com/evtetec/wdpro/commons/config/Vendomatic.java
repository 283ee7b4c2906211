/*
 * Holds the app's remote configuration values and turns them into typed settings and feature
 * switches. At construction it loads a RemoteConfig from shared preferences. If there is none, it
 * decrypts and Gson-decodes a local file and caches the result, and as a last resort it uses a
 * configuration whose values section is empty. saveConfiguration later replaces both the cached
 * copy and the in-memory values that every getter reads. Getters either pass a value through,
 * substitute a default when a Boolean or Integer is null, compare a minimum version name through
 * AppVersionUtils, or compare a minimum integer version code against ParkAppConfiguration.
 */
package com.evtetec.wdpro.commons.config;

import android.content.Context;
import android.text.TextUtils;

import com.evtetec.wdpro.commons.ParkAppConfiguration;
import com.evtetec.wdpro.commons.config.model.RemoteConfig;
import com.evtetec.wdpro.commons.security.DecryptionHandler;
import com.evtetec.wdpro.commons.utils.AppVersionUtils;
import com.evtetec.wdpro.commons.utils.SharedPreferenceUtility;
import com.evtetec.wdpro.dlog.DLog;
import com.evtetec.wdpro.httpclient.Decoder;
import com.google.common.base.Strings;
import com.google.common.primitives.Ints;
import com.google.gson.JsonSyntaxException;

import androidx.annotation.Nullable;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Remote configuration values and feature toggles.
 */
@Singleton
public class Vendomatic {

    private static final String REGEX_LIVE_CHAT_RESORTS = "\\s*;\\s*";
    private static final String VERSION_NAME_STRING_PATTERN = "(?!\\.)(\\d+(\\.\\d+)+)(?:[-nr]+)?(?![\\d.])";
    private static final String REGEX_CLEAR_VERSION_NAME = "([^0-9.])";
    /**
     * Default returned by getDineMobileOrderPushNotificationWarningStates when the remote value is
     * null; it is a pipe-separated list of two order states.
     */
    private static final String OPP_MESSAGE_WARNING_DEFAULT_STATES = "placed|beingPrepared";

    /**
     * Used only to read and write the cached RemoteConfig in shared preferences.
     */
    private final Context context;
    /**
     * Evaluates every minimum-version-name gate through isLowerOrEqualThanTheAppVersion.
     */
    private final AppVersionUtils appVersionUtils;

    /**
     * Starts as an empty Values object and is only ever replaced by a non-null one, here and in
     * saveConfiguration. Getters can therefore dereference it without a null check, even when a
     * loaded configuration has no values section.
     */
    private RemoteConfig.Values values = new RemoteConfig.Values();
    /**
     * Supplies the integer app version code that isUpgradeRequired compares against; no other
     * method here reads it.
     */
    private final ParkAppConfiguration parkAppConfiguration;

    /**
     * Injected entry point that passes a null file path and a null decryption handler.
     * fetchLocalConfiguration then returns null at once, so this instance only ever uses the cache
     * or the empty fallback.
     */
    @Inject
    public Vendomatic(Context context, ParkAppConfiguration parkAppConfiguration, AppVersionUtils appVersionUtils) {
        this(context, parkAppConfiguration, null, null, appVersionUtils);
    }

    /**
     * Loading order is cache first, then the local encrypted file, then an empty configuration. A
     * file that decodes is stored in the cache, so later constructions take the first branch and
     * never decrypt again.
     */
    public Vendomatic(Context context, ParkAppConfiguration parkAppConfiguration, String vendomaticFilePath,
        DecryptionHandler decryptionHandler, AppVersionUtils appVersionUtils) {
        this.appVersionUtils = appVersionUtils;
        this.context = context;
        this.parkAppConfiguration = parkAppConfiguration;

        // Attempt to get the cached remote configuration
        RemoteConfig configuration = SharedPreferenceUtility.getObject(context, RemoteConfig.class.getSimpleName(), null,
                RemoteConfig.class);

        // If there isn't a cached remote config.
        if (configuration == null) {

            // Attempt to parse the local configuration file. If that
            // fails, a null RemoteConfig object is returned.
            configuration = fetchLocalConfiguration(vendomaticFilePath, decryptionHandler);

            // Reached when there is no cache and the file was absent, empty or undecodable. The
            // same preference key is read again, this time with a JSON string holding an empty
            // values object as the default to parse.
            if (configuration == null) {
                // Fall back to an empty configuration
                configuration = SharedPreferenceUtility.getObject(context, RemoteConfig.class.getSimpleName(), "{\"values\": {}}",
                        RemoteConfig.class);
            }

        }

        // Only a non-null values section replaces the empty Values set at field initialisation.
        // fetchLocalConfiguration may already have assigned it through saveConfiguration, and this
        // line assigns the same object again.
        RemoteConfig.Values values = configuration.getValues();
        if (values != null) {
            this.values = values;
        }
    }

    /**
     * Returns null unless a file name and a handler are both given, the decrypted text is
     * non-empty and Gson decoding succeeds. On success the configuration is persisted through
     * saveConfiguration before it is returned, which also updates values as a side effect.
     */
    private RemoteConfig fetchLocalConfiguration(String encryptedFileName, DecryptionHandler decryptionHandler) {

        if (!Strings.isNullOrEmpty(encryptedFileName) && decryptionHandler != null) {

            String localConfigurationValues = decryptionHandler.decryptFile(encryptedFileName);

            // An empty decrypted string skips decoding entirely and leads to the null return at
            // the end.
            if (!localConfigurationValues.isEmpty()) {

                // The decrypted text is turned back into a UTF-8 byte stream because the decoder
                // reads from an InputStream.
                ByteArrayInputStream in = new ByteArrayInputStream(localConfigurationValues.getBytes(StandardCharsets.UTF_8));
                try {
                    RemoteConfig configuration = (RemoteConfig) new Decoder.GsonDecoder().decode(in, RemoteConfig.class);
                    saveConfiguration(configuration);

                    return configuration;

                } catch (JsonSyntaxException | IOException e) {
                    // Malformed JSON and stream errors are logged rather than thrown, so the
                    // constructor falls through to its empty-configuration fallback.
                    DLog.e(e, "Error decoding vendomatic configuration file");
                }
            }
        }

        return null;
    }

    /**
     * Maps an unset Boolean to the given default. Null with default true gives true, while
     * Boolean.FALSE gives false whatever the default.
     */
    private boolean booleanNullSafe(Boolean configValue, boolean defaultValue) {
        return configValue != null ? configValue : defaultValue;
    }

    /**
     * Treats an unset toggle as off.
     */
    private boolean booleanNullSafe(Boolean configValue) {
        return booleanNullSafe(configValue, false);
    }

    /**
     * Maps an unset Integer to the given default. For example, null with 60 gives 60, while an
     * explicit 0 stays 0.
     */
    private int intNullSafe(Integer configValue, int defaultValue) {
        return configValue != null ? configValue : defaultValue;
    }

    /**
     * The single-argument form passes false as the default.
     */
    private boolean isLowerOrEqualThanTheAppVersion(String minVersion) {
        return isLowerOrEqualThanTheAppVersion(minVersion, false);
    }

    /**
     * Delegates to AppVersionUtils.lowerThanAppVersion, handing over the minimum version name and
     * the default unchanged; how the comparison and the default are applied is decided there.
     */
    public boolean isLowerOrEqualThanTheAppVersion(String minVersion, boolean defaultValue) {
        return appVersionUtils.lowerThanAppVersion(minVersion, defaultValue);
    }

    /**
     * Reports only whether a RemoteConfig is stored under the cache key. It does not look at the
     * in-memory values, which may instead come from the empty fallback.
     */
    public boolean hasSavedConfiguration() {
        // Attempt to get the cached remote configuration
        RemoteConfig configuration = SharedPreferenceUtility.getObject(context, RemoteConfig.class.getSimpleName(), null,
                RemoteConfig.class);
        return configuration != null;
    }

    /**
     * Save a configuration to cache
     * 
     * @param remoteConfig configuration to cache
     */
    public void saveConfiguration(RemoteConfig remoteConfig) {
        // A configuration without values is still persisted below, but the in-memory values keep
        // their previous contents. remoteConfig itself must be non-null because getValues is
        // called on it.
        if (remoteConfig.getValues() != null) {
            this.values = remoteConfig.getValues();
        }
        // Stored under the class simple name, the same key the constructor and
        // hasSavedConfiguration read.
        SharedPreferenceUtility.putObject(context, RemoteConfig.class.getSimpleName(), remoteConfig, RemoteConfig.class);
    }

    /****************
     * Settings
     ************/
    public String getCheckoutInfoFacilityId() {
        // Plain pass-through getters like this one apply no default and return whatever the values
        // object holds.
        return values.getCheckoutInfoFacilityId();
    }

    public String getDigitalKeyGuestServicePhoneNumbers() {
        return values.getDigitalKeyGuestServicePhoneNumbers();
    }

    public String getDigitalKeyLearnMoreFacilityId() {
        return values.getDigitalKeyLearnMoreFacilityId();
    }

    /**
     * method to return the configuration file the server send as MagicBand ble beacons config
     */
    public String getMagicBleBeaconConfig() {
        return values.getMbleBeaconConfig();
    }

    /**
     * method to return the configuration file the server send as MagicBand ble Cast area config
     */
    public String getMagicBleCastAreaConfig() {
        return values.getMbleCastAreaConfig();
    }

    public String getMagicBleBeaconUuids() {
        return values.getMbleBeaconUuids();
    }

    public String getMagicBandReminderTitleForDK() {
        return values.getMagicBandReminderTitleForDK();
    }

    public String getMagicBandReminderCopyForDK() {
        return values.getMagicBandReminderCopyForDK();
    }

    public String getEmergencyResortCopyForDTR() {
        return values.getEmergencyResortCopyForDTR();
    }

    public String getLearnMoreFacilityIdDTR() {
        return values.getLearnMoreFacilityIdDTR();
    }

    /**
     * Version-gated switch. The feature is on when the configured minimum version name passes the
     * AppVersionUtils comparison, with false handed over as the default.
     */
    public boolean isDtrEnabled() {
        return isLowerOrEqualThanTheAppVersion(values.getMinAppVersionForDTRHub(), false);
    }

    public String getDigitalKeyResorts() {
        return values.getDigitalKeyResorts();
    }

    /**
     * The singular and plural waiting-room id getters read separate fields; neither is derived
     * from the other.
     */
    public String getSpecialEventsWaitingRoomId() {
        return values.getSpecialEventsWaitingRoomId();
    }

    public String getSpecialEventsWaitingRoomIds() {
        return values.getSpecialEventsWaitingRoomIds();
    }

    public String getAnnualPassSalesWaitingRoomId() {
        return values.getAnnualPassSalesWaitingRoomId();
    }

    public String getTicketSalesWaitingRoomId() {
        return values.getTicketSalesWaitingRoomId();
    }

    public String getDineReservationsWaitingRoomId() {
        return values.getDineReservationsWaitingRoomId();
    }

    public String getWaitingRoomCustomerId() {
        return values.getWaitingRoomCustomerId();
    }

    /**
     * Defaults to true, so ticket sales stay on when the toggle is missing. Most other Boolean
     * toggles here default to false.
     */
    public boolean isTicketSalesEnabled() {
        return booleanNullSafe(values.getEnableTicketSales(), true);
    }

    public boolean isTicketSalesSpecialEventsEnabled() {
        // Special-event tickets, unlike ticket sales, stay off when the toggle is missing.
        return booleanNullSafe(values.getEnableSpecialEventTickets());
    }

    public boolean isTicketSalesHybridEnabled() {
        // Explicit false default. The one-argument overload used by gates such as
        // isTicketsAndPassesBarcodeEnabled passes the same value.
        return isLowerOrEqualThanTheAppVersion(values.getMinAppVersionForTicketSalesHybridAndroid(), false);
    }

    public boolean isTicketSalesStartingPriceEnabled() {
        return isLowerOrEqualThanTheAppVersion(values.getMinAppVersionForTicketSalesStartingPrice(), false);
    }

    public boolean isTicketsAndPassesBarcodeEnabled() {
        return isLowerOrEqualThanTheAppVersion(values.getMinAppVersionForTicketsAndPassesBarcode());
    }

    public boolean isCancelReservationEnabled() {
        return isLowerOrEqualThanTheAppVersion(values.getMinAppVersionForCancelReservation());
    }

    public boolean isTicketsParkHoursEnabled() {
        return isLowerOrEqualThanTheAppVersion(values.getMinAppVersionForTicketsParkHours(), false);
    }

    public String getOneDayTicketExpirationDate() {
        return values.getOneDayTicketExpirationDate();
    }

    public int getTicketsAndPassesCacheExpiry() {
        // Returns -1 when no expiry is configured. Any configured number, including -1 itself,
        // passes through unchanged.
        return intNullSafe(values.getTicketsAndPassesCacheExpiry(), -1);
    }

    public boolean isTicketsBlockoutDatesEnabled() {
        return isLowerOrEqualThanTheAppVersion(values.getMinAppVersionForTicketsBlockoutDates(), false);
    }

    public boolean isTicketsFpAvailabilityEnabled() {
        return isLowerOrEqualThanTheAppVersion(values.getMinAppVersionForTicketsFpAvailability(), false);
    }

    public boolean isAnnuaPassSalesWaitingRoomEnabled() {
        return isLowerOrEqualThanTheAppVersion(values.getMinAppVersionForAnnualPassSalesWaitingRoom());
    }

    public boolean isTicketSalesWaitingRoomEnabled() {
        return isLowerOrEqualThanTheAppVersion(values.getMinAppVersionForTicketSalesWaitingRoom());
    }

    /**
     * Returns the remote map-tiles version only when it is non-empty and numerically greater than
     * the default. With default "10", remote "12" gives "12" and remote "9" or "10" gives "10".
     * Remote "abc" throws NumberFormatException, which is logged and also yields "10".
     */
    public String getMapTilesVersionOrDefault(String defaultMapTilesVersion) {

        String mapTilesVersion = values.getMapTilesVersion();

        try {
            // The emptiness check short-circuits before parsing, so an unset remote version
            // returns the default without an exception. A non-numeric default also lands in the
            // catch block and is returned as is.
            if (!TextUtils.isEmpty(mapTilesVersion) &&
                    Integer.parseInt(mapTilesVersion) > Integer.parseInt(defaultMapTilesVersion)) {

                return mapTilesVersion;
            }

        } catch (NumberFormatException e) {
            DLog.e(e, "Error parsing Map Tiles version");
        }

        return defaultMapTilesVersion;
    }

    public boolean isDineReservationsWaitingRoomEnabled() {
        return isLowerOrEqualThanTheAppVersion(values.getMinAppVersionForDineReservationsWaitingRoom());
    }

    /**
     * Pass-through value with no check that it is a well-formed URL.
     */
    public String getTickeratorUrl() {
        return values.getTickeratorUrl();
    }

    public boolean isTicketUpgradesEnabled() {
        return isLowerOrEqualThanTheAppVersion(values.getMinAppVersionForTicketUpgrades());
    }

    public boolean isCombinedApAndTicketUpgradesEnabled() {
        return isLowerOrEqualThanTheAppVersion(values.getMinAppVersionForCombinedApAndTicketUpgrades(), false);
    }

    /**
     * Returns the raw minimum version name rather than a gate result, leaving the comparison to
     * the caller.
     */
    public String getMinAppVersionForTicketModsAndroid() {
        return values.getMinAppVersionForTicketModsAndroid();
    }

    public boolean isEnableFPExperienceFromMEP(){
        return booleanNullSafe(values.getEnableFPExperienceFromMEP());
    }
    /**
     * Return the maximum number of days ahead user can book a dine
     * It defaults to 60 days
     *
     * @return the max number of days ahead available for dine booking
     */
    public int getDineBookMaxNumberDays() {
        return intNullSafe(values.getDineBookMaxNumberDays(), 60);
    }

    public int getDineBookMaxNumberExtendedDays() {
        // Zero extra days when unset.
        return intNullSafe(values.getDineBookMaxNumberExtendedDays(), 0);
    }

    public String getOlciInfoFacilityId() {
        return values.getOlciInfoFacilityId();
    }

    public boolean isAPConfigBlockoutMessageEnabled() {
        return isLowerOrEqualThanTheAppVersion(values.getMinAppVersionForApConfigBlockoutMessage(), false);
    }

    public boolean isTicketConfigBlockoutMessageEnabled() {
        return isLowerOrEqualThanTheAppVersion(values.getMinAppVersionForTicketConfigBlockoutMessage(), false);
    }

    public boolean areSdpEntryPointsEnabled() {
        return isLowerOrEqualThanTheAppVersion(values.getMinAppVersionForSDPEntryPointsAndroid());
    }

    public String getLearnMoreFacilityDetailForSYW() {
        return values.getLearnMoreFacilityDetailForSYW();
    }

    public boolean isDineBookingEnabled() {
        // isDineBookingEnabled reads a toggle, while isDineBookingMobileEnabled below is a version
        // gate; the two are evaluated independently.
        return booleanNullSafe(values.getEnableDineBooking());
    }

    public boolean isAnnualPassStrictTcEnabled() {
        return isLowerOrEqualThanTheAppVersion(values.getMinAppVersionForAnnualPassStrictTC(), false);
    }

    public boolean isWalletUIEnabled() {
        return isLowerOrEqualThanTheAppVersion(values.getMinAppVersionForProfileWalletUI(), false);
    }

    public boolean isPhotoPassEnabled() {
        // Another toggle that defaults to true when missing.
        return booleanNullSafe(values.getEnablePhotoPass(), true);
    }

    public boolean isBeaconAnalyticsEnabled() {
        return booleanNullSafe(values.getEnableBeaconAnalyticsAndroid());
    }

    public boolean isDineBookingMobileEnabled() {
        return isLowerOrEqualThanTheAppVersion(values.getMinAppVersionForDineBooking(), false);
    }

    public boolean isAPSalesMobileSalesChatEnabled() {
        return isLowerOrEqualThanTheAppVersion(values.getMinAppVersionForAPSalesMobileSalesChat(), false);
    }

    public boolean isTicketSalesMobileSalesChatEnabled() {
        return isLowerOrEqualThanTheAppVersion(values.getMinAppVersionForTicketSalesMobileSalesChat(), false);

    }

    public boolean isSpecialEventsMobileSalesChatEnabled() {
        return isLowerOrEqualThanTheAppVersion(values.getMinAppVersionForSpecialEventsMobileSalesChat(), false);
    }

    @Nullable
    public Integer getResortStaticContentSyncPeriodMin() {
        return values.getResortStaticContentSyncPeriodMin();
    }

    public boolean isNBAExperienceEnabled() {
        return isLowerOrEqualThanTheAppVersion(values.getMinAppVersionForNBAMobileCtaAndroid());
    }

    public boolean isDisneyLocationServicesEnabled() {
        return isLowerOrEqualThanTheAppVersion(values.getMinAppVersionForLocationServicesFeature());
    }

    public boolean isDisneyVisaComplianceArtUpdateEnabled() {
        return isLowerOrEqualThanTheAppVersion(values.getMinAppVersionForDisneyVisaComplianceArtUpdate());
    }

    public boolean isModsBlockoutDatesEnabled() {
        return isLowerOrEqualThanTheAppVersion(values.getMinAppVersionForModsBlockoutDates(), false);
    }

    public boolean isModsBlockoutMessageEnabled() {
        return isLowerOrEqualThanTheAppVersion(values.getMinAppVersionForModsBlockoutMessage(), false);
    }

    public int getMaxPartySizeForFastPass() {
        // Party size falls back to 15 when unset.
        return intNullSafe(values.getMaxPartySizeForFastPass(), 15);
    }

    public boolean isNDREEnabled() {
        // Passes true as the default, unlike most gates here. The other gates given true are
        // isDistinctlyAnimationsEnabled, isNotificationPreferencesEnabled,
        // isUpgradeRequiredForSpecialEvents, isResortDiningPlanHistoryEnabled,
        // isResortCheckoutEnabled and isEzPrintsEnabled.
        return isLowerOrEqualThanTheAppVersion(values.getMinAppVersionForNDREAndroid(), true);
    }

    public boolean isServiceYourWayEnabled() {
        return isLowerOrEqualThanTheAppVersion(values.getMinAppVersionForSYW(), false);
    }

    public boolean isEnableDeltaSalesFlow() {
        // Toggle read with a false default.
        return booleanNullSafe(values.getEnableDeltaSalesFlow());
    }

    public boolean isUnifiedCheckoutForFPPEnabled() {
        return isLowerOrEqualThanTheAppVersion(values.getMinAppVersionForUnifiedCheckoutFPProductAndroid(), false);
    }


    public boolean isChaseDaoEnabled() {
        return isLowerOrEqualThanTheAppVersion(values.getMinAppVersionForChaseDAO(), false);
    }

    public boolean isDistinctlyAnimationsEnabled() {
        return isLowerOrEqualThanTheAppVersion(values.getMinAppVersionForDistinctlyDisneyAnimations(), true);
    }

    public boolean isResidencyValidationEnabled() {
        return isLowerOrEqualThanTheAppVersion(values.getMinAppVersionForResidencyValidationAndroid(), false);
    }

    public int getMobileTicketPartialBlockoutThreshold() {
        // No default is applied here, unlike the intNullSafe getters; the value comes straight
        // from the values object.
        return values.getMobileTicketPartialBlockoutThreshold();
    }

    public boolean isDineCakeBannerEnabled() {
        return booleanNullSafe(values.getEnableDineCakeBanner());
    }

    public boolean isDineHybridEnabled() {
        return isLowerOrEqualThanTheAppVersion(values.getMinAppVersionForDineReservationsHybrid(), false);
    }

    public boolean isDineHybridLowTrust() {
        return isLowerOrEqualThanTheAppVersion(values.getMinAppVersionForDineHybridLowTrust(), false);
    }

    public boolean isPrepaidDineEnabled() {
        return isLowerOrEqualThanTheAppVersion(values.getMinAppVersionForPrepaidDine(), false);
    }

    public boolean isDineShowEnabled() {
        return isLowerOrEqualThanTheAppVersion(values.getMinAppVersionForDineShow(), false);
    }

    public boolean isDinePackageEnabled() {
        return isLowerOrEqualThanTheAppVersion(values.getMinAppVersionForDinePackage(), false);
    }

    public boolean isDineWalkUpListEnabled() {
        return isLowerOrEqualThanTheAppVersion(values.getMinAppVersionForDineWalkUpList(), false);
    }

    public boolean isDineEarlyBookingWindowEnabled() {
        return isLowerOrEqualThanTheAppVersion(values.getMinAppVersionForDineEarlyBookingWindow(), false);
    }

    public boolean isDineModsEnabled() {
        return isLowerOrEqualThanTheAppVersion(values.getMinAppVersionForDineMods());
    }

    public boolean isDineAddOnsEnabled() {
        return isLowerOrEqualThanTheAppVersion(values.getMinAppDineReservationsEnableAddOns());
    }

    public boolean isDineModsHybridEnabled() {
        return isLowerOrEqualThanTheAppVersion(values.getMinAppVersionForDineModsHybrid(), false);
    }

    public boolean isDineCheckInEnabled() {
        return isLowerOrEqualThanTheAppVersion(values.getMinAppVersionForDineCheckIn());
    }

    public boolean isDineCancellationEnabled() {
        return isLowerOrEqualThanTheAppVersion(values.getMinAppVersionForDineCancellation(), false);
    }

    public String getReservationServiceUrl() {
        return values.getReservationServiceUrl();
    }

    public boolean isAPCommerceEnabled() {
        // Annual pass commerce toggle, off when unset.
        return booleanNullSafe(values.getEnableAnnualPassportCommerce());
    }

    public boolean isAdmissionCalendarEnabled() {
        return booleanNullSafe(values.getEnableAdmissionCalendar());
    }

    public boolean isNativeAdmissionCalendarEnabled() {
        return isLowerOrEqualThanTheAppVersion(values.getMinAppVersionForNativeAdmissionCalendar(), false);
    }

    public boolean isCommerceCalendarEnable() {
        return booleanNullSafe(values.getEnableCommerceCalendar());
    }

    public boolean isMaxPassSalesEnabled() {
        return booleanNullSafe(values.getEnableMaxPassSales());
    }

    public int getMaxQuantityForMaxPassPerOrder() {
        // Allows up to 20 per order when unset.
        return intNullSafe(values.getMaxQuantityForMaxPassPerOrder(), 20);
    }

    public Integer getResortOlciGate() {
        // Returns the boxed Integer as stored, with no default.
        return values.getResortOLCIGate();
    }

    public String getResortMBOptOutMinDays() {
        return values.getResortMBOptOutMinDays();
    }

    public boolean isFastPassEnabled() {
        return isLowerOrEqualThanTheAppVersion(values.getMinAppVersionForFastPass());
    }

    public boolean isFastPassThrottleEnabled() {
        // Passing false explicitly is the same as calling the one-argument booleanNullSafe.
        return booleanNullSafe(values.getEnableFastPassThrottle(), false);
    }

    public boolean isAPHybridBlockoutCalendarEnabled() {
        return isLowerOrEqualThanTheAppVersion(values.getMinAppVersionForAPHybridBlockoutCalendar());
    }

    public boolean isStaticBlockoutCalendarEnabled() {
        return isLowerOrEqualThanTheAppVersion(values.getMinAppVersionForStaticAPBlockoutCalendar());
    }

    public boolean isBlockoutCalenderEnabled() {
        // Blockout calendar gates come in three separate forms: hybrid, static and this one. Each
        // reads its own minimum version and none consults the others.
        return isLowerOrEqualThanTheAppVersion(values.getMinAppVersionForBlockoutCalendar(), false);
    }

    public boolean isUnifiedCheckoutMemoryMakerEnabled() {
        return isLowerOrEqualThanTheAppVersion(values.getMinAppVersionForUnifiedCheckoutMemoryMakerAndroid(), false);
    }

    public boolean isUnifiedCheckoutSpecialEventsEnabled() {
        return isLowerOrEqualThanTheAppVersion(values.getMinAppVersionForUnifiedCheckoutSpecialEventsAndroid(), false);
    }

    public boolean isUnifiedCheckoutTicketSalesEnabled() {
        return isLowerOrEqualThanTheAppVersion(values.getMinAppVersionForUnifiedCheckoutTicketSalesAndroid(), false);
    }

    public boolean isUnifiedCheckoutTicketModsEnabled() {
        return isLowerOrEqualThanTheAppVersion(values.getMinAppVersionForUnifiedCheckoutTicketModsAndroid(), false);
    }

    public boolean isUnifiedCheckoutTicketUpgradesEnabled() {
        return isLowerOrEqualThanTheAppVersion(values.getMinAppVersionForUnifiedCheckoutTicketUpgradesAndroid(), false);
    }

    public boolean isUnifiedCheckoutAdobeTargetEnabled() {
        return isLowerOrEqualThanTheAppVersion(values.getMinAppVersionForUnifiedCheckoutAdobeTarget(), false);
    }

    /**
     * Toggle half of the notification preferences check; an absent value counts as on.
     */
    private boolean isToggleEnableNotificationPreferencesActive() {
        return booleanNullSafe(values.getEnableNotificationPreferences(), true);
    }

    public boolean isNotificationPreferencesEnabled() {
        // Both the version gate, given true as its default, and the toggle must hold. The toggle
        // is read only when the gate passes, and a toggle set to false makes the result false
        // whatever the version.
        return isLowerOrEqualThanTheAppVersion(values.getMinAppVersionForNotificationPreferences(), true)
                && isToggleEnableNotificationPreferencesActive();
    }

    public boolean isLexVASEnabled() {
        // Defaults to true when unset.
        return booleanNullSafe(values.getUseLexVASForCommerce(), true);
    }

    public boolean isMEPTnPEnabled() {
        return isLowerOrEqualThanTheAppVersion(values.getMinAppVersionForMEPTnP(), false);
    }

    public boolean isMepForWebEnabled() {
        return isLowerOrEqualThanTheAppVersion(values.getMinAppVersionForMEPWeb(), false);
    }

    public boolean isNoBlockoutMessagingEnabled() {
        return booleanNullSafe(values.getEnableNoBlockoutMessaging());
    }

    public boolean isHomeDelosEnabled() {
        return isLowerOrEqualThanTheAppVersion(values.getMinAppVersionForHomeDelos());
    }

    public boolean isDelosHubEnabled() {
        return isLowerOrEqualThanTheAppVersion(values.getMinAppVersionForDelos(), false);
    }

    public boolean isDelosVirtualQueueEnabled() {
        return isLowerOrEqualThanTheAppVersion(values.getMinAppVersionForDelosVirtualQueue(), false);
    }

    public boolean isVQDashboardEntryPointEnabled() {
        return isLowerOrEqualThanTheAppVersion(values.getMinAppVersionForHomeVirtualQueue(), false);
    }

    public boolean isVQFeatureMenuEntryPointEnabled() {
        return isLowerOrEqualThanTheAppVersion(values.getMinAppVersionForMoreVirtualQueue(), false);
    }

    public boolean isAPMonthlyPaymentEnabled() {
        // The four monthly-payment toggles are read separately. This general one is not combined
        // with the sales, renewals or upgrades toggles.
        return booleanNullSafe(values.getEnableAPMonthlyPayment());
    }

    public boolean isAPSalesMonthlyPaymentEnabled() {
        return booleanNullSafe(values.getEnableAPSalesMonthlyPayment());
    }

    public boolean isAPRenewalsMonthlyPaymentEnabled() {
        return booleanNullSafe(values.getEnableAPRenewalsMonthlyPayment());
    }

    public boolean isAPUpgradesMonthlyPaymentEnabled() {
        return booleanNullSafe(values.getEnableAPUpgradesMonthlyPayment());
    }

    public boolean isAnnualPassImportantDetailsEnabled() {
        return isLowerOrEqualThanTheAppVersion(values.getMinAppVersionForAnnualPassImportantDetails(), false);
    }

    public boolean isPartialBlockoutEnabled() {
        return isLowerOrEqualThanTheAppVersion(values.getMinAppVersionForPartialBlockoutAndroid(), false);
    }

    public boolean isResidentOffersEnabled() {
        return isLowerOrEqualThanTheAppVersion(values.getMinAppVersionForAllGuestResidentOffersAndroid());
    }

    public boolean isAPSalesAddOnsEnabled() {
        return isLowerOrEqualThanTheAppVersion(values.getMinAppVersionForAnnualPassportSalesAddOnsAndroid());
    }

    public boolean isAPRenewalsAddOnsEnabled() {
        return isLowerOrEqualThanTheAppVersion(values.getMinAppVersionForAnnualPassportRenewalsAddOnsAndroid());
    }

    public boolean isAPUpgradesAddOnsEnabled() {
        return isLowerOrEqualThanTheAppVersion(values.getMinAppVersionForAnnualPassportUpgradesAddOnsAndroid());
    }

    public boolean isAPSalesEnabled() {
        // The annual pass sales, renewals and upgrades toggles each default to false when unset.
        return booleanNullSafe(values.getEnableAnnualPassportSales());
    }

    public boolean isAPRenewalsEnabled() {
        return booleanNullSafe(values.getEnableAnnualPassportRenewals());
    }

    public boolean isAPUpgradesEnabled() {
        return booleanNullSafe(values.getEnableAnnualPassportUpgrades());
    }

    public boolean isUpgradeRequiredForPhotopass() {
        // Uses an integer version code, not a version name. It therefore goes through
        // isUpgradeRequired and ParkAppConfiguration instead of AppVersionUtils.
        return isUpgradeRequired(values.getMinAppVersionCodeForPhotoPassCommerceAndroid());
    }

    public boolean isUpgradeRequiredForTicketSales() {
        // Same integer-code check as isUpgradeRequiredForPhotopass, reading the ticket sales
        // minimum code.
        return isUpgradeRequired(values.getMinAppVersionCodeForTicketSalesAndroid());
    }

    public boolean isUpgradeRequiredForMaxPass() {
        return isUpgradeRequired(values.getMinAppVersionCodeForMaxPassSalesAndroid());
    }

    public boolean isUpgradeRequiredForSpecialEvents() {
        // Inverts a version-name gate that has true as its default. Whenever the gate answers
        // true, no upgrade is required.
        return !isLowerOrEqualThanTheAppVersion(values.getMinAppVersionForSpecialEvents(), true);
    }


    public boolean isStorybookingFilteredTemplateListEnabled() {
        return isLowerOrEqualThanTheAppVersion(values.getMinAppVersionForFilteredTemplateListAndroid(), false);
    }

    public boolean isStorybookingGalleryBannerEnabled() {
        return isLowerOrEqualThanTheAppVersion(values.getMinAppVersionForPhotoPassGalleryStorybookBannerAndroid(),
                false);
    }

    public boolean isEECListScreenEnabled() {
        return isLowerOrEqualThanTheAppVersion(values.getMinAppVersionForEECListingScreenAndroid(), false);
    }

    public boolean isEECConfigScreenEnabled() {
        return isLowerOrEqualThanTheAppVersion(values.getMinAppVersionForEECConfigScreenAndroid(), false);
    }

    public boolean isEECContentBundlingEnabled() {
        return isLowerOrEqualThanTheAppVersion(values.getMinAppVersionForEECContentBundlingAndroid(), false);
    }

    /**
     * Answers whether the configured minimum version code exceeds the running app's code. Empty or
     * non-numeric input is logged as a warning and treated as no upgrade needed.
     */
    private boolean isUpgradeRequired(String minAppVersionCodeString) {
        if (TextUtils.isEmpty(minAppVersionCodeString)) {
            DLog.w("No value for minAppVersionCodeString");
            return false;
        }

        // Ints.tryParse returns null instead of throwing on text such as "4.2", so a malformed
        // value cannot crash the caller.
        Integer minAppVersionCode = Ints.tryParse(minAppVersionCodeString);
        if (minAppVersionCode == null) {
            DLog.w("minAppVersionCodeString could not be converted to int");
            return false;
        }
        // Strict greater-than: min "4200" with app code 4100 gives true, while with app code 4200
        // it gives false, because equal codes mean the app is already new enough.
        return minAppVersionCode > parkAppConfiguration.getAppVersionCode();
    }

    public boolean isMerchIntegrationEnabled() {
        return booleanNullSafe(values.getEnableMerchIntegrationAndroid());
    }

    @Nullable
    public String getBookDiningLine() {
        // Nullable per its annotation and returned as stored.
        return values.getBookDiningLine();
    }

    public boolean isPrepareOrderDoubleConfirmEnabled() {
        return booleanNullSafe(values.getEnableDineMobileOrderDoubleConfirm());
    }

    public long getDineMobileOrderBeaconRangingDurationMillis() {
        // Returned as stored with no default.
        return values.getDineMobileOrderBeaconRangingDurationMillis();
    }

    public String getDineMobileOrderPushNotificationWarningStates() {
        // Only null triggers the default states; an empty string is passed through as is.
        return values.getDineMobileOrderPushNotificationWarningStates() == null ?
            OPP_MESSAGE_WARNING_DEFAULT_STATES :
            values.getDineMobileOrderPushNotificationWarningStates();
    }

    public boolean isBlockedPassesBarcodeEnabled() {
        return isLowerOrEqualThanTheAppVersion(values.getMinAppVersionForBlockedPassesBarcode(), false);
    }

    public boolean isNewDineBookingEnpointEnabled() {
        // One-argument gate, so false is the default passed along.
        return isLowerOrEqualThanTheAppVersion(values.getMinAppVersionForDineBookingEndpoint());
    }

    /**
     * Plain on/off toggle, independent of the version gate isUnifiedCheckoutTicketModsEnabled;
     * callers that need both must check each.
     */
    public boolean isEnableTicketMods() {
        return booleanNullSafe(values.getEnableTicketMods());
    }

    public boolean isEnableTicketUpgrades() {
        return booleanNullSafe(values.getEnableTicketUpgrades());
    }

    public boolean isHybridAdmissionCalendarEnabled() {
        return isLowerOrEqualThanTheAppVersion(values.getMinAppVersionForHybridAdmissionCalendarAndroid(), false);
    }

    public boolean isProfileAdultQRCodeLinkingEnabled() {
        return isLowerOrEqualThanTheAppVersion(values.getMinAppVersionForProfileAdultQRCode(), false);
    }

    /**
     * Toggle form of this check. isFlexPassReservationsAndroidEnabled below is a separate version
     * gate, and neither method consults the other.
     */
    public boolean isEnableFlexPassReservationsAndroid() {
        return booleanNullSafe(values.getEnableFlexPassReservationsAndroid());
    }

    public boolean isFlexPassReservationsAndroidEnabled() {
        return isLowerOrEqualThanTheAppVersion(values.getMinAppVersionFlexPassReservationsAndroid(), false);
    }

    public boolean isPhotoPassMultipleMMActivationEnabled() {
        return booleanNullSafe(values.getEnablePhotoPassMultipleActivationAndroid());
    }

    public boolean isSpecialEventsGuestResortReservationsEnabled() {
        return isLowerOrEqualThanTheAppVersion(values.getMinAppVersionForSpecialEventsGuestResortReservations(), false);
    }

    public boolean isPhotoPassOneClickEnabled() {
        return isLowerOrEqualThanTheAppVersion(values.getMinAppVersionForPhotoPass1ClickAndroid(), false);
    }

    public boolean isDynamicMessagingAndroidEnabled() {
        return isLowerOrEqualThanTheAppVersion(values.getMinAppVersionForDynamicMessagingAndroid(), false);
    }

    public boolean isMobileOrderLocationsNearMeEnabled() {
        // This gate and the following mobile order gates up to isMobileOrderJwtTokenEnabled use
        // the one-argument overload, passing false as the default.
        return isLowerOrEqualThanTheAppVersion(values.getMinAppVersionForMobileOrderLocationsNearMe());
    }

    public boolean isMobileOrderMenuSeeAllCategoriesButtonEnabled() {
        return isLowerOrEqualThanTheAppVersion(values.getMinAppVersionForMobileOrderMenuSeeAllCategoriesButton());
    }

    public boolean isMobileOrderGatingEnabled() {
        return isLowerOrEqualThanTheAppVersion(values.getMinAppMobileOrderEnableGating());
    }

    public boolean isMobileOrderDiscountsEnabled() {
        return isLowerOrEqualThanTheAppVersion(values.getMinAppMobileOrderEnableDiscounts());
    }

    public boolean isMobileOrderDinePlanEnabled() {
        return isLowerOrEqualThanTheAppVersion(values.getMinAppMobileOrderEnableDinePlan());
    }

    public boolean isMobileOrderArrivalTimeWindowsEnabled() {
        return isLowerOrEqualThanTheAppVersion(values.getMinAppMobileOrderEnableArrivalTimeWindows());
    }

    public boolean isMobileOrderCrashHelperCustomEventsEnabled() {
        return isLowerOrEqualThanTheAppVersion(values.getMinAppVersionMobileOrderLogEventsEnabled());
    }

    public boolean isMobileOrderJwtTokenEnabled() {
        return isLowerOrEqualThanTheAppVersion(values.getMinAppForMoJWT());
    }

    public int getMobileOrderLocationsNearMeMaxLocations() {
        // Up to 5 locations when unset.
        return intNullSafe(values.getMobileOrderLocationsNearMeMaxLocations(), 5);
    }

    public int getMobileOrderLocationsNearMeMaxDistance() {
        // Falls back to 400 when unset.
        return intNullSafe(values.getMobileOrderLocationsNearMeMaxDistance(), 400);
    }

    public boolean isNextBusSchedulesCTAEnabled() {
        return isLowerOrEqualThanTheAppVersion(values.getMinAppVersionForNextBusSchedules(), false);
    }
    public boolean isPhotoPassLegacyEnabled() {
        return isLowerOrEqualThanTheAppVersion(values.getMinAppVersionForPhotoPassLegacyAndroid(), false);
    }

    public boolean isPeachEnabled() {
        return isLowerOrEqualThanTheAppVersion(values.getMinAppVersionForPeachAndroid(), false);
    }

    public Boolean isResortOLCIEnabled() {
        // Boxed result with no default, unlike the booleanNullSafe toggles. Callers that unbox it
        // need to handle a null coming from the values object.
        return values.getEnableResortOLCI();
    }

    public boolean isUnifiedCheckoutEnabled() {
        // Overall unified checkout gate. The product-specific unified checkout gates read their
        // own minimum versions and do not consult this one.
        return isLowerOrEqualThanTheAppVersion(values.getMinAppVersionForUnifiedCheckoutAndroid(), false);
    }

    public boolean isUnifiedCheckoutContentBundlingEnabled() {
        return isLowerOrEqualThanTheAppVersion(values.getMinAppVersionForUCContentBundlingAndroid(), false);
    }

    public boolean isMagicBandTakeoverEnabled() {
        return isLowerOrEqualThanTheAppVersion(values.getMinAppVersionForMBTakeover());
    }

    public boolean isMagicBandOptOutEnabled() {
        return isLowerOrEqualThanTheAppVersion(values.getMinAppVersionForMBOptOut());
    }

    public boolean isNativeCheckoutDisclaimerEnabled() {
        return isLowerOrEqualThanTheAppVersion(values.getMinAppVersionForNativeCheckoutDisclaimer(), false);
    }

    public boolean isNativeCheckoutResidencyValidationEnabled() {
        return isLowerOrEqualThanTheAppVersion(values.getMinAppVersionForNativeCheckoutResidencyValidation(), false);
    }

    public boolean isRemyGateModsEnabled() {
        return isLowerOrEqualThanTheAppVersion(values.getMinAppVersionForRemyGateModsAndroid(), false);
    }

    public boolean isRemyGateBookingEnabled() {
        return isLowerOrEqualThanTheAppVersion(values.getMinAppVersionForRemyGateBookingAndroid(), false);
    }

    public int getRemyGateArrivalRateMods() {
        // Each of the four arrival-rate getters falls back to 0 when unset.
        return intNullSafe(values.getRemyGateArrivalRateModsAndroid(), 0);
    }

    public int getRemyGateArrivalRateMaxMods() {
        return intNullSafe(values.getRemyGateArrivalRateMaxModsAndroid(), 0);
    }

    public int getRemyGateArrivalRateBooking() {
        return intNullSafe(values.getRemyGateArrivalRateBookingAndroid(), 0);
    }

    public int getRemyGateArrivalRateMaxBooking() {
        return intNullSafe(values.getRemyGateArrivalRateMaxBookingAndroid(), 0);
    }

    public boolean isAPUpliftEnabled() {
        return isLowerOrEqualThanTheAppVersion(values.getMinAppVersionForAnnualPassUpgradesAndroid(), false);
    }

    public boolean isMoreDegeaEnabled() {
        return isLowerOrEqualThanTheAppVersion(values.getMinAppVersionForMoreDegea(), false);
    }

    public boolean isPhotoPassPreArrival1DMMEnabled() {
        // Each PhotoPass toggle in this group reads its own field and defaults to false.
        return booleanNullSafe(values.getEnablePhotoPassPreArrival1DMMAndroid());
    }
    public boolean isPhotoPassPreArrival1DayAndroidEnabled() {
        return booleanNullSafe(values.getEnablePhotoPassPreArrival1DayAndroid());
    }

    public boolean isPhotoPassPriority1DMMEnabled() {
        return booleanNullSafe(values.getPriorityPhotoPass1DMMAndroid());
    }

    public boolean isPhotoPassAWSEnabled() {
        return booleanNullSafe(values.getEnablePhotoPassAWS());
    }

    public boolean isPhotoPassCommerceEnabled() {
        return booleanNullSafe(values.getEnablePhotoPassCommerce());
    }

    public boolean isPhotoPassVPWAndroidEnabled() {
        return booleanNullSafe(values.getEnablePhotoPassVPWAndroid());
    }

    public boolean isProfileQRcodeLinkingEnabled() {
        return isLowerOrEqualThanTheAppVersion(values.getMinAppVersionForProfileQRCode(), false);
    }

    public boolean isPlayAppEnabled() {
        return isLowerOrEqualThanTheAppVersion(values.getMinAppVersionForPlayApp());
    }

    public int getMobileOrderPullToRefreshIntervalInMilliseconds() {
        // An interval of 30000 ms when unset.
        return intNullSafe(values.getMobileOrderPullToRefreshIntervalInMilliseconds(), 30000);
    }

    public int getMobileOrderUIPullToRefreshDurationInMilliseconds() {
        // A duration of 750 ms when unset.
        return intNullSafe(values.getMobileOrderUIPullToRefreshDurationInMilliseconds(), 750);
    }

    public boolean isMobileOrderPullToRefreshEnabled() {
        return isLowerOrEqualThanTheAppVersion(values.getMinAppVersionForMobileOrderPullToRefresh());
    }

    public boolean isDineSearchByMealPeriodEnabled() {
        return isLowerOrEqualThanTheAppVersion(values.getMinAppVersionForDineSearchByMealPeriod());
    }

    public boolean isLexVASExtHostEnabled() {
        return booleanNullSafe(values.getEnableLexVASExtHostForAndroid());
    }

    public boolean isOrionModsEnabled() {
        return isLowerOrEqualThanTheAppVersion(values.getMinAppVersionForOrionModsAndroid(), false);
    }

    public boolean isOrionEnabled() {
        return isLowerOrEqualThanTheAppVersion(values.getMinAppVersionForOrionAndroid(), false);
    }

    public boolean isOrionModsCTAEnabled() {
        return isLowerOrEqualThanTheAppVersion(values.getMinAppVersionForOrionModsCTAAndroid(), false);
    }

    public boolean isOrionUpgradesCTAEnabled() {
        return isLowerOrEqualThanTheAppVersion(values.getMinAppVersionForOrionUpgradesCTAAndroid(), false);
    }

    public boolean isOrionUpgradesEnabled() {
        return isLowerOrEqualThanTheAppVersion(values.getMinAppVersionForOrionUpgradesAndroid(), false);
    }

    public boolean isMagicBleFeatureEnabled() {
        // The MagicBand BLE gates use the one-argument overload, so each passes false as its
        // default.
        return isLowerOrEqualThanTheAppVersion(values.getMinAppVersionMbleFeatureEnable());
    }
    public boolean isMagicBleLogEventsEnabled() {
        return isLowerOrEqualThanTheAppVersion(values.getMinAppVersionMbleLogEventsEnabled());
    }
    public boolean isMagicBleBeaconDetectionEnabled() {
        return isLowerOrEqualThanTheAppVersion(values.getMinAppVersionMbleEnableBeaconDetectionAndroid());
    }
    public boolean isMagicBleAdvertiseOutsideGeofenceEnabled() {
        return isLowerOrEqualThanTheAppVersion(values.getMinAppVersionMbleAdvertiseOutsideGeofence());
    }

    public boolean isDegeaEnabled() {
        return isLowerOrEqualThanTheAppVersion(values.getMinAppVersionForDegea(), false);
    }

    /**
     * Same boxed, default-free pattern as isResortOLCIEnabled.
     */
    public Boolean isResortDigitalKeyEnabled() {
        return values.getEnableResortDigitalKey();
    }

    /**
     * Nullable per its annotation; no default is substituted.
     */
    @Nullable
    public Integer getMagicBleUpdateTokenTimeIntervalHours() {return values.getMbleUpdateTokenTimeIntervalHours();}

    public boolean isMobileOrderBeaconDetectionEnabled() {
        return isLowerOrEqualThanTheAppVersion(values.getMinAppVersionForDineMobileOrderBeaconDetection());
    }

    public boolean isMobileOrderCustomizationsDefaultToOpen() {
        return isLowerOrEqualThanTheAppVersion(values.getMinAppVersionMOCustomizationsDefaultToOpen());
    }

    public boolean isMobileOrderPackagingOptionsExpanded() {
        return isLowerOrEqualThanTheAppVersion(values.getMinAppVersionForMobileOrderExpandedPackagingOptions());
    }

    public boolean isSpeciaEventsWaitingRoomEnabled() {
        return isLowerOrEqualThanTheAppVersion(values.getMinAppVersionForSpecialEventsWaitingRoom());
    }

    /**
     * Returns the boxed Boolean directly, and the same holds for isResortDiningPlansEnabled below.
     */
    public Boolean isResortFolioEnabled() {return values.getEnableResortFolio();}

    public Boolean isResortDiningPlansEnabled() {return values.getEnableResortDiningPlans();}

    public boolean isResortDiningPlanHistoryEnabled() {
        // The version gates for resort dining plan history and for checkout both pass true as
        // their default.
        return isLowerOrEqualThanTheAppVersion(values.getMinAppVersionForResortDiningPlanHistory(), true);
    }

    public boolean isResortCheckoutEnabled() {
        return isLowerOrEqualThanTheAppVersion(values.getMinAppVersionForResortCheckout(), true);
    }

    public boolean isNewVersionDiningMenuUrlEnabled() {
        // Uses the one-argument gate, so the default is false.
        return isLowerOrEqualThanTheAppVersion(values.getMinVersionNewDiningMenuUrlEnabled());
    }

    public boolean isPhotoPassStoryEnabled() {
        return isLowerOrEqualThanTheAppVersion(values.getMinAppVersionForPhotoPassStoryAndroid(), false);
    }
    public boolean isPhotoPassDPLUnlockEnabled() {
        return isLowerOrEqualThanTheAppVersion(values.getMinAppVersionDPLUnlockAndroid(), false);
    }

    public boolean isPhotoPassDPLExploreEnabled() {
        return isLowerOrEqualThanTheAppVersion(values.getMinAppVersionForDPLExploreAndroid(), false);
    }

    public boolean isPhotoPassNewAutomationEndpointEnabled() {
        return isLowerOrEqualThanTheAppVersion(values.getMinAppVersionForPhotoPassStoryNewAutomationEndpointAndroid(), false);
    }

    public boolean isMyPlansTodayCard() {
        // Toggle defaulting to false when unset.
        return booleanNullSafe(values.getMyPlansTodayCard());
    }

    public boolean isMyPlansTomorrowAndBeyondEnabled() {
        return booleanNullSafe(values.getMyPlansTomorrowAndBeyond());
    }

    public boolean isPhotoPassAREnabled() {
        return isLowerOrEqualThanTheAppVersion(values.getMinAppVersionForPhotoPassARAndroid());
    }

    public boolean isHeicTilesSupportEnabled() {
        return isLowerOrEqualThanTheAppVersion(values.getMinAppVersionForHeicTilesAndroid(), false);
    }

    public boolean isEntitlementDaysClassificationEnabled() {
        return isLowerOrEqualThanTheAppVersion(values.getMinAppVersionForEntitlementDaysClassification(), false);
    }

    public boolean isEzPrintsEnabled() {
        // This version gate passes true as its default.
        return isLowerOrEqualThanTheAppVersion(values.getMinAppVersionForPhotoPassEZPrints(), true);
    }

    public boolean isEntitlementLinkingUpliftAndroidEnabled() {
        return isLowerOrEqualThanTheAppVersion(values.getMinAppVersionForEntitlementLinkingUpliftAndroid(), false);
    }

    public boolean isInternationalPhoneNumberEnabled() {
        // Off when unset.
        return booleanNullSafe(values.getEnableInternationalPhoneNumberSupport());
    }

    public boolean isMobileAwarenessCampaignEnabled() {
        return booleanNullSafe(values.getEnableDineMobileOrderAwarenessNotifications());
    }

    public boolean isEnableDineMobileOrderPickupInstructions() {
        return booleanNullSafe(values.getEnableDineMobileOrderPickupInstructions());
    }

    @Nullable
    public String getBeaconConfig() {
        // Nullable per its annotation; the beacon configuration text is passed through unchanged.
        return values.getBeaconConfig();
    }

    /**
     * Nullable Integer passed through without a default.
     */
    @Nullable
    public Integer getMaxAPItemsPerCategory() {return values.getMaxAPItemsPerCategory();}

    public boolean isMobileOrderFeatureEnabled() {
        // Defaults to false when the mobile order toggle is unset.
        return booleanNullSafe(values.getEnableDineMobileOrderFeature());
    }

}
