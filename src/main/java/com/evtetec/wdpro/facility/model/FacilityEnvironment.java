/*
 * Supplies a service base URL, a search URL and a site value; menu and preference URLs default to
 * empty strings.
 */
package com.evtetec.wdpro.facility.model;

public interface FacilityEnvironment {

    String getServiceBaseUrl();

    String getSearchServiceUrl();

    String getSite();

    default String getMenuUrl() {
        return "";
    }

    default String getPreferenceUrl() {
        return "";
    }
}
