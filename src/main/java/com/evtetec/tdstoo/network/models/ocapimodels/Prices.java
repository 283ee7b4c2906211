/*
 * Holds two price values that Gson reads from JSON: a nullable sale price and a list Price. The
 * list price starts as an InvalidPrice, so it is non-null when the JSON lacks that key.
 */
package com.evtetec.tdstoo.network.models.ocapimodels;

import com.evtetec.tdstoo.network.models.product.price.InvalidPrice;
import com.evtetec.tdstoo.network.models.product.price.Price;
import com.google.gson.annotations.SerializedName;

import androidx.annotation.Nullable;

import java.io.Serializable;

public class Prices implements Serializable {

    /**
     * Boxed Double, so its getter returns null when the key is absent.
     */
    @SerializedName("shopdisney-sale-prices")
    private Double shopdisneySalePrices;

    @SerializedName("shopdisney-list-prices")
    private Price shopdisneyListPrices = new InvalidPrice();

    @Nullable
    public Double getShopdisneySalePrices() {
        return shopdisneySalePrices;
    }

    public Price getShopdisneyListPrices() {
        return shopdisneyListPrices;
    }
}
