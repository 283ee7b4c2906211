/*
 * Holds one card as the payments service describes it, with a getter and setter per field and four
 * constructors: empty, all seventeen fields, token with type, and token with type and security
 * code. The two short constructors leave every other reference null and every flag false. The
 * token string is what identifies the card, and per their own docs it is also what keys the maps
 * in CardBalanceDetails and ProcessedCards. No field is checked or derived from another.
 */
package com.evtetec.wdpro.payments.models;

import com.evtetec.wdpro.payments.models.enums.IssuerNameEnum;
import com.evtetec.wdpro.payments.models.enums.CardTypeEnum;
import java.io.Serializable;

/**
 * A card as the payments service knows it: the token standing for its number, with what the service tells about a stored card, or what a balance request needs (token, type, security code).
 */
public class CardToken implements Serializable {

    private String token;
    private CardTypeEnum type;
    private String securityCode;
    private String tokenVault;
    private String expiration;
    private String cardholderName;
    private String cardProductName;
    private Address billingAddress;
    private IssuerNameEnum issuer;
    private String source;
    private String displayNumber;
    /**
     * Boxed, so null means no balance was set and differs from 0.0; unboxing null throws
     * NullPointerException.
     */
    private Double remainingBalance;
    private String cardArtName;
    /**
     * Boxed like remainingBalance; null means unset, not a limit of zero.
     */
    private Double creditLimit;
    /**
     * The three flags are primitives, so every constructor that does not take them, including the
     * short ones, leaves them false.
     */
    private boolean isWalletDefault;
    private boolean isDisneyVisa;
    private boolean removable;

    public CardToken() {
    }

    /**
     * Arguments follow the field declaration order; many neighbours share a type, such as the
     * String run from securityCode to cardProductName or the two Doubles, so swapped arguments
     * compile silently, e.g. creditLimit passed where remainingBalance goes.
     */
    public CardToken(String token, CardTypeEnum type, String securityCode, String tokenVault, String expiration, String cardholderName, String cardProductName, Address billingAddress, IssuerNameEnum issuer, String source, String displayNumber, Double remainingBalance, String cardArtName, Double creditLimit, boolean isWalletDefault, boolean isDisneyVisa, boolean removable) {
        this.token = token;
        this.type = type;
        this.securityCode = securityCode;
        this.tokenVault = tokenVault;
        this.expiration = expiration;
        this.cardholderName = cardholderName;
        this.cardProductName = cardProductName;
        this.billingAddress = billingAddress;
        this.issuer = issuer;
        this.source = source;
        this.displayNumber = displayNumber;
        this.remainingBalance = remainingBalance;
        this.cardArtName = cardArtName;
        this.creditLimit = creditLimit;
        this.isWalletDefault = isWalletDefault;
        this.isDisneyVisa = isDisneyVisa;
        this.removable = removable;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public CardTypeEnum getType() {
        return type;
    }

    public void setType(CardTypeEnum type) {
        this.type = type;
    }

    public String getSecurityCode() {
        return securityCode;
    }

    public void setSecurityCode(String securityCode) {
        this.securityCode = securityCode;
    }

    public String getTokenVault() {
        return tokenVault;
    }

    public void setTokenVault(String tokenVault) {
        this.tokenVault = tokenVault;
    }

    public String getExpiration() {
        return expiration;
    }

    public void setExpiration(String expiration) {
        this.expiration = expiration;
    }

    public String getCardholderName() {
        return cardholderName;
    }

    public void setCardholderName(String cardholderName) {
        this.cardholderName = cardholderName;
    }

    public String getCardProductName() {
        return cardProductName;
    }

    public void setCardProductName(String cardProductName) {
        this.cardProductName = cardProductName;
    }

    public Address getBillingAddress() {
        return billingAddress;
    }

    public void setBillingAddress(Address billingAddress) {
        this.billingAddress = billingAddress;
    }

    public IssuerNameEnum getIssuer() {
        return issuer;
    }

    public void setIssuer(IssuerNameEnum issuer) {
        this.issuer = issuer;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getDisplayNumber() {
        return displayNumber;
    }

    public void setDisplayNumber(String displayNumber) {
        this.displayNumber = displayNumber;
    }

    public Double getRemainingBalance() {
        return remainingBalance;
    }

    public void setRemainingBalance(Double remainingBalance) {
        this.remainingBalance = remainingBalance;
    }

    public String getCardArtName() {
        return cardArtName;
    }

    public void setCardArtName(String cardArtName) {
        this.cardArtName = cardArtName;
    }

    public Double getCreditLimit() {
        return creditLimit;
    }

    public void setCreditLimit(Double creditLimit) {
        this.creditLimit = creditLimit;
    }

    public boolean isWalletDefault() {
        return isWalletDefault;
    }

    public void setWalletDefault(boolean isWalletDefault) {
        this.isWalletDefault = isWalletDefault;
    }

    public boolean isDisneyVisa() {
        return isDisneyVisa;
    }

    public void setDisneyVisa(boolean isDisneyVisa) {
        this.isDisneyVisa = isDisneyVisa;
    }

    /**
     * Uses get rather than is, as in CardDetails; accessor-based tools still see a property called
     * removable.
     */
    public boolean getRemovable() {
        return removable;
    }

    public void setRemovable(boolean removable) {
        this.removable = removable;
    }

    /**
     * Sets only token and type; securityCode and all other references stay null and all flags
     * false.
     */
    public CardToken(String token, CardTypeEnum type) {
        this.token = token;
        this.type = type;
    }

    /**
     * Like the two-argument form but also sets securityCode.
     */
    public CardToken(String token, CardTypeEnum type, String securityCode) {
        this.token = token;
        this.type = type;
        this.securityCode = securityCode;
    }

}
