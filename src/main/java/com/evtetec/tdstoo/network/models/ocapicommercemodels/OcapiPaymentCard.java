/*
 * Holds stored card details read from a response: the type, holder, expiry month and year, an
 * expired flag, the masked number and the last digits. Each field has exactly one getter and no
 * setter, so the values stay as Gson filled them.
 */
package com.evtetec.tdstoo.network.models.ocapicommercemodels;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OcapiPaymentCard implements Serializable
{
    @SerializedName("card_type")
    private String  cardType;

    @SerializedName("holder")
    private String  holder;

    /**
     * As primitive ints, the month and year stay 0 when their keys are absent, so 0 means that no
     * value was sent.
     */
    @SerializedName("expiration_month")
    private int     expirationMonth;

    @SerializedName("expiration_year")
    private int     expirationYear;

    /**
     * The flag exactly as sent. isCreditCardExpired returns it without comparing expirationMonth
     * and expirationYear with any date.
     */
    @SerializedName("credit_card_expired")
    private boolean creditCardExpired;

    @SerializedName("masked_number")
    private String  maskedNumber;

    @SerializedName("number_last_digits")
    private String  numberLastDigits;


    public String getCardNumberLastDigits()
    {
        return numberLastDigits;
    }


    public String getCardType()
    {
        return cardType;
    }


    public int getExpirationMonth()
    {
        return expirationMonth;
    }


    public int getExpirationYear()
    {
        return expirationYear;
    }


    public String getHolder()
    {
        return holder;
    }


    public String getMaskedNumber()
    {
        return maskedNumber;
    }


    public boolean isCreditCardExpired()
    {
        return creditCardExpired;
    }
}
