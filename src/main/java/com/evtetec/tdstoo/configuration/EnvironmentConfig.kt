/*
 * Holds one environment's settings as Gson parses them from JSON, with each property bound to a
 * JSON key through @SerializedName. Several keys differ from their property names in case or
 * spelling. Every constructor parameter has a default, so Kotlin also emits a no-argument
 * constructor, and Gson can then leave any missing key as an empty string. ConfiguredAppSettings
 * reads its environment-specific values from an instance of this class.
 */
package com.evtetec.tdstoo.configuration

import com.google.gson.annotations.SerializedName

/**
 * name and disneyCommerceApiBaseUrl are private, so outside code sees them only through toString,
 * although as data class properties they still take part in equals, hashCode and copy.
 */
data class EnvironmentConfig(
    @SerializedName("id") val environmentId: String = "",
    @SerializedName("name") private val name: String = "",
    @SerializedName("apiClientId") val apiClientId: String = "",
    @SerializedName("authClientId") val authClientId: String = "",
    @SerializedName("authUrl") val authUrl: String = "",
    @SerializedName("coreRAPIV6FacadeBaseUrl") val coreRapiV6FacadeBaseUrl: String = "",
    @SerializedName("disneyCommerceApiBaseUrl") private val disneyCommerceApiBaseUrl: String = "",
    @SerializedName("V6CommerceApiBaseUrl") val v6CommerceApiBaseUrl: String = "",
    @SerializedName("V6AddressBookApiBaseUrl") val v6CAddressBookApiBaseUrl: String = "",
    @SerializedName("disneyStoreDesktopBaseUrl") val disneyStoreDesktopBaseUrl: String = "",
    @SerializedName("newRelicToken") val newRelicToken: String = "",
    @SerializedName("reviewsBaseUrl") val reviewsBaseUrl: String = "",
    @SerializedName("sfccCustomControllerClientId") val sfccCustomControllerClientId: String = "",
    @SerializedName("sfccOcapiBaseUrl") val sfccOcapiBaseUrl: String = "",
    @SerializedName("sfccOcapiClientId") val sfccOcapiClientId: String = "",
    @SerializedName("APPEnvironment") val appEnvironment: String = "",
    @SerializedName("kalturaUrl") val kalturaUrl: String = "",
    @SerializedName("sfmcPushEndpoint") val sfmcPushEndpoint: String = "",
    @SerializedName("mcpDataset") val mcpDataset: String = "",
    @SerializedName("bazaarVoiceContainerPageUrl") val bazaarVoiceContainerPageUrl: String = ""

) {
    // Replaces the generated toString and includes the private fields. Some labels follow the JSON
    // keys, such as coreRAPIV6FacadeBaseUrl and APPEnvironment, rather than the property names.
    override fun toString(): String {
        // For JSON {"id":"a"}, every other field stays empty, so this yields Environment(id=a,
        // name=, apiClientId=, …, bazaarVoiceContainerPageUrl=).
        return "Environment(id=$environmentId, " +
            "name=$name, " +
            "apiClientId=$apiClientId, " +
            "authClientId=$authClientId, " +
            "authUrl=$authUrl, " +
            "coreRAPIV6FacadeBaseUrl=$coreRapiV6FacadeBaseUrl, " +
            "disneyCommerceApiBaseUrl=$disneyCommerceApiBaseUrl, " +
            "v6CommerceApiBaseUrl=$v6CommerceApiBaseUrl, " +
            "v6CAddressBookApiBaseUrl=$v6CAddressBookApiBaseUrl, " +
            "disneyStoreDesktopBaseUrl=$disneyStoreDesktopBaseUrl, " +
            "newRelicToken=$newRelicToken, " +
            "reviewsBaseUrl=$reviewsBaseUrl, " +
            "sfccCustomControllerClientId=$sfccCustomControllerClientId, " +
            "sfccOcapiBaseUrl=$sfccOcapiBaseUrl, " +
            "sfccOcapiClientId=$sfccOcapiClientId, " +
            "APPEnvironment=$appEnvironment, " +
            "kalturaUrl=$kalturaUrl, " +
            "sfmcPushEndpoint=$sfmcPushEndpoint, " +
            "mcpDataset=$mcpDataset, " +
            "bazaarVoiceContainerPageUrl=$bazaarVoiceContainerPageUrl)"
    }
}
