/*
 * Holds a price's type, currency and amounts as strings, plus a nested text object that is read
 * only for its sub-header.
 */
package com.evtetec.wdpro.facility.dto;

import com.google.common.base.Strings;

public class PriceDTO {

    private String type;
    private PriceTextDTO text;
    private String currency;
    private String amount;
    private String minAmount;
    private String maxAmount;

    /**
     * Falls back to maxAmount when amount is null or empty; for example, amount "" with maxAmount
     * "40" returns "40". The result is still null when both are unset.
     */
    public String getAmount() {
        return !Strings.isNullOrEmpty(amount) ?
                amount :
                maxAmount;
    }

    public String getCurrency() {
        return currency;
    }

    public String getMaxAmount() {
        return maxAmount;
    }

    public String getMinAmount() {
        return minAmount;
    }

    /**
     * Returns null when no text object was set; otherwise returns its sub-header, which may itself
     * be null.
     */
    public String getPriceDisclaimer() {
        return text != null ? PriceTextDTO.getSubHeader(text) : null;
    }

    public String getType() {
        return type;
    }

    private static class PriceTextDTO {
        private String subHeader;

        static String getSubHeader(PriceTextDTO self) {
            return self.subHeader;
        }
    }
}
