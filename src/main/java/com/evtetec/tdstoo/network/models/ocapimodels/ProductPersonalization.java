/*
 * Describes a product's personalization: the fields a customer can fill in, a message, a
 * disclaimer and the charge. The display and requirement checks walk the fields list, and
 * getDisplayableFields builds a fresh filtered list on every call.
 */
package com.evtetec.tdstoo.network.models.ocapimodels;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ProductPersonalization implements Serializable {

    @SerializedName("chargeAmount")
    private Float chargeAmount;
    @SerializedName("pzDisclaimer")
    private String disclaimer;
    @SerializedName("fields")
    private List<PersonalizationItem> fields;
    @SerializedName("message")
    private String message;
    /**
     * The JSON upCharge text is exposed through getPrice, separate from the numeric chargeAmount.
     */
    @SerializedName("upCharge")
    private String price;

    public Float getChargeAmount() {
        return chargeAmount;
    }

    public String getDisclaimer() {
        return disclaimer;
    }

    public List<PersonalizationItem> getDisplayableFields() {
        final List<PersonalizationItem> displayableFields = new ArrayList<>();

        for (PersonalizationItem item : fields) {
            if (item.isDisplay()) {
                displayableFields.add(item);
            }
        }

        return displayableFields;
    }

    public List<PersonalizationItem> getFields() {
        return fields;
    }

    public String getMessage() {
        return message;
    }

    public String getPrice() {
        return price;
    }

    /**
     * True when at least one shown field is also mandatory. Unlike hasRequiredFields, hidden
     * mandatory fields do not count here.
     */
    public boolean hasRequiredDisplayableFields() {
        for (PersonalizationItem item : getDisplayableFields()) {
            if (item.isMandatory()) {
                return true;
            }
        }

        return false;
    }

    public boolean hasRequiredFields() {
        for (PersonalizationItem item : fields) {
            if (item.isMandatory()) {
                return true;
            }
        }

        return false;
    }

    /**
     * Personalization counts as included when the charge is exactly zero.
     */
    public boolean isPersonalizationIncluded() {
        return (chargeAmount == 0);
    }
}
