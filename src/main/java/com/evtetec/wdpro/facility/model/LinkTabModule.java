/*
 * Read-only model for a link tab: a call-to-action, a title, an optional error state, media detail
 * and link info, and analytics. The three tab key constants name the scan, camera and manual-entry
 * tabs. The error state's type comes from ManualLinkTabModule, which extends this class and adds
 * manual entries.
 */
package com.evtetec.wdpro.facility.model;

import java.util.List;

import javax.annotation.Nullable;

public class LinkTabModule {

    public static final String SCAN_TAB_KEY = "scan";
    public static final String CAMERA_TAB_KEY = "camera";
    public static final String MANUAL_ENTRY_TAB_KEY = "manual_entry";

    private LinkCTA cta;

    private TextProperties title;

    private ManualLinkTabModule.ErrorStates errorState;

    private MediaDetailInfo mediaDetailInfo;

    private MediaLinkInfo mediaLinkInfo;

    private DynamicAnalytics analytics;

    public DynamicAnalytics getAnalytics() {
        return analytics;
    }

    public LinkCTA getCta() {
        return cta;
    }

    public @Nullable
    ManualLinkTabModule.ErrorStates getErrorState() {
        return errorState;
    }

    public MediaDetailInfo getMediaDetailInfo() {
        return mediaDetailInfo;
    }

    public MediaLinkInfo getMediaLinkInfo() {
        return mediaLinkInfo;
    }

    public TextProperties getTitle() {
        return title;
    }

    /**
     * Holds a target URL, a title, analytics and a list of client-specified strings.
     */
    public static class LinkCTA {

        private String url;

        private List<String> clientSpecified;

        private TextProperties title;

        private DynamicAnalytics analytics;

        public DynamicAnalytics getAnalytics() {
            return analytics;
        }

        public TextProperties getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        /**
         * Returns the clientSpecified list under the name getValidators. The field name and the
         * getter name differ.
         */
        public List<String> getValidators() {
            return clientSpecified;
        }
    }
}
