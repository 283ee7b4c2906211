/*
 * Gson model of promotion texts: callout, details, instructions, long description and modal title,
 * read from the API's standard keys and its c_-prefixed custom keys.
 */
package com.evtetec.tdstoo.network.models.ocapicommercemodels;

import com.evtetec.tdstoo.utils.StringUtil;
import com.google.gson.annotations.SerializedName;

public class BasePromotionModel {
    @SerializedName("callout_msg")
    private String calloutMsg;
    @SerializedName("details")
    private String details;
    @SerializedName("id")
    private String id;
    @SerializedName("c_instructions")
    private String instructions;
    @SerializedName("c_long_desc")
    private String longDescription;
    @SerializedName("c_modal_title")
    private String modalTitle;
    @SerializedName("name")
    private String name;

    public String getCalloutMsg() {
        return calloutMsg;
    }

    public String getDetails() {
        return details;
    }

    public String getId() {
        return id;
    }

    /**
     * HTML tags are removed on every read, so the field itself keeps the raw markup as it arrived.
     */
    public String getInstructions() {
        return StringUtil.removeHTMLTags(instructions);
    }

    public String getLongDescription() {
        return longDescription;
    }

    public String getModalTitle() {
        return modalTitle;
    }

    public String getName() {
        return name;
    }

    /**
     * The only mutator, letting callers assign an id after parsing.
     */
    public void setId(String id) {
        this.id = id;
    }
}
