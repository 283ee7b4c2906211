/*
 * Wraps a single boolean read from the JSON key item, with a getter and a setter.
 */
package com.evtetec.tdstoo.network.models.ocapimodels;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProductType implements Serializable {

    @SerializedName("item")
    private boolean item;

    public boolean getItem() {
        return item;
    }

    public void setItem(boolean item) {
        this.item = item;
    }
}
