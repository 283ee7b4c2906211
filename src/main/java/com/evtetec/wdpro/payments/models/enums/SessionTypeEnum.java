/*
 * Pairs each session type with a fixed text; value() returns it and fromValue finds the constant
 * by exact, case-sensitive match.
 */
package com.evtetec.wdpro.payments.models.enums;

public enum SessionTypeEnum {

    PAYMENT("Payment"),
    REFUND("Refund"),
    RECURRING_PAYMENT("RecurringPayment"),
    VALIDATE_CARD("ValidateCard");

    private final String value;

    SessionTypeEnum(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static SessionTypeEnum fromValue(String v) {
        for (SessionTypeEnum c: SessionTypeEnum.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        // No match, including null input, throws with the input as message.
        throw new IllegalArgumentException(v);
    }

}
