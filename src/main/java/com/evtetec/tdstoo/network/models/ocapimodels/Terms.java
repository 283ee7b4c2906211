/*
 * Holds one search term as read from JSON: its text, plus flags telling whether it was completed,
 * corrected or an exact match. The fields are only read here, and nothing in the class sets them.
 */
package com.evtetec.tdstoo.network.models.ocapimodels;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Terms implements Serializable {

    @SerializedName("completed")
    private boolean completed;
    @SerializedName("corrected")
    private boolean corrected;
    @SerializedName("exact_match")
    private boolean exactMatch;
    @SerializedName("value")
    private String value;

    public Terms() {

    }

    public boolean getCompleted() {
        return completed;
    }

    public boolean getCorrected() {
        return corrected;
    }

    public boolean getExactMatch() {
        return exactMatch;
    }

    public String getValue() {
        return value;
    }

}
