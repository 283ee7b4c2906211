/*
 * Gson-mapped description of an accepted card type: its type and name, the allowed number lengths
 * and prefixes as strings, and the security-code length, all read-only through getters.
 */
package com.evtetec.tdstoo.network.models.ocapicommercemodels;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PaymentMethodCard {

    @SerializedName("card_type")
    private String cardType;

    @SerializedName("checksum_verification_enabled")
    private boolean checksumVerificationEnabled;

    @SerializedName("name")
    private String name;

    @SerializedName("number_lengths")
    private List<String> numberLengths;

    @SerializedName("number_prefixes")
    private List<String> numberPrefixes;

    /**
     * Stays 0 when the response omits security_code_length.
     */
    @SerializedName("security_code_length")
    private int securityCodeLength;

    /**
     * Lengths arrive as strings, so callers must parse them before comparing them with a card
     * number's length; the list is null if the key is missing.
     */
    public List<String> getCardNumberLengths() {
        return numberLengths;
    }

    public List<String> getCardNumberPrefixes() {
        return numberPrefixes;
    }

    public String getCardType() {
        return cardType;
    }

    public String getName() {
        return name;
    }

    public int getSecurityCodeLength() {
        return securityCodeLength;
    }
}
