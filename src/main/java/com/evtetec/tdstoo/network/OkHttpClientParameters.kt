/*
 * Collects the twelve dependencies used to set up the network client into one holder with
 * read-only properties. Six of them are optional and are set through chained Builder setters. The
 * other six are required and are passed straight to Builder.build, which copies the builder's
 * current values together with those arguments into a new instance. Optional values that were
 * never set stay null in the result.
 */
package com.evtetec.tdstoo.network

import com.evtetec.tdstoo.configuration.EnvironmentConfiguration
import com.evtetec.tdstoo.managers.account.SessionValuesStore
import com.evtetec.tdstoo.managers.account.UserSettingsStore
import com.evtetec.tdstoo.managers.oneid.OneIdSessionManager
import com.evtetec.tdstoo.managers.remoteConfiguration.RemoteConfigurationManager
import com.evtetec.tdstoo.network.clients.AuthZClient
import com.evtetec.tdstoo.network.clients.GoogleJWTClient
import com.evtetec.tdstoo.network.clients.SyncSessionClient
import com.evtetec.tdstoo.network.interceptors.QueueItInterceptor
import com.evtetec.tdstoo.network.okhttpclient.ShopDisneyCookieJar
import com.evtetec.tdstoo.ui.models.UserProfile

/**
 * The private constructor leaves Builder.build as the only way to create an instance. Callers must
 * therefore handle null for authZClient, sessionManager, oneIdSessionManager, userProfile,
 * remoteConfigurationManager and appSessionParameters.
 */
class OkHttpClientParameters private constructor(
    val sessionValuesStore: SessionValuesStore,
    val authZClient: AuthZClient?,
    val sessionManager: SyncSessionClient?,
    val oneIdSessionManager: OneIdSessionManager?,
    val userProfile: UserProfile?,
    val environmentConfiguration: EnvironmentConfiguration,
    val remoteConfigurationManager: RemoteConfigurationManager?,
    val appSessionParameters: APPSessionParameters?,
    val googleJWTClient: GoogleJWTClient,
    val shopDisneyCookieJar: ShopDisneyCookieJar,
    val queueItInterceptor: QueueItInterceptor,
    val userSettingsStore: UserSettingsStore
) {
    /**
     * As a data class, the builder gets equals, copy and toString over its six nullable fields,
     * and each field defaults to null. The setters accept only non-null values, so resetting a
     * field to null means assigning the var property directly.
     */
    data class Builder(
        var authZClient: AuthZClient? = null,
        var sessionManager: SyncSessionClient? = null,
        var oneIdSessionManager: OneIdSessionManager? = null,
        var userProfile: UserProfile? = null,
        var remoteConfigurationManager : RemoteConfigurationManager? = null,
        var appSessionParameters : APPSessionParameters? = null
    ) {
        /**
         * Each setter assigns its field and returns this same builder through apply, so calls can
         * be chained. Setting a field twice keeps the last value.
         */
        fun authZClient(authZClient: AuthZClient) = apply { this.authZClient = authZClient }
        fun userProfile(userProfile: UserProfile) = apply { this.userProfile = userProfile }

        fun sessionManager(sessionManager: SyncSessionClient) = apply { this.sessionManager = sessionManager }
        fun oneIdSessionManager(oneIdSessionManager: OneIdSessionManager) = apply { this.oneIdSessionManager = oneIdSessionManager }
        fun remoteConfigurationManager(remoteConfigurationManager: RemoteConfigurationManager) = apply { this.remoteConfigurationManager = remoteConfigurationManager }
        fun appSessionParameters(appSessionParameters: APPSessionParameters) = apply { this.appSessionParameters = appSessionParameters }

        /**
         * Field values are read at the moment build runs. Changing the builder afterwards does not
         * affect an instance already built, and a second build call yields a separate instance.
         */
        fun build(environmentConfiguration: EnvironmentConfiguration,
                  sessionValuesStore: SessionValuesStore,
                  googleJWTClient: GoogleJWTClient,
                  shopDisneyCookieJar: ShopDisneyCookieJar,
                  queueItInterceptor: QueueItInterceptor,
                  userSettingsStore: UserSettingsStore) = OkHttpClientParameters(
            sessionValuesStore = sessionValuesStore,
            authZClient = authZClient,
            sessionManager = sessionManager,
            oneIdSessionManager = oneIdSessionManager,
            userProfile = userProfile,
            environmentConfiguration = environmentConfiguration,
            remoteConfigurationManager = remoteConfigurationManager,
            appSessionParameters = appSessionParameters,
            googleJWTClient = googleJWTClient,
            shopDisneyCookieJar = shopDisneyCookieJar,
            queueItInterceptor = queueItInterceptor,
            userSettingsStore = userSettingsStore
        )
    }
}
