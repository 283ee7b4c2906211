/*
 * Fetches the remote configuration JSON from the environment's service base URL through the OAuth
 * client and decodes it into a RemoteConfig with Gson.
 */
package com.evtetec.wdpro.commons.config.api

import com.evtetec.wdpro.commons.config.model.RemoteConfig
import com.evtetec.wdpro.commons.config.model.RemoteConfigEnvironment
import com.evtetec.wdpro.httpclient.Decoder
import com.evtetec.wdpro.httpclient.OAuthApiClient
import java.io.IOException
import javax.inject.Inject

/**
 * Remote Configuration is a [RemoteConfigApiClient] which is a client for interacting with remote configuration
 */
@Suppress("SameParameterValue")
class RemoteConfigApiClientImpl @Inject constructor(
    private val vendomaticEnvironment: RemoteConfigEnvironment,
    private val oAuthApiClient: OAuthApiClient
) : RemoteConfigApiClient {

    /**
     * The request is built as a chain: public authentication, then the environment's configuration
     * path is appended as an encoded path, then a Gson decoder is set. execute() performs the call
     * and its payload is returned, while IOException passes on to the caller.
     */
    @Throws(IOException::class)
    override fun fetchConfiguration(): RemoteConfig =
        oAuthApiClient[
            vendomaticEnvironment.serviceBaseUrl,
            RemoteConfig::class.java
        ].withPublicAuthentication()
            .appendEncodedPath(vendomaticEnvironment.remoteConfigurationUrl)
            .withResponseDecoder(Decoder.GsonDecoder())
            .execute()
            .payload
}
