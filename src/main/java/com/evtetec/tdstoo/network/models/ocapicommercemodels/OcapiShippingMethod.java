/*
 * Gson-mapped shipping option with id, name, description, arrival text and three prices.
 * getShippingPrice picks either the list price or the discounted price, depending on whether the
 * adjustment is above zero. The price fields start as InvalidPrice, so the getters have a value
 * when those keys are missing.
 */
package com.evtetec.tdstoo.network.models.ocapicommercemodels;

import com.evtetec.tdstoo.network.models.product.price.InvalidPrice;
import com.evtetec.tdstoo.network.models.product.price.Price;
import com.evtetec.tdstoo.network.models.product.price.ProductPrice;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OcapiShippingMethod implements Serializable {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("description")
    private String description;

    @SerializedName("price")
    private Price price = new InvalidPrice();

    @SerializedName("c_storePickupEnabled")
    private boolean cStorePickupEnabled;

    @SerializedName("c_estimatedArrivalTime")
    private String estimatedArrivalTime;

    @SerializedName("c_price_after_discount")
    private Price priceAfterDiscount = new InvalidPrice();
    
    @SerializedName("c_price_adjustment")
    private Price priceAdjustment = new InvalidPrice();

    /**
     * Baseline that getShippingPrice compares the adjustment against.
     */
    private Price zeroPrice = ProductPrice.ZERO;

    public String getDescription() {
        return description;
    }

    /**
     * Maps a missing arrival time to an empty string, so callers can show it without a null check.
     */
    public String getEstimatedArrivalTime() {
        return (estimatedArrivalTime == null) ? "" : estimatedArrivalTime;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Price getPrice() {
        return price;
    }
    
    public Price getPriceAdjustment() {
        return priceAdjustment;
    }
    
    public Price getPriceAfterDiscount() {
        return priceAfterDiscount;
    }

    /**
     * The discounted price is used only when the adjustment is strictly greater than zero. For
     * example, price 20, adjustment 5 and priceAfterDiscount 15 return 15, while an adjustment of
     * 0 returns 20.
     */
    public Price getShippingPrice() {
        Price shipPrice = price;
        if (priceAdjustment.isGreaterThan(zeroPrice)) {
            shipPrice = priceAfterDiscount;
        }

        return shipPrice;
    }
}
