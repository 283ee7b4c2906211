/*
 * Card view built from OCAPI payment instruments through its Builder, which may attach a second
 * Disney instrument. Card digits and type come from two sources each, the card or stored type
 * first and the payment detail second. The merge rule picks between them and treats a null or the
 * literal text "null" as missing. The Disney instrument is turned into its own PaymentCard on
 * demand, with no further Disney card nested inside.
 */
package com.evtetec.tdstoo.network.models.ocapicommercemodels.payment;

import android.text.TextUtils;

import com.evtetec.tdstoo.network.models.PaymentDetail;
import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiPaymentCard;
import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiPaymentInstrument;

import app.functional.BiTransformer;
import app.functional.ValueProvider;

public class PaymentCard implements  IPaymentCard {

    private OcapiPaymentCard card;
    private PaymentDetail detail;
    private String cardType;
    private String issuerName;
    // Prefers the first value unless it is null or the text "null"
    private BiTransformer<String, String, String> merge = (str1, str2) -> {
        if(str1 == null || "null".equalsIgnoreCase(str1)) {
            return str2;
        } else {
            return str1;
        }
    };

    private OcapiPaymentInstrument disneyCard;

    private PaymentCard(OcapiPaymentCard card, PaymentDetail detail, String cardType, String issuerName, OcapiPaymentInstrument disneyCard) {
        this.card = card;
        this.detail = detail;
        this.cardType = cardType;
        this.issuerName = issuerName;
        this.disneyCard = disneyCard;
    }

    /**
     * Returns the supplied value only when the guard object is non-null and the value is
     * non-empty, otherwise null. The guard lets the lambda skip a call on a null object, and the
     * supplier is called twice.
     */
    private String validateCardWithField(Object validateType, ValueProvider<String> validatedValue ) {
        String valueToSet = null;
        if(validateType != null && !TextUtils.isEmpty(validatedValue.get())) {
            valueToSet = validatedValue.get();
        }

        return valueToSet;
    }

    @Override
    public IPaymentCard disneyCard() {
        // Expects disneyCard to be set and builds a new view from it on each call; the null last
        // argument keeps the nesting one level deep.
        return new PaymentCard(disneyCard.getPaymentCard(),
                disneyCard.getPaymentDetails(), disneyCard.getCardType(), disneyCard.getIssuerName(), null);
    }

    @Override
    public String getCardBrandName() {
        return this.detail.getBrand();
    }

    @Override
    public String getCardNumberLastDigits() {
        // Read outside the lambda so the lambda can capture it. The detail guard below means
        // replace runs only when detail exists, and stripping "x" turns "xxxxxxxxxxxx1234" into
        // "1234".
        String cardLastFour = detail != null ? detail.getCardNumber() : null;

        // Card digits win; the detail digits are used only when the card value is null or "null".
        return merge.apply(validateCardWithField(this.card,() -> this.card.getCardNumberLastDigits()),
                validateCardWithField(this.detail, () -> cardLastFour.replace("x", "")));
    }

    @Override
    public String getCardType() {
        // The stored type wins unless it is null or "null", and then the detail type is used if
        // detail is present.
        return merge.apply( this.cardType, validateCardWithField(this.detail,() -> detail.getType()));
    }

    @Override
    public String getIssuerName() {
        return this.issuerName;
    }

    @Override
    public Boolean hasDisneyCard() {
        // Builds the Disney view to test its digits, so an instrument with no usable digits counts
        // as no Disney card.
        if(this.disneyCard != null && !TextUtils.isEmpty(this.disneyCard().getCardNumberLastDigits())) {
            return true;
        } else {
            return false;
        }
    }

    public static class Builder {
        private OcapiPaymentInstrument creditCard;
        private OcapiPaymentInstrument disneyCard;

        public Builder disneyCard(OcapiPaymentInstrument paymentCard) {
            this.disneyCard = paymentCard;
            return this;
        }

        /**
         * Returns void, unlike disneyCard, so it cannot be chained.
         */
        public void creditCard(OcapiPaymentInstrument creditCard) {
            this.creditCard = creditCard;
        }

        /**
         * The credit card takes priority and carries the Disney instrument along. With only a
         * Disney instrument, that instrument is both the card and its nested Disney card, and with
         * neither the result is null.
         */
        public PaymentCard build() {
            PaymentCard paymentCard = null;

            if (this.creditCard != null) {
                paymentCard = new PaymentCard( this.creditCard.getPaymentCard(),
                        this.creditCard.getPaymentDetails(),
                        this.creditCard.getCardType(), this.creditCard.getIssuerName(), this.disneyCard);
            } else if (this.disneyCard != null) {
                paymentCard = new PaymentCard(this.disneyCard.getPaymentCard(),
                        this.disneyCard.getPaymentDetails(),
                        this.disneyCard.getCardType(), this.disneyCard.getIssuerName(), this.disneyCard);
            }

            return paymentCard;
        }
    }
}
