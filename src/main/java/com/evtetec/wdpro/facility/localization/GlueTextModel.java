/*
 * Holds localized text grouped into named sections, each a map from text key to string, filled by
 * Gson from a JSON object whose top-level keys are the section names. Each section has its own
 * field and getter. getGlueTextMap gathers all 23 sections into one map keyed by the same names,
 * built on the first call and reused afterwards. The string constants act both as Gson field names
 * and as keys of that combined map, so the JSON and the map always use the same spelling.
 */
package com.evtetec.wdpro.facility.localization;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public class GlueTextModel {

    private final String APP = "app";
    private final String ERROR = "error";
    private final String FINDER_DEFAULTS = "finderDefaults";
    private final String FINDER_DETAIL = "finderDetail";
    private final String FINDER_FILTER = "finderFilter";
    private final String FINDER_LIST = "finderList";
    private final String FINDER_MAP = "finderMap";
    private final String FINDER_PARK_HOURS = "finderParkHours";
    private final String FINDER_SEARCH = "finderSearch";
    private final String FINDER_WAY_FINDING = "finderWayFinding";
    private final String SCHEDULE_TYPE = "scheduleType";
    private final String LINK_TO_ACCOUNT = "linkToAccount";
    private final String ACCESSIBILITY = "accessibility";
    private final String VIDEO_PLAYER = "videoPlayer";
    private final String FIRST_EXPERIENCE = "firstExperience";
    private final String ANDROID_PERMISSIONS_DIALOGS = "androidPermissionsDialogs";
    private final String PERMISSIONS = "permissions";
    /**
     * The JSON key is spelled checkList while the field is named checklist, so this constant, not
     * the field name, decides which key Gson reads.
     */
    private final String CHECKLIST = "checkList";
    private final String COUCHBASE = "couchBase";
    private final String DINE_CLAIM = "dineClaim";
    private final String MOBILE_ORDER = "mobileOrder";
    private final String RESORT_CLAIM = "resortClaim";
    private final String ACTION_SHEET = "actionSheet";

    /**
     * A section missing from the JSON leaves its field null; a present section becomes a map of
     * its members' key and text pairs.
     */
    @SerializedName(FINDER_LIST)
    @Expose
    private Map<String, String> finderList;

    @SerializedName(FINDER_MAP)
    @Expose
    private Map<String, String> finderMap;

    @SerializedName(FINDER_FILTER)
    @Expose
    private Map<String, String> finderFilter;

    @SerializedName(FINDER_SEARCH)
    @Expose
    private Map<String, String> finderSearch;

    @SerializedName(FINDER_DEFAULTS)
    @Expose
    private Map<String, String> finderDefaults;

    @SerializedName(FINDER_PARK_HOURS)
    @Expose
    private Map<String, String> finderParkHours;

    @SerializedName(FINDER_WAY_FINDING)
    @Expose
    private Map<String, String> finderWayFinding;

    @SerializedName(FINDER_DETAIL)
    @Expose
    private Map<String, String> finderDetail;

    @SerializedName(APP)
    @Expose
    private Map<String, String> app;

    @SerializedName(ERROR)
    @Expose
    private Map<String, String> error;

    @SerializedName(SCHEDULE_TYPE)
    @Expose
    private Map<String, String> scheduleType;

    @SerializedName(LINK_TO_ACCOUNT)
    @Expose
    private Map<String, String> linkToAccount;

    @SerializedName(ACCESSIBILITY)
    @Expose
    private Map<String, String> accessibility;

    @SerializedName(VIDEO_PLAYER)
    @Expose
    private Map<String, String> videoPlayer;

    @SerializedName(FIRST_EXPERIENCE)
    @Expose
    private Map<String, String> firstExperience;

    @SerializedName(ANDROID_PERMISSIONS_DIALOGS)
    @Expose
    private Map<String, String> androidPermissionsDialogs;

    @SerializedName(CHECKLIST)
    @Expose
    private Map<String, String> checklist;

    @SerializedName(COUCHBASE)
    @Expose
    private Map<String, String> couchBase;

    @SerializedName(DINE_CLAIM)
    @Expose
    private Map<String, String> dineClaim;

    @SerializedName(MOBILE_ORDER)
    @Expose
    private Map<String, String> mobileOrder;

    @SerializedName(RESORT_CLAIM)
    @Expose
    private Map<String, String> resortClaim;

    @SerializedName(ACTION_SHEET)
    @Expose
    private Map<String, String> actionSheet;

    @SerializedName(PERMISSIONS)
    @Expose
    private Map<String, String> permissions;

    private final HashMap<String,Map<String, String>> glueTextMap = new HashMap<String,Map<String, String>>();


    /**
     * The getters return the deserialized map itself, or null when the section was absent.
     * getGlueTextMap stores these same references, so a change made through either path shows in
     * both.
     */
    public Map<String, String> getAccessibility() {
        return accessibility;
    }

    public Map<String, String> getActionSheet() {
        return actionSheet;
    }

    public Map<String, String> getAndroidPermissionsDialogs() {
        return androidPermissionsDialogs;
    }

    public Map<String, String> getApp() {
        return app;
    }

    public Map<String, String> getChecklist() {
        return checklist;
    }

    public Map<String, String> getCouchBase() {
        return couchBase;
    }

    public Map<String, String> getDineClaim() {
        return dineClaim;
    }

    public Map<String, String> getError() {
        return error;
    }

    public Map<String, String> getFinderDefaults() {
        return finderDefaults;
    }

    public Map<String, String> getFinderDetail() {
        return finderDetail;
    }

    public Map<String, String> getFinderFilter() {
        return finderFilter;
    }

    public Map<String, String> getFinderList() {
        return finderList;
    }

    public Map<String, String> getFinderMap() {
        return finderMap;
    }

    public Map<String, String> getFinderParkHours() {
        return finderParkHours;
    }

    public Map<String, String> getFinderSearch() {
        return finderSearch;
    }

    public Map<String, String> getFinderWayFinding() {
        return finderWayFinding;
    }

    public Map<String, String> getFirstExperience() {
        return firstExperience;
    }

    /**
     * Returns the internal HashMap, not a copy, so changes made by callers persist across calls.
     * Example: for JSON with only app and error sections, the result still has all 23 keys, with
     * app and error mapped to their maps and the other 21 mapped to null.
     */
    public HashMap<String, Map<String, String>> getGlueTextMap(){
        // Filling only when empty makes the first call build the map and later calls reuse it.
        // Null values still count toward size, so a filled map never looks empty again unless a
        // caller clears it, which triggers a refill from the fields.
        if(glueTextMap.size() == 0){
            // Values are read through the getters at fill time, so each key holds whatever the
            // field referenced on the first call.
            glueTextMap.put(APP, getApp());
            glueTextMap.put(ERROR, getError());
            glueTextMap.put(FINDER_DEFAULTS, getFinderDefaults());
            glueTextMap.put(FINDER_DETAIL, getFinderDetail());
            glueTextMap.put(FINDER_FILTER, getFinderFilter());
            glueTextMap.put(FINDER_LIST, getFinderList());
            glueTextMap.put(FINDER_MAP, getFinderMap());
            glueTextMap.put(FINDER_PARK_HOURS, getFinderParkHours());
            glueTextMap.put(FINDER_SEARCH, getFinderSearch());
            glueTextMap.put(FINDER_WAY_FINDING, getFinderWayFinding());
            glueTextMap.put(SCHEDULE_TYPE, getScheduleType());
            glueTextMap.put(LINK_TO_ACCOUNT, getLinkToAccount());
            glueTextMap.put(ACCESSIBILITY, getAccessibility());
            glueTextMap.put(VIDEO_PLAYER, getVideoPlayer());
            glueTextMap.put(FIRST_EXPERIENCE, getFirstExperience());
            glueTextMap.put(ANDROID_PERMISSIONS_DIALOGS,  getAndroidPermissionsDialogs());
            glueTextMap.put(CHECKLIST,  getChecklist());
            glueTextMap.put(COUCHBASE, getCouchBase());
            glueTextMap.put(DINE_CLAIM,  getDineClaim());
            glueTextMap.put(MOBILE_ORDER,  getMobileOrder());
            glueTextMap.put(RESORT_CLAIM,  getResortClaim());
            glueTextMap.put(ACTION_SHEET,  getActionSheet());
            glueTextMap.put(PERMISSIONS,  getPermissions());
        }
        return glueTextMap;
    }

    public Map<String, String> getLinkToAccount() {
        return linkToAccount;
    }

    public Map<String, String> getMobileOrder() {
        return mobileOrder;
    }

    public Map<String, String> getPermissions() {
        return permissions;
    }

    public Map<String, String> getResortClaim() {
        return resortClaim;
    }

    public Map<String, String> getScheduleType() {
        return scheduleType;
    }

    public Map<String, String> getVideoPlayer() {
        return videoPlayer;
    }
}
