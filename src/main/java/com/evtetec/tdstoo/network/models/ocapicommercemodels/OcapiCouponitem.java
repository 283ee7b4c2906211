/*
 * Describes one coupon on a basket as Gson reads it. It holds the coupon item id, the code, a
 * validity flag, the status as a CouponStatus and the ids listed under c_promotion_ids.
 */
package com.evtetec.tdstoo.network.models.ocapicommercemodels;

import com.evtetec.tdstoo.network.models.ocapicommercemodels.deals.CouponStatus;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class OcapiCouponitem implements Serializable
{
    @SerializedName("coupon_item_id")
    private String couponItemId;

    @SerializedName("code")
    private String code;

    @SerializedName("valid")
    private boolean valid;

    /**
     * Read directly into CouponStatus, so the JSON value must fit how Gson maps that type.
     */
    @SerializedName("status_code")
    private CouponStatus statusCode;

    @SerializedName("c_promotion_ids")
    private List<String> listPromotionsId;


    public String getCode()
    {
        return code;
    }


    public String getCouponItemId()
    {
        return couponItemId;
    }


    /**
     * Returns the list exactly as it was read, or null when c_promotion_ids is absent.
     */
    public List<String> getListPromotionIds()
    {
        return listPromotionsId;
    }


    public CouponStatus getStatusCode()
    {
        return statusCode;
    }
}
