/*
 * Holds a payment session as one serializable bean tying together the Guest, the Content and the
 * nested Product, plus two untyped settings maps, an id, a wallet token string and an error map.
 * Unlike the other references, errors starts as an empty HashMap, so a new session returns a map
 * rather than null from getErrors. The seven-argument constructor does not take errors, so it too
 * leaves that empty map in place.
 */
package com.evtetec.wdpro.payments.models;

import java.io.Serializable;
import java.util.Map;

/**
 * A payment session as the service returns it: its id, the guest, the content (copy, address data, validation rules), the financial and client settings, and the product being paid for.
 */
public class Session implements Serializable {

    private String id;
    private Guest user;
    private Content content;
    /**
     * Untyped settings; values must be cast, and a missing key yields null.
     */
    private Map<String, Object> financialSettings;
    private Map<String, Object> clientSettings;
    private Session.Product product;
    /**
     * A plain string, neither decoded nor checked here.
     */
    private String walletJwt;
    /**
     * Initialized at the declaration, so both constructors get an empty map; setErrors(null)
     * undoes that, and getErrors then returns null.
     */
    private Map<String, Object> errors = new java.util.HashMap<>();

    public Session() {
    }

    /**
     * Positional; financialSettings and clientSettings share one type, so swapping them compiles.
     */
    public Session(String id, Guest user, Content content, Map<String, Object> financialSettings, Map<String, Object> clientSettings, Session.Product product, String walletJwt) {
        this.id = id;
        this.user = user;
        this.content = content;
        this.financialSettings = financialSettings;
        this.clientSettings = clientSettings;
        this.product = product;
        this.walletJwt = walletJwt;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Guest getUser() {
        return user;
    }

    public void setUser(Guest user) {
        this.user = user;
    }

    public Content getContent() {
        return content;
    }

    public void setContent(Content content) {
        this.content = content;
    }

    public Map<String, Object> getFinancialSettings() {
        return financialSettings;
    }

    public void setFinancialSettings(Map<String, Object> financialSettings) {
        this.financialSettings = financialSettings;
    }

    public Map<String, Object> getClientSettings() {
        return clientSettings;
    }

    public void setClientSettings(Map<String, Object> clientSettings) {
        this.clientSettings = clientSettings;
    }

    public Session.Product getProduct() {
        return product;
    }

    public void setProduct(Session.Product product) {
        this.product = product;
    }

    public Map<String, Object> getErrors() {
        return errors;
    }

    public void setErrors(Map<String, Object> errors) {
        this.errors = errors;
    }

    public String getWalletJwt() {
        return walletJwt;
    }

    public void setWalletJwt(String walletJwt) {
        this.walletJwt = walletJwt;
    }

    /**
     * What is being paid for: its full amount.
     */
    public static class Product implements Serializable {
        /**
         * Defaults to 0.0 for the no-argument constructor; there is no setter, so within this
         * class only the constructors assign it.
         */
        private Double fullAmount = 0.0;
    
        public Product() {
        }
    
        /**
         * Passing null replaces the 0.0 default, and getFullAmount then returns null.
         */
        public Product(Double fullAmount) {
            this.fullAmount = fullAmount;
        }
    
        public Double getFullAmount() {
            return fullAmount;
        }
    }

}
