/*
 * Gson model of a payment method the commerce API reports as usable, carrying its id, display
 * name, processor id and accepted cards.
 */
package com.evtetec.tdstoo.network.models.ocapicommercemodels;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ApplicablePaymentMethod {
    @SerializedName("cards")
    private List<PaymentMethodCard> cards;
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("payment_processor_id")
    private String paymentProcessorId;

    public List<PaymentMethodCard> getCards() {
        return cards;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Comparing from the literal side means a null id yields false instead of throwing.
     */
    public boolean isPaymentNone() {
        return "NONE".equals(id);
    }
}
