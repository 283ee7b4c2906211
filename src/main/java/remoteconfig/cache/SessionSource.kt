/*
 * Keeps session state (tokens, ids, the cookie map, the anonymous and storefront values, and JSON
 * copies of category data) in the encrypted preferences behind EncryptedStore, implementing
 * SessionValuesStore. Getters read straight from prefs, with null, 0, false or an empty object as
 * the default. Setters stage a change on one shared editor and flush it at once, either by commit
 * (synchronous, done before returning) or by apply (the disk write happens later, but reads see it
 * right away). Object values go through Gson as JSON strings. Two cleanup methods remove different
 * sets of keys: one after logout and one when a new app process starts.
 */
package remoteconfig.cache

import android.text.TextUtils

import com.evtetec.tdstoo.data.local.model.CookieStoreMap
import com.evtetec.tdstoo.data.local.model.FlatCategoryCache
import com.evtetec.tdstoo.managers.account.SessionValuesStore
import com.evtetec.tdstoo.network.models.Category
import com.evtetec.tdstoo.network.models.jwt.GCPToken
import com.evtetec.tdstoo.utils.GsonHelper
import com.google.gson.Gson

import java.util.UUID

import javax.inject.Inject

class SessionSource @Inject internal constructor(shopDisneyEncryptedStore: EncryptedStore) :
    SessionValuesStore {

    private val prefs = shopDisneyEncryptedStore.prefs

    /**
     * Prefix for per-id token info: jwtKey("33") gives "GCP_INFO33", and a null id becomes
     * "GCP_INFOnull" through the string template.
     */
    private val jwtKey = "GCP_INFO"

    private val lastRefreshedTimePrefKey = "last_refreshed_time"

    private val authZAccessTokenPrefKey = "token"

    private val gson: Gson = GsonHelper.getGson()

    /**
     * One editor is created once and reused by every setter; each method stages its edits and
     * flushes them in the same call, so no edit is left pending between calls.
     */
    private val editor = prefs.edit()

    /**
     * Passing null to putString removes the key, so a null token clears the stored one and
     * getJwtToken then returns null.
     */
    override fun updateJwtToken(jwtToken: String?) {
        editor
            .putString(JWT_TOKEN_PREF_KEY, jwtToken)
            .commit()
    }

    /**
     * A missing or empty value yields a new empty CookieStoreMap rather than null, so callers
     * always get a map to work with.
     */
    override fun getCookieStore(): CookieStoreMap {
        val rawJson = prefs.getString(COOKIE_STORE_MAP_PREF_KEY, null).orEmpty()
        return if (rawJson.isNotEmpty()) gson.fromJson(
            rawJson,
            CookieStoreMap::class.java
        )
        else CookieStoreMap()
    }

    override fun getOneIDAccessToken(): String? {
        return prefs.getString(ONE_ID_ACCESS_TOKEN_PREF_KEY, null)
    }

    override fun updateOneIDAccessToken(accessToken: String?) {
        editor.putString(ONE_ID_ACCESS_TOKEN_PREF_KEY, accessToken).commit()
    }

    /**
     * Checks presence only; after updateOneIDAccessToken(null) the key is gone, so this returns
     * false.
     */
    override fun hasOneIDAccessToken(): Boolean {
        return prefs.contains(ONE_ID_ACCESS_TOKEN_PREF_KEY)
    }

    private fun jwtKey(id: String?) = "$jwtKey$id"

    /**
     * Reads the token info stored under jwtKey(id); a missing or empty string returns null without
     * calling Gson.
     */
    override fun getJwtInfo(id: String?): GCPToken? {
        val rawJson = prefs.getString(jwtKey(id), null).orEmpty()

        return if (!TextUtils.isEmpty(rawJson)) gson.fromJson(
            rawJson,
            GCPToken::class.java
        )
        else null
    }

    /**
     * Serializes with a Gson fetched from GsonHelper on each call; a null token is written as the
     * JSON text "null", which getJwtInfo parses back to null.
     */
    override fun updateJwtInfo(id: String?, token: GCPToken?) {
        editor.putString(jwtKey(id), GsonHelper.getGson().toJson(token)).commit()
    }

    override fun updateCommerceId(customerId: String?) {
        editor.putString(COMMERCE_ID_PREF_KEY, customerId).commit()
    }

    override fun getCommerceId(): String? {
        return prefs.getString(COMMERCE_ID_PREF_KEY, null)
    }

    /**
     * Removes ids, tokens and DWSID with commit, so they are gone before this returns. Per-id
     * token info is cleared only for ids "33" and "11"; any other id stays. The literal "order_id"
     * and "refresh_token" keys are removed in addition to ORDER_ID. The authZ token, cookie map,
     * conversation id and authentication flag are left in place.
     */
    override fun cleanSessionValuesAfterLogout() {
        editor
            .remove(COMMERCE_ID_PREF_KEY)
            .remove("order_id")
            .remove(ONE_ID_ACCESS_TOKEN_PREF_KEY)
            .remove(CUSTOMER_ID_PREF_KEY)
            .remove(BASKET_ID_PREF_KEY)
            .remove(SAVE_FOR_LATER_ID_PREF_KEY)
            .remove(WISH_LIST_ID_PREF_KEY)
            .remove(ORDER_ID_PREF_KEY)
            .remove(ORDER_SFCC_ID_PREF_KEY)
            .remove(DWSID_KEY)
            .remove(JWT_TOKEN_PREF_KEY)
            .remove(jwtKey("33"))
            .remove(jwtKey("11"))
            .remove("refresh_token")
            .commit()
    }

    /**
     * Uses apply, so reads see the removals at once while the disk write happens later. Unlike the
     * logout cleanup, this also drops the authZ token, but it keeps the OneID token and the per-id
     * token info.
     */
    override fun cleanValuesForNewAppProcess() {
        editor.remove(JWT_TOKEN_PREF_KEY)
            .remove(DWSID_KEY)
            .remove(CUSTOMER_ID_PREF_KEY)
            .remove(COMMERCE_ID_PREF_KEY)
            .remove(authZAccessTokenPrefKey)
            .remove(BASKET_ID_PREF_KEY)
            .remove(SAVE_FOR_LATER_ID_PREF_KEY)
            .remove(WISH_LIST_ID_PREF_KEY)
            .remove(ORDER_ID_PREF_KEY)
            .remove(ORDER_SFCC_ID_PREF_KEY)
            .apply()
    }

    /**
     * Missing or empty JSON returns null; a cache saved as null is stored as "null" and also comes
     * back as null.
     */
    override fun getFlatCategoryCache(): FlatCategoryCache? {
        val rawJson = prefs.getString(flatCategoryCacheKey, null).orEmpty()
        return if (rawJson.isNotEmpty()) gson.fromJson(
            rawJson,
            FlatCategoryCache::class.java
        )
        else null
    }

    override fun setFlatCategoryCache(flatCategories: FlatCategoryCache?) {
        editor.putString(flatCategoryCacheKey, gson.toJson(flatCategories)).apply()
    }

    override fun getShopTabCategories(): Category? {
        val rawJson = prefs.getString(SHOP_TAB_CATEGORIES, null).orEmpty()

        return if (rawJson.isNotEmpty()) gson.fromJson(
            rawJson,
            Category::class.java
        )
        else null
    }

    override fun setShopTabCategories(category: Category?) {
        editor.putString(SHOP_TAB_CATEGORIES, gson.toJson(category)).apply()
    }

    override fun getSwAnonymous(): String? {
        return prefs.getString(SW_ANONYMOUS_PREF_KEY, null)
    }

    override fun getStoreFrontDwsId(): String? {
        return prefs.getString(DWSID_KEY, null)
    }

    override fun updateStoreFrontDwsId(dwsId: String?) {
        editor
            .putString(DWSID_KEY, dwsId)
            .commit()
    }

    override fun updateAnonymousCookie(sw_anonymous: String?) {
        editor.putString(SW_ANONYMOUS_PREF_KEY, sw_anonymous).commit()
    }

    override fun setCookieStore(cookieStore: CookieStoreMap) {
        editor.putString(COOKIE_STORE_MAP_PREF_KEY, gson.toJson(cookieStore)).apply()
    }

    override fun getQueueItToken(): String? {
        return prefs.getString(QUEUE_IT_TOKEN, null)
    }

    override fun setQueueItToken(value: String?) {
        editor.putString(QUEUE_IT_TOKEN, value).commit()
    }

    override fun getJwtToken(): String? {
        return prefs.getString(JWT_TOKEN_PREF_KEY, null)
    }

    override fun updateAuthZAccessToken(authZAccessToken: String?) {
        editor
            .putString(authZAccessTokenPrefKey, authZAccessToken)
            .commit()
    }

    override fun getAuthZAccessToken(): String? {
        return prefs.getString(authZAccessTokenPrefKey, null)
    }

    /**
     * A fresh UUID is made on every call but is stored only when no id exists yet. Example: the
     * first call stores and returns X; a later call makes Y, skips the write and returns X. The
     * elvis falls back to the new id if the read gives null.
     */
    override fun getConversationId(): String {
        val newId = UUID.randomUUID().toString()
        if (!prefs.contains(CONVERSATION_ID_PREF_KEY))
            editor.putString(CONVERSATION_ID_PREF_KEY, newId).commit()

        return prefs.getString(CONVERSATION_ID_PREF_KEY, newId) ?: newId
    }

    override fun isUserAuthenticated(): Boolean {
        return prefs.getBoolean(USER_AUTHENTICATED_KEY, false)
    }

    override fun updateIsUserAuthenticated(isUserAuthenticated: Boolean) {
        editor.putBoolean(USER_AUTHENTICATED_KEY, isUserAuthenticated).commit()
    }

    override fun setLastViewedProductId(pid: String?) {
        editor
            .putString(LAST_VIEWED_PID, pid).commit()
    }

    override fun getLastViewedProductId(): String? {
        return prefs.getString(LAST_VIEWED_PID, null)
    }

    /**
     * Public writer behind setLastSessionRefreshedTime; getLastSessionRefreshedTime returns 0
     * until this has run.
     */
    fun saveLastRefreshedTime(refreshedTime: Long) {
        editor.putLong(lastRefreshedTimePrefKey, refreshedTime).commit()
    }

    override fun getLastSessionRefreshedTime(): Long {
        return prefs.getLong(lastRefreshedTimePrefKey, 0)
    }

    override fun setLastSessionRefreshedTime(refreshedTime: Long) {
        saveLastRefreshedTime(refreshedTime)
    }

    /**
     * Key names in the shared preferences file. CUSTOMER_ID, BASKET_ID, ORDER_ID and the other id
     * keys are the same strings that UserInformationPrefs writes, so the cleanup methods here
     * clear values set there.
     */
    companion object {
        private val flatCategoryCacheKey = "flat_categories_cache"
        private val SHOP_TAB_CATEGORIES = "shop_tab_categories"
        private val SW_ANONYMOUS_PREF_KEY = "SW_ANONYMOUS"
        private val DWSID_KEY = "DWSID"
        private val CONVERSATION_ID_PREF_KEY = "CONVERSATION_ID"
        private val COOKIE_STORE_MAP_PREF_KEY = "cookie_store_map"
        private val USER_AUTHENTICATED_KEY = "is_authenticated"
        private val JWT_TOKEN_PREF_KEY = "JWT_TOKEN"
        private val CUSTOMER_ID_PREF_KEY = "CUSTOMER_ID"
        private val BASKET_ID_PREF_KEY = "BASKET_ID"
        private val SAVE_FOR_LATER_ID_PREF_KEY = "SAVE_FOR_LATER_ID"
        private val WISH_LIST_ID_PREF_KEY = "WISH_LIST_ID"
        private val ORDER_ID_PREF_KEY = "ORDER_ID"
        private val COMMERCE_ID_PREF_KEY = "COMMERCE_ID"
        private val ORDER_SFCC_ID_PREF_KEY = "ORDER_SFCC_ID"
        private val ONE_ID_ACCESS_TOKEN_PREF_KEY = "ONE_ID_ACCESS_TOKEN"
        private val QUEUE_IT_TOKEN = "queue_it_token"
        private const val LAST_VIEWED_PID = "last_viewed_pid"
    }
}
