/*
 * Holds the balances of stored value cards as one map in a serializable bean; the class only
 * stores the map and hands it back, with no lookup or merging of its own.
 */
package com.evtetec.wdpro.payments.models;

import java.io.Serializable;
import java.util.Map;

/**
 * Balances of stored value cards, keyed by card token.
 */
public class CardBalanceDetails implements Serializable {

    private Map<String, StoredCardBalance> balances;

    public CardBalanceDetails() {
    }

    /**
     * Keeps the passed map itself, not a copy, so later changes through either reference show in
     * both; passing null makes getBalances return null.
     */
    public CardBalanceDetails(Map<String, StoredCardBalance> balances) {
        this.balances = balances;
    }

    public Map<String, StoredCardBalance> getBalances() {
        return balances;
    }

    public void setBalances(Map<String, StoredCardBalance> balances) {
        this.balances = balances;
    }

}
