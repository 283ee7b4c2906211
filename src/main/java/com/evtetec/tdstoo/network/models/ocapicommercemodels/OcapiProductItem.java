/*
 * Builds a product line for Gson to serialize: the product id, quantity, optional images and
 * personalization values, and a list of option items. Callers pick the constructor that matches
 * the fields they have and append option entries afterwards. String fields that are not set stay
 * null. The static helper turns PersonalizationAttribute objects into one personalization string:
 * it serializes them with Gson, reparses the result with org.json and strips certain quotes and
 * backslashes.
 */
package com.evtetec.tdstoo.network.models.ocapicommercemodels;

import com.evtetec.tdstoo.network.models.request.PersonalizationAttribute;
import com.evtetec.tdstoo.utils.Util;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONArrayInstrumentation;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

@Instrumented // Do not remove, related to New Relic's tracing
public class OcapiProductItem
{
    @SerializedName("product_id")
    private String productId;

    @SerializedName("quantity")
    private int    quantity;

    @SerializedName("c_personalizationValues")
    private String               personalizationValues;

    @SerializedName("c_personalizedImage")
    private String               personalizedImage;

    @SerializedName("c_image")
    private String               image;

    /**
     * Starts as an empty ArrayList, so addOptionItem and addOptionItems can append without a null
     * check whichever constructor was used.
     */
    @SerializedName("option_items")
    private List<OptionItem> optionItems = new ArrayList<>();


    public OcapiProductItem(String productId, int quantity)
    {
        this.productId = productId;
        this.quantity = quantity;
    }


    public OcapiProductItem(String productId, int quantity, String personalizationValues, String personalizedImage)
    {
        this.productId = productId;
        this.quantity = quantity;
        this.personalizationValues = personalizationValues;
        this.personalizedImage = personalizedImage;
    }


    public OcapiProductItem(String productId, int quantity, String image, String personalizationValues, String personalizedImage)
    {
        this.productId = productId;
        this.quantity = quantity;
        this.image = image;
        this.personalizationValues = personalizationValues;
        this.personalizedImage = personalizedImage;
    }


    /**
     * Sets only the quantity, so productId and the string fields stay null.
     */
    public OcapiProductItem(int quantity) {
        this.quantity = quantity;
    }


    /**
     * Returns null for a null or empty list, or when the serialized text fails to parse as a
     * JSONArray. Otherwise it returns the reworked JSON text.
     */
    public static String getPersonalizationValues(List<PersonalizationAttribute> personalizationAttributes)
    {
        String personalizationValues = null;

        if (!Util.isArrayNullOrEmpty(personalizationAttributes))
        {
            // Instrumented call that wraps Gson.toJson on the attribute list.
            personalizationValues = GsonInstrumentation.toJson(new Gson(), personalizationAttributes);
            JSONArray personalization;

            try
            {
                personalization = new JSONArray(personalizationValues);

                // Removes any quote right before [ or {, any quote right after ], and every
                // backslash, so nested JSON held as quoted strings becomes inline. For example,
                // {"v":"[\"a\"]"} becomes {"v":["a"]}.
                personalizationValues = JSONArrayInstrumentation.toString(personalization)
                                                       .replaceAll("\"(?=\\[)|(?<=\\])\"|\"(?=\\{)|\\\\", "");
            }
            catch (JSONException e)
            {
                e.printStackTrace();

                // Drops the partial result so that callers get null rather than unparsed text.
                personalizationValues = null;
            }
        }

        return personalizationValues;
    }


    public void addOptionItem(OptionItem optionItem)
    {
        optionItems.add(optionItem);
    }


    /**
     * Appends all given entries in order. A null list makes addAll throw a NullPointerException.
     */
    public void addOptionItems(List<OptionItem> optionItems)
    {
        this.optionItems.addAll(optionItems);
    }

}
