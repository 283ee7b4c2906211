/*
 * Converts the remote configuration JSON object to a RemoteConfigurationResponse and back,
 * delegating each property to its own adapter, which is looked up from the Moshi instance once
 * when this adapter is constructed. Reading walks the object's keys, matches each one against the
 * options table by index, and holds the decoded value in a local variable. Once the object is
 * closed, those locals are passed to the constructor. Only tandc_config and recommenders are
 * required: an explicit null for either fails immediately, and a missing key fails after the
 * object ends. Writing emits the twenty keys in options order; whether null optional values appear
 * depends on the writer's serializeNulls setting.
 */
package com.evtetec.tdstoo.network.models

import com.evtetec.tdstoo.network.models.ocapicommercemodels.orderhistory.OrderHistoryConfig
import com.evtetec.tdstoo.network.models.product.ProductDetailConfig
import com.evtetec.tdstoo.network.models.product.badges.ProductListConfig
import com.evtetec.tdstoo.network.models.pwp.PWPConfig
import com.evtetec.tdstoo.network.models.welcomescreen.FirstTimeUserExperienceConfig
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class RemoteConfigurationResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RemoteConfigurationResponse>() {
  /**
   * selectName returns positions in this list: kill_switch is 0 and featureTab is 19. The branches
   * in fromJson depend on this exact order, so inserting or reordering a key shifts every later
   * index and must be mirrored there. Options pre-encodes the names so that matching a key does
   * not need to build a string for it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("kill_switch",
      "web_navigation_profiles", "tandc_config", "shopTab", "wishListTab", "PDP", "PLP",
      "recommenders", "ftue", "system_status", "orderHistory", "pwp", "refinementOptions",
      "searches", "assets", "assetSchedule", "platform", "profileTab", "guestServices",
      "featureTab")

  /**
   * The last argument is the Kotlin property name, which Moshi uses in its error message if no
   * adapter can be created for the type.
   */
  private val nullableKillSwitchAdapter: JsonAdapter<KillSwitch?> =
      moshi.adapter<KillSwitch?>(KillSwitch::class.java, emptySet(), "killSwitch")

  private val nullableListOfWebNavigationProfileAdapter: JsonAdapter<List<WebNavigationProfile>?> =
      moshi.adapter<List<WebNavigationProfile>?>(Types.newParameterizedType(List::class.java,
      WebNavigationProfile::class.java), emptySet(), "webNavigationProfiles")

  /**
   * Unlike most delegates here, this one has a non-nullable type, and fromJson treats a null
   * result from it as an error for tandc_config.
   */
  private val termsAndConditionsConfigAdapter: JsonAdapter<TermsAndConditionsConfig> =
      moshi.adapter<TermsAndConditionsConfig>(TermsAndConditionsConfig::class.java, emptySet(),
      "termsAndConditionConfig")

  private val nullableShopTabConfigAdapter: JsonAdapter<ShopTabConfig?> =
      moshi.adapter<ShopTabConfig?>(ShopTabConfig::class.java, emptySet(), "shopTabConfiguration")

  private val nullableWishListTabConfigAdapter: JsonAdapter<WishListTabConfig?> =
      moshi.adapter<WishListTabConfig?>(WishListTabConfig::class.java, emptySet(),
      "wishListTabConfig")

  private val nullableProductDetailConfigAdapter: JsonAdapter<ProductDetailConfig?> =
      moshi.adapter<ProductDetailConfig?>(ProductDetailConfig::class.java, emptySet(),
      "productDetailConfig")

  private val nullableProductListConfigAdapter: JsonAdapter<ProductListConfig?> =
      moshi.adapter<ProductListConfig?>(ProductListConfig::class.java, emptySet(),
      "productListConfig")

  /**
   * This is the second non-nullable delegate: a null recommenders value is rejected in branch 7,
   * and a missing one is rejected at construction.
   */
  private val listOfRecommenderConfigAdapter:
      JsonAdapter<List<RecommenderConfig>> = moshi.adapter<List<RecommenderConfig>>(
      Types.newParameterizedType(List::class.java, RecommenderConfig::class.java), emptySet(),
      "recommendersConfiguration")

  private val nullableFirstTimeUserExperienceConfigAdapter:
      JsonAdapter<FirstTimeUserExperienceConfig?> =
      moshi.adapter<FirstTimeUserExperienceConfig?>(FirstTimeUserExperienceConfig::class.java,
      emptySet(), "ftueConfig")

  private val nullableSystemStatusDetailsAdapter: JsonAdapter<SystemStatusDetails?> =
      moshi.adapter<SystemStatusDetails?>(SystemStatusDetails::class.java, emptySet(),
      "systemStatusDetails")

  private val nullableOrderHistoryConfigAdapter: JsonAdapter<OrderHistoryConfig?> =
      moshi.adapter<OrderHistoryConfig?>(OrderHistoryConfig::class.java, emptySet(),
      "orderHistoryConfig")

  private val nullablePWPConfigAdapter: JsonAdapter<PWPConfig?> =
      moshi.adapter<PWPConfig?>(PWPConfig::class.java, emptySet(), "pwpConfig")

  private val nullableRefinementOptionsConfigAdapter: JsonAdapter<RefinementOptionsConfig?> =
      moshi.adapter<RefinementOptionsConfig?>(RefinementOptionsConfig::class.java, emptySet(),
      "refinementOptionsConfig")

  private val nullableListOfSearchConfigAdapter: JsonAdapter<List<SearchConfig>?> =
      moshi.adapter<List<SearchConfig>?>(Types.newParameterizedType(List::class.java,
      SearchConfig::class.java), emptySet(), "searchesConfig")

  private val nullableListOfConfigAssetAdapter: JsonAdapter<List<ConfigAsset>?> =
      moshi.adapter<List<ConfigAsset>?>(Types.newParameterizedType(List::class.java,
      ConfigAsset::class.java), emptySet(), "configAssets")

  /**
   * Built as the parameterized type Map<SchedulableAssetKind, List<ScheduledAsset>>, so Moshi
   * resolves adapters for the key type and for the nested list element type.
   */
  private val nullableMapOfSchedulableAssetKindListOfScheduledAssetAdapter:
      JsonAdapter<Map<SchedulableAssetKind, List<ScheduledAsset>>?> =
      moshi.adapter<Map<SchedulableAssetKind,
      List<ScheduledAsset>>?>(Types.newParameterizedType(Map::class.java,
      SchedulableAssetKind::class.java, Types.newParameterizedType(List::class.java,
      ScheduledAsset::class.java)), emptySet(), "assetSchedule")

  private val nullablePlatformTargetedBehaviorAdapter:
      JsonAdapter<PlatformTargetedBehavior?> =
      moshi.adapter<PlatformTargetedBehavior?>(PlatformTargetedBehavior::class.java, emptySet(),
      "platformTargetedBehavior")

  private val nullableProfileTabConfigAdapter: JsonAdapter<ProfileTabConfig?> =
      moshi.adapter<ProfileTabConfig?>(ProfileTabConfig::class.java, emptySet(),
      "profileTabConfig")

  private val nullableGuestSupportConfigAdapter: JsonAdapter<GuestSupportConfig?> =
      moshi.adapter<GuestSupportConfig?>(GuestSupportConfig::class.java, emptySet(),
      "guestSupportConfig")

  private val nullableFeatureTabConfigAdapter: JsonAdapter<FeatureTabConfig?> =
      moshi.adapter<FeatureTabConfig?>(FeatureTabConfig::class.java, emptySet(),
      "featureTabConfig")

  /**
   * Keys may arrive in any order. A repeated key overwrites the earlier value because each branch
   * simply reassigns its local. Every local starts as null, so that absence can be told apart only
   * after the loop finishes.
   */
  public override fun fromJson(reader: JsonReader): RemoteConfigurationResponse {
    var killSwitch: KillSwitch? = null
    var webNavigationProfiles: List<WebNavigationProfile>? = null
    var termsAndConditionConfig: TermsAndConditionsConfig? = null
    var shopTabConfiguration: ShopTabConfig? = null
    var wishListTabConfig: WishListTabConfig? = null
    var productDetailConfig: ProductDetailConfig? = null
    var productListConfig: ProductListConfig? = null
    var recommendersConfiguration: List<RecommenderConfig>? = null
    var ftueConfig: FirstTimeUserExperienceConfig? = null
    var systemStatusDetails: SystemStatusDetails? = null
    var orderHistoryConfig: OrderHistoryConfig? = null
    var pwpConfig: PWPConfig? = null
    var refinementOptionsConfig: RefinementOptionsConfig? = null
    var searchesConfig: List<SearchConfig>? = null
    var configAssets: List<ConfigAsset>? = null
    var assetSchedule: Map<SchedulableAssetKind, List<ScheduledAsset>>? = null
    var platformTargetedBehavior: PlatformTargetedBehavior? = null
    var profileTabConfig: ProfileTabConfig? = null
    var guestSupportConfig: GuestSupportConfig? = null
    var featureTabConfig: FeatureTabConfig? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A name that is not in options yields -1. For example, a key such as "theme" reaches the
      // skip branch and its value is discarded.
      when (reader.selectName(options)) {
        0 -> killSwitch = nullableKillSwitchAdapter.fromJson(reader)
        1 -> webNavigationProfiles = nullableListOfWebNavigationProfileAdapter.fromJson(reader)
        // An explicit JSON null for tandc_config throws here, and the exception names both the
        // Kotlin property and the JSON key. Branch 7 does the same for recommenders.
        2 -> termsAndConditionConfig = termsAndConditionsConfigAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("termsAndConditionConfig", "tandc_config", reader)
        3 -> shopTabConfiguration = nullableShopTabConfigAdapter.fromJson(reader)
        4 -> wishListTabConfig = nullableWishListTabConfigAdapter.fromJson(reader)
        5 -> productDetailConfig = nullableProductDetailConfigAdapter.fromJson(reader)
        6 -> productListConfig = nullableProductListConfigAdapter.fromJson(reader)
        7 -> recommendersConfiguration = listOfRecommenderConfigAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("recommendersConfiguration", "recommenders", reader)
        8 -> ftueConfig = nullableFirstTimeUserExperienceConfigAdapter.fromJson(reader)
        9 -> systemStatusDetails = nullableSystemStatusDetailsAdapter.fromJson(reader)
        10 -> orderHistoryConfig = nullableOrderHistoryConfigAdapter.fromJson(reader)
        11 -> pwpConfig = nullablePWPConfigAdapter.fromJson(reader)
        12 -> refinementOptionsConfig = nullableRefinementOptionsConfigAdapter.fromJson(reader)
        13 -> searchesConfig = nullableListOfSearchConfigAdapter.fromJson(reader)
        14 -> configAssets = nullableListOfConfigAssetAdapter.fromJson(reader)
        // The map delegate reads the nested JSON object in full, converting each key to a
        // SchedulableAssetKind and each value to a list.
        15 -> assetSchedule =
            nullableMapOfSchedulableAssetKindListOfScheduledAssetAdapter.fromJson(reader)
        16 -> platformTargetedBehavior = nullablePlatformTargetedBehaviorAdapter.fromJson(reader)
        17 -> profileTabConfig = nullableProfileTabConfigAdapter.fromJson(reader)
        18 -> guestSupportConfig = nullableGuestSupportConfigAdapter.fromJson(reader)
        19 -> featureTabConfig = nullableFeatureTabConfigAdapter.fromJson(reader)
        -1 -> {
          // Both the unmatched name and its whole value, including any nested objects or arrays,
          // must be consumed. Otherwise the next hasNext or selectName call would be out of step
          // with the stream.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // This consumes the closing brace, so the reader is positioned after this object for any
    // caller that continues reading the enclosing document.
    reader.endObject()
    // Required properties that never appeared are reported here with missingProperty. For example,
    // an object containing only kill_switch fails on termsAndConditionConfig, because that
    // argument is evaluated before recommendersConfiguration.
    return RemoteConfigurationResponse(
        killSwitch = killSwitch,
        webNavigationProfiles = webNavigationProfiles,
        termsAndConditionConfig = termsAndConditionConfig ?: throw
            Util.missingProperty("termsAndConditionConfig", "tandc_config", reader),
        shopTabConfiguration = shopTabConfiguration,
        wishListTabConfig = wishListTabConfig,
        productDetailConfig = productDetailConfig,
        productListConfig = productListConfig,
        recommendersConfiguration = recommendersConfiguration ?: throw
            Util.missingProperty("recommendersConfiguration", "recommenders", reader),
        ftueConfig = ftueConfig,
        systemStatusDetails = systemStatusDetails,
        orderHistoryConfig = orderHistoryConfig,
        pwpConfig = pwpConfig,
        refinementOptionsConfig = refinementOptionsConfig,
        searchesConfig = searchesConfig,
        configAssets = configAssets,
        assetSchedule = assetSchedule,
        platformTargetedBehavior = platformTargetedBehavior,
        profileTabConfig = profileTabConfig,
        guestSupportConfig = guestSupportConfig,
        featureTabConfig = featureTabConfig
    )
  }

  /**
   * A null top-level value is rejected here rather than written as JSON null. Nullable handling
   * comes only from wrapping this adapter.
   */
  public override fun toJson(writer: JsonWriter, `value`: RemoteConfigurationResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Each name is immediately followed by its value, written through the same delegate used for
    // reading. Because of this, an object written here parses back through fromJson with the same
    // keys.
    writer.beginObject()
    writer.name("kill_switch")
    nullableKillSwitchAdapter.toJson(writer, value.killSwitch)
    writer.name("web_navigation_profiles")
    nullableListOfWebNavigationProfileAdapter.toJson(writer, value.webNavigationProfiles)
    writer.name("tandc_config")
    termsAndConditionsConfigAdapter.toJson(writer, value.termsAndConditionConfig)
    writer.name("shopTab")
    nullableShopTabConfigAdapter.toJson(writer, value.shopTabConfiguration)
    writer.name("wishListTab")
    nullableWishListTabConfigAdapter.toJson(writer, value.wishListTabConfig)
    writer.name("PDP")
    nullableProductDetailConfigAdapter.toJson(writer, value.productDetailConfig)
    writer.name("PLP")
    nullableProductListConfigAdapter.toJson(writer, value.productListConfig)
    writer.name("recommenders")
    listOfRecommenderConfigAdapter.toJson(writer, value.recommendersConfiguration)
    writer.name("ftue")
    nullableFirstTimeUserExperienceConfigAdapter.toJson(writer, value.ftueConfig)
    writer.name("system_status")
    nullableSystemStatusDetailsAdapter.toJson(writer, value.systemStatusDetails)
    writer.name("orderHistory")
    nullableOrderHistoryConfigAdapter.toJson(writer, value.orderHistoryConfig)
    writer.name("pwp")
    nullablePWPConfigAdapter.toJson(writer, value.pwpConfig)
    writer.name("refinementOptions")
    nullableRefinementOptionsConfigAdapter.toJson(writer, value.refinementOptionsConfig)
    writer.name("searches")
    nullableListOfSearchConfigAdapter.toJson(writer, value.searchesConfig)
    writer.name("assets")
    nullableListOfConfigAssetAdapter.toJson(writer, value.configAssets)
    writer.name("assetSchedule")
    nullableMapOfSchedulableAssetKindListOfScheduledAssetAdapter.toJson(writer,
        value.assetSchedule)
    writer.name("platform")
    nullablePlatformTargetedBehaviorAdapter.toJson(writer, value.platformTargetedBehavior)
    writer.name("profileTab")
    nullableProfileTabConfigAdapter.toJson(writer, value.profileTabConfig)
    writer.name("guestServices")
    nullableGuestSupportConfigAdapter.toJson(writer, value.guestSupportConfig)
    writer.name("featureTab")
    nullableFeatureTabConfigAdapter.toJson(writer, value.featureTabConfig)
    writer.endObject()
  }

  /**
   * Returns a fixed label naming RemoteConfigurationResponse. The 49 is only the StringBuilder's
   * initial capacity, not a length limit.
   */
  public override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("RemoteConfigurationResponse").append(')') }
}
