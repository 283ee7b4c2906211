/*
 * Holds wallet hybrid settings read by Gson: each field is filled from the JSON key in its
 * SerializedName annotation, and the nested hybridConfig object becomes a HybridWebConfig.
 */
package com.welvilin.ee.wallet.ui.configs;

import com.google.gson.annotations.SerializedName;
import com.welvilin.ee.ra.rahybrid.model.HybridWebConfig;

public class WalletHybridConfig {

    @SerializedName("tokenCookieName")
    public String tokenCookieName;

    @SerializedName("walletLocaleCookieName")
    public String walletLocaleCookieName;

    @SerializedName("authCookieExpiredKey")
    public String authCookieExpiredKey;

    @SerializedName("walletTokenExpiredKey")
    public String walletTokenExpiredKey;

    @SerializedName("hybridConfig")
    public HybridWebConfig hybridWebConfig;

}
