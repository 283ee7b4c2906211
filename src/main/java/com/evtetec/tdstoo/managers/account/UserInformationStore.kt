package com.evtetec.tdstoo.managers.account

/**
 * Identifiers and profile values of the current user. Nullable getters mean the value may be
 * absent, while non-null getters always return a String.
 */
interface UserInformationStore {

    /**
     * Returns the installation id
     */
    fun getInstallationId(): String

    /**
     * Returns the customer id
     */
    fun getCustomerId(): String?

    /**
     * Returns the customer number
     */
    fun getCustomerNumber(): String

    /**
     * Returns the basket id
     */
    fun getBasketId(): String?

    /**
     * Returns the wish list id
     */
    fun getWishListId(): String?

    /**
     * Returns the Save for later id
     */
    fun getSaveForLaterId(): String?

    /**
     * Returns the first name of the current user.
     *
     * @return The first name
     */
    fun getUserFirstName(): String

    /**
     * Updates the first name of the current logged in user.
     *
     * @param userFirstName      First name to be stored
     */
    fun updateFirstName(userFirstName: String?)

    /**
     * Sets the installation id.
     *
     * @param installationId     Installation Id
     */
    fun updateInstallationId(installationId: String)

    /**
     * Non-null, unlike the customer, basket and list ids.
     */
    fun getGoogleAdvertisingId(): String

    /**
     * Takes a nullable id even though getGoogleAdvertisingId returns a non-null String.
     */
    fun updateGoogleAdvertisingId(advertisingID: String?)

    /**
     * Sets the customer id.
     *
     * @param customerID   Customer Id
     */
    fun updateCustomerId(customerID: String?)

    /**
     * Checks for a customer id without reading the nullable getCustomerId.
     */
    fun hasCustomerId(): Boolean

    /**
     * Sets the customer number.
     *
     * @param customerNumber   Customer Number
     */
    fun updateCustomerNumber(customerNumber: String?)

    /**
     * Sets the user's basketId.
     *
     * @param basketID   basketId
     */
    fun updateBasketId(basketID: String?)

    /**
     * Sets the user's wish list id.
     *
     * @param wishListId     Wish list id
     */
    fun updateWishListId(wishListId: String?)

    /**
     * Sets the user's save for later id.
     *
     * @param saveForLaterId     Save for later id
     */
    fun updateSaveForLaterId(saveForLaterId: String?)

    fun updateOrderId(orderId: String?)

    fun removeOrderSFCCId()

    fun updateOrderSFCCId(orderSFCCId: String?)

    fun needsAppIconUpdate(): Boolean

    fun isAppIconUpdated(updated: Boolean)

    fun removeCommerceId()

    /**
     * Reads the count last passed to updateLastBasketItemCount.
     */
    fun getLastBasketItemCount(): Int

    fun updateLastBasketItemCount(basketItemCount: Int)

    fun getSavedAppIconId(): String?

    fun updateAppIconId(appIconId: String)

    /**
     * Clears stored user values ahead of a login.
     */
    fun cleanForLogin()
}
