package com.evtetec.wdpro.commons.config.api

import com.evtetec.wdpro.commons.config.model.RemoteConfig
import com.evtetec.wdpro.midichlorian.annotations.Cacheable
import java.io.IOException

/**
 * A [RemoteConfigApiClient] represents methods that goes to backend to grab remote configuration json
 */
interface RemoteConfigApiClient {
    /**
     * Returns a [RemoteConfig] model from json response
     * @return RemoteConfig
     */
    @Cacheable
    @Throws(IOException::class)
    fun fetchConfiguration(): RemoteConfig
}
