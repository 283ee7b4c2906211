/*
 * Carries one coupon code that Gson writes as an object with a single code field. The constructor
 * is the only way to set it.
 */
package com.evtetec.tdstoo.network.models.ocapicommercemodels;

import com.google.gson.annotations.SerializedName;

public class OcapiCouponCode
{
    @SerializedName("code")
    private String  code;


    public OcapiCouponCode(String code){
        this.code = code;
    }

}
