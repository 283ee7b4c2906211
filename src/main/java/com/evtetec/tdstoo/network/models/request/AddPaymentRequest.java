/*
 * Request body that wraps a list of payment cards under the "payments" key; the list is stored as
 * passed, not copied.
 */
package com.evtetec.tdstoo.network.models.request;

import com.evtetec.tdstoo.network.models.dtssmodels.DTSSPaymentCard;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AddPaymentRequest {

  @SerializedName("payments") private List<DTSSPaymentCard> payments;

  public AddPaymentRequest(List<DTSSPaymentCard> payments) {
    this.payments = payments;
  }
}
