/*
 * Serializable description of one personalization input. It holds the name, label, type, the
 * length limit and its label, the required, modifiable and up-charge flags, and an attribute value
 * id. It also keeps two values: the current value and a separate original value. Only value and
 * origValue have setters, so other classes cannot change the field definition, but they can change
 * the entry while the starting value is kept apart.
 */
package com.evtetec.tdstoo.network.models.dtssmodels;

import java.io.Serializable;

/**
 * Field model object for a personalization field
 */

@SuppressWarnings("unused")
public class DTSSPersonalizationField implements Serializable {

    public static final String PZ_BIRTH_DAY_FIELD_KEY = "185";
    public static final String PZ_GENDER_FIELD_KEY = "499";
    public static final String PZ_FRIENDS_GENDER_FIELD_KEY = "300";

    private String name;
    private String label;
    /**
     * Primitive, so it reads 0 when never assigned.
     */
    private int maxlength;
    private String limitLabel;
    private String type;
    private boolean required;
    private boolean modifiable;
    private boolean hasUpCharge;
    private String personalizationAttributeValueId;
    private String value;
    private String origValue;

    public String getLabel() {
        return label;
    }

    public String getLimitLabel() {
        return limitLabel;
    }

    public int getMaxlength() {
        return maxlength;
    }

    public String getName() {
        return name;
    }

    public String getOrigValue() {
        return origValue;
    }

    public String getPersonalizationAttributeValueId() {
        return personalizationAttributeValueId;
    }

    public String getType() {
        return type;
    }

    /**
     * Typically the personalization value
     *
     * @return input entered by the shopper
     */
    public String getValue() {
        return value;
    }

    public boolean isHasUpCharge() {
        return hasUpCharge;
    }

    public boolean isModifiable() {
        return modifiable;
    }

    public boolean isRequired() {
        return required;
    }

    /**
     * Stored apart from value, so later edits through setValue leave it unchanged.
     */
    public void setOrigValue(String origValue) {
        this.origValue = origValue;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
