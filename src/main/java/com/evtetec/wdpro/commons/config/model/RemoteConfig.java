/*
 * Carries one snapshot of remotely supplied settings as a two-level object: the outer holder
 * exposes a single nested record, and each setting is a private field on that record read through
 * its own getter, which returns it unchanged. Nothing in either class assigns a field, so values
 * arrive only through reflective binding or Java deserialization, and both classes are
 * Serializable so the whole graph can be written out and read back as is. Callers go through
 * getValues() first and then a per-setting getter; most steps can yield null, so the usual path is
 * to check the holder, then the value, then apply the caller's own default. Neither class parses,
 * validates or compares anything: version thresholds, ids, URLs and embedded configuration all
 * stay as raw text or boxed numbers for the code that reads them.
 */
package com.evtetec.wdpro.commons.config.model;

import java.io.Serializable;

/**
 * The remote ("vendomatic") configuration document: feature switches, limits and minimum app
 * versions under "values". Gson reads it from the service or from the cached copy; a key that is
 * absent leaves its value null (0 for the primitive ones).
 */
public class RemoteConfig implements Serializable {
    /**
     * Java serialization checks this number when it reads a stored instance, so changing it makes
     * every copy written earlier fail to load with InvalidClassException. Adding or removing
     * fields while leaving it at 1L keeps old copies readable: fields the old copy lacks come back
     * at their defaults and fields it has that the class no longer declares are skipped.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The only instance state of the outer object. No code here creates a Values, so this stays
     * null until a binder or deserializer fills it, and a document without a matching entry leaves
     * the holder present but every setting unreachable.
     */
    private Values values;

    /**
     * Returns the stored reference itself, not a copy, so every caller of the same holder shares
     * one Values instance. The result can be null; check it before chaining a setting getter onto
     * it, or the chained call throws NullPointerException.
     */
    public Values getValues() {
        return values;
    }

    /**
     * Declared static so an instance carries no hidden reference to an enclosing RemoteConfig and
     * can be built and serialized on its own. It must stay Serializable because RemoteConfig
     * serializes its values field, and writing a holder whose nested object could not be
     * serialized throws NotSerializableException. There is no equals or hashCode, so two instances
     * holding identical settings are unequal under equals; spotting a changed configuration means
     * comparing the individual getters, not the objects.
     */
    public static class Values implements Serializable {
        /**
         * Versioned separately from the outer class, with the same rule: leave it at 1L unless
         * copies stored earlier are meant to be rejected on read.
         */
        private static final long serialVersionUID = 1L;

        /**
         * With no annotations or setters in this class, a name-based binder and Java serialization
         * can only match these fields by their declared names. Renaming a field, even just its
         * case, means the old key no longer fills it and its getter returns null; copies
         * serialized before the rename also come back with that field empty.
         */
        private String annualPassSalesWaitingRoomId;
        /**
         * Held as one unparsed string; whatever structure it carries is decoded by the caller, so
         * a malformed value only surfaces there, never while this object is being filled.
         */
        private String beaconConfig;
        private String bookDiningLine;
        /**
         * Identifiers are stored as strings even where they might look numeric, so characters such
         * as leading zeros survive unchanged; compare them as strings rather than converting them
         * to numbers first.
         */
        private String checkoutInfoFacilityId;
        /**
         * One string even though the name is plural; any splitting into separate entries is left
         * to the caller, and this class imposes no separator.
         */
        private String digitalKeyGuestServicePhoneNumbers;
        private String digitalKeyLearnMoreFacilityId;
        /**
         * Also a single string for what the name calls several items; callers split or match it
         * themselves, and null means the key was absent.
         */
        private String digitalKeyResorts;
        /**
         * Two independent day counts. Nothing here relates them, so a document may give an
         * extended limit smaller than the regular one, or omit either, and each caller has to
         * choose its own value when one comes back null.
         */
        private Integer dineBookMaxNumberDays;
        private Integer dineBookMaxNumberExtendedDays;
        /**
         * One of two primitive fields in this class: an absent key and an explicit 0 both read
         * back as 0, so a caller cannot tell them apart. Being a long, it can be added to
         * System.currentTimeMillis() without int overflow for any realistic duration.
         */
        private long dineMobileOrderBeaconRangingDurationMillis;
        /**
         * Several states packed into one string; no list type or separator is imposed here, so the
         * caller decides how to split and match it.
         */
        private String dineMobileOrderPushNotificationWarningStates;
        private String dineReservationsWaitingRoomId;
        /**
         * Display text kept verbatim; null when absent, so code showing it needs its own fallback
         * text rather than printing "null".
         */
        private String emergencyResortCopyForDTR;
        /**
         * The Boolean switches are wrappers, so each has three outcomes: true, false, and null
         * when the key was absent. Using a getter directly in an if or with ! unboxes it and
         * throws NullPointerException on null; Boolean.TRUE.equals(getX()) treats absent as off,
         * while an explicit null check lets a caller default to on instead.
         */
        private Boolean enableAPMonthlyPayment;
        /**
         * These per-flow payment switches are separate fields from the general one above; no
         * getter derives one from another, so any rule that the general switch overrides them
         * lives where they are read.
         */
        private Boolean enableAPRenewalsMonthlyPayment;
        private Boolean enableAPSalesMonthlyPayment;
        private Boolean enableAPUpgradesMonthlyPayment;
        private Boolean enableAdmissionCalendar;
        /**
         * This switch and the sales, renewals and upgrades switches after it are independent; this
         * class never combines them, so an umbrella-over-narrow rule must be applied by the
         * caller.
         */
        private Boolean enableAnnualPassportCommerce;
        private Boolean enableAnnualPassportRenewals;
        private Boolean enableAnnualPassportSales;
        private Boolean enableAnnualPassportUpgrades;
        private Boolean enableBeaconAnalyticsAndroid;
        private Boolean enableCommerceCalendar;
        private Boolean enableDeltaSalesFlow;
        private Boolean enableDineBooking;
        private Boolean enableDineCakeBanner;
        private Boolean enableDineMobileOrderAwarenessNotifications;
        private Boolean enableDineMobileOrderDoubleConfirm;
        private Boolean enableDineMobileOrderFeature;
        private Boolean enableDineMobileOrderPickupInstructions;
        private Boolean enableFPExperienceFromMEP;
        private Boolean enableFastPassThrottle;
        private Boolean enableFlexPassReservationsAndroid;
        private Boolean enableInternationalPhoneNumberSupport;
        private Boolean enableLexVASExtHostForAndroid;
        private Boolean enableMaxPassSales;
        private Boolean enableMerchIntegrationAndroid;
        private Boolean enableNoBlockoutMessaging;
        private Boolean enableNotificationPreferences;
        /**
         * The switches sharing this prefix are likewise unrelated fields; a false here does not
         * turn the others off inside this class.
         */
        private Boolean enablePhotoPass;
        private Boolean enablePhotoPassAWS;
        private Boolean enablePhotoPassCommerce;
        private Boolean enablePhotoPassMultipleActivationAndroid;
        private Boolean enablePhotoPassPreArrival1DMMAndroid;
        private Boolean enablePhotoPassPreArrival1DayAndroid;
        private Boolean enablePhotoPassVPWAndroid;
        private Boolean enableResortDigitalKey;
        private Boolean enableResortDiningPlans;
        private Boolean enableResortFolio;
        private Boolean enableResortOLCI;
        private Boolean enableSpecialEventTickets;
        private Boolean enableTicketMods;
        private Boolean enableTicketSales;
        private Boolean enableTicketUpgrades;
        /**
         * Another identifier held as text; no lookup or format check happens here, so a wrong id
         * is only noticed by whatever uses it.
         */
        private String learnMoreFacilityDetailForSYW;
        private String learnMoreFacilityIdDTR;
        /**
         * Title and body text are separate fields and may arrive independently, so one can be null
         * while the other is set.
         */
        private String magicBandReminderCopyForDK;
        private String magicBandReminderTitleForDK;
        /**
         * A version kept as text; this class neither orders nor validates it, so callers that
         * embed it in a request or compare it do so on the raw string.
         */
        private String mapTilesVersion;
        /**
         * Integer limits are null when absent. Comparisons such as count >
         * getMaxAPItemsPerCategory() unbox the value and throw NullPointerException on null. No
         * range check is made, so zero or negative values pass straight through to callers.
         */
        private Integer maxAPItemsPerCategory;
        private Integer maxPartySizeForFastPass;
        private Integer maxQuantityForMaxPassPerOrder;
        /**
         * Three raw configuration strings, including a set of UUIDs in one string; parsing into
         * UUID objects or lists happens outside this class, and an unparsable entry fails only
         * there.
         */
        private String mbleBeaconConfig;
        private String mbleBeaconUuids;
        private String mbleCastAreaConfig;
        /**
         * An hour count as Integer. Converting it to milliseconds in int arithmetic overflows past
         * 596 hours: 600 * 3,600,000 = 2,160,000,000, above Integer.MAX_VALUE of 2,147,483,647, so
         * it wraps negative. Multiplying as long, e.g. 600L * 3_600_000, gives the right value; a
         * null value throws on unboxing before any arithmetic.
         */
        private Integer mbleUpdateTokenTimeIntervalHours;
        /**
         * The minimum-version thresholds that follow, down to minVersionNewDiningMenuUrlEnabled,
         * are all strings, and this class never compares them with the running app's version. That
         * comparison belongs to callers and depends on how they do it: plain String.compareTo puts
         * "10.10" before "10.2", because after the shared "10." the character '1' sorts before
         * '2'. A null threshold means the key was absent, and each caller decides whether that
         * enables or blocks its feature.
         */
        private String minAppDineReservationsEnableAddOns;
        private String minAppForMoJWT;
        private String minAppMobileOrderEnableArrivalTimeWindows;
        private String minAppMobileOrderEnableDinePlan;
        private String minAppMobileOrderEnableDiscounts;
        private String minAppMobileOrderEnableGating;
        /**
         * Three fields say VersionCode rather than Version, yet they are typed and stored the same
         * way as the rest; any difference in what the strings hold is up to the code that reads
         * them.
         */
        private String minAppVersionCodeForMaxPassSalesAndroid;
        private String minAppVersionCodeForPhotoPassCommerceAndroid;
        private String minAppVersionCodeForTicketSalesAndroid;
        private String minAppVersionDPLUnlockAndroid;
        private String minAppVersionFlexPassReservationsAndroid;
        private String minAppVersionForAPHybridBlockoutCalendar;
        private String minAppVersionForAPSalesMobileSalesChat;
        private String minAppVersionForAllGuestResidentOffersAndroid;
        private String minAppVersionForAnnualPassImportantDetails;
        private String minAppVersionForAnnualPassSalesWaitingRoom;
        private String minAppVersionForAnnualPassStrictTC;
        private String minAppVersionForAnnualPassUpgradesAndroid;
        private String minAppVersionForAnnualPassportRenewalsAddOnsAndroid;
        private String minAppVersionForAnnualPassportSalesAddOnsAndroid;
        private String minAppVersionForAnnualPassportUpgradesAddOnsAndroid;
        private String minAppVersionForApConfigBlockoutMessage;
        private String minAppVersionForBlockedPassesBarcode;
        private String minAppVersionForBlockoutCalendar;
        private String minAppVersionForCancelReservation;
        private String minAppVersionForChaseDAO;
        private String minAppVersionForCombinedApAndTicketUpgrades;
        private String minAppVersionForDPLExploreAndroid;
        private String minAppVersionForDTRHub;
        private String minAppVersionForDegea;
        private String minAppVersionForDelos;
        private String minAppVersionForDelosVirtualQueue;
        private String minAppVersionForDineBooking;
        private String minAppVersionForDineBookingEndpoint;
        private String minAppVersionForDineCancellation;
        private String minAppVersionForDineCheckIn;
        private String minAppVersionForDineEarlyBookingWindow;
        private String minAppVersionForDineHybridLowTrust;
        private String minAppVersionForDineMobileOrderBeaconDetection;
        private String minAppVersionForDineMods;
        private String minAppVersionForDineModsHybrid;
        private String minAppVersionForDinePackage;
        private String minAppVersionForDineReservationsHybrid;
        private String minAppVersionForDineReservationsWaitingRoom;
        private String minAppVersionForDineSearchByMealPeriod;
        private String minAppVersionForDineShow;
        private String minAppVersionForDineWalkUpList;
        private String minAppVersionForDisneyVisaComplianceArtUpdate;
        private String minAppVersionForDistinctlyDisneyAnimations;
        private String minAppVersionForDynamicMessagingAndroid;
        private String minAppVersionForEECConfigScreenAndroid;
        private String minAppVersionForEECContentBundlingAndroid;
        private String minAppVersionForEECListingScreenAndroid;
        private String minAppVersionForEntitlementDaysClassification;
        private String minAppVersionForEntitlementLinkingUpliftAndroid;
        private String minAppVersionForFastPass;
        private String minAppVersionForFilteredTemplateListAndroid;
        private String minAppVersionForHeicTilesAndroid;
        private String minAppVersionForHomeDelos;
        private String minAppVersionForHomeVirtualQueue;
        private String minAppVersionForHybridAdmissionCalendarAndroid;
        private String minAppVersionForLocationServicesFeature;
        private String minAppVersionForMBOptOut;
        private String minAppVersionForMBTakeover;
        private String minAppVersionForMEPTnP;
        private String minAppVersionForMEPWeb;
        private String minAppVersionForMobileOrderExpandedPackagingOptions;
        private String minAppVersionForMobileOrderLocationsNearMe;
        private String minAppVersionForMobileOrderMenuSeeAllCategoriesButton;
        private String minAppVersionForMobileOrderPullToRefresh;
        private String minAppVersionForModsBlockoutDates;
        private String minAppVersionForModsBlockoutMessage;
        private String minAppVersionForMoreDegea;
        private String minAppVersionForMoreVirtualQueue;
        private String minAppVersionForNBAMobileCtaAndroid;
        private String minAppVersionForNDREAndroid;
        private String minAppVersionForNativeAdmissionCalendar;
        private String minAppVersionForNativeCheckoutDisclaimer;
        private String minAppVersionForNativeCheckoutResidencyValidation;
        private String minAppVersionForNextBusSchedules;
        private String minAppVersionForNotificationPreferences;
        private String minAppVersionForOrionAndroid;
        private String minAppVersionForOrionModsAndroid;
        private String minAppVersionForOrionModsCTAAndroid;
        private String minAppVersionForOrionUpgradesAndroid;
        private String minAppVersionForOrionUpgradesCTAAndroid;
        private String minAppVersionForPartialBlockoutAndroid;
        private String minAppVersionForPeachAndroid;
        private String minAppVersionForPhotoPass1ClickAndroid;
        private String minAppVersionForPhotoPassARAndroid;
        private String minAppVersionForPhotoPassEZPrints;
        private String minAppVersionForPhotoPassGalleryStorybookBannerAndroid;
        private String minAppVersionForPhotoPassLegacyAndroid;
        private String minAppVersionForPhotoPassStoryAndroid;
        private String minAppVersionForPhotoPassStoryNewAutomationEndpointAndroid;
        private String minAppVersionForPlayApp;
        private String minAppVersionForPrepaidDine;
        private String minAppVersionForProfileAdultQRCode;
        private String minAppVersionForProfileQRCode;
        private String minAppVersionForProfileWalletUI;
        private String minAppVersionForRemyGateBookingAndroid;
        private String minAppVersionForRemyGateModsAndroid;
        private String minAppVersionForResidencyValidationAndroid;
        private String minAppVersionForResortCheckout;
        private String minAppVersionForResortDiningPlanHistory;
        private String minAppVersionForSDPEntryPointsAndroid;
        private String minAppVersionForSYW;
        private String minAppVersionForSpecialEvents;
        private String minAppVersionForSpecialEventsGuestResortReservations;
        private String minAppVersionForSpecialEventsMobileSalesChat;
        private String minAppVersionForSpecialEventsWaitingRoom;
        private String minAppVersionForStaticAPBlockoutCalendar;
        private String minAppVersionForTicketConfigBlockoutMessage;
        private String minAppVersionForTicketModsAndroid;
        private String minAppVersionForTicketSalesHybridAndroid;
        private String minAppVersionForTicketSalesMobileSalesChat;
        private String minAppVersionForTicketSalesStartingPrice;
        private String minAppVersionForTicketSalesWaitingRoom;
        private String minAppVersionForTicketUpgrades;
        private String minAppVersionForTicketsAndPassesBarcode;
        private String minAppVersionForTicketsBlockoutDates;
        private String minAppVersionForTicketsFpAvailability;
        private String minAppVersionForTicketsParkHours;
        private String minAppVersionForUCContentBundlingAndroid;
        private String minAppVersionForUnifiedCheckoutAdobeTarget;
        private String minAppVersionForUnifiedCheckoutAndroid;
        private String minAppVersionForUnifiedCheckoutFPProductAndroid;
        private String minAppVersionForUnifiedCheckoutMemoryMakerAndroid;
        private String minAppVersionForUnifiedCheckoutSpecialEventsAndroid;
        private String minAppVersionForUnifiedCheckoutTicketModsAndroid;
        private String minAppVersionForUnifiedCheckoutTicketSalesAndroid;
        private String minAppVersionForUnifiedCheckoutTicketUpgradesAndroid;
        private String minAppVersionMOCustomizationsDefaultToOpen;
        private String minAppVersionMbleAdvertiseOutsideGeofence;
        private String minAppVersionMbleEnableBeaconDetectionAndroid;
        private String minAppVersionMbleFeatureEnable;
        private String minAppVersionMbleLogEventsEnabled;
        private String minAppVersionMobileOrderLogEventsEnabled;
        /**
         * Uses the prefix minVersion instead of minApp or minAppVersion; if keys are matched by
         * field name, making the prefixes uniform would also change which keys fill these fields.
         */
        private String minVersionNewDiningMenuUrlEnabled;
        /**
         * Two Integer limits for a nearby-locations list; the distance unit is not stated here,
         * and both are null when absent and unchecked for sign or size.
         */
        private Integer mobileOrderLocationsNearMeMaxDistance;
        private Integer mobileOrderLocationsNearMeMaxLocations;
        /**
         * Two separate millisecond durations as Integer. As an int the largest possible value is
         * 2,147,483,647 ms, about 24.8 days; passing it to an API taking a long widens without
         * loss, but a null value throws on unboxing first.
         */
        private Integer mobileOrderPullToRefreshIntervalInMilliseconds;
        private Integer mobileOrderUIPullToRefreshDurationInMilliseconds;
        /**
         * The second primitive field: absent reads as 0, and any comparison against it will treat
         * that 0 as a real threshold, since nothing here can mark it missing.
         */
        private int mobileTicketPartialBlockoutThreshold;
        /**
         * Two more switches without the enable prefix; they follow the same three-way true, false,
         * null rule as the others.
         */
        private Boolean myPlansTodayCard;
        private Boolean myPlansTomorrowAndBeyond;
        private String olciInfoFacilityId;
        /**
         * A date kept as text; no parsing, format or time zone is applied here, so whichever code
         * reads it must pick all three and handle unparsable input.
         */
        private String oneDayTicketExpirationDate;
        private Boolean priorityPhotoPass1DMMAndroid;
        /**
         * Four Integer rates in two booking and modification pairs. Nothing enforces that a rate
         * is at most its matching maximum, and each may be null independently of its pair.
         */
        private Integer remyGateArrivalRateBookingAndroid;
        private Integer remyGateArrivalRateMaxBookingAndroid;
        private Integer remyGateArrivalRateMaxModsAndroid;
        private Integer remyGateArrivalRateModsAndroid;
        /**
         * A URL stored as a plain string; it is not validated here, so a malformed value fails
         * only where it is used, for example in new URL(...), which throws MalformedURLException.
         */
        private String reservationServiceUrl;
        /**
         * A day count held as text, not as a number. A caller needing an int must parse it, for
         * instance with Integer.parseInt, and handle NumberFormatException, which that method
         * throws both for non-numeric text and for null.
         */
        private String resortMBOptOutMinDays;
        /**
         * An Integer with no range check here; null when absent, so callers comparing against it
         * must test for null first.
         */
        private Integer resortOLCIGate;
        /**
         * A period as Integer; null when absent, and nothing here converts it to any other unit or
         * bounds it.
         */
        private Integer resortStaticContentSyncPeriodMin;
        /**
         * The singular id here and the plural field after it are separate keys; neither is derived
         * from the other, so a document may set one, both or neither.
         */
        private String specialEventsWaitingRoomId;
        /**
         * The plural form is still a single string; any list inside it is split by callers.
         */
        private String specialEventsWaitingRoomIds;
        private String tickeratorUrl;
        private String ticketSalesWaitingRoomId;
        /**
         * An expiry as Integer with no unit attached in this class; null when absent, so a cache
         * built on it needs its own fallback.
         */
        private Integer ticketsAndPassesCacheExpiry;
        /**
         * Independent of enableLexVASExtHostForAndroid above; setting one has no effect on the
         * other inside this class.
         */
        private Boolean useLexVASForCommerce;
        /**
         * Another identifier as raw text; null when absent.
         */
        private String waitingRoomCustomerId;

        /**
         * Each getter returns its field directly with no default, conversion or copy. Strings and
         * wrapper values are immutable, so handing out the reference lets no caller change what is
         * stored.
         */
        public String getAnnualPassSalesWaitingRoomId() {
            return annualPassSalesWaitingRoomId;
        }

        public String getBeaconConfig() {
            return beaconConfig;
        }

        public String getBookDiningLine() {
            return bookDiningLine;
        }

        public String getCheckoutInfoFacilityId() {
            return checkoutInfoFacilityId;
        }

        public String getDigitalKeyGuestServicePhoneNumbers() {
            return digitalKeyGuestServicePhoneNumbers;
        }

        public String getDigitalKeyLearnMoreFacilityId() {
            return digitalKeyLearnMoreFacilityId;
        }

        public String getDigitalKeyResorts() {
            return digitalKeyResorts;
        }

        /**
         * Can return null; unboxing it into an int, even by assignment, throws
         * NullPointerException when the key was absent.
         */
        public Integer getDineBookMaxNumberDays() {
            return dineBookMaxNumberDays;
        }

        public Integer getDineBookMaxNumberExtendedDays() {
            return dineBookMaxNumberExtendedDays;
        }

        /**
         * Never null: as a primitive it returns 0 both for an absent key and an explicit zero.
         */
        public long getDineMobileOrderBeaconRangingDurationMillis() {
            return dineMobileOrderBeaconRangingDurationMillis;
        }

        public String getDineMobileOrderPushNotificationWarningStates() {
            return dineMobileOrderPushNotificationWarningStates;
        }

        public String getDineReservationsWaitingRoomId() {
            return dineReservationsWaitingRoomId;
        }

        public String getEmergencyResortCopyForDTR() {
            return emergencyResortCopyForDTR;
        }

        /**
         * May return null as well as true or false; see the unboxing rule on the switch fields
         * before using it in a condition.
         */
        public Boolean getEnableAPMonthlyPayment() {
            return enableAPMonthlyPayment;
        }

        public Boolean getEnableAPRenewalsMonthlyPayment() {
            return enableAPRenewalsMonthlyPayment;
        }

        public Boolean getEnableAPSalesMonthlyPayment() {
            return enableAPSalesMonthlyPayment;
        }

        public Boolean getEnableAPUpgradesMonthlyPayment() {
            return enableAPUpgradesMonthlyPayment;
        }

        public Boolean getEnableAdmissionCalendar() {
            return enableAdmissionCalendar;
        }

        public Boolean getEnableAnnualPassportCommerce() {
            return enableAnnualPassportCommerce;
        }

        public Boolean getEnableAnnualPassportRenewals() {
            return enableAnnualPassportRenewals;
        }

        public Boolean getEnableAnnualPassportSales() {
            return enableAnnualPassportSales;
        }

        public Boolean getEnableAnnualPassportUpgrades() {
            return enableAnnualPassportUpgrades;
        }

        public Boolean getEnableBeaconAnalyticsAndroid() {
            return enableBeaconAnalyticsAndroid;
        }

        public Boolean getEnableCommerceCalendar() {
            return enableCommerceCalendar;
        }

        public Boolean getEnableDeltaSalesFlow() {
            return enableDeltaSalesFlow;
        }

        public Boolean getEnableDineBooking() {
            return enableDineBooking;
        }

        public Boolean getEnableDineCakeBanner() {
            return enableDineCakeBanner;
        }

        public Boolean getEnableDineMobileOrderAwarenessNotifications() {
            return enableDineMobileOrderAwarenessNotifications;
        }

        public Boolean getEnableDineMobileOrderDoubleConfirm() {
            return enableDineMobileOrderDoubleConfirm;
        }

        public Boolean getEnableDineMobileOrderFeature() {
            return enableDineMobileOrderFeature;
        }

        public Boolean getEnableDineMobileOrderPickupInstructions() {
            return enableDineMobileOrderPickupInstructions;
        }

        public Boolean getEnableFPExperienceFromMEP() {
            return enableFPExperienceFromMEP;
        }

        public Boolean getEnableFastPassThrottle() {
            return enableFastPassThrottle;
        }

        public Boolean getEnableFlexPassReservationsAndroid() {
            return enableFlexPassReservationsAndroid;
        }

        public Boolean getEnableInternationalPhoneNumberSupport() {
            return enableInternationalPhoneNumberSupport;
        }

        public Boolean getEnableLexVASExtHostForAndroid() {
            return enableLexVASExtHostForAndroid;
        }

        public Boolean getEnableMaxPassSales() {
            return enableMaxPassSales;
        }

        public Boolean getEnableMerchIntegrationAndroid() {
            return enableMerchIntegrationAndroid;
        }

        public Boolean getEnableNoBlockoutMessaging() {
            return enableNoBlockoutMessaging;
        }

        public Boolean getEnableNotificationPreferences() {
            return enableNotificationPreferences;
        }

        public Boolean getEnablePhotoPass() {
            return enablePhotoPass;
        }

        public Boolean getEnablePhotoPassAWS() {
            return enablePhotoPassAWS;
        }

        public Boolean getEnablePhotoPassCommerce() {
            return enablePhotoPassCommerce;
        }

        public Boolean getEnablePhotoPassMultipleActivationAndroid() {
            return enablePhotoPassMultipleActivationAndroid;
        }

        public Boolean getEnablePhotoPassPreArrival1DMMAndroid() {
            return enablePhotoPassPreArrival1DMMAndroid;
        }

        public Boolean getEnablePhotoPassPreArrival1DayAndroid() {
            return enablePhotoPassPreArrival1DayAndroid;
        }

        public Boolean getEnablePhotoPassVPWAndroid() {
            return enablePhotoPassVPWAndroid;
        }

        public Boolean getEnableResortDigitalKey() {
            return enableResortDigitalKey;
        }

        public Boolean getEnableResortDiningPlans() {
            return enableResortDiningPlans;
        }

        public Boolean getEnableResortFolio() {
            return enableResortFolio;
        }

        public Boolean getEnableResortOLCI() {
            return enableResortOLCI;
        }

        public Boolean getEnableSpecialEventTickets() {
            return enableSpecialEventTickets;
        }

        public Boolean getEnableTicketMods() {
            return enableTicketMods;
        }

        public Boolean getEnableTicketSales() {
            return enableTicketSales;
        }

        public Boolean getEnableTicketUpgrades() {
            return enableTicketUpgrades;
        }

        public String getLearnMoreFacilityDetailForSYW() {
            return learnMoreFacilityDetailForSYW;
        }

        public String getLearnMoreFacilityIdDTR() {
            return learnMoreFacilityIdDTR;
        }

        public String getMagicBandReminderCopyForDK() {
            return magicBandReminderCopyForDK;
        }

        public String getMagicBandReminderTitleForDK() {
            return magicBandReminderTitleForDK;
        }

        public String getMapTilesVersion() {
            return mapTilesVersion;
        }

        public Integer getMaxAPItemsPerCategory() {
            return maxAPItemsPerCategory;
        }

        public Integer getMaxPartySizeForFastPass() {
            return maxPartySizeForFastPass;
        }

        public Integer getMaxQuantityForMaxPassPerOrder() {
            return maxQuantityForMaxPassPerOrder;
        }

        public String getMbleBeaconConfig() {
            return mbleBeaconConfig;
        }

        public String getMbleBeaconUuids() {
            return mbleBeaconUuids;
        }

        public String getMbleCastAreaConfig() {
            return mbleCastAreaConfig;
        }

        public Integer getMbleUpdateTokenTimeIntervalHours() {
            return mbleUpdateTokenTimeIntervalHours;
        }

        /**
         * Returns the threshold string untouched; trimming, parsing and comparing against the
         * running app's version are the caller's job.
         */
        public String getMinAppDineReservationsEnableAddOns() {
            return minAppDineReservationsEnableAddOns;
        }

        public String getMinAppForMoJWT() {
            return minAppForMoJWT;
        }

        public String getMinAppMobileOrderEnableArrivalTimeWindows() {
            return minAppMobileOrderEnableArrivalTimeWindows;
        }

        public String getMinAppMobileOrderEnableDinePlan() {
            return minAppMobileOrderEnableDinePlan;
        }

        public String getMinAppMobileOrderEnableDiscounts() {
            return minAppMobileOrderEnableDiscounts;
        }

        public String getMinAppMobileOrderEnableGating() {
            return minAppMobileOrderEnableGating;
        }

        public String getMinAppVersionCodeForMaxPassSalesAndroid() {
            return minAppVersionCodeForMaxPassSalesAndroid;
        }

        public String getMinAppVersionCodeForPhotoPassCommerceAndroid() {
            return minAppVersionCodeForPhotoPassCommerceAndroid;
        }

        public String getMinAppVersionCodeForTicketSalesAndroid() {
            return minAppVersionCodeForTicketSalesAndroid;
        }

        public String getMinAppVersionDPLUnlockAndroid() {
            return minAppVersionDPLUnlockAndroid;
        }

        public String getMinAppVersionFlexPassReservationsAndroid() {
            return minAppVersionFlexPassReservationsAndroid;
        }

        public String getMinAppVersionForAPHybridBlockoutCalendar() {
            return minAppVersionForAPHybridBlockoutCalendar;
        }

        public String getMinAppVersionForAPSalesMobileSalesChat() {
            return minAppVersionForAPSalesMobileSalesChat;
        }

        public String getMinAppVersionForAllGuestResidentOffersAndroid() {
            return minAppVersionForAllGuestResidentOffersAndroid;
        }

        public String getMinAppVersionForAnnualPassImportantDetails() {
            return minAppVersionForAnnualPassImportantDetails;
        }

        public String getMinAppVersionForAnnualPassSalesWaitingRoom() {
            return minAppVersionForAnnualPassSalesWaitingRoom;
        }

        public String getMinAppVersionForAnnualPassStrictTC() {
            return minAppVersionForAnnualPassStrictTC;
        }

        public String getMinAppVersionForAnnualPassUpgradesAndroid() {
            return minAppVersionForAnnualPassUpgradesAndroid;
        }

        public String getMinAppVersionForAnnualPassportRenewalsAddOnsAndroid() {
            return minAppVersionForAnnualPassportRenewalsAddOnsAndroid;
        }

        public String getMinAppVersionForAnnualPassportSalesAddOnsAndroid() {
            return minAppVersionForAnnualPassportSalesAddOnsAndroid;
        }

        public String getMinAppVersionForAnnualPassportUpgradesAddOnsAndroid() {
            return minAppVersionForAnnualPassportUpgradesAddOnsAndroid;
        }

        public String getMinAppVersionForApConfigBlockoutMessage() {
            return minAppVersionForApConfigBlockoutMessage;
        }

        public String getMinAppVersionForBlockedPassesBarcode() {
            return minAppVersionForBlockedPassesBarcode;
        }

        public String getMinAppVersionForBlockoutCalendar() {
            return minAppVersionForBlockoutCalendar;
        }

        public String getMinAppVersionForCancelReservation() {
            return minAppVersionForCancelReservation;
        }

        public String getMinAppVersionForChaseDAO() {
            return minAppVersionForChaseDAO;
        }

        public String getMinAppVersionForCombinedApAndTicketUpgrades() {
            return minAppVersionForCombinedApAndTicketUpgrades;
        }

        public String getMinAppVersionForDPLExploreAndroid() {
            return minAppVersionForDPLExploreAndroid;
        }

        public String getMinAppVersionForDTRHub() {
            return minAppVersionForDTRHub;
        }

        public String getMinAppVersionForDegea() {
            return minAppVersionForDegea;
        }

        public String getMinAppVersionForDelos() {
            return minAppVersionForDelos;
        }

        public String getMinAppVersionForDelosVirtualQueue() {
            return minAppVersionForDelosVirtualQueue;
        }

        /**
         * The booking switch and this threshold are separate fields with separate getters; this
         * class does not combine them into one answer.
         */
        public String getMinAppVersionForDineBooking() {
            return minAppVersionForDineBooking;
        }

        public String getMinAppVersionForDineBookingEndpoint() {
            return minAppVersionForDineBookingEndpoint;
        }

        public String getMinAppVersionForDineCancellation() {
            return minAppVersionForDineCancellation;
        }

        public String getMinAppVersionForDineCheckIn() {
            return minAppVersionForDineCheckIn;
        }

        public String getMinAppVersionForDineEarlyBookingWindow() {
            return minAppVersionForDineEarlyBookingWindow;
        }

        public String getMinAppVersionForDineHybridLowTrust() {
            return minAppVersionForDineHybridLowTrust;
        }

        public String getMinAppVersionForDineMobileOrderBeaconDetection() {
            return minAppVersionForDineMobileOrderBeaconDetection;
        }

        public String getMinAppVersionForDineMods() {
            return minAppVersionForDineMods;
        }

        public String getMinAppVersionForDineModsHybrid() {
            return minAppVersionForDineModsHybrid;
        }

        public String getMinAppVersionForDinePackage() {
            return minAppVersionForDinePackage;
        }

        public String getMinAppVersionForDineReservationsHybrid() {
            return minAppVersionForDineReservationsHybrid;
        }

        public String getMinAppVersionForDineReservationsWaitingRoom() {
            return minAppVersionForDineReservationsWaitingRoom;
        }

        public String getMinAppVersionForDineSearchByMealPeriod() {
            return minAppVersionForDineSearchByMealPeriod;
        }

        public String getMinAppVersionForDineShow() {
            return minAppVersionForDineShow;
        }

        public String getMinAppVersionForDineWalkUpList() {
            return minAppVersionForDineWalkUpList;
        }

        public String getMinAppVersionForDisneyVisaComplianceArtUpdate() {
            return minAppVersionForDisneyVisaComplianceArtUpdate;
        }

        public String getMinAppVersionForDistinctlyDisneyAnimations() {
            return minAppVersionForDistinctlyDisneyAnimations;
        }

        public String getMinAppVersionForDynamicMessagingAndroid() {
            return minAppVersionForDynamicMessagingAndroid;
        }

        public String getMinAppVersionForEECConfigScreenAndroid() {
            return minAppVersionForEECConfigScreenAndroid;
        }

        public String getMinAppVersionForEECContentBundlingAndroid() {
            return minAppVersionForEECContentBundlingAndroid;
        }

        public String getMinAppVersionForEECListingScreenAndroid() {
            return minAppVersionForEECListingScreenAndroid;
        }

        public String getMinAppVersionForEntitlementDaysClassification() {
            return minAppVersionForEntitlementDaysClassification;
        }

        public String getMinAppVersionForEntitlementLinkingUpliftAndroid() {
            return minAppVersionForEntitlementLinkingUpliftAndroid;
        }

        public String getMinAppVersionForFastPass() {
            return minAppVersionForFastPass;
        }

        public String getMinAppVersionForFilteredTemplateListAndroid() {
            return minAppVersionForFilteredTemplateListAndroid;
        }

        public String getMinAppVersionForHeicTilesAndroid() {
            return minAppVersionForHeicTilesAndroid;
        }

        public String getMinAppVersionForHomeDelos() {
            return minAppVersionForHomeDelos;
        }

        public String getMinAppVersionForHomeVirtualQueue() {
            return minAppVersionForHomeVirtualQueue;
        }

        public String getMinAppVersionForHybridAdmissionCalendarAndroid() {
            return minAppVersionForHybridAdmissionCalendarAndroid;
        }

        public String getMinAppVersionForLocationServicesFeature() {
            return minAppVersionForLocationServicesFeature;
        }

        public String getMinAppVersionForMBOptOut() {
            return minAppVersionForMBOptOut;
        }

        public String getMinAppVersionForMBTakeover() {
            return minAppVersionForMBTakeover;
        }

        public String getMinAppVersionForMEPTnP() {
            return minAppVersionForMEPTnP;
        }

        public String getMinAppVersionForMEPWeb() {
            return minAppVersionForMEPWeb;
        }

        public String getMinAppVersionForMobileOrderExpandedPackagingOptions() {
            return minAppVersionForMobileOrderExpandedPackagingOptions;
        }

        public String getMinAppVersionForMobileOrderLocationsNearMe() {
            return minAppVersionForMobileOrderLocationsNearMe;
        }

        public String getMinAppVersionForMobileOrderMenuSeeAllCategoriesButton() {
            return minAppVersionForMobileOrderMenuSeeAllCategoriesButton;
        }

        public String getMinAppVersionForMobileOrderPullToRefresh() {
            return minAppVersionForMobileOrderPullToRefresh;
        }

        public String getMinAppVersionForModsBlockoutDates() {
            return minAppVersionForModsBlockoutDates;
        }

        public String getMinAppVersionForModsBlockoutMessage() {
            return minAppVersionForModsBlockoutMessage;
        }

        public String getMinAppVersionForMoreDegea() {
            return minAppVersionForMoreDegea;
        }

        public String getMinAppVersionForMoreVirtualQueue() {
            return minAppVersionForMoreVirtualQueue;
        }

        public String getMinAppVersionForNBAMobileCtaAndroid() {
            return minAppVersionForNBAMobileCtaAndroid;
        }

        public String getMinAppVersionForNDREAndroid() {
            return minAppVersionForNDREAndroid;
        }

        public String getMinAppVersionForNativeAdmissionCalendar() {
            return minAppVersionForNativeAdmissionCalendar;
        }

        public String getMinAppVersionForNativeCheckoutDisclaimer() {
            return minAppVersionForNativeCheckoutDisclaimer;
        }

        public String getMinAppVersionForNativeCheckoutResidencyValidation() {
            return minAppVersionForNativeCheckoutResidencyValidation;
        }

        public String getMinAppVersionForNextBusSchedules() {
            return minAppVersionForNextBusSchedules;
        }

        public String getMinAppVersionForNotificationPreferences() {
            return minAppVersionForNotificationPreferences;
        }

        public String getMinAppVersionForOrionAndroid() {
            return minAppVersionForOrionAndroid;
        }

        public String getMinAppVersionForOrionModsAndroid() {
            return minAppVersionForOrionModsAndroid;
        }

        public String getMinAppVersionForOrionModsCTAAndroid() {
            return minAppVersionForOrionModsCTAAndroid;
        }

        public String getMinAppVersionForOrionUpgradesAndroid() {
            return minAppVersionForOrionUpgradesAndroid;
        }

        public String getMinAppVersionForOrionUpgradesCTAAndroid() {
            return minAppVersionForOrionUpgradesCTAAndroid;
        }

        public String getMinAppVersionForPartialBlockoutAndroid() {
            return minAppVersionForPartialBlockoutAndroid;
        }

        public String getMinAppVersionForPeachAndroid() {
            return minAppVersionForPeachAndroid;
        }

        public String getMinAppVersionForPhotoPass1ClickAndroid() {
            return minAppVersionForPhotoPass1ClickAndroid;
        }

        public String getMinAppVersionForPhotoPassARAndroid() {
            return minAppVersionForPhotoPassARAndroid;
        }

        public String getMinAppVersionForPhotoPassEZPrints() {
            return minAppVersionForPhotoPassEZPrints;
        }

        public String getMinAppVersionForPhotoPassGalleryStorybookBannerAndroid() {
            return minAppVersionForPhotoPassGalleryStorybookBannerAndroid;
        }

        public String getMinAppVersionForPhotoPassLegacyAndroid() {
            return minAppVersionForPhotoPassLegacyAndroid;
        }

        public String getMinAppVersionForPhotoPassStoryAndroid() {
            return minAppVersionForPhotoPassStoryAndroid;
        }

        public String getMinAppVersionForPhotoPassStoryNewAutomationEndpointAndroid() {
            return minAppVersionForPhotoPassStoryNewAutomationEndpointAndroid;
        }

        public String getMinAppVersionForPlayApp() {
            return minAppVersionForPlayApp;
        }

        public String getMinAppVersionForPrepaidDine() {
            return minAppVersionForPrepaidDine;
        }

        public String getMinAppVersionForProfileAdultQRCode() {
            return minAppVersionForProfileAdultQRCode;
        }

        public String getMinAppVersionForProfileQRCode() {
            return minAppVersionForProfileQRCode;
        }

        public String getMinAppVersionForProfileWalletUI() {
            return minAppVersionForProfileWalletUI;
        }

        public String getMinAppVersionForRemyGateBookingAndroid() {
            return minAppVersionForRemyGateBookingAndroid;
        }

        public String getMinAppVersionForRemyGateModsAndroid() {
            return minAppVersionForRemyGateModsAndroid;
        }

        public String getMinAppVersionForResidencyValidationAndroid() {
            return minAppVersionForResidencyValidationAndroid;
        }

        public String getMinAppVersionForResortCheckout() {
            return minAppVersionForResortCheckout;
        }

        public String getMinAppVersionForResortDiningPlanHistory() {
            return minAppVersionForResortDiningPlanHistory;
        }

        public String getMinAppVersionForSDPEntryPointsAndroid() {
            return minAppVersionForSDPEntryPointsAndroid;
        }

        public String getMinAppVersionForSYW() {
            return minAppVersionForSYW;
        }

        public String getMinAppVersionForSpecialEvents() {
            return minAppVersionForSpecialEvents;
        }

        public String getMinAppVersionForSpecialEventsGuestResortReservations() {
            return minAppVersionForSpecialEventsGuestResortReservations;
        }

        public String getMinAppVersionForSpecialEventsMobileSalesChat() {
            return minAppVersionForSpecialEventsMobileSalesChat;
        }

        public String getMinAppVersionForSpecialEventsWaitingRoom() {
            return minAppVersionForSpecialEventsWaitingRoom;
        }

        public String getMinAppVersionForStaticAPBlockoutCalendar() {
            return minAppVersionForStaticAPBlockoutCalendar;
        }

        public String getMinAppVersionForTicketConfigBlockoutMessage() {
            return minAppVersionForTicketConfigBlockoutMessage;
        }

        public String getMinAppVersionForTicketModsAndroid() {
            return minAppVersionForTicketModsAndroid;
        }

        public String getMinAppVersionForTicketSalesHybridAndroid() {
            return minAppVersionForTicketSalesHybridAndroid;
        }

        public String getMinAppVersionForTicketSalesMobileSalesChat() {
            return minAppVersionForTicketSalesMobileSalesChat;
        }

        public String getMinAppVersionForTicketSalesStartingPrice() {
            return minAppVersionForTicketSalesStartingPrice;
        }

        public String getMinAppVersionForTicketSalesWaitingRoom() {
            return minAppVersionForTicketSalesWaitingRoom;
        }

        public String getMinAppVersionForTicketUpgrades() {
            return minAppVersionForTicketUpgrades;
        }

        public String getMinAppVersionForTicketsAndPassesBarcode() {
            return minAppVersionForTicketsAndPassesBarcode;
        }

        public String getMinAppVersionForTicketsBlockoutDates() {
            return minAppVersionForTicketsBlockoutDates;
        }

        public String getMinAppVersionForTicketsFpAvailability() {
            return minAppVersionForTicketsFpAvailability;
        }

        public String getMinAppVersionForTicketsParkHours() {
            return minAppVersionForTicketsParkHours;
        }

        public String getMinAppVersionForUCContentBundlingAndroid() {
            return minAppVersionForUCContentBundlingAndroid;
        }

        public String getMinAppVersionForUnifiedCheckoutAdobeTarget() {
            return minAppVersionForUnifiedCheckoutAdobeTarget;
        }

        public String getMinAppVersionForUnifiedCheckoutAndroid() {
            return minAppVersionForUnifiedCheckoutAndroid;
        }

        public String getMinAppVersionForUnifiedCheckoutFPProductAndroid() {
            return minAppVersionForUnifiedCheckoutFPProductAndroid;
        }

        public String getMinAppVersionForUnifiedCheckoutMemoryMakerAndroid() {
            return minAppVersionForUnifiedCheckoutMemoryMakerAndroid;
        }

        public String getMinAppVersionForUnifiedCheckoutSpecialEventsAndroid() {
            return minAppVersionForUnifiedCheckoutSpecialEventsAndroid;
        }

        public String getMinAppVersionForUnifiedCheckoutTicketModsAndroid() {
            return minAppVersionForUnifiedCheckoutTicketModsAndroid;
        }

        public String getMinAppVersionForUnifiedCheckoutTicketSalesAndroid() {
            return minAppVersionForUnifiedCheckoutTicketSalesAndroid;
        }

        public String getMinAppVersionForUnifiedCheckoutTicketUpgradesAndroid() {
            return minAppVersionForUnifiedCheckoutTicketUpgradesAndroid;
        }

        public String getMinAppVersionMOCustomizationsDefaultToOpen() {
            return minAppVersionMOCustomizationsDefaultToOpen;
        }

        public String getMinAppVersionMbleAdvertiseOutsideGeofence() {
            return minAppVersionMbleAdvertiseOutsideGeofence;
        }

        public String getMinAppVersionMbleEnableBeaconDetectionAndroid() {
            return minAppVersionMbleEnableBeaconDetectionAndroid;
        }

        public String getMinAppVersionMbleFeatureEnable() {
            return minAppVersionMbleFeatureEnable;
        }

        public String getMinAppVersionMbleLogEventsEnabled() {
            return minAppVersionMbleLogEventsEnabled;
        }

        public String getMinAppVersionMobileOrderLogEventsEnabled() {
            return minAppVersionMobileOrderLogEventsEnabled;
        }

        public String getMinVersionNewDiningMenuUrlEnabled() {
            return minVersionNewDiningMenuUrlEnabled;
        }

        /**
         * Returns the raw Integer; the unit and any bounds are applied by the caller.
         */
        public Integer getMobileOrderLocationsNearMeMaxDistance() {
            return mobileOrderLocationsNearMeMaxDistance;
        }

        public Integer getMobileOrderLocationsNearMeMaxLocations() {
            return mobileOrderLocationsNearMeMaxLocations;
        }

        /**
         * Returns a boxed millisecond count; assigning it to a long widens it without loss, but
         * only after a null check.
         */
        public Integer getMobileOrderPullToRefreshIntervalInMilliseconds() {
            return mobileOrderPullToRefreshIntervalInMilliseconds;
        }

        public Integer getMobileOrderUIPullToRefreshDurationInMilliseconds() {
            return mobileOrderUIPullToRefreshDurationInMilliseconds;
        }

        /**
         * Never null; returns 0 when the key was absent, indistinguishable from an explicit zero.
         */
        public int getMobileTicketPartialBlockoutThreshold() {
            return mobileTicketPartialBlockoutThreshold;
        }

        /**
         * Same three-way result as the other switches: true, false or null.
         */
        public Boolean getMyPlansTodayCard() {
            return myPlansTodayCard;
        }

        public Boolean getMyPlansTomorrowAndBeyond() {
            return myPlansTomorrowAndBeyond;
        }

        public String getOlciInfoFacilityId() {
            return olciInfoFacilityId;
        }

        /**
         * Returns the date text exactly as received, unparsed.
         */
        public String getOneDayTicketExpirationDate() {
            return oneDayTicketExpirationDate;
        }

        public Boolean getPriorityPhotoPass1DMMAndroid() {
            return priorityPhotoPass1DMMAndroid;
        }

        /**
         * Each rate getter returns its own field; none consults its paired maximum.
         */
        public Integer getRemyGateArrivalRateBookingAndroid() {
            return remyGateArrivalRateBookingAndroid;
        }

        public Integer getRemyGateArrivalRateMaxBookingAndroid() {
            return remyGateArrivalRateMaxBookingAndroid;
        }

        public Integer getRemyGateArrivalRateMaxModsAndroid() {
            return remyGateArrivalRateMaxModsAndroid;
        }

        public Integer getRemyGateArrivalRateModsAndroid() {
            return remyGateArrivalRateModsAndroid;
        }

        /**
         * Returns the URL string unvalidated; null when absent.
         */
        public String getReservationServiceUrl() {
            return reservationServiceUrl;
        }

        /**
         * Returns text, not a number; parse it before any arithmetic.
         */
        public String getResortMBOptOutMinDays() {
            return resortMBOptOutMinDays;
        }

        public Integer getResortOLCIGate() {
            return resortOLCIGate;
        }

        public Integer getResortStaticContentSyncPeriodMin() {
            return resortStaticContentSyncPeriodMin;
        }

        public String getSpecialEventsWaitingRoomId() {
            return specialEventsWaitingRoomId;
        }

        /**
         * Returns the whole list as one string; splitting is left to the caller.
         */
        public String getSpecialEventsWaitingRoomIds() {
            return specialEventsWaitingRoomIds;
        }

        public String getTickeratorUrl() {
            return tickeratorUrl;
        }

        public String getTicketSalesWaitingRoomId() {
            return ticketSalesWaitingRoomId;
        }

        /**
         * Returns the expiry as received; callers supply the unit and a default for null.
         */
        public Integer getTicketsAndPassesCacheExpiry() {
            return ticketsAndPassesCacheExpiry;
        }

        public Boolean getUseLexVASForCommerce() {
            return useLexVASForCommerce;
        }

        /**
         * Returns the identifier string as stored, null when the key was absent.
         */
        public String getWaitingRoomCustomerId() {
            return waitingRoomCustomerId;
        }
    }
}
