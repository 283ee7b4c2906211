/*
 * Common read-only view of a payment method, with card and PayPal variants behind it. It extends
 * Serializable so instances can be serialized.
 */
package com.evtetec.tdstoo.network.models.ocapicommercemodels.payment;

import java.io.Serializable;

public interface IPaymentCard extends Serializable {
    IPaymentCard disneyCard();

    String getCardBrandName();

    String getCardNumberLastDigits();

    String getCardType();

    String getIssuerName();

    Boolean hasDisneyCard();
}
