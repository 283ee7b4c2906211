/*
 * Declares the raw values an implementation must supply as abstract properties and derives each
 * alias property and getter from one of them, so an implementer only provides the abstract set.
 * Several aliases share one source: authUrl backs three getters, disneyStoreDesktopBaseUrl three,
 * apiClientId, authClientId and appEnvironment two each, and serviceName serves both the wallet
 * subscriber id and the in-app message title. Only getBuildVersion reads something other than
 * these values.
 */
package com.evtetec.tdstoo.configuration

import com.evtetec.tdstoo.BuildConfig

/**
 * The app's environment settings: the values ConfiguredAppSettings serves from the configuration
 * asset, and the other names callers read them under, each answered from one of those values.
 */
interface EnvironmentConfiguration {
    val sfccOcapiClientId: String
    val sfmcPushEndpoint: String
    val v6CommerceApiBaseUrl: String
    val walletApiKey: String
    val walletUrl: String
    val defaultToken: String
    val apiClientId: String
    val authClientId: String
    val defaultLimit: String
    val sfccOcapiBaseUrl: String
    /**
     * Held as an Int of milliseconds; getWorkerDelayMillis widens it to Long, so a setting of
     * 900000 yields 900000L with no change in value or sign.
     */
    val remoteConfigurationIntervalInMillis: Int
    val reviewsBaseUrl: String
    val defaultUuid: String
    val cdnDisneyBaseUrl: String
    val adobeAppId: String
    val brandCode: String
    val environmentId: String
    val bazaarVoiceContainerPageUrl: String
    val appEnvironment: String
    val disneyStoreDesktopBaseUrl: String
    val clientSecret: String
    val serviceName: String
    val publicKey: String
    val kalturaUrl: String
    val sfccCustomControllerClientId: String
    val coreRapiV6FacadeBaseUrl: String
    val killSwitchBaseUrl: String
    val walletPaymentClientId: String
    val newRelicToken: String
    val defaultCode: String
    val authUrl: String
    val mcpDataset: String
    val baseImageUrl: String
    val serviceKey: String
    val v6CAddressBookApiBaseUrl: String

    /**
     * These defaults read the abstract values at each access, so overriding only an abstract
     * property changes every alias built on it.
     */
    val ocapiUrl: String get() = sfccOcapiBaseUrl
    val dcapiUrl: String get() = v6CommerceApiBaseUrl
    val siteId: String get() = brandCode
    val apiKey: String get() = apiClientId
    val marketingCloudApplicationId: String get() = defaultUuid
    val marketingCloudAccessToken: String get() = defaultToken
    val marketingCloudMid: String get() = defaultCode
    val marketingCloudServerUrl: String get() = sfmcPushEndpoint

    /**
     * Changing a shared source moves all its aliases together; for example, a new authUrl changes
     * getAuthZBaseUrl, getAuthzUrl and authzServiceUrl at once.
     */
    fun getApiBaseUrl(): String = v6CommerceApiBaseUrl
    fun getAddressBaseUrl(): String = v6CAddressBookApiBaseUrl
    fun getDisneyStoreBaseUrl(): String = disneyStoreDesktopBaseUrl
    fun getFacadeBaseUrl(): String = coreRapiV6FacadeBaseUrl
    fun getOcapiBaseUrl(): String = sfccOcapiBaseUrl
    fun getBaseUrl(): String = disneyStoreDesktopBaseUrl
    fun getWebSiteUrl(): String = disneyStoreDesktopBaseUrl
    fun getWalletHybridBaseUrl(): String = walletUrl
    fun getWalletClientId(): String = walletPaymentClientId
    fun getWalletSubscriberId(): String = serviceName
    fun getAuthZBaseUrl(): String = authUrl
    fun getAuthzUrl(): String = authUrl
    fun authzServiceUrl(): String = authUrl
    fun authzClientId(): String = authClientId
    fun getCdnBaseUrl(): String = cdnDisneyBaseUrl
    fun getImageTilesBaseUrl(): String = baseImageUrl
    fun getRemoteConfigurationBaseUrl(): String = killSwitchBaseUrl
    fun getReviewsUrl(): String = reviewsBaseUrl
    fun reviewsBaseUrl(): String = reviewsBaseUrl
    fun reviewsHost(): String = bazaarVoiceContainerPageUrl
    fun reviewsPassKey(): String = publicKey
    fun getClientId(): String = sfccOcapiClientId
    fun getCustomControllerClientId(): String = sfccCustomControllerClientId
    fun getOidClientId(): String = authClientId
    fun getClientKey(): String = apiClientId
    fun getEnvironment(): String = appEnvironment
    fun paymentEnvironment(): String = appEnvironment
    fun mobileCoreAppId(): String = adobeAppId
    fun inAppMessageTitle(): String = serviceName
    fun kalturaVideoUrlTemplate(): String = kalturaUrl
    fun getWorkerDelayMillis(): Long = remoteConfigurationIntervalInMillis.toLong()
    /**
     * Comes from the compile-time BuildConfig constant rather than the configuration values, so
     * every implementation returns the same string unless it overrides this method.
     */
    fun getBuildVersion(): String = BuildConfig.VERSION_NAME
}
