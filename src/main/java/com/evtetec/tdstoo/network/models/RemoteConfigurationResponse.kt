/*
 * Holds the remote configuration payload as one immutable value, read from JSON by Moshi and made
 * Serializable. Each property takes its value from the JSON key named in its Json annotation, so a
 * Kotlin property can be renamed without changing the wire format. Most sections are nullable and
 * come back as null when the server leaves them out.
 */
package com.evtetec.tdstoo.network.models

import com.evtetec.tdstoo.network.models.ocapicommercemodels.orderhistory.OrderHistoryConfig
import com.evtetec.tdstoo.network.models.product.ProductDetailConfig
import com.evtetec.tdstoo.network.models.product.badges.ProductListConfig
import com.evtetec.tdstoo.network.models.pwp.PWPConfig
import com.evtetec.tdstoo.network.models.welcomescreen.FirstTimeUserExperienceConfig
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * The Moshi-generated adapter fails to parse if termsAndConditionConfig or
 * recommendersConfiguration is missing or null, because these two have non-null types and no
 * defaults. Every other section tolerates absence. An empty recommenders array still parses,
 * giving an empty list.
 */
@JsonClass(generateAdapter = true)
data class RemoteConfigurationResponse(
    @Json(name = "kill_switch")
    val killSwitch: KillSwitch?,
    @Json(name = "web_navigation_profiles")
    val webNavigationProfiles: List<WebNavigationProfile>?,
    @Json(name = "tandc_config")
    val termsAndConditionConfig: TermsAndConditionsConfig,
    @Json(name = "shopTab")
    val shopTabConfiguration: ShopTabConfig?,
    @Json(name = "wishListTab")
    val wishListTabConfig: WishListTabConfig?,
    @Json(name = "PDP")
    val productDetailConfig: ProductDetailConfig?,
    @Json(name = "PLP")
    val productListConfig: ProductListConfig?,
    @Json(name = "recommenders")
    val recommendersConfiguration: List<RecommenderConfig>,
    @Json(name = "ftue")
    val ftueConfig: FirstTimeUserExperienceConfig?,
    @Json(name = "system_status")
    val systemStatusDetails: SystemStatusDetails?,
    @Json(name = "orderHistory")
    val orderHistoryConfig: OrderHistoryConfig?,
    @Json(name = "pwp")
    val pwpConfig: PWPConfig?,
    @Json(name = "refinementOptions")
    val refinementOptionsConfig: RefinementOptionsConfig?,
    @Json(name = "searches")
    val searchesConfig: List<SearchConfig>?,
    @Json(name = "assets")
    val configAssets: List<ConfigAsset>?,
    @Json(name = "assetSchedule")
    val assetSchedule: Map<SchedulableAssetKind, List<ScheduledAsset>>?,
    @Json(name = "platform")
    val platformTargetedBehavior: PlatformTargetedBehavior?,
    @Json(name = "profileTab")
    val profileTabConfig: ProfileTabConfig?,
    @Json(name = "guestServices")
    val guestSupportConfig: GuestSupportConfig?,
    @Json(name = "featureTab")
    val featureTabConfig: FeatureTabConfig?
): Serializable
