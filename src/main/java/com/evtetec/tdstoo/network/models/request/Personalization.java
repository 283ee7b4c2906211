/*
 * Holds one personalization choice: an option id, an option value id, an optional price, and
 * attributes given either as a PersonalizationAttribute list or as a prebuilt JSON string.
 * getPersonalizationAttributesAsString chooses between the two. When the list has entries, it
 * serializes the list through the Gson instance from GsonHelper, going through
 * GsonInstrumentation. Otherwise it returns the stored JSON string. The class carries the
 * Instrumented marker.
 */
package com.evtetec.tdstoo.network.models.request;

import com.evtetec.tdstoo.utils.GsonHelper;
import com.evtetec.tdstoo.utils.Util;
import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.List;

@Instrumented
public class Personalization {
    private String optionId;

    private String personalizationOptionValueId;

    private List<PersonalizationAttribute> personalizationAttributes;

    private String personalizationAttributesJson;

    private String price;

    /**
     * All fields start null; with both attribute fields null, getPersonalizationAttributesAsString
     * returns null.
     */
    public Personalization() {
        // empty constructor
    }

    /**
     * Leaves the JSON string and price null, so the string form is built from this list when it is
     * non-empty.
     */
    public Personalization(String optionId, String personalizationOptionValueId, List<PersonalizationAttribute> personalizationAttributes) {
        this.optionId = optionId;
        this.personalizationAttributes = personalizationAttributes;
        this.personalizationOptionValueId = personalizationOptionValueId;
    }

    public Personalization(String optionId, String personalizationOptionValueId, List<PersonalizationAttribute> personalizationAttributes, String price) {
        this.optionId = optionId;
        this.personalizationAttributes = personalizationAttributes;
        this.personalizationOptionValueId = personalizationOptionValueId;
        this.price = price;
    }

    /**
     * Takes attributes already serialized to JSON; the list stays null, so
     * getPersonalizationAttributesAsString returns this string unchanged.
     */
    public Personalization(String optionId, String personalizationOptionValueId, String personalizationAttributesJson, String price) {
        this.personalizationAttributesJson = personalizationAttributesJson;
        this.personalizationOptionValueId = personalizationOptionValueId;
        this.price = price;
        this.optionId = optionId;
    }

    public String getOptionId() {
        return optionId;
    }

    /**
     * Returns the list as stored, which is null when the JSON-string constructor was used.
     */
    public List<PersonalizationAttribute> getPersonalizationAttributes() {
        return personalizationAttributes;
    }

    /**
     * A null or empty list falls back to the JSON string, which may itself be null; an empty list
     * next to a stored JSON string returns that string unchanged.
     */
    public String getPersonalizationAttributesAsString() {
        if (Util.isArrayNullOrEmpty(personalizationAttributes)){
            return personalizationAttributesJson;
        } else {
           // When GsonHelper supplies a Gson instance, the list is serialized with it through
           // GsonInstrumentation.toJson.
           Gson gsonBuilder =  GsonHelper.getGson();
            return gsonBuilder == null ? gsonBuilder.toJson(this.personalizationAttributes)
                    : GsonInstrumentation.toJson(gsonBuilder, this.personalizationAttributes);
        }
    }

    public String getPersonalizationOptionValueId() {
        return personalizationOptionValueId;
    }

    public String getPrice() {
        return price;
    }
}
