/*
 * Builds the value of a Cookie header from session values copied out of SessionValuesStore at
 * construction, so later changes to the store are not seen by an existing builder. build writes
 * dwsid first, the JWT cookie only when withJwtToken(true) was called, then the anonymous cookie,
 * skipping any whose value is null and joining pairs with ";" and no space.
 */
package com.evtetec.tdstoo.network;

import com.evtetec.tdstoo.managers.account.SessionValuesStore;

import androidx.annotation.Nullable;

public class CookiesBuilder {

    public static final String STORE_FRONT_DWSID_COOKIE_NAME = "dwsid";

    public static final String SW_ANONYMOUS_COOKIE_NAME = "dwanonymous_ca51daa3b1c83e95cf912612718c3c38";

    /**
     * Session bearer token used by OCAPI.
     */
    public static final String OCAPI_JWT_TOKEN = "jwt_token";

    private static final String TOKEN_COOKIE_FORMAT = "%s=%s";

    private String storeFrontDwsid;
    private String ocapiJwtTokenCookie;
    private String swAnonymous;
    private boolean withJwtToken = false;

    public CookiesBuilder(SessionValuesStore sessionValuesStore) {
        storeFrontDwsid = sessionValuesStore.getStoreFrontDwsId();
        ocapiJwtTokenCookie = sessionValuesStore.getJwtToken();
        swAnonymous = sessionValuesStore.getSwAnonymous();
    }

    public CookiesBuilder withJwtToken(boolean withJwtToken) {
        this.withJwtToken = withJwtToken;
        return this;
    }

    /**
     * Example: dwsid "a", JWT disabled and anonymous "b" give "dwsid=a;" followed by the anonymous
     * cookie name, "=b"; with every value null the result is an empty string.
     */
    public String build() {
        StringBuilder builder = new StringBuilder();
        appendCookie(builder, STORE_FRONT_DWSID_COOKIE_NAME, storeFrontDwsid);

        if (withJwtToken) {
            appendCookie(builder, OCAPI_JWT_TOKEN, ocapiJwtTokenCookie);
        }

        appendCookie(builder, SW_ANONYMOUS_COOKIE_NAME, swAnonymous);

        return builder.toString();
    }

    /**
     * The separator is added only when something was already written, so no leading or doubled ";"
     * appears when earlier values are null.
     */
    private static void appendCookie(StringBuilder builder, String name, @Nullable String value) {
        if (value != null) {
            if (builder.length() != 0) builder.append(";");
            builder.append(String.format(TOKEN_COOKIE_FORMAT, name, value));
        }
    }
}
