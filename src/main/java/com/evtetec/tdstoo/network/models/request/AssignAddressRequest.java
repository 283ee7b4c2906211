/*
 * Request body holding a list of orders, stored as passed without copying.
 */
package com.evtetec.tdstoo.network.models.request;

import java.util.List;

public class AssignAddressRequest {
  private List<Order> orders;

  public AssignAddressRequest(List<Order> orders) {
    this.orders = orders;
  }
}
