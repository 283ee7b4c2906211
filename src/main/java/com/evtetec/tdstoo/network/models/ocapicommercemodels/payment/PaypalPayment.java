/*
 * PayPal view that reports a fixed brand label and "Unknown" in place of digits, and takes type
 * and issuer from the wrapped detail.
 */
package com.evtetec.tdstoo.network.models.ocapicommercemodels.payment;

import com.evtetec.tdstoo.network.models.PaymentDetail;

public class PaypalPayment implements IPaymentCard {

    private static final String UNKNOWN_CARD_BRAND = "Unknown";
    private PaymentDetail detail;

    public PaypalPayment(PaymentDetail detail) {
        this.detail = detail;
    }

    @Override
    public IPaymentCard disneyCard() {
        return null;
    }

    @Override
    public String getCardBrandName() {
        return "Paid with PayPal";
    }

    @Override
    public String getCardNumberLastDigits() {
        // The same constant stands in for the digits on every call, since no card number is kept.
        return UNKNOWN_CARD_BRAND;
    }

    @Override
    public String getCardType() {
        // Reads from detail, so the constructor's detail must not be null.
        return detail.getType();
    }

    @Override
    public String getIssuerName() {
        return detail.getIssuerName();
    }

    @Override
    public Boolean hasDisneyCard() {
        return false;
    }
}
