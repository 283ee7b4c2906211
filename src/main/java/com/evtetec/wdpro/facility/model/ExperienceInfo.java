/*
 * Models an experience configuration tree with four top-level sections: config, ctas, strings and
 * styles. A getter returns each section and may yield null. Most nested types expose only getters,
 * so their values come from whatever fills the private fields. Several @JsonProperty annotations
 * bind fields to JSON keys that differ from the field names. Every type implements Serializable,
 * so the tree can be written with Java serialization if the runtime objects it holds are
 * serializable too. Strings.KeyBuilder is the one type with behaviour: it assembles dot-separated
 * key paths through chained calls.
 */
package com.evtetec.wdpro.facility.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

@SuppressWarnings("PMD")
public class ExperienceInfo implements Serializable {

    /**
     * Changing this value makes ExperienceInfo streams that were serialized earlier fail to load
     * with InvalidClassException.
     */
    private static final long serialVersionUID = -6323298805109640850L;

    private Config config;

    private Ctas ctas;

    private Strings strings;

    private StylesConfig styles;

    /**
     * Returns the field as stored, with no default object, so an instance whose config was never
     * filled returns null and every nested lookup must check it first.
     */
    @Nullable
    public Config getConfigSection() {
        return config;
    }

    @Nullable
    public Ctas getCtasSection() {
        return ctas;
    }

    /**
     * Gets the localized strings section
     *
     * @return the strings
     */
    @Nullable
    public Strings getStringsSection() {
        return strings;
    }

    /**
     * Gets styles config
     * 
     * @return styles
     */
    @Nullable
    public StylesConfig getStylesSection() {
        return this.styles;
    }

    /**
     * Groups settings into nested section objects and string maps. Only badgeConfig has a setter,
     * so it is the one member that can be replaced through the public API after the object is
     * filled.
     */
    public static class Config implements Serializable {

        private static final long serialVersionUID = 5291170032642619640L;

        private AboutThisAppConfig aboutThisAppConfig;

        private Async async;

        /**
         * Bound to the JSON key featureMenuBadgeConfig rather than to the field name, so renaming
         * the field does not change the key that is read or written.
         */
        @JsonProperty("featureMenuBadgeConfig")
        @Nullable
        private FeatureBadgeConfig badgeConfig;

        private CacheTTLSection cacheTtlInMinutes;

        private CalendarConfig calendar;

        private Map<String, String> couchbase;

        private FDS fds;

        private General general;

        /**
         * Config and Strings each hold one half of LoadingScreenModel: colours, error icon and
         * timeout here, and display texts in Strings.
         */
        private LoadingScreenModel.LoadingScreenConfig loadingScreen;

        /**
         * The annotation repeats the field name, which pins the JSON key even if the Java field is
         * renamed.
         */
        @JsonProperty("minAppVersionForCBToMapAndroid")
        @Nullable
        private String minAppVersionForCBToMapAndroid;

        private Map<String, String> phoneNumbers;

        private PushNotificationsServiceConfig pushNotifications;

        private TogglableFeatures togglableFeatures;

        /**
         * Values stay plain strings; nothing here compiles them as patterns, so an invalid
         * expression is not detected at this level.
         */
        private Map<String, String> validationRegex;

        private VideoPlayer videoPlayer;

        private Wayfinding wayFinding;

        public AboutThisAppConfig getAboutThisAppConfig() {
            return aboutThisAppConfig;
        }

        public Async getAsyncSection() {
            return async;
        }

        @Nullable
        public FeatureBadgeConfig getBadgeConfig() {
            return this.badgeConfig;
        }

        public CacheTTLSection getCacheTtlInMinutes() {
            return cacheTtlInMinutes;
        }

        public CalendarConfig getCalendar() {
            return calendar;
        }

        public Map<String, String> getCouchbaseConfig() {
            return this.couchbase;
        }

        public FDS getFds() {
            return this.fds;
        }

        public General getGeneralSection() {
            return general;
        }

        public LoadingScreenModel.LoadingScreenConfig getLoadingScreen() {
            return loadingScreen;
        }

        @Nullable
        public String getMinAppVersionForCBToMapAndroid() {
            return minAppVersionForCBToMapAndroid;
        }

        @Nullable
        public Map<String, String> getPhoneNumbers() {
            return phoneNumbers;
        }

        public PushNotificationsServiceConfig getPushNotifications() {
            return pushNotifications;
        }

        public TogglableFeatures getTogglableFeatures() {
            return this.togglableFeatures;
        }

        @Nullable
        public Map<String, String> getValidationRegex() {
            return this.validationRegex;
        }

        @Nullable
        public VideoPlayer getVideoSection() {
            return this.videoPlayer;
        }

        public Wayfinding getWayFinding() {
            return wayFinding;
        }

        public void setBadgeConfig(@Nullable FeatureBadgeConfig badgeConfig) {
            this.badgeConfig = badgeConfig;
        }
    }

    /**
     * detail is a DetailCTAs, which extends ScheduleList, while parkHours is a plain ScheduleList.
     * Both therefore expose the same CTASection and schedules lists, and only detail adds
     * carLocator.
     */
    public static class Ctas implements Serializable {

        private static final long serialVersionUID = 5291170032642619647L;

        private DetailCTAs detail;

        private Map<String, DefaultConfig> makeReservation;

        /**
         * Bound to the JSON key parkHours, and the getter name getParkHoursSection follows that
         * key rather than the field name scheduleList.
         */
        @JsonProperty("parkHours")
        private ScheduleList scheduleList;

        @Nullable
        public DetailCTAs getDetailSection() {
            return detail;
        }

        /**
         * Returns the stored map itself, so a caller that changes it changes this section too,
         * unless the runtime map rejects writes.
         */
        @Nullable
        public Map<String, DefaultConfig> getMakeReservationConfig() {
            return makeReservation;
        }

        @Nullable
        public ScheduleList getParkHoursSection() {
            return scheduleList;
        }
    }

    public static class Strings implements Serializable {

        private static final long serialVersionUID = -7079209869033997811L;

        private Map<String, String> finder;

        private LoadingScreenModel.LoadingScreenStrings loadingScreen;

        private NotificationScreen notificationScreen;

        @Nullable
        public Map<String, String> getFinder() {
            return finder;
        }

        public LoadingScreenModel.LoadingScreenStrings getLoadingScreen() {
            return loadingScreen;
        }

        public NotificationScreen getNotificationScreen() {
            return notificationScreen;
        }

        /**
         * Helper class that builds keys
         */
        public static class KeyBuilder implements Serializable {

            private static final long serialVersionUID = 6141997630216194140L;

            /**
             * These constants are joined with SEPARATOR into four-segment paths: ROOT, then
             * FINDER, then DETAIL or LIST, then a leaf name.
             */
            private static final String ROOT = "com";

            private static final String FINDER = "finder";

            private static final String DETAIL = "detail";

            private static final String LIST = "list";

            private static final String CAPACITY_WALK_UP = "capacityWalkUp";

            private static final String MIN_EST_WAIT = "minEstWait";

            private static final String BASE_PARTY = "baseParty";

            private static final String WALK_UP_CTA = "walkupcta";

            private static final String SEPARATOR = ".";

            /**
             * Holds only the most recently selected key. Each public selector overwrites it
             * completely rather than appending, so chaining two selectors keeps just the last one.
             */
            private String path;

            /**
             * Default constructor KeyBuilder().
             */
            public KeyBuilder() {
                // Starting from an empty string means a build() call made before any selector
                // returns an empty string, not null.
                path = "";
            }

            /**
             * These private helpers rebuild the shared prefix on every call: getFinder gives
             * com.finder, and getFinderDetail and getFinderList extend it to com.finder.detail and
             * com.finder.list.
             */
            private String getFinder() {
                return getRoot().concat(SEPARATOR).concat(FINDER);
            }

            private String getFinderDetail() {
                return getFinder().concat(SEPARATOR).concat(DETAIL);
            }

            private String getFinderList() {
                return getFinder().concat(SEPARATOR).concat(LIST);
            }

            private String getRoot() {
                return ROOT;
            }

            /**
             * Builds the final key path String
             *
             * @return String result path
             */
            @Nullable
            public String build() {
                // Returns the current path without resetting it, so build can be called
                // repeatedly; a later selector call changes what the next build returns.
                return path;
            }

            /**
             * set base party key for finder detail key
             *
             * @return the builder Key Builder
             */
            public KeyBuilder getFinderDetailBaseParty() {
                // Despite the get prefix, this replaces path and returns this for chaining. For
                // example, new KeyBuilder().getFinderDetailBaseParty().build() gives
                // com.finder.detail.baseParty.
                path = getFinderDetail().concat(SEPARATOR).concat(BASE_PARTY);
                return this;
            }

            /**
             * set capacity walk up key for finder detail key
             *
             * @return the builder Key Builder
             */
            public KeyBuilder getFinderDetailCapacityWalkUp() {
                path = getFinderDetail().concat(SEPARATOR).concat(CAPACITY_WALK_UP);
                return this;
            }

            /**
             * set min est wait key for finder detail key
             *
             * @return the builder Key Builder
             */
            public KeyBuilder getFinderDetailMinEstWait() {
                path = getFinderDetail().concat(SEPARATOR).concat(MIN_EST_WAIT);
                return this;
            }

            /**
             * set walk up CTA key for finder detail key
             *
             * @return the builder Key Builder
             */
            public KeyBuilder getFinderDetailWalkUpCta() {
                // The leaf walkupcta is lower case, so the result is com.finder.detail.walkupcta,
                // unlike the camel-case leaves of the other selectors.
                path = getFinderDetail().concat(SEPARATOR).concat(WALK_UP_CTA);
                return this;
            }

            /**
             * set base party key for finder list key
             *
             * @return the builder Key Builder
             */
            public KeyBuilder getFinderListBaseParty() {
                // Uses the same leaf as the detail variant but under the list branch, giving
                // com.finder.list.baseParty.
                path = getFinderList().concat(SEPARATOR).concat(BASE_PARTY);
                return this;
            }

            /**
             * set capacity walk up key for finder list key
             *
             * @return the builder Key Builder
             */
            public KeyBuilder getFinderListCapacityWalkUp() {
                path = getFinderList().concat(SEPARATOR).concat(CAPACITY_WALK_UP);
                return this;
            }

            /**
             * set min est wait key for finder list key
             *
             * @return the builder Key Builder
             */
            public KeyBuilder getFinderListMinEstWait() {
                path = getFinderList().concat(SEPARATOR).concat(MIN_EST_WAIT);
                return this;
            }

        }

    }

    public static class StylesConfig implements Serializable {

        private static final long serialVersionUID = 8907149824300972632L;

        private ParkHoursStatus parkHoursStatus;

        /**
         * Gets parkHoursStatus
         * 
         * @return parkHoursStatus
         */
        @Nullable
        public ParkHoursStatus getParkHoursStatus() {
            return this.parkHoursStatus;
        }

        /**
         * Icon and both colours are plain strings; no parsing happens here, so a malformed colour
         * is found only by whatever consumes the value.
         */
        public static class ParkHoursStatus implements Serializable {

            private static final long serialVersionUID = -5971758793083005769L;

            private String icon;

            private String iconColor;

            private String textColor;

            /**
             * Gets icon
             * 
             * @return icon
             */
            @Nullable
            public String getIcon() {
                return this.icon;
            }

            /**
             * Gets iconColor
             * 
             * @return iconColor
             */
            @Nullable
            public String getIconColor() {
                return this.iconColor;
            }

            /**
             * Gets textColor
             * 
             * @return textColor
             */
            @Nullable
            public String getTextColor() {
                return this.textColor;
            }
        }
    }

    /**
     * This class contains the Calendar Configuration attributes
     */
    public static class CalendarConfig implements Serializable {

        private static final long serialVersionUID = 4896465905940294457L;

        /**
         * Day counts are stored as strings, so any numeric use needs a parse that copes with null
         * or non-numeric text.
         */
        private String myPlanDaysToShow;

        private String parkDaysToShow;

        @Nullable
        public String getMyPlanDaysToShow() {
            return myPlanDaysToShow;
        }

        public String getParkDaysToShow() {
            return parkDaysToShow;
        }
    }

    /**
     * This class contains the push notification services configurations
     */
    public static class PushNotificationsServiceConfig implements Serializable {
        private static final long serialVersionUID = 4896465905940294077L;

        private String listServiceId;

        private ConfigurableURL listServiceUrlGet;

        private ConfigurableURL listServiceUrlPost;

        private String publicList;

        public String getListServiceId() {
            return listServiceId;
        }

        public ConfigurableURL getListServiceUrlGet() {
            return listServiceUrlGet;
        }

        public ConfigurableURL getListServiceUrlPost() {
            return listServiceUrlPost;
        }

        public String getPublicList() {
            return publicList;
        }
    }

    /**
     * Value type of Ctas.makeReservation. Unlike Schedule, it carries a title and an icon next to
     * the deeplink and the minimum version.
     */
    public static class DefaultConfig implements Serializable {

        private String analyticsActionName;

        private String deeplink;

        private String icon;

        private String minAppVersion;

        private String title;

        public String getAnalyticsActionName() {
            return analyticsActionName;
        }

        public String getDeeplink() {
            return deeplink;
        }

        public String getIcon() {
            return icon;
        }

        public String getMinAppVersion() {
            return minAppVersion;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * A separate class from ExperienceCTAsModel.CTASection: a flat set of strings plus
     * DynamicAnalytics, used as the element type of the CTASection list in ScheduleList.
     */
    public static class CTASection implements Serializable {

        private DynamicAnalytics analytics;

        private String deeplink;

        private String icon;

        private String id;

        private String minAppVersion;

        private String title;

        private String type;

        public DynamicAnalytics getAnalytics() {
            return analytics;
        }

        public String getDeeplink() {
            return deeplink;
        }

        public String getIcon() {
            return icon;
        }

        public String getId() {
            return id;
        }

        public String getMinAppVersion() {
            return minAppVersion;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }
    }

    /**
     * Shares id, type, deeplink, minAppVersion and analytics with CTASection but has no title or
     * icon. It is the element type of both the schedules list and the carLocator list.
     */
    public static class Schedule implements Serializable {

        private static final long serialVersionUID = 5291170032642619646L;

        private DynamicAnalytics analytics;

        private String deeplink;

        private String id;

        private String minAppVersion;

        private String type;

        @Nullable
        public DynamicAnalytics getAnalytics() {
            return analytics;
        }

        @Nullable
        public String getDeeplink() {
            return deeplink;
        }

        @Nullable
        public String getId() {
            return id;
        }

        @Nullable
        public String getMinAppVersion() {
            return minAppVersion;
        }

        @Nullable
        public String getType() {
            return type;
        }
    }

    /**
     * Adds carLocator to the two lists it inherits from ScheduleList. Java serialization checks
     * this class's serialVersionUID and the parent's separately when an instance is read back.
     */
    public static class DetailCTAs extends ScheduleList implements Serializable {

        private static final long serialVersionUID = 2291170032641619440L;

        private List<Schedule> carLocator;

        @Nullable
        public List<Schedule> getCarLocatorCTAs() {
            return carLocator;
        }
    }

    public static class ScheduleList implements Serializable {

        private static final long serialVersionUID = 5291170032642619440L;

        private List<CTASection> CTASection;

        private List<Schedule> schedules;

        @Nullable
        public List<CTASection> getCTASection() {
            return CTASection;
        }

        @Nullable
        public List<Schedule> getSchedules() {
            return schedules;
        }
    }

    public static class NotificationScreen implements Serializable {

        private String multipleNotification;

        private String singleNotification;

        public String getMultipleNotification() {
            return multipleNotification;
        }

        public String getSingleNotification() {
            return singleNotification;
        }
    }

    /**
     * Has no fields of its own and only groups the config and strings halves of the loading
     * screen.
     */
    public static class LoadingScreenModel implements Serializable {

        public static class LoadingScreenConfig implements Serializable {

            private String contentColor;

            private String errorIcon;

            private String gradientColor1;

            private String gradientColor2;

            /**
             * A boxed Integer rather than an int, so an absent timeout stays null instead of
             * becoming 0; unboxing it without a null check throws NullPointerException.
             */
            private Integer timeout;

            @Nullable
            public String getContentColor() {
                return contentColor;
            }

            @Nullable
            public String getErrorIcon() {
                return errorIcon;
            }

            @Nullable
            public String getGradientColor1() {
                return gradientColor1;
            }

            @Nullable
            public String getGradientColor2() {
                return gradientColor2;
            }

            @Nullable
            public Integer getTimeout() {
                return timeout;
            }

        }

        public static class LoadingScreenStrings implements Serializable {

            private String errorText;

            private String loadingText;

            private String retryText;

            @Nullable
            public String getErrorText() {
                return errorText;
            }

            @Nullable
            public String getLoadingText() {
                return loadingText;
            }

            @Nullable
            public String getRetryText() {
                return retryText;
            }
        }

    }

    public static class Wayfinding implements Serializable {

        private static final long serialVersionUID = -4153205712773411606L;

        private String minAppVersionForSkyliner;

        @Nullable
        public String getMinAppVersionForSkyliner() {
            return minAppVersionForSkyliner;
        }
    }

    public static class DefaultLocation implements Serializable {

        private static final long serialVersionUID = -4379400514559609319L;

        /**
         * Coordinates are kept as text, so converting them to numbers, and handling null or
         * malformed values, happens outside this class.
         */
        private String latitude;

        private String longitude;

        @Nullable
        public String getLatitude() {
            return latitude;
        }

        @Nullable
        public String getLongitude() {
            return longitude;
        }
    }

    /**
     * Mostly minimum-app-version strings, one per named feature, plus a default map location and
     * an animation URL with a maximum duration.
     */
    public static class General implements Serializable {

        private static final long serialVersionUID = -8387101918697958142L;

        private DefaultLocation defaultMapLocationCoordinates;

        private String distinctlyDisneyAnimationUrl;

        /**
         * A primitive int, so an unset value reads as 0 rather than null.
         */
        private int distinctlyDisneyMaxDuration;

        private String minAppVersionEnableAdobeEdge;

        private String minAppVersionForContentSquare;

        private String minAppVersionForDisneyLocationMonitor;

        private String minAppVersionForHybridAPBlockouts;

        private String minAppVersionForLinkToAcctTab;

        private String minAppVersionForNRNativeCrashReportAndroid;

        private String minAppVersionForNextBusSchedules;

        private String minAppVersionForOneTrust;

        private String minVersionEnableInstallTutorial;

        public DefaultLocation getDefaultLocation() {
            return defaultMapLocationCoordinates;
        }

        @Nullable
        public String getDistinctlyDisneyAnimationUrl() {
            return distinctlyDisneyAnimationUrl;
        }

        @Nullable
        public int getDistinctlyDisneyMaxDuration() {
            return distinctlyDisneyMaxDuration;
        }

        @Nullable
        public String getMinAppVersionEnableAdobeEdge() {
            return minAppVersionEnableAdobeEdge;
        }

        @Nullable
        public String getMinAppVersionForContentSquare() {
            return minAppVersionForContentSquare;
        }

        @Nullable
        public String getMinAppVersionForDisneyLocationMonitor() {
            return minAppVersionForDisneyLocationMonitor;
        }

        @Nullable
        public String getMinAppVersionForHybridAPBlockouts() {
            return minAppVersionForHybridAPBlockouts;
        }

        @Nullable
        public String getMinAppVersionForLinkToAcctTab() {
            return minAppVersionForLinkToAcctTab;
        }

        @Nullable
        public String getMinAppVersionForNRNativeCrashReportAndroid() {
            return minAppVersionForNRNativeCrashReportAndroid;
        }

        @Nullable
        public String getMinAppVersionForNextBusSchedules() {
            return minAppVersionForNextBusSchedules;
        }

        @Nullable
        public String getMinAppVersionForOneTrust() {
            return minAppVersionForOneTrust;
        }

        @Nullable
        public String getMinVersionEnableInstallTutorial() {
            return minVersionEnableInstallTutorial;
        }
    }

    /**
     * Braze notification toggle flags
     */
    public static class BrazeNotifications implements Serializable {

        /**
         * Both flags are strings rather than booleans, so their effect depends on how the reading
         * code interprets the text.
         */
        private String shouldForceDisable;

        private String skipFlagCheck;

        public String getShouldForceDisable() {
            return shouldForceDisable;
        }

        public String getSkipFlagCheck() {
            return skipFlagCheck;
        }
    }

    public static class TogglableFeatures implements Serializable {

        private BrazeNotifications braze_Notifications;

        public BrazeNotifications getBraze_Notifications() {
            return braze_Notifications;
        }
    }

    public static class FDS implements Serializable {

        private String listAnalyticsCategory;

        private String listAnalyticsPageName;

        private String listAnalyticsSelectionActionName;

        /**
         * Gets listAnalyticsCategory
         * @return listAnalyticsCategory
         */
        @Nullable
        public String getListAnalyticsCategory() {
            return this.listAnalyticsCategory;
        }

        /**
         * Gets listAnalyticsPageName
         * @return listAnalyticsPageName
         */
        @Nullable
        public String getListAnalyticsPageName() {
            return this.listAnalyticsPageName;
        }

        /**
         * Gets listAnalyticsSelectionActionName
         * @return listAnalyticsSelectionActionName
         */
        @Nullable
        public String getListAnalyticsSelectionActionName() {
            return this.listAnalyticsSelectionActionName;
        }
    }

    public static class Async implements Serializable {

        private static final long serialVersionUID = -2444825833125820353L;

        /**
         * Bound to a key that starts with a capital A; the field name alone would not match it,
         * because JSON keys are matched case-sensitively by default.
         */
        @JsonProperty("AsyncMessagingEntryWindowDays")
        private String asyncMessagingEntryWindowDays;

        private String asyncMessagingResorts;

        private String minAppVersionForAsyncMessaging;

        /**
         * The JSON key ends in lower-case iOS while the field ends in IOS; the annotation keeps
         * the key as written while the Java name follows camel case.
         */
        @JsonProperty("minAppVersionForDynamicMessagingiOS")
        private String minAppVersionForDynamicMessagingIOS;

        /**
         * The annotation repeats the field name, which fixes the JSON key even if the field is
         * renamed.
         */
        @JsonProperty("minAppVersionForSalesforceMessaging")
        private String minAppVersionForSalesforceMessaging;

        @Nullable
        public String getAsyncMessagingEntryWindowDays() {
            return asyncMessagingEntryWindowDays;
        }

        @Nullable
        public String getAsyncMessagingResorts() {
            return asyncMessagingResorts;
        }

        @Nullable
        public String getMinAppVersionForAsyncMessaging() {
            return minAppVersionForAsyncMessaging;
        }

        @Nullable
        public String getMinAppVersionForDynamicMessagingIOS() {
            return minAppVersionForDynamicMessagingIOS;
        }

        @Nullable
        public String getMinAppVersionForSalesforceMessaging() {
            return minAppVersionForSalesforceMessaging;
        }
    }

    public static class AboutThisAppConfig implements Serializable {

        @JsonProperty("maxAppVersionForHelpInfo")
        @Nullable
        private String maxAppVersionForHelpInfo;

        @Nullable
        public String getMaxAppVersionForHelpInfo() {
            return maxAppVersionForHelpInfo;
        }

    }
}
