/*
 * Declares the contract for turning a DeepLinkData into a future NavigationEntry. Because the
 * return type is nullable, callers must handle a null future as well as the value it holds.
 */
package com.evtetec.wdpro.commons.deeplink.manager

import com.evtetec.wdpro.aligator.NavigationEntry
import com.evtetec.wdpro.commons.deeplink.DeepLinkData
import com.evtetec.wdpro.midichlorian.annotations.Async
import java.util.concurrent.Future

interface DeepLinkManager {

    @Async
    fun getDeepLinkNavigation(deepLinkData: DeepLinkData): Future<NavigationEntry<*>>?
}
