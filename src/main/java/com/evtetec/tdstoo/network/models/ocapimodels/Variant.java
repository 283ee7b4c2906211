/*
 * Represents one product variant from JSON and adapts it to IVariant. Its id is the product id,
 * and it counts as selectable exactly when it is orderable. The values map holds what was read
 * from variation_values.
 */
package com.evtetec.tdstoo.network.models.ocapimodels;

import com.evtetec.tdstoo.network.models.ocapimodels.variants.IVariant;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

public class Variant implements Serializable, IVariant {

    @SerializedName("link")
    private String link;
    @SerializedName("orderable")
    private boolean orderable;
    /**
     * Stored as a double, so a missing price key leaves it at 0.
     */
    @SerializedName("price")
    private double price;
    @SerializedName("product_id")
    private String productId;
    @SerializedName("variation_values")
    private Map<String, String> values;

    @Override
    public String getId() {
        return getProductId();
    }

    public String getLink() {
        return link;
    }

    @Override
    public double getPrice() {
        return price;
    }

    public String getProductId() {
        return productId;
    }

    public Map<String, String> getValues() {
        return values;
    }

    @Override
    public boolean isOrderable() {
        return orderable;
    }

    @Override
    public boolean isSelectable() {
        return isOrderable();
    }
}
