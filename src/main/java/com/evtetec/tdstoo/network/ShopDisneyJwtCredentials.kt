package com.evtetec.tdstoo.network

/**
 * Represents the required base credentials for JWT authorization.
 */
interface ShopDisneyJwtCredentials {
    /**
     * Sent as the first argument of every token request in GoogleJWTClient.
     */
    val key: String
}
