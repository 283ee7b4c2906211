package com.evtetec.wdpro.commons.config

import kotlinx.coroutines.flow.Flow

/**
 * Typed lookups of remote configuration values, given once as a nullable value and once as a Flow
 * stream.
 */
interface RemoteConfiguration {

    /**
     * Get the remote configuration from the remote configuration provider as the requested type, return null on unexpected values
     * @param key The name of the remote configuration item
     * @param clazz The requested type of the remote configuration item
     * @return the response from the remote configuration item, or null if there is an exception or unexpected type
     */
    fun <T> getAsType(key: String, clazz: Class<T>): T?

    fun <T> getAsTypeFlow(key: String, clazz : Class<T>) : Flow<T>
}
