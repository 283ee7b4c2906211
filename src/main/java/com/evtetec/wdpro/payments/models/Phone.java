/*
 * Holds one phone number as two strings, the dial code and the number, set through the constructor
 * or the setters.
 */
package com.evtetec.wdpro.payments.models;

import java.io.Serializable;

/**
 * A phone number split into its dial code and its digits.
 */
public class Phone implements Serializable {

    /**
     * A string, so a leading plus sign or zeros stay as entered; neither part is parsed here.
     */
    private String countryCode;
    private String phoneNumber;

    public Phone() {
    }

    /**
     * Takes the dial code first, then the number; both are String, so swapping them compiles.
     */
    public Phone(String countryCode, String phoneNumber) {
        this.countryCode = countryCode;
        this.phoneNumber = phoneNumber;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

}
