/*
 * Gson-mapped reply to adding a payment, carrying the commerce and conversation ids and the
 * resulting payment cards; fields are filled only by deserialization and read through getters.
 */
package com.evtetec.tdstoo.network.models.ocapicommercemodels.ocapiresponses;

import com.evtetec.tdstoo.network.models.dtssmodels.DTSSPaymentCard;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OcapiAddPaymentResponse {
    @SerializedName("commerce_id")
    private String commerceId;
    @SerializedName("conversation_id")
    private String conversationId;
    @SerializedName("payments")
    private List<DTSSPaymentCard> payments;

    public String getCommerceId() {
        return commerceId;
    }

    public String getConversationId() {
        return conversationId;
    }

    public List<DTSSPaymentCard> getPayments() {
        return payments;
    }
}
