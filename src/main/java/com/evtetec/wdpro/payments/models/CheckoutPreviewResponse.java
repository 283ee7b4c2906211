package com.evtetec.wdpro.payments.models;

import java.io.Serializable;
import java.util.List;

/**
 * A preview of the checkout: the cards the guest has on file.
 */
public class CheckoutPreviewResponse implements Serializable {

    private List<CardToken> cardsOnFile;

    private boolean oneClickEligible;

    private boolean hasUnconsentedWalletCards;

    public CheckoutPreviewResponse() {
    }

    public CheckoutPreviewResponse(List<CardToken> cardsOnFile) {
        this.cardsOnFile = cardsOnFile;
    }

    public List<CardToken> getCardsOnFile() {
        return cardsOnFile;
    }

    public void setCardsOnFile(List<CardToken> cardsOnFile) {
        this.cardsOnFile = cardsOnFile;
    }

    /**
     * Whether the guest can pay with one click: the server says so for a guest with a usable card
     * on file.
     */
    public boolean isOneClickEligible() {
        return oneClickEligible;
    }

    public void setOneClickEligible(boolean oneClickEligible) {
        this.oneClickEligible = oneClickEligible;
    }

    /**
     * Whether the wallet holds cards the guest has not yet agreed to use here.
     */
    public boolean getHasUnconsentedWalletCards() {
        return hasUnconsentedWalletCards;
    }

    public void setHasUnconsentedWalletCards(boolean hasUnconsentedWalletCards) {
        this.hasUnconsentedWalletCards = hasUnconsentedWalletCards;
    }

}
