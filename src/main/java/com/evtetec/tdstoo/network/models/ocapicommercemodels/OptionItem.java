/*
 * Option selection sent in requests as an option id plus a value id; any personalization
 * attributes are flattened into one string by OcapiProductItem.getPersonalizationValues.
 */
package com.evtetec.tdstoo.network.models.ocapicommercemodels;

import com.evtetec.tdstoo.network.models.request.PersonalizationAttribute;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OptionItem {

    public static final String PERSONALIZATION = "personalization";
    public static final String GIFTWRAP = "giftwrap";

    @SerializedName("option_id")
    private String optionId;

    @SerializedName("option_value_id")
    private String optionValueId;

    @SerializedName("c_personalizationValues")
    private String personalizationValues;

    /**
     * Leaves personalizationValues null, and Gson's default settings omit null fields when
     * serializing, so the c_personalizationValues key is not written.
     */
    public OptionItem(String optionId, String optionValueId) {
        this.optionId = optionId;
        this.optionValueId = optionValueId;
    }

    public OptionItem(String optionId, String optionValueId, List<PersonalizationAttribute> personalizationAttributes) {
        this.optionId = optionId;
        this.optionValueId = optionValueId;
        // A null attribute list is stored as an empty string, so this constructor always sets
        // personalizationValues to a non-null value, unlike the two-argument constructor.
        if (personalizationAttributes != null) {
            this.personalizationValues = OcapiProductItem.getPersonalizationValues(personalizationAttributes);
        } else {
            this.personalizationValues = "";
        }
    }

    public String getOptionValueId() {
        return optionValueId;
    }
}
