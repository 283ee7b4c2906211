/*
 * Stores account details in the encrypted preferences from EncryptedStore: the customer id and
 * number, first name, the basket, order, wish-list and save-for-later ids, the basket item count,
 * app icon state, the advertising id and the installation id. As in SessionSource, getters read
 * prefs directly and setters flush a shared editor at once, some with commit and some with apply.
 * Several key strings match those in SessionSource, so values written here are also removed by its
 * cleanup methods.
 */
package remoteconfig.cache

import com.evtetec.tdstoo.managers.account.UserInformationStore

import javax.inject.Inject

class UserInformationPrefs @Inject internal constructor(shopDisneyEncryptedStore: EncryptedStore) :
    UserInformationStore {

    private val prefs = shopDisneyEncryptedStore.prefs
    private val editor = prefs.edit()

    /**
     * Stored with commit; getLastBasketItemCount returns 0 until a count has been set.
     */
    override fun updateLastBasketItemCount(itemCount: Int) {
        editor.putInt(BASKET_ITEM_COUNT_PREF_KEY, itemCount).commit()
    }

    override fun getLastBasketItemCount(): Int {
        return prefs.getInt(BASKET_ITEM_COUNT_PREF_KEY, 0)
    }

    /**
     * Returns the flag that isAppIconUpdated writes, unchanged; false until it has been written.
     */
    override fun needsAppIconUpdate(): Boolean {
        return prefs.getBoolean(IS_APP_ICON_UPDATED, false)
    }

    override fun isAppIconUpdated(isUpdated: Boolean) {
        editor.putBoolean(IS_APP_ICON_UPDATED, isUpdated).commit()
    }

    override fun updateAppIconId(appIconId: String) {
        editor.putString(APP_ICON_ID_PREF_KEY, appIconId).commit()
    }

    override fun updateGoogleAdvertisingId(adId: String?) {
        editor.putString(GOOGLE_ADVERTISING_ID_KEY, adId).commit()
    }

    override fun updateCustomerId(customerId: String?) {
        editor.putString(CUSTOMER_ID_PREF_KEY, customerId).commit()
    }

    /**
     * Presence check only; updateCustomerId(null) removes the key, so this then returns false.
     */
    override fun hasCustomerId(): Boolean {
        return prefs.contains(CUSTOMER_ID_PREF_KEY)
    }

    override fun getCustomerId(): String? {
        return prefs.getString(CUSTOMER_ID_PREF_KEY, null)
    }

    /**
     * A null name is ignored and the stored name is kept, whereas updateCustomerId(null) clears
     * its key. The wish-list, basket and save-for-later setters follow the same rule for null.
     */
    override fun updateFirstName(firstName: String?) {
        if (firstName != null)
            editor.putString(USER_FIRST_NAME_PREF_KEY, firstName).commit()
    }

    override fun removeOrderSFCCId() {
        editor
            .remove(ORDER_SFCC_ID_PREF_KEY)
            .apply()
    }

    /**
     * Private helpers for cleanForLogin; their removals are flushed with apply.
     */
    private fun removeOrderId() {
        editor
            .remove(ORDER_ID_PREF_KEY)
            .apply()
    }

    private fun removeBasketId() {
        editor
            .remove(BASKET_ID_PREF_KEY)
            .apply()
    }

    override fun removeCommerceId() {
        editor
            .remove(COMMERCE_ID_PREF_KEY)
            .apply()
    }

    override fun updateOrderSFCCId(orderSFCCId: String?) {
        editor
            .putString(ORDER_SFCC_ID_PREF_KEY, orderSFCCId)
            .apply()
    }

    override fun updateOrderId(orderId: String?) {
        editor
            .putString(ORDER_ID_PREF_KEY, orderId)
            .apply()
    }

    override fun getWishListId(): String? {
        return prefs.getString(WISH_LIST_ID_PREF_KEY, null)
    }

    override fun updateWishListId(wishListId: String?) {
        if (wishListId != null)
            editor.putString(WISH_LIST_ID_PREF_KEY, wishListId).commit()
    }

    override fun updateBasketId(basketId: String?) {
        if (basketId != null)
            editor
                .putString(BASKET_ID_PREF_KEY, basketId)
                .apply()
    }

    override fun getBasketId(): String? {
        return prefs.getString(BASKET_ID_PREF_KEY, null)
    }

    override fun getSaveForLaterId(): String? {
        return prefs.getString(SAVE_FOR_LATER_ID_PREF_KEY, null)
    }

    override fun updateSaveForLaterId(saveForLaterId: String?) {
        if (saveForLaterId != null)
            editor
                .putString(SAVE_FOR_LATER_ID_PREF_KEY, saveForLaterId)
                .commit()
    }

    override fun updateCustomerNumber(customerNumber: String?) {
        editor.putString(CUSTOMER_NUMBER_PREF_KEY, customerNumber).commit()
    }

    /**
     * Returns "" when nothing is stored; orEmpty also turns a null read into "".
     */
    override fun getCustomerNumber(): String {
        return prefs.getString(CUSTOMER_NUMBER_PREF_KEY, "").orEmpty()
    }

    override fun getUserFirstName(): String {
        return prefs.getString(USER_FIRST_NAME_PREF_KEY, "").orEmpty()
    }

    override fun getGoogleAdvertisingId(): String {
        return prefs.getString(GOOGLE_ADVERTISING_ID_KEY, "").orEmpty()
    }

    override fun getSavedAppIconId(): String? {
        return prefs.getString(APP_ICON_ID_PREF_KEY, null)
    }

    /**
     * Clears the order, basket, SFCC order and commerce ids and sets the basket count to 0. Each
     * step flushes its own edit: four applies, then a commit for the count. The customer id,
     * wish-list id and save-for-later id are kept.
     */
    override fun cleanForLogin() {
        removeOrderId()
        removeBasketId()
        removeOrderSFCCId()
        removeCommerceId()
        updateLastBasketItemCount(0)
    }

    override fun updateInstallationId(installationId: String) {
        editor.putString(INSTALLATION_ID_PREF_KEY, installationId).commit()
    }

    override fun getInstallationId(): String {
        return prefs.getString(INSTALLATION_ID_PREF_KEY, "").orEmpty()
    }

    /**
     * CUSTOMER_ID, WISH_LIST_ID, ORDER_SFCC_ID, ORDER_ID, BASKET_ID, SAVE_FOR_LATER_ID and
     * COMMERCE_ID repeat the strings in SessionSource; changing one here alone would split the two
     * classes' view of that value.
     */
    companion object {
        private val CUSTOMER_NUMBER_PREF_KEY = "CUSTOMER_NUMBER"
        private val USER_FIRST_NAME_PREF_KEY = "user_first_name"
        private val INSTALLATION_ID_PREF_KEY = "installation_id"
        private val CUSTOMER_ID_PREF_KEY = "CUSTOMER_ID"
        private val WISH_LIST_ID_PREF_KEY = "WISH_LIST_ID"
        private val ORDER_SFCC_ID_PREF_KEY = "ORDER_SFCC_ID"
        private val ORDER_ID_PREF_KEY = "ORDER_ID"
        private val BASKET_ID_PREF_KEY = "BASKET_ID"
        private val SAVE_FOR_LATER_ID_PREF_KEY = "SAVE_FOR_LATER_ID"
        private val COMMERCE_ID_PREF_KEY = "COMMERCE_ID"
        private val APP_ICON_ID_PREF_KEY = "app_icon_id"
        private val IS_APP_ICON_UPDATED = "is_app_icon_updated"
        private val GOOGLE_ADVERTISING_ID_KEY = "GADI"
        private val BASKET_ITEM_COUNT_PREF_KEY = "basket_item_count"
    }
}
