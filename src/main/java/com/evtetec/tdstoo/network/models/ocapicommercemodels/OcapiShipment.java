/*
 * Holds one shipment as Gson reads it: totals, taxes, shipping status, address and method. Only
 * the address, the shipping method and the shipping total have getters. shippingTotal defaults to
 * InvalidPrice when its key is absent, while the other totals are primitive floats that stay 0.
 */
package com.evtetec.tdstoo.network.models.ocapicommercemodels;

import com.evtetec.tdstoo.network.models.product.price.InvalidPrice;
import com.evtetec.tdstoo.network.models.product.price.Price;
import com.evtetec.tdstoo.network.models.request.Address;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OcapiShipment implements Serializable
{
    /**
     * The constant names match the JSON strings not_shipped and shipped because Gson maps enums by
     * name. Any other string leaves shippingStatus null.
     */
    private enum ShippingStatus implements Serializable
    {
        not_shipped,
        shipped
    }


    @SerializedName("gift")
    private boolean          gift;

    @SerializedName("shipment_id")
    private String           shipmentId;

    @SerializedName("merchandize_total_tax")
    private float  merchandizeTotalTax;

    @SerializedName("product_sub_total")
    private float  productSubTotal;

    @SerializedName("product_total")
    private float  productTotal;

    @SerializedName("shipment_total")
    private float  shipmentTotal;

    @SerializedName("shipping_total")
    private Price  shippingTotal             = new InvalidPrice();

    @SerializedName("shipping_total_tax")
    private float  shippingTotalTax;

    @SerializedName("adjusted_merchandize_total_tax")
    private float  adjustedMerchandizeTotalTax;

    @SerializedName("adjusted_shipping_total_tax")
    private float  adjustedShippingTotalTax;

    @SerializedName("tax_total")
    private float  taxTotal;

    @SerializedName("shipping_status")
    private ShippingStatus   shippingStatus;

    /**
     * The fully qualified type is the same Address class that the import and getShippingAddress
     * use.
     */
    @SerializedName("shipping_address")
    private com.evtetec.tdstoo.network.models.request.Address              shippingAddress;

    @SerializedName("shipping_method")
    private OcapiShippingMethod shippingMethod;


    public Address getShippingAddress()
    {
        return shippingAddress;
    }


    public OcapiShippingMethod getShippingMethod()
    {
        return shippingMethod;
    }


    public Price getShippingTotal()
    {
        return shippingTotal;
    }
}
