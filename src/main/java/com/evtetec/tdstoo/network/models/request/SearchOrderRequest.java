/*
 * Request body pairing an email with an order number, written under the "email" and "order_number"
 * keys.
 */
package com.evtetec.tdstoo.network.models.request;

import com.google.gson.annotations.SerializedName;

public class SearchOrderRequest {
  @SerializedName("email") private String email;
  @SerializedName("order_number") private  String order_number;


  public SearchOrderRequest(String email, String order_number) {
    this.email = email;
    this.order_number = order_number;
  }
}
