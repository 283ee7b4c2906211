/*
 * Gson-mapped token reply holding auth type, customer number, customer id and locale; three of
 * these have getters.
 */
package com.evtetec.tdstoo.network.models.ocapicommercemodels.ocapiresponses;

import com.google.gson.annotations.SerializedName;

public class OcapiTokenResponse {
    @SerializedName("auth_type")
    private String authType;

    @SerializedName("customer_no")
    private String customerNo;

    @SerializedName("customer_id")
    private String customerId;

    @SerializedName("preferred_locale")
    private String preferredLocale;

    public String getAuthType() {
        return authType;
    }

    public String getCustomerId() {
        return customerId;
    }

    /**
     * Returns the JSON "customer_no" value, which is not the same as getCustomerId.
     */
    public String getSFCCCustomerNumber() {
        return customerNo;
    }

}
