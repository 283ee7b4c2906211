/*
 * A mutable, serializable holder for a wallet that is read again: the card list and an error map
 * with loosely typed values. Both stay null after the no-argument constructor, and the constructor
 * and setters store the given objects themselves.
 */
package com.evtetec.wdpro.payments.models;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * The guest's wallet cards as read again from the service, with its error flags ("getWallet", ...).
 */
public class WalletRefreshResponse implements Serializable {

    private List<CardToken> cardsOnFile;
    private Map<String, Object> errors;

    public WalletRefreshResponse() {
    }

    public WalletRefreshResponse(List<CardToken> cardsOnFile, Map<String, Object> errors) {
        this.cardsOnFile = cardsOnFile;
        this.errors = errors;
    }

    public List<CardToken> getCardsOnFile() {
        return cardsOnFile;
    }

    public void setCardsOnFile(List<CardToken> cardsOnFile) {
        this.cardsOnFile = cardsOnFile;
    }

    public Map<String, Object> getErrors() {
        return errors;
    }

    public void setErrors(Map<String, Object> errors) {
        this.errors = errors;
    }

}
