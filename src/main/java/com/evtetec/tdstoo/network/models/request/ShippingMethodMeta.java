package com.evtetec.tdstoo.network.models.request;

/**
 * Shipping method identified by its ship mode id
 */
public class ShippingMethodMeta {

  private String shipModeId;

  public ShippingMethodMeta(String shipModeId) {
    this.shipModeId = shipModeId;
  }
}
