package com.evtetec.tdstoo.network.jwt

import com.evtetec.tdstoo.network.ShopDisneyJwtCredentials

/**
 * The JWT credentials AppModule.provideJwtCredentials builds from the environment: the key sent
 * with every token request is the configuration's environment id.
 */
class JwtGoogleAuthCredentials(override val key: String) : ShopDisneyJwtCredentials
