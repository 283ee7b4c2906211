package com.evtetec.wdpro.payments.models;

import java.io.Serializable;
import java.util.List;

/**
 * A preview of the checkout: the cards the guest has on file.
 */
public class CheckoutPreviewResponse implements Serializable {

    private List<CardToken> cardsOnFile;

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

}
