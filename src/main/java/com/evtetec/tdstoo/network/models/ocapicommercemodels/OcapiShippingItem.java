/*
 * Gson-mapped shipping line from an order response: each field is filled from the JSON key named
 * in its SerializedName, and only the price, the price after item discount and the list of price
 * adjustments are readable through getters.
 */
package com.evtetec.tdstoo.network.models.ocapicommercemodels;

import com.evtetec.tdstoo.network.models.product.price.InvalidPrice;
import com.evtetec.tdstoo.network.models.product.price.Price;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class OcapiShippingItem implements Serializable {

    @SerializedName("item_text")
    private String itemText;

    @SerializedName("shipment_id")
    private String shipmentId;

    @SerializedName("base_price")
    private float basePrice;

    @SerializedName("price_adjustments")
    private List<OcapiOrderPriceAdjustment> priceAdjustment;

    /**
     * The InvalidPrice default is what getPrice returns when the response has no "price" key, as
     * long as Gson builds the object through the implicit no-argument constructor.
     */
    @SerializedName("price")
    private Price price = new InvalidPrice();

    @SerializedName("price_after_item_discount")
    private Price priceAfterItemDiscount = new InvalidPrice();

    @SerializedName("tax")
    private float tax;

    @SerializedName("tax_rate")
    private float taxRate;

    @SerializedName("item_id")
    private String itemId;

    @SerializedName("tax_basis")
    private float taxBasis;

    @SerializedName("tax_class_id")
    private String taxClassId;

    @SerializedName("adjusted_tax")
    private float adjustedTax;

    public Price getPrice() {
        return price;
    }

    /**
     * Returns the list as parsed; it is null when the response has no price_adjustments key,
     * because this field has no default.
     */
    public List<OcapiOrderPriceAdjustment> getPriceAdjustment() {
        return priceAdjustment;
    }

    public Price getPriceAfterItemDiscount() {
        return priceAfterItemDiscount;
    }
}
