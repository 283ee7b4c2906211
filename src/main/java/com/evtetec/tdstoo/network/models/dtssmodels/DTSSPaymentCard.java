/*
 * Serializable wallet payment card, built from a PaymentDetail, from raw entry fields, or from
 * just a type, number or payment id, and also fillable by Gson from the snake_case JSON keys. It
 * turns the short brand code into a display name and a drawable resource, formats the expiry as
 * MM/YY, and produces masked forms of the card number for display and logging. The card number
 * methods assume a non-null number of at least four characters, and the brand methods assume a
 * non-null brand.
 */
package com.evtetec.tdstoo.network.models.dtssmodels;

import android.text.TextUtils;

import com.evtetec.tdstoo.network.models.PaymentDetail;
import com.evtetec.tdstoo.network.models.request.Address;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import app.resources.DrawableResources;

/**
 * Field model object for a payment card in the wallet
 */

public class DTSSPaymentCard implements Serializable {

    public static final String PAYMENT_TYPE_CC = "CC";
    public static final String PAYMENT_TYPE_GC = "GC";
    public static final String PAYMENT_TYPE_RC = "RC";
    /**
     * Added to the two-digit year passed to the entry constructors, so 27 is stored as 2027. The
     * PaymentDetail constructor and Gson deserialization do not add it.
     */
    private static final int TWENTIETH_CENTURY = 2000;

    /**
     * Accepts either payment_id or paymentId in JSON. It is a nullable Long so an unset id can be
     * told apart from a real one; see isPaymentIdValid.
     */
    @SerializedName(value = "payment_id", alternate = {"paymentId"})
    private Long paymentId;

    @SerializedName(value = "type")
    private String type;

    @SerializedName(value = "card_brand")
    private String cardBrand;

    @SerializedName(value = "card_number")
    private String cardNumber;

    @SerializedName(value = "security_code")
    private String securityCode;

    /**
     * Held as a string rather than a boolean, exactly as received or passed in.
     */
    @SerializedName(value = "is_default")
    private String isDefault;

    @SerializedName(value = "expiration_month")
    private Integer expirationMonth;

    @SerializedName(value = "expiration_year")
    private Integer expirationYear;

    @SerializedName(value = "name_holder")
    private String nameHolder;

    @SerializedName(value = "address")
    private Address address;

    private Boolean isExpired;

    private String wpattributes;

    private String cardDesc;

    /**
     * Copies only id, brand, type and number; expiry, holder, address and security code stay null.
     */
    public DTSSPaymentCard(PaymentDetail paymentDetail) {
        this.paymentId = paymentDetail.getId();
        this.cardBrand = paymentDetail.getBrand();
        this.type = paymentDetail.getType();
        this.cardNumber = paymentDetail.getCardNumber();
    }

    /**
     * Entry constructor: expirationYear is a two-digit year and is stored plus 2000. isDefault
     * stays null here, unlike in the overload below.
     */
    public DTSSPaymentCard(String type, String cardBrand, String cardNumber, String nameHolder, String wpattributes, int expirationMonth, int expirationYear, Address address, String securityCode) {
        this.type = type;
        this.cardBrand = cardBrand;
        this.cardNumber = cardNumber;
        this.nameHolder = nameHolder;
        this.wpattributes = wpattributes;
        this.expirationMonth = expirationMonth;
        this.expirationYear = expirationYear + TWENTIETH_CENTURY;
        this.address = address;
        this.securityCode = securityCode;
    }

    public DTSSPaymentCard(String type, String cardBrand, String cardNumber, String nameHolder, String wpattributes, int expirationMonth, int expirationYear, Address address, String securityCode, String isDefault) {
        this.type = type;
        this.cardBrand = cardBrand;
        this.cardNumber = cardNumber;
        this.nameHolder = nameHolder;
        this.wpattributes = wpattributes;
        this.expirationMonth = expirationMonth;
        this.expirationYear = expirationYear + TWENTIETH_CENTURY;
        this.address = address;
        this.securityCode = securityCode;
        this.isDefault = isDefault;
    }

    public DTSSPaymentCard(String type, String cardNumber) {
        this.type = type;
        this.cardNumber = cardNumber;
    }

    public DTSSPaymentCard(String type) {
        this.type = type;
    }

    public DTSSPaymentCard(Long paymentId) {
        this.paymentId = paymentId;
    }

    public DTSSPaymentCard(String type, String cardNumber, int expirationMonth, int expirationYear) {
        this.type = type;
        this.cardNumber = cardNumber;
        this.expirationMonth = expirationMonth;
        this.expirationYear = expirationYear + TWENTIETH_CENTURY;
    }

    public Address getAddress() {
        return address;
    }

    public String getCardBrand() {
        return cardBrand;
    }

    /**
     * Maps the short brand code to a display name using exact, case-sensitive matches.
     * "DinersClub" and "DD" give the same name, and any other unlisted code gives "unknown". A
     * null cardBrand throws NullPointerException because it is the receiver of equals.
     */
    public String getCardBrandName() {
        if (cardBrand.equals("MC")) {
            return "MasterCard";
        } else if (cardBrand.equals("VS")) {
            return "Visa";
        } else if (cardBrand.equals("DinersClub") || cardBrand.equals("DD")) {
            return "Diners";
        } else if (cardBrand.equals("DC")) {
            return "Discover";
        } else if (cardBrand.equals("AE")) {
            return "Amex";
        } else if (cardBrand.equals("DVS")){
            return "Disney Visa";
        } else if (cardBrand.equals("DRRC")){
            return "Disney Rewards Redemption Card";
        } else if (cardBrand.equals("Jcb")){
            return "Jcb";
        } else {
            return "unknown";
        }
    }

    public String getCardDesc() {
        return cardDesc;
    }

    /**
     * Switching on a null String throws NullPointerException. "Jcb" has no case of its own, so it
     * and any unknown code get the reward redemption image from the default branch.
     */
    public int getCardBrandImageRes() {
        switch (cardBrand) {
            case "VS":
                return DrawableResources.payment_card_visa;
            case "DinersClub":
            case "DD":
                return DrawableResources.payment_card_diners_club;
            case "MC":
                return DrawableResources.payment_card_mastercard;
            case "AE":
                return DrawableResources.payment_card_amex;
            case "DC":
                return DrawableResources.payment_card_discover;
            case "DVS":
                return DrawableResources.payment_card_disney_visa_vintage;
            case "DRRC":
                return DrawableResources.payment_card_reward_redemption;
            default:
                return DrawableResources.payment_card_reward_redemption;
        }
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getCvcNumber() {
        return securityCode;
    }

    /**
     * Builds MM/YY from the stored full year: month 3 and year 2027 give "03/27", and month 11
     * gives "11/27". If either part is null, the result is the empty string.
     */
    public String getExpirationString() {
        String expirationStr = "";
        if (expirationMonth != null && expirationYear != null) {
            if (expirationMonth < 10) {
                expirationStr = "0" + expirationMonth;
            } else {
                expirationStr = expirationMonth + "";
            }
            expirationStr += "/" + (expirationYear % 100);
        }
        return expirationStr;
    }

    public String getGiftCardNumberFormatted() {

        // All but the last four digits, grouped in blocks of four separated by spaces
        int sliceTo = this.cardNumber.length() - 4;
        // Throws StringIndexOutOfBoundsException when the number is shorter than four characters.
        // For a 16-character number the first 12 are kept and spaced every four, giving "1234 5678
        // 9012 " with a trailing space, and the last four never appear.
        String maskedCardNumber = this.cardNumber.substring(0, sliceTo);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < maskedCardNumber.length(); i++) {
            if (i % 4 == 0 && i != 0) {
                sb.append(" ");
            }

            sb.append(maskedCardNumber.charAt(i));
        }
        sb.append(" ");

        return sb.toString();
    }

    public String getIsDefault() {
        return isDefault;
    }

    public String getLast4CardNumberForDisneyRewardsCardFormatted() {

        // Non-digit characters in the prefix are kept as they are. For "1234567812345678" this
        // gives "XXXXXXXXXXXX5678", and it requires at least four characters.
        String hashString = cardNumber.substring(0, cardNumber.length() - 4).replaceAll("[0-9]", "X"); // Every digit but the last four is masked with X.
        String groupedHashString = hashString;

        return groupedHashString + getLast4CardNumber();
    }

    /**
     * Throws for a null number or one shorter than four characters; equivalent to substring(length
     * - 4).
     */
    public String getLast4CardNumber(){
        return cardNumber.substring(cardNumber.length() - 4, cardNumber.length());
    }

    public String getNameHolder() {
        return nameHolder;
    }

    public Long getPaymentId() {
        return paymentId;
    }

    public String getType() {
        return type;
    }


    /**
     * A null flag counts as not expired.
     */
    public boolean isExpired() {
        return isExpired != null && isExpired;
    }

    /**
     * Requires a non-null id greater than zero, so 0 and negative ids count as invalid.
     */
    public boolean isPaymentIdValid() {
        return paymentId != null && paymentId > 0;
    }


    /**
     * Returns false if the address hasn't been set
     *
     * @return true if the address provided has an addressId
     */
    public boolean isValidAddress() {
        return getAddress() != null && !TextUtils.isEmpty(getAddress().getAddressId());
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public void setCardBrand(String cardBrand) {
        this.cardBrand = cardBrand;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Masks the number so the output never carries it whole. A number longer than four
        // characters shows "****" plus the last four, four or fewer characters shows only "****",
        // and null prints as null.
        return "DTSSPaymentCard{" +
                "paymentId=" + paymentId +
                ", type='" + type + '\'' +
                ", cardBrand='" + cardBrand + '\'' +
                ", cardNumber='" + (cardNumber == null ? null : cardNumber.length() > 4 ? "****" + getLast4CardNumber() : "****") + '\'' +
                '}';
    }

    /**
     * Same assignment as setAddress.
     */
    public void updateAddress(Address address) {
        this.address = address;
    }

    public void updateCVV(String cvv) {
        this.securityCode = cvv;
    }

    public void updatePaymentId(Long paymentId) {
        this.paymentId = paymentId;
    }


}
