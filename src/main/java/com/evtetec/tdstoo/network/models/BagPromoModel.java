package com.evtetec.tdstoo.network.models;

import com.google.gson.annotations.SerializedName;

/**
 * POJO class to parse the bag promo message.
 */
public class BagPromoModel {

    /**
     * Field names mirror the JSON keys app_styles and html; either is null when absent.
     */
    @SerializedName("app_styles")
    private String app_styles;

    @SerializedName("html")
    private String html;

    public String getApp_styles() {
        return app_styles;
    }

    public String getHtml() {
        return html;
    }

}
