/*
 * Holds one immutable set of app feature flags and per-section configuration objects. Because the
 * constructor is private, instances can only be made through the nested Builder. The builder
 * starts every flag at false, the terms day count at 0 and every object, list and map at null, and
 * each setter overwrites one field. build hands the current builder fields to the constructor by
 * position, so its argument order must match the constructor's parameter order. A null property
 * means nothing was set for it, or, for the asset schedule and platform behavior, that null was
 * passed.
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

/**
 * This is a plain class, not a data class, so it has no generated equals or copy; two builds with
 * identical fields are distinct objects.
 */
class AppConfiguration private constructor(
    val isCheckoutEnabled: Boolean,
    val isInstantCreditEnabled: Boolean,
    val isSystemStatusEnabled: Boolean,
    val isRecentSearchCachingEnabled: Boolean,
    val isCustomIconsEnabled: Boolean,
    val isBagFreeShipMeterEnabled: Boolean,
    val isWritingReviewsEnabled: Boolean,
    val termsConditionsNumberOfDays: Int,
    val termsConditionsLastUpdated: String?,
    val shopTabConfig: ShopTabConfig?,
    val wishListTabConfig: WishListTabConfig?,
    val recommendersConfiguration: List<RecommenderConfig>?,
    val productDetailConfig: ProductDetailConfig?,
    val productListConfig: ProductListConfig?,
    val welcomeScreenConfig: WelcomeScreenConfig?,
    val systemStatusDetails: SystemStatusDetails?,
    val orderHistoryConfig: OrderHistoryConfig?,
    val pwpConfig: PWPConfig?,
    val refinementOptionsConfig: RefinementOptionsConfig?,
    val profileTabConfig: ProfileTabConfig?,
    val guestSupportConfig: GuestSupportConfig?,
    val featureTabConfig: FeatureTabConfig?,
    val searchesConfig: List<SearchConfig>?,
    val configAssets: List<ConfigAsset>?,
    val assetSchedule: Map<SchedulableAssetKind, List<ScheduledAsset>>?,
    val platformTargetedBehavior: PlatformTargetedBehavior?

) {
    /**
     * Mutable and reusable: fields keep their values between build calls, so a later build
     * reflects every setter called so far.
     */
    class Builder {
        /**
         * Every flag defaults to false, so a feature stays off unless its setter is called with
         * true.
         */
        private var checkout: Boolean = false
        private var instantCredit: Boolean = false
        private var systemStatus: Boolean = false
        private var recentSearchCaching: Boolean = false
        private var customIcons: Boolean = false
        private var bagFreeShipMeter: Boolean = false
        private var writingReviews: Boolean = false
        /**
         * Zero days and a null date are what build passes when the terms values were never
         * supplied.
         */
        private var tcNumberOfDays: Int = 0
        private var tcLastUpdated: String? = null
        /**
         * Unlike the other fields, this one is public, so callers can assign it directly as well
         * as through shopTabConfig().
         */
        var shopTabConfig: ShopTabConfig? = null
        private var wishListTabConfig: WishListTabConfig? = null
        private var productListConfig: ProductListConfig? = null
        private var productDetailConfig: ProductDetailConfig? = null
        private var recommendersConfiguration: List<RecommenderConfig>? = null
        private var welcomeScreenConfig: WelcomeScreenConfig? = null
        private var systemStatusDetails: SystemStatusDetails? = null
        private var orderHistoryConfig: OrderHistoryConfig? = null
        private var pwpConfig: PWPConfig? = null
        private var refinementConfig: RefinementOptionsConfig? = null
        private var featureTabConfig: FeatureTabConfig?=null
        private var profileTabConfig: ProfileTabConfig? = null
        private var guestSupportConfig: GuestSupportConfig? = null
        private var searchesConfig: List<SearchConfig>? = null
        private var configAssets: List<ConfigAsset>? = null
        private var assetSchedule: Map<SchedulableAssetKind, List<ScheduledAsset>>? = null
        private var platformTargetedBehavior: PlatformTargetedBehavior? = null

        /**
         * The setters from here to tcNumberOfDays return the builder through apply, so they can be
         * chained. The setters after build return Unit, so they need separate statements.
         */
        fun checkout(checkout: Boolean) = apply { this.checkout = checkout }
        fun instantCredit(instantCredit: Boolean) = apply { this.instantCredit = instantCredit }
        fun recentSearchCaching(recentSearchCaching: Boolean) =
            apply { this.recentSearchCaching = recentSearchCaching }

        fun customIcons(customIcons: Boolean) = apply { this.customIcons = customIcons }
        fun bagFreeShipMeter(bagFreeShipMeter: Boolean) =
            apply { this.bagFreeShipMeter = bagFreeShipMeter }

        fun writingReviews(writingReviews: Boolean) =
            apply { this.writingReviews = writingReviews }

        /**
         * Any Int is stored as given; no range is checked here or in build.
         */
        fun tcNumberOfDays(tcNumberOfDays: Int) = apply { this.tcNumberOfDays = tcNumberOfDays }

        /**
         * Each call creates a new instance from the builder's current state. Lists and the map are
         * passed as the same references, not copies.
         */
        fun build() = AppConfiguration(
            checkout,
            instantCredit,
            systemStatus,
            recentSearchCaching,
            customIcons,
            bagFreeShipMeter,
            writingReviews,
            tcNumberOfDays,
            tcLastUpdated,
            shopTabConfig,
            wishListTabConfig,
            recommendersConfiguration,
            productDetailConfig,
            productListConfig,
            welcomeScreenConfig,
            systemStatusDetails,
            orderHistoryConfig,
            pwpConfig,
            refinementConfig,
            profileTabConfig,
            guestSupportConfig,
            featureTabConfig,
            searchesConfig,
            configAssets,
            assetSchedule,
            platformTargetedBehavior
        )

        /**
         * Returns Unit, so it cannot be chained with the apply-style setters above.
         */
        fun shopTabConfig(shopTabConfig: ShopTabConfig) { this.shopTabConfig = shopTabConfig }
        fun wishListTabConfig(wishListTabConfig: WishListTabConfig) {
            this.wishListTabConfig = wishListTabConfig
        }

        fun productListConfig(productListConfig: ProductListConfig) {
            this.productListConfig = productListConfig
        }

        fun productDetailConfig(productDetailConfig: ProductDetailConfig) {
            this.productDetailConfig = productDetailConfig
        }

        fun recommendersConfiguration(recommendersConfiguration: List<RecommenderConfig>) {
            this.recommendersConfiguration = recommendersConfiguration
        }

        fun welcomeScreenConfig(welcomeScreenConfig: WelcomeScreenConfig) {
            this.welcomeScreenConfig = welcomeScreenConfig
        }

        /**
         * Sets the systemStatus flag, which defaults to false; unlike the other flag setters, it
         * returns Unit.
         */
        fun systemStatus(systemStatus: Boolean) { this.systemStatus = systemStatus }
        fun systemStatusDetails(systemStatusDetails: SystemStatusDetails) {
            this.systemStatusDetails = systemStatusDetails
        }

        /**
         * Stored as given, with no format check on the text.
         */
        fun tcLastUpdated(tcLastUpdated: String) { this.tcLastUpdated = tcLastUpdated }

        fun orderHistoryConfig(orderHistoryConfig: OrderHistoryConfig) {
            this.orderHistoryConfig = orderHistoryConfig
        }

        fun pwpConfig(pwpConfig: PWPConfig) { this.pwpConfig = pwpConfig }

        /**
         * Stored in refinementConfig, which build passes on as refinementOptionsConfig.
         */
        fun refinementOptionsConfig(
            refinementOptionsConfig: RefinementOptionsConfig,
        ) {
            this.refinementConfig = refinementOptionsConfig
        }
        fun profileTabConfig(profileTabConfig: ProfileTabConfig) {
            this.profileTabConfig = profileTabConfig
        }

        /**
         * The set-prefixed setters work like the ones above: each overwrites one field and returns
         * Unit.
         */
        fun setFeatureTabConfig(featureTabConfig: FeatureTabConfig) {
            this.featureTabConfig = featureTabConfig
        }

        fun setGuestSupportConfig(guestSupportConfig: GuestSupportConfig) {
            this.guestSupportConfig = guestSupportConfig
        }

        fun setSearchesConfig(searchesConfig: List<SearchConfig>) {
            this.searchesConfig = searchesConfig
        }

        fun setConfigAssets(configAssets: List<ConfigAsset>) {
            this.configAssets = configAssets
        }

        /**
         * Unlike the earlier setters, this accepts null, so a schedule set earlier can be cleared
         * before build.
         */
        fun setAssetSchedule(assetSchedule: Map<SchedulableAssetKind, List<ScheduledAsset>>?) {
            this.assetSchedule = assetSchedule
        }

        /**
         * Also accepts null, so it can clear an earlier value in the same way as setAssetSchedule.
         */
        fun setPlatformTargetedBehavior(platformTargetedBehavior: PlatformTargetedBehavior?) {
            this.platformTargetedBehavior = platformTargetedBehavior
        }

    }

}
