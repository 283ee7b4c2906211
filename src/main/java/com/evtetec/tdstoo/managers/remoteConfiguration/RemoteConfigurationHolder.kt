/*
 * Exposes cached remote configuration through the plain RemoteConfiguration interface by
 * forwarding every call to the injected RemoteConfigurationCache, and holds no state of its own.
 * Consumers that depend on it see the same values, nulls and exceptions that the cache produces,
 * but not the cache-only members lastUpdateTime and shopTabModule. Any change to
 * RemoteConfiguration needs a matching forwarding method here, since the class implements the
 * interface directly rather than by delegation.
 */
package com.evtetec.tdstoo.managers.remoteConfiguration

import com.evtetec.tdstoo.network.models.ConfigAsset
import com.evtetec.tdstoo.network.models.RefinementOptionsConfig
import com.evtetec.tdstoo.network.models.SchedulableAssetKind
import com.evtetec.tdstoo.network.models.ScheduledAsset
import com.evtetec.tdstoo.network.models.SystemStatusDetails

import java.io.IOException

import javax.inject.Inject

class RemoteConfigurationHolder @Inject constructor(
    private val remoteConfigurationCache: RemoteConfigurationCache
) : RemoteConfiguration {

    /**
     * Passes the cache's result through unchanged, including null; no defaulting or filtering
     * happens here.
     */
    override fun assetSchedule(): Map<SchedulableAssetKind, List<ScheduledAsset>>? =
        remoteConfigurationCache.assetSchedule()

    override fun configAssets(): List<ConfigAsset>? = remoteConfigurationCache.configAssets()

    override fun isBagFreeShipMeterEnabled(): Boolean = remoteConfigurationCache.isBagFreeShipMeterEnabled()

    override fun isRecentSearchEnabled(): Boolean = remoteConfigurationCache.isRecentSearchEnabled()
    override fun isSystemStatusEnabled(): Boolean = remoteConfigurationCache.isSystemStatusEnabled()
    override fun isWritingReviewsEnabled(): Boolean = remoteConfigurationCache.isWritingReviewsEnabled()
    override fun isInstantCreditEnabled(): Boolean = remoteConfigurationCache.isInstantCreditEnabled()
    override fun isCheckoutEnabled(): Boolean = remoteConfigurationCache.isCheckoutEnabled()
    override fun isCustomIconsEnabled(): Boolean = remoteConfigurationCache.isCustomIconsEnabled()

    /**
     * Return types here are inferred from the cache's declarations, which RemoteConfigurationCache
     * inherits from RemoteConfiguration, so they match the overridden signatures.
     */
    override fun featureTabConfig() = remoteConfigurationCache.featureTabConfig()
    override fun guestSupportConfig() = remoteConfigurationCache.guestSupportConfig()
    override fun orderHistoryConfig() = remoteConfigurationCache.orderHistoryConfig()
    override fun platformTargetedBehavior() = remoteConfigurationCache.platformTargetedBehavior()
    override fun productDetailConfig() = remoteConfigurationCache.productDetailConfig()
    override fun productListConfig() = remoteConfigurationCache.productListConfig()
    override fun profileTabConfig() = remoteConfigurationCache.profileTabConfig()
    override fun pwpConfig() = remoteConfigurationCache.pwpConfig()
    override fun recommendersConfiguration() = remoteConfigurationCache.recommendersConfiguration()
    override fun refinementOptionsConfig(): RefinementOptionsConfig? = remoteConfigurationCache.refinementOptionsConfig()
    override fun searchesConfig() = remoteConfigurationCache.searchesConfig()
    override fun shopTabConfig() = remoteConfigurationCache.shopTabConfig()
    override fun systemStatusDetails(): SystemStatusDetails? = remoteConfigurationCache.systemStatusDetails()
    /**
     * The update goes straight to the cache, so reads through this holder reflect whatever the
     * cache stores after it.
     */
    override fun updateRemoteConfig(appConfiguration: AppConfiguration) = remoteConfigurationCache.updateRemoteConfig(appConfiguration)
    /**
     * An IOException from the cache passes through unchanged; the annotation repeats the
     * interface's declaration for Java callers.
     */
    @Throws(IOException::class)
    override fun welcomeScreenConfig() = remoteConfigurationCache.welcomeScreenConfig()
    override fun wishListTabConfig() = remoteConfigurationCache.wishListTabConfig()
}
