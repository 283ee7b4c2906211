/*
 * Holds one preference selection: an id, a date string, an option id, a boolean value and a
 * health-policy expiry string. It has getters only, so values are fixed once the object is built.
 * The public constructor sets four fields and leaves the boolean false, while the nested
 * PreferenceBuilder can set all five through chained with-calls before build().
 */
package com.evtetec.wdpro.facility.model;

/**
 * Represent the User or Guest preference.
 */
public class PreferenceRequestSelection {

    private String preferenceId;

    private String preferenceDate;

    private String preferenceOptionId;

    private boolean preferenceBooleanValue;

    private String healthPolicyExpirationDateTime;

    /**
     * Stores the arguments as given, nulls included, without parsing the date strings;
     * preferenceBooleanValue keeps its default of false.
     */
    public PreferenceRequestSelection(String preferenceId, String preferenceDate, String preferenceOptionId, String healthPolicyExpirationDateTime) {
        this.preferenceId = preferenceId;
        this.preferenceDate = preferenceDate;
        this.preferenceOptionId = preferenceOptionId;
        this.healthPolicyExpirationDateTime = healthPolicyExpirationDateTime;
    }

    /**
     * Only reached through PreferenceBuilder.build(), which passes the builder's current values.
     */
    private PreferenceRequestSelection(PreferenceBuilder builder) {
        this.preferenceId = builder.preferenceId;
        this.preferenceDate = builder.preferenceDate;
        this.preferenceOptionId = builder.preferenceOptionId;
        this.healthPolicyExpirationDateTime = builder.healthPolicyExpirationDateTime;
        this.preferenceBooleanValue = builder.preferenceBooleanValue;
    }

    public String getHealthPolicyExpirationDateTime() {
        return healthPolicyExpirationDateTime;
    }

    public String getPreferenceDate() {
        return preferenceDate;
    }

    public String getPreferenceId() {
        return preferenceId;
    }

    public String getPreferenceOptionId() {
        return preferenceOptionId;
    }

    public boolean isPreferenceBooleanValue() {
        return preferenceBooleanValue;
    }

    /**
     * Any field left unset stays null, or false for the boolean. build() can be called again after
     * more with-calls, and each call gives a new selection with the values held at that moment.
     */
    public static class PreferenceBuilder {
        private String preferenceId;

        private String preferenceDate;

        private String preferenceOptionId;

        private boolean preferenceBooleanValue;

        private String healthPolicyExpirationDateTime;

        public PreferenceBuilder() {
        }

        public PreferenceRequestSelection build() {
            return new PreferenceRequestSelection(this);
        }

        /**
         * Every with-method returns this, so calls chain in any order, and a repeated call
         * overwrites the earlier value.
         */
        public PreferenceBuilder withHealthPolicyExpirationDateTime(String healthPolicyExpirationDateTime) {
            this.healthPolicyExpirationDateTime = healthPolicyExpirationDateTime;
            return this;
        }

        public PreferenceBuilder withPreferenceBooleanValue(boolean preferenceBooleanValue) {
            this.preferenceBooleanValue = preferenceBooleanValue;
            return this;
        }

        public PreferenceBuilder withPreferenceDate(String preferenceDate) {
            this.preferenceDate = preferenceDate;
            return this;
        }

        public PreferenceBuilder withPreferenceId(String preferenceId) {
            this.preferenceId = preferenceId;
            return this;
        }

        public PreferenceBuilder withPreferenceOptionId(String preferenceOptionId) {
            this.preferenceOptionId = preferenceOptionId;
            return this;
        }
    }
}
