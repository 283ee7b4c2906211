/*
 * Resolves deep links by handing the uri from DeepLinkData to the injected DeepLinkConfig, which
 * yields the NavigationEntry.
 */
package com.evtetec.wdpro.commons.deeplink.manager

import com.evtetec.wdpro.aligator.NavigationEntry
import com.evtetec.wdpro.commons.deeplink.DeepLinkConfig
import com.evtetec.wdpro.commons.deeplink.DeepLinkData
import com.google.common.util.concurrent.Futures
import java.util.concurrent.Future
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DeepLinkManagerImpl @Inject constructor(private val deepLinkConfig: DeepLinkConfig) : DeepLinkManager {

    override fun getDeepLinkNavigation(deepLinkData: DeepLinkData): Future<NavigationEntry<*>>? {
        // The lookup runs on the calling thread, so the returned future is already complete and
        // get() never waits.
        return Futures.immediateFuture(deepLinkConfig.getNavigationEntry(deepLinkData.uri))
    }
}
