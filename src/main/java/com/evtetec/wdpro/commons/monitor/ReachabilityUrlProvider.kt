package com.evtetec.wdpro.commons.monitor

import android.text.TextUtils
import com.evtetec.wdpro.commons.CommonsEnvironment
import com.evtetec.wdpro.commons.settings.ReachabilityUrlSecretConfig
import com.google.common.base.Optional
import javax.inject.Inject

class ReachabilityUrlProvider @Inject constructor(
    val config: Optional<ReachabilityUrlSecretConfig>,
    val commonsEnvironment: CommonsEnvironment
) {

    /**
     * Provide the correct reachability Url.
     * @return the reachability URL in this prioritized order:
     *   - secret config reachability URL
     *   - environment reachability URL
     *   - service base URL
     */
    fun provideReachabilityUrl(): String =
        when {
            // An absent config or an empty URL falls through to the next source; serviceBaseUrl is
            // returned even when empty.
            config.isPresent && !TextUtils.isEmpty(config.get().reachabilityUrl) -> config.get().reachabilityUrl
            !TextUtils.isEmpty(commonsEnvironment.reachabilityUrl) -> commonsEnvironment.reachabilityUrl
            else -> commonsEnvironment.serviceBaseUrl
        }
}
