/*
 * Gson model for a payments response: a list of DTSSPaymentCard entries plus commerce and
 * conversation ids. It does not extend BaseResponse because these ids arrive under the snake_case
 * keys commerce_id and conversation_id.
 */
package com.evtetec.tdstoo.network.models;

import com.evtetec.tdstoo.network.models.dtssmodels.DTSSPaymentCard;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * This class holds the payment cards
 * of a payments response.
 */
public class PaymentResponse {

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
