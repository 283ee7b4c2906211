/*
 * Serializable Gson model of one entry in a basket's _flash list: a server message with its type,
 * the JSON path it refers to and a map of extra details.
 */
package com.evtetec.tdstoo.network.models.ocapicommercemodels;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

public class FlashError implements Serializable {
    @SerializedName("details")
    private Map<String, String> details;

    @SerializedName("message")
    private String message;

    @SerializedName("path")
    private String path;

    @SerializedName("type")
    private String type;

    public Map<String, String> getDetails() {
        return details;
    }

    public String getMessage() {
        return message;
    }

    public String getPath() {
        return path;
    }

    public String getType() {
        return type;
    }
}
