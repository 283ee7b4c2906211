/*
 * Declares the read side of remotely delivered app configuration together with one write entry
 * point, updateRemoteConfig, which takes an AppConfiguration. The getters return schedules and
 * asset lists, Boolean feature switches, or typed configuration objects for individual screens and
 * features. Object and list getters are nullable, so callers must cope with configuration that is
 * absent, while the Boolean switches always yield a value.
 */
package com.evtetec.tdstoo.managers.remoteConfiguration

import com.evtetec.tdstoo.network.models.ConfigAsset
import com.evtetec.tdstoo.network.models.FeatureTabConfig
import com.evtetec.tdstoo.network.models.GuestSupportConfig
import com.evtetec.tdstoo.network.models.PlatformTargetedBehavior
import com.evtetec.tdstoo.network.models.ProfileTabConfig
import com.evtetec.tdstoo.network.models.RecommenderConfig
import com.evtetec.tdstoo.network.models.RefinementOptionsConfig
import com.evtetec.tdstoo.network.models.SchedulableAssetKind
import com.evtetec.tdstoo.network.models.ScheduledAsset
import com.evtetec.tdstoo.network.models.SearchConfig
import com.evtetec.tdstoo.network.models.ShopTabConfig
import com.evtetec.tdstoo.network.models.SystemStatusDetails
import com.evtetec.tdstoo.network.models.WishListTabConfig
import com.evtetec.tdstoo.network.models.ocapicommercemodels.orderhistory.OrderHistoryConfig
import com.evtetec.tdstoo.network.models.product.ProductDetailConfig
import com.evtetec.tdstoo.network.models.product.badges.ProductListConfig
import com.evtetec.tdstoo.network.models.pwp.PWPConfig
import com.evtetec.tdstoo.network.models.welcomescreen.WelcomeScreenConfig

import java.io.IOException

interface RemoteConfiguration {

    /**
     * Maps each asset kind to its list of scheduled assets; the whole map is nullable, so a
     * missing schedule is distinct from an empty one.
     */
    fun assetSchedule(): Map<SchedulableAssetKind, List<ScheduledAsset>>?
    fun configAssets(): List<ConfigAsset>?
    fun isBagFreeShipMeterEnabled(): Boolean
    /**
     * Feature switches are non-nullable, so every implementation must produce true or false even
     * when it holds no configuration.
     */
    fun isRecentSearchEnabled(): Boolean
    fun isSystemStatusEnabled(): Boolean
    fun isWritingReviewsEnabled(): Boolean
    fun isInstantCreditEnabled(): Boolean
    fun isCheckoutEnabled(): Boolean
    fun isCustomIconsEnabled(): Boolean
    fun featureTabConfig(): FeatureTabConfig?
    fun guestSupportConfig(): GuestSupportConfig?
    fun orderHistoryConfig(): OrderHistoryConfig?
    fun platformTargetedBehavior(): PlatformTargetedBehavior?
    fun productDetailConfig(): ProductDetailConfig?
    fun productListConfig(): ProductListConfig?
    fun profileTabConfig(): ProfileTabConfig?
    fun pwpConfig(): PWPConfig?
    fun recommendersConfiguration(): List<RecommenderConfig>?
    fun refinementOptionsConfig(): RefinementOptionsConfig?
    fun searchesConfig(): List<SearchConfig>?
    fun shopTabConfig(): ShopTabConfig?
    fun systemStatusDetails(): SystemStatusDetails?
    fun updateRemoteConfig(appConfiguration: AppConfiguration)
    /**
     * Only this getter declares IOException; the annotation lets Java callers see it as a checked
     * exception, while Kotlin callers get no compile-time reminder to handle it.
     */
    @Throws(IOException::class)
    fun welcomeScreenConfig(): WelcomeScreenConfig?
    fun wishListTabConfig(): WishListTabConfig?
}
