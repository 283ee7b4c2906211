/*
 * Reads the applicable payment methods from one response, once, in the constructor. From them it
 * sets flags for credit card, gift card and reward redemption card, plus the set of credit card
 * types offered. The getters answer only from these cached values. Either CC or CREDIT_CARD counts
 * as a credit card method, and only those methods add card types.
 */
package com.evtetec.tdstoo.ui.models;

import com.evtetec.tdstoo.network.models.ocapicommercemodels.ApplicablePaymentMethod;
import com.evtetec.tdstoo.network.models.ocapicommercemodels.PaymentMethodCard;
import com.evtetec.tdstoo.network.models.ocapicommercemodels.ocapiresponses.PaymentMethodsResponse;
import com.evtetec.tdstoo.utils.Util;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PaymentMethodsHelper {
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
    }

    public static final String NONE = "NONE";
    private static final String CC = "CC";
    private static final String GC = "GC";
    private static final String RC = "RC";
    private static final String CREDIT_CARD = "CREDIT_CARD";
    private static final String DVS_CARD = "DVS";

    private PaymentMethodsResponse paymentMethodsResponse;

    private boolean creditCardAvailable;
    private boolean giftCardAvailable;
    private boolean rewardRedemptionCardAvailable;
    /**
     * Card types from all credit card methods; duplicates collapse, so a type listed twice counts
     * once.
     */
    private Set<String> availableCreditCards = new HashSet<>();

    public PaymentMethodsHelper(PaymentMethodsResponse paymentMethodsResponse) {
        this.paymentMethodsResponse = paymentMethodsResponse;
        processAvailability();
    }

    private void processAvailability() {
        // A null or empty method list leaves every flag false and the card set empty.
        if (!Util.isArrayNullOrEmpty(paymentMethodsResponse.getApplicablePaymentMethods())) {
            for (ApplicablePaymentMethod applicablePaymentMethod : paymentMethodsResponse.getApplicablePaymentMethods()) {
                String id = applicablePaymentMethod.getId();
                if (isCreditCard(id)) {
                    creditCardAvailable = true;
                    extractAvailableCreditCards(applicablePaymentMethod.getCards());
                }
                if (GC.equals(id)) {
                    giftCardAvailable = true;
                }
                if (RC.equals(id)) {
                    rewardRedemptionCardAvailable = true;
                }
            }
        }
    }

    private void extractAvailableCreditCards(List<PaymentMethodCard> cards) {
        for (PaymentMethodCard card : cards) {
            availableCreditCards.add(card.getCardType());
        }
    }

    public boolean isCreditCard(String id) {
        return CREDIT_CARD.equals(id) || CC.equals(id);
    }

    public boolean isCreditCardAvailable() {
        return creditCardAvailable;
    }

    /**
     * Credit cards must be available at all before the brand is checked.
     */
    public boolean isCreditCardBrandAvailable(String creditCardBrand) {
        return isCreditCardAvailable() && availableCreditCards.contains(creditCardBrand);
    }

    public boolean isGiftCardAvailable() {
        return giftCardAvailable;
    }

    public boolean isRewardRedemptionCardAvailable() {
        return rewardRedemptionCardAvailable;
    }

    /**
     * True only when the set holds exactly one type and that type is DVS. For example, types {DVS,
     * DVS} collapse to one entry and give true, while {DVS, VI} gives false.
     */
    public boolean disneyVisaOnly() {
        return isCreditCardAvailable() && !availableCreditCards.isEmpty() && availableCreditCards.size() == 1 && availableCreditCards.contains(DVS_CARD);
    }
}
