/*
 * Holds the finder screen's configuration as a tree of plain value holders. The config branch
 * covers map bounds, zoom and tile settings, reservation and navigation links, availability
 * lookups and a maps-toggle prompt. The strings branch holds text maps grouped by screen area,
 * plus two map-unavailable layouts. No constructor sets any field, so values arrive only by field
 * population, and object-typed getters return null until then. Nothing in this class reads the
 * public string constants; they are key names that callers use to look up entries elsewhere.
 */
package com.evtetec.wdpro.facility.model;

import com.evtetec.wdpro.facility.flex.ImageDTO;
import com.evtetec.wdpro.facility.flex.TextDTO;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

public class FinderConfigurationModel {

    /**
     * Expedited-access call-to-action keys: deep link, analytics action name, title and icon. They
     * follow the same four-part pattern as the virtual queue keys below. Values are case-sensitive
     * and must match the source data exactly.
     */
    public static final String EXPEDITED_ACCESS_DEEP_LINK = "expeditedAccessDeepLink";
    public static final String EXPEDITED_ACCESS_ANALYTICS_ACTION_NAME = "expeditedAccessAnalyticsAction";
    public static final String EXPEDITED_ACCESS_CTA_TITLE = "expeditedAccessCTATitle";
    public static final String EXPEDITED_ACCESS_CTA_ICON = "expeditedAccessCTAIcon";
    /**
     * Constant names do not always spell out their values. For example, ICON_KEY is just "icon"
     * and WALK_UP_CTA_KEY is "walkupCta", so look up the value before reusing a constant for a new
     * key.
     */
    public static final String GET_FASTPASS_KEY = "getFastPass";
    public static final String GET_FASTPASS_PLUS_KEY = "getFastPassPlus";
    public static final String MAX_PASS_CTA_ICON_KEY = "maxPassCTAIcon";
    public static final String ICON_KEY = "icon";
    public static final String FASTPASS_PLUS_ICON_KEY = "fastPassPlusCTAIcon";
    public static final String MIN_EST_WAIT_KEY = "minEstWait";
    public static final String BASE_PARTY_KEY = "baseParty";
    public static final String DISNEY_FASTPASS_SERVICE_KEY = "disneyFastPassService";
    public static final String FASTPASS_SERVICE_KEY = "fastPassService";
    public static final String FASTPASS_SERVICE_UNAVAILABLE_KEY = "fastPassServiceUnavailable";
    public static final String SORRY_NOT_AVAILABLE_KEY = "sorryNotAvailable";
    public static final String FASTPASS_TICKETS_KEY = "fastPassTickets";
    public static final String DINING_WAIT_TIME_BOTTOM_TEXT = "diningWaitTimeBottomText";
    public static final String DINING_WAIT_TIME_MIDDLE_TEXT = "diningWaitTimeMiddleText";
    public static final String WAIT_TIME_BOTTOM_TEXT = "waitTimeBottomText";
    public static final String WAIT_TIME_MINUTES_WAIT = "minutesWait";

    /**
     * A second group of keys. They are declared here only as names; none is read inside this
     * class.
     */
    public static final String UPDATING_FASTPASS_RETURN_TIMES_KEY = "updatingFastPassReturnTimes";
    public static final String NOT_AVAILABLE_FOR_ATTRACTION_KEY = "notAvailableForAttraction";
    public static final String WALK_UP_CTA_KEY = "walkupCta";
    public static final String CAPACITY_WALK_UP_KEY = "capacityWalkUp";
    public static final String FASTPASS_NOW_DISTRIBUTING_KEY = "fastPassNowDistributing";
    public static final String SHOWTIMES_KEY = "showtimes";
    public static final String UNABLE_RETURN_TIMES_KEY = "unableToDisplayCurrentReturnTimes";
    public static final String HOURS_SEPARATOR_KEY = "hoursSeparator";
    public static final String HOW_DO_I_GET_FASTPASS_TICKET_KEY = "howDoIGetAFassPassTicket";
    public static final String HOW_DO_I_GET_FASTPASS_KEY = "howDoIGetFP";
    public static final String SUBJECT_TO_AVAILABILITY_LIST_KEY = "subjectToAvailabilityList";
    public static final String SUBJECT_TO_AVAILABILITY_DETAIL_KEY = "subjectToAvailabilityDetail";

    //Virtual queue keys
    public static final String VIRTUAL_QUEUE_DEEP_LINK = "virtualQueueDeepLink";
    /**
     * Same four roles as the expedited-access keys above: deep link, analytics action name, title
     * and icon.
     */
    public static final String VIRTUAL_QUEUE_ANALYTICS_ACTION_NAME = "virtualQueueAnalyticsAction";
    public static final String VIRTUAL_QUEUE_CTA_TITLE = "virtualQueueCTATitle";
    public static final String VIRTUAL_QUEUE_CTA_ICON = "virtualQueueCTAIcon";

    /**
     * Root of the configuration branch. It has no setter, so it stays null unless populated
     * directly by field access.
     */
    private FinderConfig config;
    /**
     * Root of the text branch. Like config, it has only a getter and may be null.
     */
    private FinderStrings strings;

    public FinderConfig getConfig() {
        return config;
    }

    public FinderStrings getStrings() {
        return strings;
    }

    /**
     * Read-only apart from three setters: availabilityTypesMap, moreScreenAnalytics and
     * actionSheetMinAppVersion.
     */
    public static class FinderConfig {
        private DestinationConfig destination;

        private FastpassConfig fastpass;

        @Nullable
        @JsonProperty("hideActionSheetMinAppVersion")
        private String actionSheetMinAppVersion;

        private MakeReservationConfig makeReservation;

        private NavigationMapper navigationMapper;

        /**
         * The annotation value equals the field name, so the mapping pins the key
         * "moreScreenAnalytics" even if the field is later renamed.
         */
        @Nullable
        @JsonProperty(value = "moreScreenAnalytics")
        private FeatureMenuAnalytics moreScreenAnalytics;

        private Map<String, String> availabilityMapper;

        /**
         * Maps a string key to a list of facility data types. It is the only map here with a
         * setter.
         */
        private Map<String, List<Facility.FacilityDataType>> availabilityTypesMap;

        private MapsToggleScreen mapsToggleScreen;

        /**
         * A boxed Integer that is null when unset. A caller that unboxes it to int without a null
         * check gets a NullPointerException.
         */
        private Integer hoursForFilterReset;

        /**
         * This getter and the two below add a "Config" suffix that the backing field names
         * (destination, fastpass, makeReservation) do not have.
         */
        public DestinationConfig getDestinationConfig() {
            return destination;
        }

        public FastpassConfig getFastpassConfig() {
            return fastpass;
        }

        public MakeReservationConfig getMakeReservationConfig() {
            return makeReservation;
        }

        public NavigationMapper getNavigationMapper() {
            return navigationMapper;
        }

        @Nullable
        public FeatureMenuAnalytics getMoreScreenAnalytics() {
            return moreScreenAnalytics;
        }

        public Map<String, List<Facility.FacilityDataType>> getAvailabilityTypesMap() {
            return availabilityTypesMap;
        }

        /**
         * Stores the caller's map reference rather than a copy, so later changes to that map show
         * through getAvailabilityTypesMap.
         */
        public void setAvailabilityTypesMap(Map<String, List<Facility.FacilityDataType>> availabilityTypesMap) {
            this.availabilityTypesMap = availabilityTypesMap;
        }

        public Map<String, String> getAvailabilityMapper() {
            return availabilityMapper;
        }

        public MapsToggleScreen getMapsToggleScreen() {
            return mapsToggleScreen;
        }

        public @Nullable
        String getActionSheetMinAppVersion() {
            return actionSheetMinAppVersion;
        }

        public Integer getHoursForFilterReset() {
            return hoursForFilterReset;
        }

        public void setMoreScreenAnalytics(@Nullable FeatureMenuAnalytics moreScreenAnalytics) {
            this.moreScreenAnalytics = moreScreenAnalytics;
        }

        public void setActionSheetMinAppVersion(@Nullable String actionSheetMinAppVersion) {
            this.actionSheetMinAppVersion = actionSheetMinAppVersion;
        }
    }

    /**
     * Title and description text plus header and background images for a screen shown when the map
     * cannot be displayed. FinderStrings holds a large and a small variant of it.
     */
    public static class MapUnavailableConfig {
        private TextDTO title;
        private TextDTO description;
        private ImageDTO headerImage;
        private ImageDTO backgroundImage;

        public TextDTO getTitle() {
            return title;
        }

        public TextDTO getDescription() {
            return description;
        }

        public ImageDTO getHeaderImage() {
            return headerImage;
        }

        public ImageDTO getBackgroundImage() {
            return backgroundImage;
        }
    }

    /**
     * The detail, list and map text tables are plain string-to-string maps. A missing key reads as
     * null from a Map, so callers must handle absent entries.
     */
    public static class FinderStrings {
        private Map<String, String> detail;
        private Map<String, String> list;
        private Map<String, String> map;
        private MapUnavailableConfig mapUnavailableLarge;
        private MapUnavailableConfig mapUnavailableSmall;

        /**
         * The getter names add a "Strings" suffix to the field names detail, list and map.
         */
        public Map<String, String> getDetailStrings() {
            return detail;
        }

        public Map<String, String> getListStrings() {
            return list;
        }

        public Map<String, String> getMapStrings() {
            return map;
        }

        public @Nullable
        MapUnavailableConfig getMapUnavailableLarge() {
            return mapUnavailableLarge;
        }

        public @Nullable
        MapUnavailableConfig getMapUnavailableSmall() {
            return mapUnavailableSmall;
        }
    }

    /**
     * Every value is kept as a String, including coordinates, zoom levels and versions. Callers
     * must parse them to numbers and cope with null or malformed text, since nothing here checks
     * them.
     */
    public static class DestinationConfig {

        /**
         * Each pair of NE and SW corners gives a rectangle. For example, an NE latitude of 28.5
         * and an SW latitude of 28.3 span 0.2 degrees north to south.
         */
        private String mapBoundsNELatitude;

        private String mapBoundsNELongitude;

        private String mapBoundsSWLatitude;

        private String mapBoundsSWLongitude;

        private String mapClusterZoomBias;

        private String mapClusterZoomInLevelDelta;

        private String mapClusterZoomLevel;

        private String mapDefaultZoomLevel;

        private String mapLatitude;

        private String mapLongitude;

        /**
         * Panning bounds are a second rectangle, held separately from the map bounds above.
         */
        private String mapPanningBoundsNELatitude;

        private String mapPanningBoundsNELongitude;

        private String mapPanningBoundsSWLatitude;

        private String mapPanningBoundsSWLongitude;

        private String mapTileSubPath;

        private String mapTilesVersion;

        private String mapUrl;

        private String mapZoomLevel;

        private String mapZoomMax;

        private String mapZoomMin;

        /**
         * Kept as text; any comparison against the running app version is left to callers.
         */
        private String minAppVersionForHeicTilesAndroid;

        public String getMapBoundsNELatitude() {
            return mapBoundsNELatitude;
        }

        public String getMapBoundsNELongitude() {
            return mapBoundsNELongitude;
        }

        public String getMapBoundsSWLatitude() {
            return mapBoundsSWLatitude;
        }

        public String getMapBoundsSWLongitude() {
            return mapBoundsSWLongitude;
        }

        public String getMapClusterZoomBias() {
            return mapClusterZoomBias;
        }

        public String getMapClusterZoomInLevelDelta() {
            return mapClusterZoomInLevelDelta;
        }

        public String getMapClusterZoomLevel() {
            return mapClusterZoomLevel;
        }

        public String getMapDefaultZoomLevel() {
            return mapDefaultZoomLevel;
        }

        public String getMapLatitude() {
            return mapLatitude;
        }

        public String getMapLongitude() {
            return mapLongitude;
        }

        public String getMapPanningBoundsNELatitude() {
            return mapPanningBoundsNELatitude;
        }

        public String getMapPanningBoundsNELongitude() {
            return mapPanningBoundsNELongitude;
        }

        public String getMapPanningBoundsSWLatitude() {
            return mapPanningBoundsSWLatitude;
        }

        public String getMapPanningBoundsSWLongitude() {
            return mapPanningBoundsSWLongitude;
        }

        public String getMapTileSubPath() {
            return mapTileSubPath;
        }

        public String getMapTilesVersion() {
            return mapTilesVersion;
        }

        public String getMapUrl() {
            return mapUrl;
        }

        public String getMapZoomLevel() {
            return mapZoomLevel;
        }

        public String getMapZoomMax() {
            return mapZoomMax;
        }

        public String getMapZoomMin() {
            return mapZoomMin;
        }

        public String getMinAppVersionForHeicTilesAndroid() {
            return minAppVersionForHeicTilesAndroid;
        }
    }

    /**
     * Holds a single minimum version string, with no parsing or comparison here.
     */
    public static class FastpassConfig {
        private String minVersionForFastPass;

        public String getMinVersionForFastPass() {
            return minVersionForFastPass;
        }
    }

    /**
     * Title, icon, deep link, analytics action name and minimum app version are all plain strings,
     * with getters only.
     */
    public static class MakeReservationConfig {
        private String title;

        private String icon;

        private String deeplink;

        private String analyticsActionName;

        private String minAppVersion;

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
     * Carries one deep link string and nothing else.
     */
    public static class NavigationMapper {
        private String resortDeepLink;

        public String getResortDeepLink() {
            return resortDeepLink;
        }
    }

    /**
     * googleMapsReminderDays is a primitive int, so an unset value reads as 0 rather than null,
     * unlike the String fields beside it.
     */
    public static class MapsToggleScreen {
        private String toggleTitle;
        private String descriptionText;
        private String navigationTitle;
        private int googleMapsReminderDays;

        public String getDescriptionText() {
            return descriptionText;
        }

        public int getGoogleMapsReminderDays() {
            return googleMapsReminderDays;
        }

        public String getNavigationTitle() {
            return navigationTitle;
        }

        public String getToggleTitle() {
            return toggleTitle;
        }
    }
}
