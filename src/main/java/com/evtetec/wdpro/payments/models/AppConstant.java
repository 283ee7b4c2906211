/*
 * Holds shared string constants: relative service path segments with no leading slash, an HTTP
 * header name with its value prefix, and a few plain key strings.
 */
package com.evtetec.wdpro.payments.models;

public class AppConstant {
    public static final String PREVIEW = "preview";
    public static final String SEVERITY = "severity";
    public static final String EMPTY_STRING = "";
    public static final String TOKENIZE_PATH = "v1/card/token";
    public static final String PROCESS_CARD_PATH_ANON = "v3/process/";
    public static final String PROCESS_CARD_PATH_LOGGED_IN = "v1/guest/process/";
    public static final String GET_SESSION_PATH = "v1/checkout/";
    /**
     * Holds the same text as GET_SESSION_PATH, but as a separate constant, so changing one leaves
     * the other as it is.
     */
    public static final String EXTEND_SESSION_PATH_PREFIX = "v1/checkout/";
    public static final String EXTEND_SESSION_PATH_SUFFIX = "extend";
    public static final String GET_BALANCE_PATH = "v1/card/balance";
    public static final String SAVE_CARD_TO_WALLET = "v1/trusted/process/";
    public static final String AUTH_HEADER = "Authorization";
    /**
     * Ends in a space so that appending a token gives the header value directly, e.g. BEARER plus
     * abc yields "BEARER abc".
     */
    public static final String BEARER = "BEARER ";
    public static final String ERROR_LOG_PATH = "v1/log/";
    public static final String REMOVE_CARD_FROM_WALLET = "v1/wallet/deleteCard";
    public static final String REFRESH_CARD_FROM_WALLET = "v1/wallet";
}
