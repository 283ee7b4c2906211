/*
 * Order entry for request bodies that carries either payments with an optional nrt code or only an
 * order id. Each constructor sets one of these groups and leaves the other fields null.
 */
package com.evtetec.tdstoo.network.models.request;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Order {

  /**
   * Final with an initializer, so every instance carries the same source code value.
   */
  @SerializedName("source_code")
  private final String sourceCode = "R2D2";

  @SerializedName("payments")
  private List<CVC> payments;

  @SerializedName("nrt_code")
  private String nrtCode;

  @SerializedName("orderId") private Long orderId;

  @SerializedName("shippingMethod") private ShippingMethodMeta shippingMethod;

  public Order(List<CVC> payments, String nrtCode) {
    this.payments = payments;
    this.nrtCode = nrtCode;
  }

  public Order(List<CVC> payments) {
    this.payments = payments;
  }

  public Order(long orderId) {
    this.orderId = orderId;
  }

}
