/*
 * Holds one preference summary. Four string values sit in Guava Optionals that start absent and
 * are read back through orNull, so they come out as null when unset.
 */
package com.evtetec.wdpro.facility.dto;

import com.google.common.base.Optional;

/**
 * Represents the hub-preference-summary data model.
 */
public class HubPreferenceSummaryListDTO {

    private Optional<String> preferenceId = Optional.absent();

    private Optional<String> preferenceTypeId = Optional.absent();

    private Optional<String> preferenceDisplayName = Optional.absent();

    private Optional<String> updateTime = Optional.absent();

    /**
     * This is a primitive, so an unset value reads as false and cannot be told apart from an
     * explicit false.
     */
    private boolean preferenceBooleanValue;

    public boolean getPreferenceBooleanValue() {
        return preferenceBooleanValue;
    }

    public String getPreferenceDisplayName() {
        return preferenceDisplayName.orNull();
    }

    public String getPreferenceId() {
        return preferenceId.orNull();
    }

    public String getPreferenceTypeId() {
        return preferenceTypeId.orNull();
    }

    public String getUpdateTime() {
        return updateTime.orNull();
    }
}
