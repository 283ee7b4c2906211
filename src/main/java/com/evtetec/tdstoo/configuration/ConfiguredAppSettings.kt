/*
 * Adapts a Configuration to the EnvironmentConfiguration interface. Each setting comes from one of
 * three places: straight from the Configuration, from the EnvironmentConfig that the Configuration
 * gives as its default, or from a constant fixed in this class. The environment is fetched only
 * once, when the object is built, while Configuration-backed getters go back to configuration on
 * every read. Building the object with a configuration is the only setup it needs.
 */
package com.evtetec.tdstoo.configuration

class ConfiguredAppSettings(private val configuration: Configuration) : EnvironmentConfiguration {

    /**
     * Fetched once at construction, so every environment-backed getter below answers from this
     * same EnvironmentConfig, even if configuration.defaultEnvironmentConfig would later return a
     * different one.
     */
    private val environment: EnvironmentConfig = configuration.defaultEnvironmentConfig

    override val sfccOcapiClientId: String
        get() = environment.sfccOcapiClientId
    override val sfmcPushEndpoint: String
        get() = environment.sfmcPushEndpoint
    override val v6CommerceApiBaseUrl: String
        get() = environment.v6CommerceApiBaseUrl
    override val walletApiKey: String
        get() = configuration.walletApiKey
    override val walletUrl: String
        get() = configuration.walletUrl
    /**
     * Overrides written with an initializer, like this one, store a fixed value in a backing
     * field, unlike the get() overrides, which delegate on each access.
     */
    override val defaultToken: String = "YOUR_DEFAULT_TOKEN"
    override val apiClientId: String
        get() = environment.apiClientId
    override val authClientId: String
        get() = environment.authClientId
    /**
     * Exposed as a String, not a number, so any caller that needs a numeric limit must parse it
     * itself.
     */
    override val defaultLimit: String = "150"
    override val sfccOcapiBaseUrl: String
        get() = environment.sfccOcapiBaseUrl
    /**
     * This is the only non-String setting here, and it is passed through unchecked, so a zero or
     * negative interval from configuration reaches callers as is.
     */
    override val remoteConfigurationIntervalInMillis: Int
        get() = configuration.remoteConfigurationIntervalInMillis
    override val reviewsBaseUrl: String
        get() = environment.reviewsBaseUrl
    override val defaultUuid: String = "YOUR_DEFAULT_UUID"
    /**
     * The source property on Configuration differs in capitalization from this override's name, so
     * a search by one name will not find the other.
     */
    override val cdnDisneyBaseUrl: String
        get() = configuration.CDNDisneyBaseUrl
    override val adobeAppId: String
        get() = configuration.adobeAppId
    override val brandCode : String = "bdfj"
    override val environmentId: String
        get() = environment.environmentId
    override val bazaarVoiceContainerPageUrl: String
        get() = environment.bazaarVoiceContainerPageUrl
    override val appEnvironment: String
        get() = environment.appEnvironment
    override val disneyStoreDesktopBaseUrl: String
        get() = environment.disneyStoreDesktopBaseUrl
    override val clientSecret : String = "YOUR_CLIENT_SECRET"
    override val serviceName : String = "bdfj-shopDisney"
    override val publicKey : String = "YOUR_PUBLIC_KEY"
    override val kalturaUrl: String
        get() = environment.kalturaUrl
    override val sfccCustomControllerClientId: String
        get() = environment.sfccCustomControllerClientId
    override val coreRapiV6FacadeBaseUrl: String
        get() = environment.coreRapiV6FacadeBaseUrl
    override val killSwitchBaseUrl: String
        get() = configuration.killSwitchBaseUrl
    override val walletPaymentClientId: String
        get() = configuration.walletPaymentClientId
    override val newRelicToken: String
        get() = environment.newRelicToken
    override val defaultCode: String = "534004003"
    override val authUrl: String
        get() = environment.authUrl
    override val mcpDataset: String
        get() = environment.mcpDataset
    override val baseImageUrl: String
        get() = configuration.baseImageUrl
    override val serviceKey : String = "YOUR_SERVICE_KEY"
    override val v6CAddressBookApiBaseUrl: String
        get() = environment.v6CAddressBookApiBaseUrl
}
