/*
 * Keeps four id strings in Guava Optionals that start absent and unwraps each one with orNull in
 * its getter, so a caller sees null when no value was set. The id and the summary list are plain
 * fields that stay null unless filled.
 */
package com.evtetec.wdpro.facility.dto;

import com.google.common.base.Optional;

import java.util.List;

/**
 * Represents the hub-preference-guest-selection data model retrieved from the API.
 */
public class HubPreferenceGuestSelectionDTO {
    /**
     * Starting as Optional.absent() rather than null lets each getter call orNull with no null
     * check of its own.
     */
    private Optional<String> preferenceIds = Optional.absent();

    private Optional<String> preferenceSampleIds = Optional.absent();

    private Optional<String> preferenceOptionIds = Optional.absent();

    private Optional<String> preferenceOptionSampleIds = Optional.absent();

    private String id;

    private List<HubPreferenceSummaryListDTO> preferenceSummaryList;

    public String getId() {
        return id;
    }

    public String getPreferenceIds() {
        return preferenceIds.orNull();
    }


    public String getPreferenceOptionIds() {
        return preferenceOptionIds.orNull();
    }

    public String getPreferenceOptionSampleIds() {
        return preferenceOptionSampleIds.orNull();
    }

    public String getPreferenceSampleIds() {
        return preferenceSampleIds.orNull();
    }

    /**
     * Returns the stored list itself, which is null when none was set.
     */
    public List<HubPreferenceSummaryListDTO> getPreferenceSummaryList() {
        return preferenceSummaryList;
    }
}
