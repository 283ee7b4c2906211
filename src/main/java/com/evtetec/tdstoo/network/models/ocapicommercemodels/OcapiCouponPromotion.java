/*
 * Wraps the data array of a response as a list of BasePromotionModel. The field is package-private
 * and stays null when data is absent.
 */
package com.evtetec.tdstoo.network.models.ocapicommercemodels;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OcapiCouponPromotion {
    @SerializedName("data")
    List<BasePromotionModel> basePromotionModel;

    public List<BasePromotionModel> getBasePromotionModel() {
        return basePromotionModel;
    }
}
