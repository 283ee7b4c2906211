/*
 * Keeps the remote app configuration in an encrypted SharedPreferences store, so it can be read
 * back without a new fetch. updateRemoteConfig writes one AppConfiguration in a single batch:
 * flags, versions and a timestamp go in as primitives, and each nested config object goes in as a
 * Gson JSON string. Each getter reads its key on every access and parses the JSON again, so
 * callers always see the last write. The shop tab module is the one value written outside that
 * batch, through setShopTabModule. Both writers go through one shared editor.
 */
package com.evtetec.tdstoo.data.local.encryptedstore

import android.content.SharedPreferences
import com.evtetec.tdstoo.managers.remoteConfiguration.AppConfiguration
import com.evtetec.tdstoo.managers.remoteConfiguration.RemoteConfigurationCache
import com.evtetec.tdstoo.network.models.GuestSupportConfig
import com.evtetec.tdstoo.network.models.ProfileTabConfig
import com.evtetec.tdstoo.network.models.RecommenderConfig
import com.evtetec.tdstoo.network.models.RefinementOptionsConfig
import com.evtetec.tdstoo.network.models.ShopTabConfig
import com.evtetec.tdstoo.network.models.SystemStatusDetails
import com.evtetec.tdstoo.network.models.WishListTabConfig
import com.evtetec.tdstoo.network.models.ocapicommercemodels.orderhistory.OrderHistoryConfig
import com.evtetec.tdstoo.network.models.ocapimodels.Homepage
import com.evtetec.tdstoo.network.models.product.ProductDetailConfig
import com.evtetec.tdstoo.network.models.product.badges.ProductListConfig
import com.evtetec.tdstoo.network.models.pwp.PWPConfig
import com.evtetec.tdstoo.network.models.remoteconfigurationmessages.MessagesConfig
import com.evtetec.tdstoo.network.models.welcomescreen.WelcomeScreenConfig
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import javax.inject.Inject
import remoteconfig.cache.EncryptedStore

/**
 * Gson does both halves of the work here: toJson when values are stored and fromJson when they are
 * read, so each stored shape must match the model classes.
 */
class RemoteConfigurationStoreImpl @Inject constructor(
    shopDisneyEncryptedStore: EncryptedStore, private val parser: Gson
) : RemoteConfigurationCache {

    /**
     * Every getter reads this preferences object directly, with no in-memory cache.
     */
    private val preferences = shopDisneyEncryptedStore.prefs
    /**
     * A single editor is created once and shared by setShopTabModule and updateRemoteConfig, so
     * any edits waiting in it are flushed together by whichever of them calls apply or commit
     * next.
     */
    private val editor: SharedPreferences.Editor = preferences.edit()

    /**
     * The three feature flags default to true when the key is missing, so before the first update
     * checkout, instant credit and system status all count as enabled.
     */
    override val isCheckoutEnabled: Boolean
        get() = preferences.getBoolean(CHECKOUT_ENABLED, true)

    override val isInstantCreditEnabled: Boolean
        get() = preferences.getBoolean(INSTANT_CREDIT_ENABLED, true)

    override val isSystemStatusEnabled: Boolean
        get() = preferences.getBoolean(SYSTEM_STATUS_ENABLED, true)

    /**
     * Returns an empty string, not null, until updateRemoteConfig has stored a version.
     */
    override val appVersion: String?
        get() = preferences.getString(UPDATE_APP_VERSION, "")

    override val currentPlayStoreAppVersion: String?
        get() = preferences.getString(CURRENT_PLAY_STORE_APP_VERSION, "")

    /**
     * On a missing key, the default "" reaches Gson, which returns null for empty input, so the
     * config reads as null. Stored JSON that is malformed makes Gson throw out of the getter.
     */
    override val shopTabConfig: ShopTabConfig?
        get() = parser.fromJson(
            preferences.getString(SHOP_TAB_CONFIG, ""), ShopTabConfig::class.java
        )

    /**
     * Uses apply, so the value is written to disk in the background, while the main update blocks
     * on commit.
     */
    override fun setShopTabModule(homepage: Homepage?) {
        editor.putString(SHOP_TAB_MODULE, parser.toJson(homepage)).apply()
    }

    override val wishListTabConfig: WishListTabConfig?
        get() = parser.fromJson(
            preferences.getString(WISH_LIST_TAB_CONFIG, ""), WishListTabConfig::class.java
        )

    /**
     * A null productDetailConfig is stored by toJson as the text "null"; that text and a missing
     * key both become a null string here, and Gson returns null for null input.
     */
    override val productDetailConfig: ProductDetailConfig?
        get() = parser.fromJson(
            preferences.getString(PRODUCT_DETAIL_CONFIG, null).takeIf { it != "null" },
            ProductDetailConfig::class.java
        )

    override val productListConfig: ProductListConfig?
        get() = parser.fromJson(
            preferences.getString(PRODUCT_LIST_CONFIG, ""), ProductListConfig::class.java
        )

    override val recommendersConfiguration: List<RecommenderConfig>?
        get() {
            val configRawString = preferences.getString(RECOMMENDERS_CONFIGURATION, "")
            // A TypeToken keeps the RecommenderConfig element type that erasure would drop, so
            // Gson builds typed list items instead of generic maps.
            val parsedType = object : TypeToken<List<RecommenderConfig>>() {}.type

            return parser.fromJson(configRawString, parsedType)
        }

    override val welcomeScreenConfig: WelcomeScreenConfig?
        get() = parser.fromJson(
            preferences.getString(WELCOME_SCREEN_CONFIG, ""), WelcomeScreenConfig::class.java
        )

    override val messagesConfig: List<MessagesConfig>?
        get() {
            val configRawString = preferences.getString(MESSAGES_CONFIGURATION, "")
            // Same TypeToken approach as the recommenders list, here keeping the MessagesConfig
            // element type.
            val parsedType = object : TypeToken<List<MessagesConfig>>() {}.type

            return parser.fromJson(configRawString, parsedType)
        }

    override val systemStatusDetails: SystemStatusDetails?
        get() = parser.fromJson(
            preferences.getString(SYSTEM_STATUS_DETAILS, ""), SystemStatusDetails::class.java
        )

    override val orderHistoryConfig: OrderHistoryConfig?
        get() = parser.fromJson(
            preferences.getString(ORDER_HISTORY_CONFIG, ""), OrderHistoryConfig::class.java
        )

    override val pwpConfig: PWPConfig?
        get() = parser.fromJson(
            preferences.getString(PWP_CONFIG, ""), PWPConfig::class.java
        )

    override val profileTabConfig: ProfileTabConfig?
        get() = parser.fromJson(
            preferences.getString(PROFILE_TAB_CONFIG, ""), ProfileTabConfig::class.java
        )

    override val refinementOptionsConfig: RefinementOptionsConfig?
        get() = parser.fromJson(
            preferences.getString(REFINEMENT_OPTIONS_CONFIG, ""), RefinementOptionsConfig::class.java
        )

    override val guestSupportConfig: GuestSupportConfig?
        get() = parser.fromJson(
            preferences.getString(GUEST_SUPPORT_CONFIG, "") ?: "", GuestSupportConfig::class.java
        )

    override val lastUpdateTime: Long?
        get() {
            // -1 marks "never updated"; updateRemoteConfig always stores
            // System.currentTimeMillis(), which is not -1 for any present-day clock.
            val lastUpdateTime = preferences.getLong(LAST_CONFIGURATIONS_UPDATE, -1)
            return if (lastUpdateTime != -1L) {
                lastUpdateTime
            } else {
                null
            }
        }

    /**
     * updateRemoteConfig never touches this key, so the module stays as setShopTabModule last left
     * it, even across configuration refreshes.
     */
    override val shopTabModule: Homepage?
        get() {
            return parser.fromJson(
                preferences.getString(SHOP_TAB_MODULE, ""), Homepage::class.java
            )
        }

    /**
     * Commits synchronously and ignores the boolean result, so a failed write leaves the previous
     * values in place with no error raised.
     */
    override fun updateRemoteConfig(appConfiguration: AppConfiguration) {

        // Puts are chained on the shared editor and land in one commit. Any null nested config is
        // stored as the text "null", and its getter reads it back as null. For example, a
        // pwpConfig of null makes PWP_CONFIG "null", and pwpConfig then returns null.
        editor.putBoolean(
            CHECKOUT_ENABLED, appConfiguration.isCheckoutEnabled
        ).putBoolean(
            INSTANT_CREDIT_ENABLED, appConfiguration.isInstantCreditEnabled
        ).putBoolean(
            SYSTEM_STATUS_ENABLED, appConfiguration.isSystemStatusEnabled
        ).putString(
            UPDATE_APP_VERSION, appConfiguration.appVersion
        ).putString(
            CURRENT_PLAY_STORE_APP_VERSION, appConfiguration.playStoreVersion
        ).putLong(
            LAST_CONFIGURATIONS_UPDATE, System.currentTimeMillis()
        ).putInt(
            TERMS_AND_CONDITIONS_RESTRICTION_DAYS, appConfiguration.termsConditionsNumberOfDays
        ).putString(
            TERMS_AND_CONDITIONS_LAST_UPDATED, appConfiguration.termsConditionsLastUpdated
        ).putString(
            SHOP_TAB_CONFIG, parser.toJson(appConfiguration.shopTabConfig)
        ).putString(
            WISH_LIST_TAB_CONFIG, parser.toJson(appConfiguration.wishListTabConfig)
        ).putString(
            PRODUCT_DETAIL_CONFIG, parser.toJson(appConfiguration.productDetailConfig)
        ).putString(
            PRODUCT_LIST_CONFIG, parser.toJson(appConfiguration.productListConfig)
        ).putString(
            RECOMMENDERS_CONFIGURATION, parser.toJson(appConfiguration.recommendersConfiguration)
        ).putString(
            WELCOME_SCREEN_CONFIG, parser.toJson(appConfiguration.welcomeScreenConfig)
        ).putString(
            MESSAGES_CONFIGURATION, parser.toJson(appConfiguration.messagesConfig)
        ).putString(
            SYSTEM_STATUS_DETAILS, parser.toJson(appConfiguration.systemStatusDetails)
        ).putString(
            ORDER_HISTORY_CONFIG, parser.toJson(appConfiguration.orderHistoryConfig)
        ).putString(
            PWP_CONFIG, parser.toJson(appConfiguration.pwpConfig)
        ).putString(
            PROFILE_TAB_CONFIG, parser.toJson(appConfiguration.profileTabConfig)
        ).putString(
            REFINEMENT_OPTIONS_CONFIG, parser.toJson(appConfiguration.refinementOptionsConfig)
        ).putString(
            GUEST_SUPPORT_CONFIG, parser.toJson(appConfiguration.guestSupportConfig)
        ).commit()
    }

    /**
     * These key strings are the names stored on disk; renaming one leaves its old value orphaned,
     * and the getter falls back to its default until the next update.
     */
    companion object {
        private const val CHECKOUT_ENABLED = "CHECKOUT_ENABLED"
        private const val INSTANT_CREDIT_ENABLED = "INSTANT_CREDIT_ENABLED"
        private const val SYSTEM_STATUS_ENABLED = "SYSTEM_STATUS_ENABLED"
        private const val UPDATE_APP_VERSION = "UPDATE_APP_VERSION"
        private const val CURRENT_PLAY_STORE_APP_VERSION = "CURRENT_PLAY_STORE_APP_VERSION"
        private const val LAST_CONFIGURATIONS_UPDATE = "LAST_CONFIGURATIONS_UPDATE"
        private const val TERMS_AND_CONDITIONS_RESTRICTION_DAYS = "terms_conditions_number_of_days"
        private const val TERMS_AND_CONDITIONS_LAST_UPDATED = "terms_conditions_last_updated_config"
        private const val SHOP_TAB_CONFIG = "shop_tab_config"
        private const val SHOP_TAB_MODULE = "shop_tab_module"
        private const val WISH_LIST_TAB_CONFIG = "wish_list_tab_config"
        private const val PRODUCT_DETAIL_CONFIG = "product_detail_config"
        private const val PRODUCT_LIST_CONFIG = "product_list_config"
        private const val RECOMMENDERS_CONFIGURATION = "recommendersConfiguration"
        private const val WELCOME_SCREEN_CONFIG = "welcomeScreen"
        private const val MESSAGES_CONFIGURATION = "messagesConfiguration"
        private const val SYSTEM_STATUS_DETAILS = "system_status_details"
        private const val ORDER_HISTORY_CONFIG = "order_history_config"
        private const val PWP_CONFIG = "pwp_config"
        private const val PROFILE_TAB_CONFIG = "profile_tab_config"
        private const val REFINEMENT_OPTIONS_CONFIG = "refinement_options_config"
        private const val GUEST_SUPPORT_CONFIG = "guest_support_config"
    }
}
