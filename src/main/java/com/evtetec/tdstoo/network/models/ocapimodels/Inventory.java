/*
 * Holds one inventory record that Gson reads from JSON: an id, the orderable, backorderable and
 * preorderable flags, and a stock level. OcApiProductDetail reads it through getInventory and
 * getStock, where a product counts as in stock only when it is orderable and its stock level is
 * above zero.
 */
package com.evtetec.tdstoo.network.models.ocapimodels;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Inventory implements Serializable {

    @SerializedName("id")
    private String id;

    @SerializedName("backorderable")
    private boolean backOrderable;

    @SerializedName("preorderable")
    private boolean preorderable;

    @SerializedName("orderable")
    private boolean orderable;

    @SerializedName("stock_level")
    private double stockLevel;

    public String getId() {
        return id;
    }

    public double getStockLevel() {
        return stockLevel;
    }

    public boolean isBackOrderable() {
        return backOrderable;
    }

    public boolean isOrderable() {
        return orderable;
    }

    public boolean isPreorderable() {
        return preorderable;
    }

    /**
     * Only the backorder and preorder flags have setters; id, orderable and stock level keep
     * whatever deserialization gave them.
     */
    public void setIsBackOrderable(boolean backOrderable) {
        this.backOrderable = backOrderable;
    }

    public void setIsPreorderable(boolean preorderable) {
        this.preorderable = preorderable;
    }
}
