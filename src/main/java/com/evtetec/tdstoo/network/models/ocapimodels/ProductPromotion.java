/*
 * Holds the texts and display flags of a product promotion as read from JSON. The two canDisplay
 * methods combine a text with its flag, so a callout shows only when the server both sends the
 * text and enables it. getInstructions strips HTML tags from the instructions on every call.
 */
package com.evtetec.tdstoo.network.models.ocapimodels;

import android.text.TextUtils;

import com.evtetec.tdstoo.utils.StringUtil;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProductPromotion implements Serializable {

    /**
     * Gson accepts either callout_msg or promotion_callout as the key for this text.
     */
    @SerializedName(value = "callout_msg", alternate = "promotion_callout")
    private String callout;
    @SerializedName("promotion_description")
    private String description;
    @SerializedName("promotion_id")
    private String id;
    @SerializedName("promotion_instructions")
    private String promotionInstructions;
    @SerializedName("promotion_long_callout")
    private String promotionLongCallOut;
    @SerializedName("promotion_modal_title")
    private String promotionModalTitle;
    @SerializedName("link")
    private String link;
    @SerializedName("promotion_name")
    private String name;
    @SerializedName("promotion_price")
    private String price;
    @SerializedName("promotion_callout_display")
    private boolean isPromotionCalloutDisplayed;
    @SerializedName("promotion_long_callout_display")
    private boolean isPromotionLongCalloutDisplayed;

    /**
     * TextUtils.isEmpty treats null and an empty string alike, so a missing callout is never
     * displayable even when its flag is true.
     */
    public boolean calloutCanDisplay() {
        final String callout = getCallout();
        return !TextUtils.isEmpty(callout) && isCalloutDisplayed();
    }

    public String getCallout() {
        return callout;
    }

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public String getInstructions() {
        return StringUtil.removeHTMLTags(promotionInstructions);
    }

    public String getLink() {
        return link;
    }

    public String getLongCallOut() {
        return promotionLongCallOut;
    }

    public String getModalTitle() {
        return promotionModalTitle;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public boolean isCalloutDisplayed() {
        return isPromotionCalloutDisplayed;
    }

    public boolean isLongCalloutDisplayed() {
        return isPromotionLongCalloutDisplayed;
    }

    /**
     * Same rule as calloutCanDisplay, applied to the long callout text and its own flag.
     */
    public boolean longCalloutCanDisplay() {
        final String callout = getLongCallOut();
        return !TextUtils.isEmpty(callout) && isLongCalloutDisplayed();
    }

}
