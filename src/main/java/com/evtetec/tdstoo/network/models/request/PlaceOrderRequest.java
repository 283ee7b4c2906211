/*
 * Request body wrapping the orders list under the "orders" key; the list is stored as passed.
 */
package com.evtetec.tdstoo.network.models.request;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PlaceOrderRequest{
  @SerializedName("orders")
  private List<Order> orders;

  public PlaceOrderRequest(List<Order> orders) {
    this.orders = orders;
  }

}
