package com.evtetec.wdpro.commons.config.model

/**
 * Remote Configuration Environment contains information about environments
 */
interface RemoteConfigEnvironment {
    /**
     * Gets the remote configuration url
     * @return remote configuration url
     */
    val remoteConfigurationUrl: String

    /**
     * Gets the service base url
     * @return service base url
     */
    val serviceBaseUrl: String
}
