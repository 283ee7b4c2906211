/*
 * Holds the app configuration that Gson fills from the JSON keys named in each @SerializedName. It
 * resolves the default environment by matching its id against the environments list.
 * defaultEnvironment and killSwitchBaseUrl are var, so a loader can override them after parsing.
 */
package com.evtetec.tdstoo.configuration

import com.google.gson.annotations.SerializedName

class Configuration(
    @SerializedName("defaultEnv")
    var defaultEnvironment: String,
    @SerializedName("baseImageUrl")
    val baseImageUrl: String,
    @SerializedName("CDNDisneyBaseUrl")
    val CDNDisneyBaseUrl: String,
    @SerializedName("analyticsEnabled")
    val analyticsEnabled: Boolean,
    @SerializedName("killSwitchBaseUrl")
    var killSwitchBaseUrl: String,
    @SerializedName("devKillSwitchBaseUrl")
    var devKillSwitchBaseUrl: String,
    @SerializedName("remoteConfigurationInterval")
    val remoteConfigurationIntervalInMillis: Int = 0,
    @SerializedName("environments")
    val environments: List<EnvironmentConfig>,
    @SerializedName("adobeAppId")
    val adobeAppId: String,
    @SerializedName("walletUrl")
    val walletUrl: String,
    @SerializedName("paymentClientId")
    val walletPaymentClientId: String,
    @SerializedName("walletApiKey")
    val walletApiKey: String
) {
    /**
     * This is recomputed on each read, so a later assignment to defaultEnvironment changes the
     * result.
     */
    val defaultEnvironmentConfig: EnvironmentConfig
        get() = this.getEnvironment(defaultEnvironment)

    /**
     * If no id matches, or the list is empty, this returns a new EnvironmentConfig() with its
     * defaults instead of null. With duplicate ids, the first match wins.
     */
    private fun getEnvironment(environmentId: String): EnvironmentConfig =
        environments.firstOrNull { it.environmentId == environmentId }
            ?: EnvironmentConfig()
}
