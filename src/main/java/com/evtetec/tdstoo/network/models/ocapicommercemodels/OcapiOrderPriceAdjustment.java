/*
 * Holds one price adjustment: its text, amount, applied discount, coupon code and promotion id.
 * The amount defaults to InvalidPrice when the key is absent, and getCouponCode never returns
 * null.
 */
package com.evtetec.tdstoo.network.models.ocapicommercemodels;

import com.evtetec.tdstoo.network.models.product.price.InvalidPrice;
import com.evtetec.tdstoo.network.models.product.price.Price;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OcapiOrderPriceAdjustment implements Serializable
{
    private static final String EMPTY_STRING               = "";

    /**
     * Filled from item_text but exposed through getDescription.
     */
    @SerializedName("item_text")
    private String              description;

    @SerializedName("price")
    private Price price                  = new InvalidPrice();

    @SerializedName("applied_discount")
    private OcapiAppliedDiscount     appliedDiscount;

    @SerializedName("coupon_code")
    private String              couponCode;

    @SerializedName("promotion_id")
    private String              promotionId;


    public OcapiAppliedDiscount getAppliedDiscount()
    {
        return appliedDiscount;
    }


    /**
     * Turns a missing coupon code into an empty string so that callers can compare or display it
     * directly. A value that is present is returned unchanged.
     */
    public String getCouponCode()
    {
        return (couponCode == null ? EMPTY_STRING : couponCode);
    }


    public String getDescription()
    {
        return description;
    }


    public Price getPrice()
    {
        return price;
    }


    public String getPromotionId()
    {
        return promotionId;
    }
}
