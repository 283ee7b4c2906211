/*
 * Gson model of one gift option for a product: its display name, price, optional personalization
 * and whether it is the preselected choice.
 */
package com.evtetec.tdstoo.network.models.ocapicommercemodels;

import com.evtetec.tdstoo.network.models.ocapimodels.ProductPersonalization;
import com.evtetec.tdstoo.network.models.product.price.InvalidPrice;
import com.evtetec.tdstoo.network.models.product.price.Price;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GiftOption implements Serializable {
    /**
     * The JSON key is default, a Java keyword, so the field is named isDefault.
     */
    @SerializedName("default")
    private boolean isDefault;
    @SerializedName("displayName")
    private String displayName;
    /**
     * Starts as an InvalidPrice, so a response without a price key leaves a checkable Price rather
     * than null.
     */
    @SerializedName("price")
    private Price price = new InvalidPrice();
    @SerializedName("personalization")
    private ProductPersonalization personalization;

    public String getDisplayName() {
        return displayName;
    }

    public ProductPersonalization getPersonalization() {
        return personalization;
    }

    public Price getPrice() {
        return price;
    }

    public boolean isDefault() {
        return isDefault;
    }
}
