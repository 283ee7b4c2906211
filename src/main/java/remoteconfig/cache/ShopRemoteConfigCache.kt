/*
 * Keeps the last fetched remote app configuration in the encrypted store's SharedPreferences so it
 * can be read back without a network call. updateRemoteConfig writes every field of an
 * AppConfiguration in one editor batch: flags as booleans, the terms-and-conditions values as an
 * int and a string, a write timestamp as a long, and each nested config object or list as Moshi
 * JSON. The getters read those keys back. Flags fall back to fixed defaults, and JSON values that
 * were never written or are empty come back as null. The shop tab Homepage is the one value kept
 * outside that batch: it is serialized with Gson and written on its own through its property
 * setter.
 */
package remoteconfig.cache

import android.content.SharedPreferences
import com.evtetec.tdstoo.managers.remoteConfiguration.AppConfiguration
import com.evtetec.tdstoo.managers.remoteConfiguration.RemoteConfigurationCache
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
import com.evtetec.tdstoo.network.models.ocapimodels.Homepage
import com.evtetec.tdstoo.network.models.product.ProductDetailConfig
import com.evtetec.tdstoo.network.models.product.badges.ProductListConfig
import com.evtetec.tdstoo.network.models.pwp.PWPConfig
import com.evtetec.tdstoo.network.models.welcomescreen.WelcomeScreenConfig
import com.evtetec.tdstoo.utils.GsonHelper
import com.google.gson.Gson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.IOException
import java.lang.reflect.ParameterizedType
import javax.inject.Inject

/**
 * Implements RemoteConfigurationCache with an injected store and Moshi instance; every read and
 * write goes through the prefs object taken from the store.
 */
class ShopRemoteConfigCache @Inject constructor(
    shopDisneyEncryptedStore: EncryptedStore,
    private val moshi: Moshi,
) : RemoteConfigurationCache {

    /**
     * Every getter reads from this one SharedPreferences instance, so values written by
     * updateRemoteConfig and by the shopTabModule setter share the single key space defined in the
     * companion object.
     */
    private val prefs = shopDisneyEncryptedStore.prefs
    /**
     * One editor is created at construction and reused for every write: the bulk commit in
     * updateRemoteConfig and the apply in the shopTabModule setter.
     */
    private val editor: SharedPreferences.Editor = prefs.edit()
    /**
     * Adapters for generic list and map types are built once from ParameterizedType descriptions,
     * because a plain class token cannot carry the element type. The same instance writes in
     * updateRemoteConfig and reads in the matching getter, so the JSON shape matches both ways.
     */
    private val recommendersAdapter = moshi.adapter<List<RecommenderConfig>>(recommendersType())
    private val searchesAdapter = moshi.adapter<List<SearchConfig>>(searchesType())
    private val configAssetsAdapter = moshi.adapter<List<ConfigAsset>>(configAssetsType())
    /**
     * Written and read as one JSON object whose keys come from SchedulableAssetKind values and
     * whose values are ScheduledAsset lists.
     */
    private val assetScheduleAdapter = moshi.adapter<Map<SchedulableAssetKind, List<ScheduledAsset>>>(assetScheduleType())
    /**
     * Not generic, but kept as a field like the list adapters so that writing and reading share
     * one instance.
     */
    private val platformTargetedBehaviorAdapter = moshi.adapter<PlatformTargetedBehavior>(PlatformTargetedBehavior::class.java)



    /**
     * Builds Map<SchedulableAssetKind, List<ScheduledAsset>> by nesting a List type inside the Map
     * type's value argument.
     */
    private fun assetScheduleType(): ParameterizedType {
        return Types.newParameterizedType(Map::class.java, SchedulableAssetKind::class.java,
            Types.newParameterizedType(List::class.java, ScheduledAsset::class.java))
    }

    private fun configAssetsType(): ParameterizedType {
        return Types.newParameterizedType(List::class.java, ConfigAsset::class.java)
    }

    private fun recommendersType(): ParameterizedType {
        return Types.newParameterizedType(List::class.java, RecommenderConfig::class.java)
    }

    private fun searchesType(): ParameterizedType {
        return Types.newParameterizedType(List::class.java, SearchConfig::class.java)
    }

    /**
     * Gson is used only for the shopTabModule property; every other JSON value goes through Moshi,
     * so the two formats must not be mixed on the same key.
     */
    private var gson: Gson = GsonHelper.getGson()

    /**
     * Writes the whole configuration in a single chained batch that ends with commit, which saves
     * synchronously on the calling thread; its boolean result is not checked here. Every key in
     * the batch is overwritten on each call, so nothing from an earlier configuration survives for
     * these keys. The timestamp records when the write happened, not when the data was fetched.
     */
    override fun updateRemoteConfig(appConfiguration: AppConfiguration) {
        editor
            .putBoolean(CONFIG_CHECKOUT_ENABLED, appConfiguration.isCheckoutEnabled)
            .putBoolean(CONFIG_INSTANT_CREDIT_ENABLED, appConfiguration.isInstantCreditEnabled)
            .putBoolean(CONFIG_SYSTEM_STATUS_ENABLED, appConfiguration.isSystemStatusEnabled)
            .putBoolean(LAST_RECENT_SEARCH_CACHE, appConfiguration.isRecentSearchCachingEnabled)
            .putBoolean(CONFIG_CUSTOM_ICONS_ENABLED, appConfiguration.isCustomIconsEnabled)
            .putBoolean(CONFIG_BAG_FREE_SHIP_METER, appConfiguration.isBagFreeShipMeterEnabled)
            .putBoolean(
                CONFIG_WRITING_REVIEWS_ENABLED,
                appConfiguration.isWritingReviewsEnabled
            )

            .putLong(LAST_CONFIGURATIONS_UPDATE, System.currentTimeMillis())
            .putInt(
                TERMS_CONDITIONS_NUMBER_OF_DAYS,
                appConfiguration.termsConditionsNumberOfDays
            )
            .putString(
                TERMS_CONDITIONS_LAST_UPDATED_CONFIG,
                appConfiguration.termsConditionsLastUpdated
            )
            .putString(
                CONFIG_SHOP_TAB,
                moshi.adapter(ShopTabConfig::class.java).toJson(appConfiguration.shopTabConfig)
            )
            .putString(
                CONFIG_WISH_LIST_TAB,
                moshi.adapter(WishListTabConfig::class.java).toJson(appConfiguration.wishListTabConfig)
            )
            .putString(
                PRODUCT_DETAIL_CONFIG,
                moshi.adapter(ProductDetailConfig::class.java).toJson(
                    appConfiguration.productDetailConfig
                )
            )
            .putString(
                PRODUCT_LIST_CONFIG,
                moshi.adapter(ProductListConfig::class.java).toJson(
                    appConfiguration.productListConfig
                )
            )
            .putString(
                CONFIG_RECOMMENDERS,
                recommendersAdapter.toJson(
                    appConfiguration.recommendersConfiguration
                )
            )
            .putString(
                CONFIG_WELCOME_SCREEN,
                moshi.adapter(WelcomeScreenConfig::class.java).toJson(
                    appConfiguration.welcomeScreenConfig
                )
            )
            .putString(
                CONFIG_SYSTEM_STATUS_DETAILS,
                moshi.adapter(SystemStatusDetails::class.java).toJson(
                    appConfiguration.systemStatusDetails
                )
            )
            .putString(
                CONFIG_ORDER_HISTORY,
                moshi.adapter(OrderHistoryConfig::class.java).toJson(
                    appConfiguration.orderHistoryConfig
                )
            )
            .putString(
                CONFIG_PWP,
                moshi.adapter(PWPConfig::class.java).toJson(
                    appConfiguration.pwpConfig
                )
            )
            .putString(
                CONFIG_PROFILE_TAB,
                moshi.adapter(ProfileTabConfig::class.java).toJson(
                    appConfiguration.profileTabConfig
                )
            )
            .putString(
                CONFIG_REFINEMENT_OPTIONS,
                moshi.adapter(RefinementOptionsConfig::class.java).toJson(
                    appConfiguration.refinementOptionsConfig
                )
            )
            .putString(
                CONFIG_GUEST_SUPPORT,
                moshi.adapter(GuestSupportConfig::class.java).toJson(
                    appConfiguration.guestSupportConfig
                )
            )
            .putString(
                CONFIG_FEATURE_TAB,
                moshi.adapter(FeatureTabConfig::class.java).toJson(
                    appConfiguration.featureTabConfig
                )
            )
            .putString(
                SEARCHES,
                searchesAdapter.toJson(
                    appConfiguration.searchesConfig
                )
            )
            .putString(
                CONFIG_ASSETS,
                configAssetsAdapter.toJson(
                    appConfiguration.configAssets
                )
            )
            .putString(
                CONFIG_ASSET_SCHEDULE,
                assetScheduleAdapter.toJson(
                    appConfiguration.assetSchedule
                )
            )
            .putString(
                CONFIG_PLATFORM_TARGETED_BEHAVIOR,
                platformTargetedBehaviorAdapter.toJson(
                    appConfiguration.platformTargetedBehavior
                )
            )
            .commit()
    }

    // Reads the JSON stored under key; a missing or empty value yields null.
    private fun <T> fetchCachedJson(key: String, adapter: JsonAdapter<T>): T? {
        // Because getString uses an empty default, a missing key and an empty stored string both
        // hit the early return, so the adapter only ever receives non-empty text.
        val jsonStr = prefs.getString(key, "")
            ?.takeIf { it.isNotEmpty() } ?: return null
        // Parse errors from the adapter are not caught here and reach the caller of the public
        // getter.
        return adapter.fromJson(jsonStr)
    }

    /**
     * Returns the wall-clock milliseconds stored by updateRemoteConfig, or null when no update has
     * ever been saved; -1 is the default for a missing key, and takeIf turns it into null.
     */
    override val lastUpdateTime get() = prefs.getLong(
        LAST_CONFIGURATIONS_UPDATE,
        -1
    ).takeIf { it != -1L }

    /**
     * Flags default to true when never written, so before the first configuration is saved,
     * checkout, instant credit, system status and recent search stay on.
     */
    override fun isCheckoutEnabled() = prefs.getBoolean(
        CONFIG_CHECKOUT_ENABLED,
        true
    )

    override fun isInstantCreditEnabled() = prefs.getBoolean(
        CONFIG_INSTANT_CREDIT_ENABLED,
        true
    )

    override fun isSystemStatusEnabled() = prefs.getBoolean(
        CONFIG_SYSTEM_STATUS_ENABLED,
        true
    )

    /**
     * Reads the key named LAST_RECENT_SEARCH_CACHE, which updateRemoteConfig fills from
     * isRecentSearchCachingEnabled; the two must stay paired.
     */
    override fun isRecentSearchEnabled() = prefs.getBoolean(
        LAST_RECENT_SEARCH_CACHE,
        true
    )

    /**
     * Unlike the four flags above, this one and the next two default to false, so custom icons,
     * the free-shipping meter and review writing stay off until a configuration enables them.
     */
    override fun isCustomIconsEnabled() = prefs.getBoolean(
        CONFIG_CUSTOM_ICONS_ENABLED,
        false
    )

    override fun isBagFreeShipMeterEnabled(): Boolean {
        return prefs.getBoolean(
            CONFIG_BAG_FREE_SHIP_METER,
            false
        )
    }

    override fun isWritingReviewsEnabled(): Boolean {
        return prefs.getBoolean(
            CONFIG_WRITING_REVIEWS_ENABLED,
            false
        )
    }

    /**
     * The annotation exposes to Java callers the IOException that fromJson can throw; the other
     * JSON getters call the same helper without declaring it.
     */
    @Throws(IOException::class)
    override fun welcomeScreenConfig(): WelcomeScreenConfig? {
        return fetchCachedJson(
            CONFIG_WELCOME_SCREEN,
            moshi.adapter(WelcomeScreenConfig::class.java)
        )
    }

    /**
     * Nested config getters follow one pattern: read the key written in updateRemoteConfig and
     * parse it with an adapter for the same class used there; null means nothing usable is stored.
     */
    override fun shopTabConfig(): ShopTabConfig? {
        return fetchCachedJson(
            CONFIG_SHOP_TAB,
            moshi.adapter(ShopTabConfig::class.java)
        )
    }

    override fun wishListTabConfig(): WishListTabConfig? {
        return fetchCachedJson(
            CONFIG_WISH_LIST_TAB,
            moshi.adapter(WishListTabConfig::class.java)
        )
    }

    /**
     * Uses the same recommendersAdapter that serialized the list, so the element type matches on
     * the way back.
     */
    override fun recommendersConfiguration(): List<RecommenderConfig>? {
        return fetchCachedJson(
            CONFIG_RECOMMENDERS,
            recommendersAdapter
        )
    }

    override fun systemStatusDetails(): SystemStatusDetails? {
        return fetchCachedJson(
            CONFIG_SYSTEM_STATUS_DETAILS,
            moshi.adapter(SystemStatusDetails::class.java)
        )
    }

    override fun orderHistoryConfig(): OrderHistoryConfig? {
        return fetchCachedJson(
            CONFIG_ORDER_HISTORY,
            moshi.adapter(OrderHistoryConfig::class.java)
        )
    }

    override fun pwpConfig(): PWPConfig? {
        return fetchCachedJson(
            CONFIG_PWP,
            moshi.adapter(PWPConfig::class.java)
        )
    }

    /**
     * Reads with a null default instead of going through fetchCachedJson, and adds one more case:
     * a stored string exactly equal to "null" is treated like a missing value.
     */
    override fun productDetailConfig(): ProductDetailConfig? {
        // In case "PRODUCT_DETAIL_CONFIG" equal literal null and not null
        val rawRef: String? =  prefs.getString(
            PRODUCT_DETAIL_CONFIG,
            null
        )
        // Example: stored text "null" becomes null here, and the next line then returns null
        // without calling the adapter; any other text, such as an object body, passes through.
        val jsonStr = if (rawRef == "null") null else rawRef
            // Empty strings also return null, matching what fetchCachedJson does for other keys.
            jsonStr?.takeIf { it.isNotEmpty() } ?: return null
        return moshi.adapter(ProductDetailConfig::class.java).fromJson(jsonStr)
    }

    override fun productListConfig(): ProductListConfig? {
        return fetchCachedJson(
            PRODUCT_LIST_CONFIG,
            moshi.adapter(ProductListConfig::class.java)
        )
    }

    override fun profileTabConfig(): ProfileTabConfig? {
        return fetchCachedJson(
            CONFIG_PROFILE_TAB,
            moshi.adapter(ProfileTabConfig::class.java)
        )
    }

    override fun refinementOptionsConfig(): RefinementOptionsConfig? {
        return fetchCachedJson(
            CONFIG_REFINEMENT_OPTIONS,
            moshi.adapter(RefinementOptionsConfig::class.java)
        )
    }

    override fun guestSupportConfig(): GuestSupportConfig? {
        return fetchCachedJson(
            CONFIG_GUEST_SUPPORT,
            moshi.adapter(GuestSupportConfig::class.java)
        )
    }

    override fun featureTabConfig(): FeatureTabConfig? {
        return fetchCachedJson(
            CONFIG_FEATURE_TAB,
            moshi.adapter(FeatureTabConfig::class.java)
        )
    }

    /**
     * List getters reuse the field adapters built from the ParameterizedType helpers.
     */
    override fun searchesConfig(): List<SearchConfig>? {
        return fetchCachedJson(SEARCHES, searchesAdapter)
    }

    override fun configAssets(): List<ConfigAsset>? {
        return fetchCachedJson(CONFIG_ASSETS, configAssetsAdapter)
    }

    /**
     * Returns the stored schedule map as a whole; no filtering by asset kind happens here.
     */
    override fun assetSchedule(): Map<SchedulableAssetKind, List<ScheduledAsset>>? {
        return fetchCachedJson(CONFIG_ASSET_SCHEDULE, assetScheduleAdapter)
    }

    /**
     * Kept apart from the bulk update: the getter parses with Gson on every read and the setter
     * writes at once, so updateRemoteConfig never touches this value.
     */
    override var shopTabModule: Homepage?
    get() {
        // A missing key reads as an empty string, for which Gson's fromJson returns null, so the
        // getter yields null before anything is set.
        val json = prefs.getString(
            SHOP_TAB_MODULE_CONTENT,
            ""
        )
        return gson.fromJson(json, Homepage::class.java)
    }

    set(homepage) {
        // apply writes to disk asynchronously, unlike the commit in updateRemoteConfig, but the
        // in-memory prefs see the new value at once, so a following get returns it. Setting null
        // stores the text "null", which Gson parses back to null.
        editor.putString(
            SHOP_TAB_MODULE_CONTENT,
            gson.toJson(homepage)
        ).apply()
    }
    /**
     * Read through the same platformTargetedBehaviorAdapter instance that wrote it.
     */
    override fun platformTargetedBehavior(): PlatformTargetedBehavior? {
        return fetchCachedJson(
            CONFIG_PLATFORM_TARGETED_BEHAVIOR,
            platformTargetedBehaviorAdapter
        )
    }

    /**
     * Key strings under which each value is persisted. Changing any string strands earlier stored
     * data under the old key, so that value reads as its default or null until the next
     * updateRemoteConfig.
     */
    companion object {
        private const val CONFIG_CHECKOUT_ENABLED = "CHECKOUT_ENABLED"
        private const val CONFIG_INSTANT_CREDIT_ENABLED = "INSTANT_CREDIT_ENABLED"
        private const val CONFIG_SYSTEM_STATUS_ENABLED = "SYSTEM_STATUS_ENABLED"
        private const val LAST_RECENT_SEARCH_CACHE = "RECENT_SEARCH_CACHE"
        private const val CONFIG_CUSTOM_ICONS_ENABLED = "CUSTOM_ICONS_ENABLED"
        private const val CONFIG_BAG_FREE_SHIP_METER = "BAG_FREE_SHIP_METER_ENABLED"
        private const val CONFIG_WRITING_REVIEWS_ENABLED = "WRITING_REVIEWS_ENABLED"
        /**
         * Holds the millisecond time of the last updateRemoteConfig call and is read by
         * lastUpdateTime.
         */
        private const val LAST_CONFIGURATIONS_UPDATE = "LAST_CONFIGURATIONS_UPDATE"
        private const val TERMS_CONDITIONS_NUMBER_OF_DAYS = "terms_conditions_number_of_days"
        private const val TERMS_CONDITIONS_LAST_UPDATED_CONFIG = "terms_conditions_last_updated_config"
        private const val CONFIG_SHOP_TAB = "shop_tab_config"
        private const val CONFIG_WISH_LIST_TAB = "wish_list_tab_config"
        /**
         * Also read directly with getString in productDetailConfig rather than through
         * fetchCachedJson.
         */
        private const val PRODUCT_DETAIL_CONFIG = "product_detail_config"
        private const val PRODUCT_LIST_CONFIG = "product_list_config"
        private const val CONFIG_RECOMMENDERS = "recommendersConfiguration"
        private const val CONFIG_WELCOME_SCREEN = "welcomeScreen"
        private const val CONFIG_SYSTEM_STATUS_DETAILS = "system_status_details"
        private const val CONFIG_ORDER_HISTORY = "order_history_config"
        private const val CONFIG_PWP = "pwp_config"
        private const val CONFIG_PROFILE_TAB = "profile_tab_config"
        private const val CONFIG_REFINEMENT_OPTIONS = "refinement_options_config"
        private const val CONFIG_GUEST_SUPPORT = "guest_support_config"
        private const val CONFIG_FEATURE_TAB = "feature_tab_config"
        private const val SEARCHES = "searches_config"
        private const val CONFIG_ASSETS = "config_assets"
        private const val CONFIG_ASSET_SCHEDULE = "asset_schedule"
        private const val CONFIG_PLATFORM_TARGETED_BEHAVIOR = "platform_targeted_behavior"
        /**
         * Written only by the shopTabModule setter, with Gson, never by the bulk update.
         */
        private const val SHOP_TAB_MODULE_CONTENT = "shop_tab_module"
    }

}
