/*
 * Payment entry for an order request, built in three shapes: a security code with a type and
 * payment id, a bare security code, or a type with an address id nested inside an address map.
 */
package com.evtetec.tdstoo.network.models.request;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class CVC {
  @SerializedName("security_code")
  private String securityCode;

  @SerializedName("type") private String type;

  @SerializedName("payment_id")
  private Long paymentId;

  @SerializedName("address")
  private HashMap<String, String>  address;

  @SerializedName("address_id") private String  addressId;

  public CVC(String securityCode, String type, Long paymentId) {

    // A null or empty code leaves securityCode null instead of storing an empty string.
    if (!TextUtils.isEmpty(securityCode)) {
      this.securityCode = securityCode;
    }
    this.type = type;
    this.paymentId = paymentId;
  }

    public CVC(String securityCode) {
        this.securityCode = securityCode;
    }

  public CVC(String type, String addressId) {
    this.type = type;
    this.address = new HashMap<>();
    address.put("address_id", addressId);
  }
}
