package com.evtetec.wdpro.payments.models.enums;

/**
 * Card issuers the payments service reports; value() is the short lowercase code the content and
 * image maps are keyed by.
 */
public enum IssuerNameEnum {

    VIS("vis"),
    MAS("mas"),
    AMX("amx"),
    DIN("din"),
    DNN("dnn"),
    JCB("jcb"),
    CUP("cup"),
    GC("gc"),
    SV("sv");

    private final String value;

    IssuerNameEnum(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static IssuerNameEnum fromValue(String v) {
        for (IssuerNameEnum c : IssuerNameEnum.values()) {
            if (c.value.equalsIgnoreCase(v) || c.name().equalsIgnoreCase(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }
}
