package com.evtetec.wdpro.paymentsui.utils

internal class FinancialSettingsHelper constructor() {

    /**
     * Getters using "as T?" throw ClassCastException when a key holds another type; those using
     * "as?" fall back to their default. Numeric settings must be stored as Double.
     */
    var financialSettings: Map<String, Any> = mapOf()

    /**
     * isDeviceIDEnabled needs this flag true plus non-null account id and log url.
     */
    private fun getFraudDeviceId() = financialSettings[FRD_DEVICE_INTELLIGENCE] as Boolean? ?: false

    fun getBarcodeTimeOut() = financialSettings[CAMERA_CAP_TIMEOUT] as Double? ?: 15_000.0

    fun getCloseSessionOnSuccess() = financialSettings[CLOSE_SESSION_ON_SUCCESS] as Boolean? ?: true

    /**
     * toInt truncates, so 2.9 becomes a limit of 2; a missing key gives 0.
     */
    fun getCreditWalletLimit() = (financialSettings[CC_WALLET_LIMIT] as Double? ?: 0.0).toInt()

    /**
     * A missing visibleFields map or securityCode entry means the CVV is required.
     */
    fun getCvvRequired() = ((financialSettings[VISIBLE_FIELDS] as? Map<*, *>)?.get(SEC_CODE) as? Boolean) ?: true

    fun getDisplayCountry() = financialSettings[ALWAYS_DISPLAY_COUNTRY] as Boolean? ?: false

    fun getDvicEnabled() = ((financialSettings[OFFER_APMS] as? Map<*, *>)?.get(DVIC) as? Boolean) ?: true

    fun getFraudDeviceIdAccountId() = financialSettings[FRD_DEVICE_INTELLIGENCE_ACCTID] as String?

    fun getFraudDeviceIdAppId() = financialSettings[FRD_DEVICE_INTELLIGENCE_APPID] as String?

    fun getFraudDeviceIdLogUrl() = financialSettings[FRD_DEVICE_INTELLIGENCE_URL] as String?

    fun getFraudDeviceIdWaitTime() =
            (financialSettings[FRD_DEVICE_INTELLIGENCE_MAX_WAIT] as Double? ?: 0.0).toLong()

    fun getGiftCardBackUpRequired() = financialSettings[REQUIRE_BACKUP_FOR_GC] as Boolean? ?: false

    fun getMircoBlinkKey() = financialSettings[MICRO_BLINK_KEY] as? String ?: ""

    fun getOneClickEligible() = financialSettings[ONE_CLICK_PAY] as Boolean? ?: false

    fun getPayOnFulfillment() = financialSettings[PAY_ON_FULFILLMENT] as? Boolean ?: false

    fun getPhoneNumberRequired() = ((financialSettings[VISIBLE_FIELDS] as? Map<*, *>)?.get(PHONE) as? Boolean)
            ?: true

    fun getRequireRewardsSecurityCode() = financialSettings[REQUIRE_REWARDS_CARD_SECURITY_CODE] as Boolean? ?: true

    fun getRewardsWalletLimit() = (financialSettings[RC_WALLET_LIMIT] as Double? ?: 0.0).toInt()

    fun getSessionType() =
            financialSettings[SESS_TYP] as? String ?: ""

    fun getShouldScanGiftCards() = financialSettings[CAMERA_CAP_GIFT] as Boolean? ?: true

    /**
     * Unlike the other getters, this uses a literal key rather than a constant.
     */
    fun getShowCardOnFile() = financialSettings["OFFER_CARD_ON_FILE"] as Boolean? ?: false

    fun getShowWallet() = financialSettings["OFFER_WALLET"] as Boolean? ?: false

    /**
     * If STORED_CARD_CVV_REQUIRED is present use it, otherwise use getCvvRequired()
     */
    fun getStoredCvvRequired() =
            financialSettings[STORED_CARD_CVV_REQUIRED] as Boolean? ?: getCvvRequired()

    fun getWalletApiKey() = financialSettings[WALLET_API_KEY] as? String ?: ""

    /*Having Device id enabled and having its accountId along with URL set and enabled makes it true*/
    fun isDeviceIDEnabled() =
            getFraudDeviceId() && getFraudDeviceIdAccountId() != null && getFraudDeviceIdLogUrl() != null
}
