/*
 * Request body wrapping a list of Address objects under the "addresses" key; the list is kept as
 * passed.
 */
package com.evtetec.tdstoo.network.models.request;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AddressRequest {

  @SerializedName("addresses")
  private List<Address> addresses;

  public AddressRequest(List<Address> addresses) {
    this.addresses = addresses;
  }
}
