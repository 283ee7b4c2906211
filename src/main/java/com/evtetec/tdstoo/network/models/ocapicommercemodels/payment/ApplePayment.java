/*
 * Apple Pay card view that reports a fixed brand label and no card digits, and takes type and
 * issuer from the wrapped payment detail.
 */
package com.evtetec.tdstoo.network.models.ocapicommercemodels.payment;

import com.evtetec.tdstoo.network.models.PaymentDetail;

public class ApplePayment implements IPaymentCard {

    private PaymentDetail detail;

    public ApplePayment(PaymentDetail detail) {
        this.detail = detail;
    }

    @Override
    public IPaymentCard disneyCard() {
        return null;
    }

    @Override
    public String getCardBrandName() {
        return "Paid with Apple Pay";
    }

    @Override
    public String getCardNumberLastDigits() {
        // Null, because no card digits are kept for this method.
        return null;
    }

    @Override
    public String getCardType() {
        // Reads from detail, so the detail passed to the constructor must not be null.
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
