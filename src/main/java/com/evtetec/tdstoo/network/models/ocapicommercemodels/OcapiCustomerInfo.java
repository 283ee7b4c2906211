/*
 * Holds the customer id and email read from a response. Only the email has a getter, and it is
 * null when the key is absent.
 */
package com.evtetec.tdstoo.network.models.ocapicommercemodels;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OcapiCustomerInfo implements Serializable
{
    @SerializedName("customer_id")
    private String          customerId;

    @SerializedName("email")
    private String          email;


    public String getEmail()
    {
        return email;
    }
}
