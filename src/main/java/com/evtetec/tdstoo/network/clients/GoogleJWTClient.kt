package com.evtetec.tdstoo.network.clients

import com.evtetec.tdstoo.managers.account.SessionValuesStore
import com.evtetec.tdstoo.network.ShopDisneyJwtCredentials
import com.evtetec.tdstoo.network.jwt.GoogleTokenApiAdapter
import com.evtetec.tdstoo.network.models.jwt.GCPToken
import java.io.IOException
import javax.inject.Inject
import retrofit2.Response

/**
 * Represents the client for Google authorization and the access token.
 *
 * @param sessionValuesStore Handles the storage of the user token.
 * @param jwtCredentials Retrieves the access keys to acquire a user token.
 * @param googleTokenApiAdapter The API used to acquire a user token.
 */
class GoogleJWTClient @Inject constructor(private val sessionValuesStore: SessionValuesStore,
                                          private val jwtCredentials: ShopDisneyJwtCredentials,
                                          private val googleTokenApiAdapter: GoogleTokenApiAdapter) {
    /**
     * Retrieves a token and stores it into the application session.
     *
     * @param target The target adapter for the token.
     * @throws IOException Indicates a failed or interrupted I/O operation
     * @return The access token object for the account.
     */
    @Throws(IOException::class)
    fun fetchToken(target: String): Response<GCPToken> {
        // execute() runs synchronously and blocks the calling thread. Network failures surface as
        // the declared IOException.
        val response = googleTokenApiAdapter.getToken(jwtCredentials.key, target).execute()
        if(response.isSuccessful){
            val token = response.body()

            // Stamps the token with the local receipt time before storing it. If the body is null,
            // stamping is skipped but updateJwtInfo still receives null.
            token?.timeStamp  = System.currentTimeMillis()
            sessionValuesStore.updateJwtInfo(target, token);
        }
        // Returned even when unsuccessful, so callers must check isSuccessful themselves.
        return response
    }
}
