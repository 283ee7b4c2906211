package com.evtetec.wdpro.facility.dto;

import javax.annotation.Nullable;

/**
 * DTO class for analytics data
 */
public class ThemeableHeaderAnalyticsDTO {

    /**
     * Every field may be null. Each getter returns its field unchanged, with no defaults.
     */
    private String loggedIn;
    private String loggedOut;
    private String action;
    /**
     * A nested object, returned by reference.
     */
    private XbsAnalyticsDataDTO data;

    /**
     * Logged in state
     *
     * @return logged in string
     */
    @Nullable
    public String getLoggedIn() {
        return loggedIn;
    }

    /**
     * Logged out state
     *
     * @return logged out string
     */
    @Nullable
    public String getLoggedOut() {
        return loggedOut;
    }

    /**
     * Action string
     *
     * @return Action as per action taken
     */
    @Nullable
    public String getAction() {
        return action;
    }

    /**
     * Analytic data information
     *
     * @return Analytic data object
     */
    @Nullable
    public XbsAnalyticsDataDTO getData() {
        return data;
    }
}
