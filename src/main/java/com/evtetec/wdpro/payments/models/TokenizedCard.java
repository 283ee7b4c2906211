/*
 * A mutable, serializable bean for one tokenized card: the token that stands in for the card
 * number, the card kind, the issuer and display data. Values come from the six-argument
 * constructor or the setters. The no-argument constructor leaves every reference field null and
 * the boolean false. No method checks, converts or masks anything.
 */
package com.evtetec.wdpro.payments.models;

import com.evtetec.wdpro.payments.models.enums.IssuerNameEnum;
import com.evtetec.wdpro.payments.models.enums.CardTypeEnum;
import java.io.Serializable;

/**
 * The service's answer to a tokenize request: the token for the card number and what the number tells about the card.
 */
public class TokenizedCard implements Serializable {

    private String token;
    /**
     * These are enum values, so a string from elsewhere must be converted first.
     * CardTypeEnum.fromValue throws on an unknown code.
     */
    private CardTypeEnum type;
    private IssuerNameEnum issuer;
    private String displayCardNumber;
    private String cardProductName;
    /**
     * A primitive, so it is false unless the constructor or its setter sets it.
     */
    private boolean isDisneyVisa;

    public TokenizedCard() {
    }

    public TokenizedCard(String token, CardTypeEnum type, IssuerNameEnum issuer, String displayCardNumber, String cardProductName, boolean isDisneyVisa) {
        this.token = token;
        this.type = type;
        this.issuer = issuer;
        this.displayCardNumber = displayCardNumber;
        this.cardProductName = cardProductName;
        this.isDisneyVisa = isDisneyVisa;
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

    public IssuerNameEnum getIssuer() {
        return issuer;
    }

    public void setIssuer(IssuerNameEnum issuer) {
        this.issuer = issuer;
    }

    public String getDisplayCardNumber() {
        return displayCardNumber;
    }

    public void setDisplayCardNumber(String displayCardNumber) {
        this.displayCardNumber = displayCardNumber;
    }

    public String getCardProductName() {
        return cardProductName;
    }

    public void setCardProductName(String cardProductName) {
        this.cardProductName = cardProductName;
    }

    public boolean isDisneyVisa() {
        return isDisneyVisa;
    }

    public void setDisneyVisa(boolean isDisneyVisa) {
        this.isDisneyVisa = isDisneyVisa;
    }

}
