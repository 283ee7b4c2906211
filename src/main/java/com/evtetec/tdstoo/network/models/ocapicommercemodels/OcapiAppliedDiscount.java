/*
 * Serializable Gson model of an applied discount, holding its amount as a double and its type.
 */
package com.evtetec.tdstoo.network.models.ocapicommercemodels;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OcapiAppliedDiscount implements Serializable {
    @SerializedName("amount")
    private double amount;

    @SerializedName("type")
    private String type;

    public double getAmount() {
        return amount;
    }

    public String getType() {
        return type;
    }
}
