/*
 * Card kinds, each paired with the service string, which here equals the constant's name.
 */
package com.evtetec.wdpro.payments.models.enums;

/**
 * Kinds of payment card the payments service tokenizes and processes.
 */
public enum CardTypeEnum {

    CREDIT_CARD("CREDIT_CARD"),
    DEBIT_CARD("DEBIT_CARD"),
    GIFT_CARD("GIFT_CARD"),
    REWARDS_CARD("REWARDS_CARD"),
    DVIC("DVIC");

    private final String value;

    CardTypeEnum(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Matches exactly and is case-sensitive. "credit_card", null or any unknown text throws
     * IllegalArgumentException.
     */
    public static CardTypeEnum fromValue(String v) {
        for (CardTypeEnum c : CardTypeEnum.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }
}
