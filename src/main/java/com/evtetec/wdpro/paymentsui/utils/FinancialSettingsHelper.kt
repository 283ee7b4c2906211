/*
 * Exposes typed payment settings read from the financialSettings map, which callers assign. Every
 * property looks the map up again on each access, so assigning a new map changes all results at
 * once. A missing key gives a fixed default, such as 15000.0 for barcodeTimeOut or true for
 * cvvRequired. Casts written as Boolean? or Double? throw ClassCastException when the key holds
 * another type, while those written with as? fall back to the default.
 */
package com.evtetec.wdpro.paymentsui.utils

class FinancialSettingsHelper constructor() {

    var financialSettings: Map<String, Any> = mapOf()

    /**
     * Only isDeviceIDEnabled reads this; a missing flag counts as disabled.
     */
    private fun getFraudDeviceId() = financialSettings[FRD_DEVICE_INTELLIGENCE] as Boolean? ?: false

    val barcodeTimeOut get() = financialSettings[CAMERA_CAP_TIMEOUT] as Double? ?: 15_000.0

    val closeSessionOnSuccess get() = financialSettings[CLOSE_SESSION_ON_SUCCESS] as Boolean? ?: true

    /**
     * toInt truncates toward zero, so a stored 3.9 gives a limit of 3, and a missing key gives 0.
     */
    val creditWalletLimit get() = (financialSettings[CC_WALLET_LIMIT] as Double? ?: 0.0).toInt()

    /**
     * A missing visibleFields map, a missing securityCode entry or a non-Boolean entry all give
     * true.
     */
    val cvvRequired get() = ((financialSettings[VISIBLE_FIELDS] as? Map<*, *>)?.get(SEC_CODE) as? Boolean) ?: true

    val displayCountry get() = financialSettings[ALWAYS_DISPLAY_COUNTRY] as Boolean? ?: false

    val dvicEnabled get() = ((financialSettings[OFFER_APMS] as? Map<*, *>)?.get(DVIC) as? Boolean) ?: true

    val fraudDeviceIdAccountId get() = financialSettings[FRD_DEVICE_INTELLIGENCE_ACCTID] as String?

    val fraudDeviceIdAppId get() = financialSettings[FRD_DEVICE_INTELLIGENCE_APPID] as String?

    val fraudDeviceIdLogUrl get() = financialSettings[FRD_DEVICE_INTELLIGENCE_URL] as String?

    val fraudDeviceIdWaitTime get() =
            (financialSettings[FRD_DEVICE_INTELLIGENCE_MAX_WAIT] as Double? ?: 0.0).toLong()

    val giftCardBackUpRequired get() = financialSettings[REQUIRE_BACKUP_FOR_GC] as Boolean? ?: false

    val mircoBlinkKey get() = financialSettings[MICRO_BLINK_KEY] as? String ?: ""

    val oneClickEligible get() = financialSettings[ONE_CLICK_PAY] as Boolean? ?: false

    val payOnFulfillment get() = financialSettings[PAY_ON_FULFILLMENT] as? Boolean ?: false

    /**
     * Follows the same nested lookup as cvvRequired, reading the phone entry instead.
     */
    val phoneNumberRequired get() = ((financialSettings[VISIBLE_FIELDS] as? Map<*, *>)?.get(PHONE) as? Boolean)
            ?: true

    val requireRewardsSecurityCode get() = financialSettings[REQUIRE_REWARDS_CARD_SECURITY_CODE] as Boolean? ?: true

    val rewardsWalletLimit get() = (financialSettings[RC_WALLET_LIMIT] as Double? ?: 0.0).toInt()

    val sessionType get() =
            financialSettings[SESS_TYP] as? String ?: ""

    val shouldScanGiftCards get() = financialSettings[CAMERA_CAP_GIFT] as Boolean? ?: true

    val showCardOnFile get() = financialSettings["OFFER_CARD_ON_FILE"] as Boolean? ?: false

    val showWallet get() = financialSettings["OFFER_WALLET"] as Boolean? ?: false

    /**
     * If STORED_CARD_CVV_REQUIRED is present use it, otherwise use cvvRequired
     */
    val storedCvvRequired get() =
            financialSettings[STORED_CARD_CVV_REQUIRED] as Boolean? ?: cvvRequired

    val walletApiKey get() = financialSettings[WALLET_API_KEY] as? String ?: ""

    /*Having Device id enabled and having its accountId along with URL set and enabled makes it true*/
    val isDeviceIDEnabled get() =
            getFraudDeviceId() && fraudDeviceIdAccountId != null && fraudDeviceIdLogUrl != null
}
