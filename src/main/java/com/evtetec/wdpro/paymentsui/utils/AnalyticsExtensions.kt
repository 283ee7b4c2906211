package com.evtetec.wdpro.paymentsui.utils

import com.evtetec.wdpro.analytics.AnalyticsHelper
import com.evtetec.wdpro.paymentsui.constants.PaymentsAnalyticsEvent
import com.evtetec.wdpro.paymentsui.fragments.AddEditCreditCardFragment
import com.evtetec.wdpro.paymentsui.fragments.AddEditCreditCompactFragment
import com.evtetec.wdpro.paymentsui.fragments.AddEditGiftCardCompactFragment
import com.evtetec.wdpro.paymentsui.fragments.AddEditRewardsCardCompactFragment
import com.evtetec.wdpro.paymentsui.fragments.PaymentCheckoutFragment
import com.evtetec.wdpro.paymentsui.fragments.PaymentDetailsFragment
import com.evtetec.wdpro.paymentsui.fragments.PaymentOneClickFragment
import com.evtetec.wdpro.paymentsui.fragments.WalletFragment
import com.evtetec.wdpro.paymentsui.service.DpayAnalyticsService
import com.evtetec.wdpro.paymentsui.viewmodel.PaymentViewModel

/**
 * The payments UI's analytics: each function fills the screen's context map with the keys of its
 * event and hands it to the host, either through the screen's listener (trackAction with a
 * [PaymentsAnalyticsEvent]) or through the bound [DpayAnalyticsService] / [AnalyticsHelper] (an
 * action name). Several are called both as extensions on the context map and with the map as the
 * first argument; both forms are here.
 */

private const val LINK_CATEGORY = "link.category"
private const val PAYMENT_METHOD = "payment.method"
private const val CARD_TYPE = "payment.cardType"
private const val CARD_COUNT = "payment.cardCount"
private const val ERROR_MESSAGE = "error.message"
private const val ERROR_CODE = "error.code"
private const val FORM_NAME = "form.name"
private const val PROMPT_MESSAGE = "payment.promptMessage"

private fun MutableMap<String, String>.putIfPresent(key: String, value: String?) {
    if (value != null) put(key, value)
}

/** Tracks [event] with the "Category" link category through the card form's listener. */
fun AddEditCreditCardFragment.analyticsTrackActionInCategory(
    contextMap: MutableMap<String, String>,
    event: PaymentsAnalyticsEvent
) {
    contextMap[LINK_CATEGORY] = "Category"
    onPaymentAddEditCreditNavigationListener.trackAction(event, contextMap)
}

/** Tracks a gift or rewards card action under the "GiftCard" link category. */
fun MutableMap<String, String>.analyticsTrackActionWithGenericLinkCatGiftCard(
    event: PaymentsAnalyticsEvent,
    service: DpayAnalyticsService
) {
    this[LINK_CATEGORY] = "GiftCard"
    service.trackAction(event.name, this)
}

@JvmName("analyticsTrackActionWithGenericLinkCatGiftCardOf")
fun analyticsTrackActionWithGenericLinkCatGiftCard(
    contextMap: MutableMap<String, String>,
    event: PaymentsAnalyticsEvent,
    service: DpayAnalyticsService
) = contextMap.analyticsTrackActionWithGenericLinkCatGiftCard(event, service)

/** Tracks a card form action under the "Modify" link category. */
fun analyticsTrackActionWithLinkCatModify(
    contextMap: MutableMap<String, String>,
    event: PaymentsAnalyticsEvent,
    listener: AddEditCreditCardFragment.OnPaymentAddEditCreditNavigationListener
) {
    contextMap[LINK_CATEGORY] = "Modify"
    listener.trackAction(event, contextMap)
}

/** Tracks the payment details review with the cards chosen and the remaining-amount message. */
fun analyticsTrackActionWithPaymentDetails(
    contextMap: MutableMap<String, String>,
    paymentViewModel: PaymentViewModel,
    listener: PaymentDetailsFragment.OnPaymentDetailsNavigationListener,
    promptMessage: String?
) {
    contextMap[CARD_COUNT] = paymentViewModel.payWithCards.size.toString()
    contextMap.putIfPresent(PROMPT_MESSAGE, promptMessage)
    listener.trackAction(PaymentsAnalyticsEvent.CheckoutPaymentReviewPaymentDetails, contextMap)
}

/** Tracks a rewards card event with the balance prompt shown to the guest. */
fun analyticsTrackActionWithPaymentPromptMessage(
    contextMap: MutableMap<String, String>,
    event: PaymentsAnalyticsEvent,
    listener: AddEditRewardsCardCompactFragment.RewardsCardEventListener,
    promptMessage: String?
) {
    contextMap.putIfPresent(PROMPT_MESSAGE, promptMessage)
    listener.trackAction(event, contextMap)
}

/** Tracks a gift card event with the balance prompt shown to the guest. */
fun analyticsTrackActionWithPaymentPromptMessage(
    contextMap: MutableMap<String, String>,
    event: PaymentsAnalyticsEvent,
    listener: AddEditGiftCardCompactFragment.GiftCardEventListener,
    promptMessage: String?
) {
    contextMap.putIfPresent(PROMPT_MESSAGE, promptMessage)
    listener.trackAction(event, contextMap)
}

/** Tracks the save-to-profile box being checked or cleared. */
fun analyticsTrackActionWithSaveToProfileDetails(
    contextMap: MutableMap<String, String>,
    listener: AddEditCreditCompactFragment.OnPaymentAddEditCreditNavigationListener,
    saveToProfile: Boolean
) {
    val event = if (saveToProfile) PaymentsAnalyticsEvent.saveToProfileSelected
    else PaymentsAnalyticsEvent.saveToProfileDeselected
    listener.trackAction(event, contextMap)
}

/** A new map that holds only the payment method the guest selected. */
fun Map<String, String>.getClearMapWithSelectedPaymentMethod(paymentMethod: String): Map<String, String> =
    linkedMapOf(PAYMENT_METHOD to paymentMethod)

@JvmName("getClearMapWithSelectedPaymentMethodOf")
fun getClearMapWithSelectedPaymentMethod(contextMap: Map<String, String>, paymentMethod: String) =
    contextMap.getClearMapWithSelectedPaymentMethod(paymentMethod)

/** Tracks a checkout screen action through the checkout listener. */
fun MutableMap<String, String>.trackActionPaymentFragment(
    event: PaymentsAnalyticsEvent,
    listener: PaymentCheckoutFragment.OnPaymentCheckoutNavigationListener
) {
    listener.trackAction(event, this)
}

@JvmName("trackActionPaymentFragmentOf")
fun trackActionPaymentFragment(
    contextMap: MutableMap<String, String>,
    event: PaymentsAnalyticsEvent,
    listener: PaymentCheckoutFragment.OnPaymentCheckoutNavigationListener
) = contextMap.trackActionPaymentFragment(event, listener)

/** Tracks a stored value card (gift "GC" or rewards "RC", or a card issuer) being saved. */
fun trackAnalyticsAddPaymentSave(
    contextMap: MutableMap<String, String>,
    cardType: String?,
    service: DpayAnalyticsService
) {
    contextMap.putIfPresent(CARD_TYPE, cardType)
    service.trackAction(PaymentsAnalyticsEvent.SaveAddedCard.name, contextMap)
}

/** Tracks the scanner's flashlight being switched on or off. */
fun trackAnalyticsBarcodeFlashLightToggle(
    contextMap: MutableMap<String, String>,
    service: DpayAnalyticsService,
    flashOn: Boolean
) {
    contextMap["scanner.flashlight"] = if (flashOn) "On" else "Off"
    service.trackAction("FlashLightToggle", contextMap)
}

/** Tracks the barcode scanner screen being shown. */
fun trackAnalyticsBarcodeScanState(contextMap: MutableMap<String, String>, service: DpayAnalyticsService) {
    service.trackState(PaymentsAnalyticsEvent.OpenScanner.name)
    service.trackAction(PaymentsAnalyticsEvent.OpenScanner.name, contextMap)
}

/** Tracks a barcode read by the scanner. */
fun trackAnalyticsBarcodeScanSuccess(contextMap: MutableMap<String, String>, service: DpayAnalyticsService) {
    contextMap["scanner.result"] = "Success"
    service.trackAction("BarcodeScan", contextMap)
}

/** Tracks the scanner being closed without a barcode. */
fun trackAnalyticsCancelBarcodeScan(contextMap: MutableMap<String, String>, service: DpayAnalyticsService) {
    contextMap["scanner.result"] = "Cancel"
    service.trackAction("BarcodeScan", contextMap)
}

/** Tracks the scanner timing out without a barcode. */
fun trackAnalyticsTimeoutBarcodeScan(contextMap: MutableMap<String, String>, service: DpayAnalyticsService) {
    contextMap["scanner.result"] = "Timeout"
    service.trackAction("BarcodeScan", contextMap)
}

private fun MutableMap<String, String>.fillInvalidInput(
    cardType: String,
    errorMessage: String?,
    formName: String,
    errorCode: String?
) {
    this[CARD_TYPE] = cardType
    putIfPresent(ERROR_MESSAGE, errorMessage)
    this[FORM_NAME] = formName
    putIfPresent(ERROR_CODE, errorCode)
}

/** Tracks an input the form rejected, with its message and error code. */
fun MutableMap<String, String>.trackAnalyticsInvalidInput(
    cardType: String,
    errorMessage: String?,
    formName: String,
    errorCode: String?,
    service: DpayAnalyticsService
) {
    fillInvalidInput(cardType, errorMessage, formName, errorCode)
    service.trackAction("InvalidInput", this)
}

@JvmName("trackAnalyticsInvalidInputOf")
fun trackAnalyticsInvalidInput(
    contextMap: MutableMap<String, String>,
    cardType: String,
    errorMessage: String?,
    formName: String,
    errorCode: String?,
    service: DpayAnalyticsService
) = contextMap.trackAnalyticsInvalidInput(cardType, errorMessage, formName, errorCode, service)

@JvmName("trackAnalyticsInvalidInputWithHelper")
fun trackAnalyticsInvalidInput(
    contextMap: MutableMap<String, String>,
    cardType: String,
    errorMessage: String?,
    formName: String,
    errorCode: String?,
    analyticsHelper: AnalyticsHelper,
) {
    contextMap.fillInvalidInput(cardType, errorMessage, formName, errorCode)
    analyticsHelper.trackAction("InvalidInput", contextMap)
}

/** Tracks a one-click session that loaded with an eligible card. */
fun MutableMap<String, String>.trackAnalyticsOneClickLoadSuccess(
    listener: PaymentOneClickFragment.OnPaymentOneClickListener
) {
    this["payment.oneClick"] = "Eligible"
    listener.trackAction(PaymentsAnalyticsEvent.checkoutpayment, this)
}

/** Tracks a one-click purchase paid with [cardCount] cards. */
fun MutableMap<String, String>.trackAnalyticsPurchase(
    cardCount: Int,
    listener: PaymentOneClickFragment.OnPaymentOneClickListener
) {
    this[CARD_COUNT] = cardCount.toString()
    listener.trackAction(PaymentsAnalyticsEvent.checkoutpayment, this)
}

/** Tracks a purchase from the card form paid with [cardCount] cards. */
fun trackAnalyticsPurchase(
    contextMap: MutableMap<String, String>,
    cardCount: Int,
    listener: AddEditCreditCardFragment.OnPaymentAddEditCreditNavigationListener
) {
    contextMap[CARD_COUNT] = cardCount.toString()
    listener.trackAction(PaymentsAnalyticsEvent.checkoutpayment, contextMap)
}

/** Tracks a purchase from the checkout screen paid with [cardCount] cards. */
fun trackAnalyticsPurchase(
    contextMap: MutableMap<String, String>,
    cardCount: Int,
    listener: PaymentCheckoutFragment.OnPaymentCheckoutNavigationListener
) {
    contextMap[CARD_COUNT] = cardCount.toString()
    listener.trackAction(PaymentsAnalyticsEvent.checkoutpayment, contextMap)
}

/** Tracks that no more stored value cards of [cardType] ("GC" or "RC") can be added. */
fun trackAnalyticsStoredValueLimit(
    contextMap: MutableMap<String, String>,
    listener: PaymentCheckoutFragment.OnPaymentCheckoutNavigationListener,
    cardType: String
) {
    contextMap["payment.storedValueLimit"] = cardType
    listener.trackAction(PaymentsAnalyticsEvent.checkoutpayment, contextMap)
}

private fun MutableMap<String, String>.fillUnsuccessfulPayment(
    errorMessage: String?,
    cardCount: Int,
    errorCode: String
) {
    putIfPresent(ERROR_MESSAGE, errorMessage)
    this[CARD_COUNT] = cardCount.toString()
    this[ERROR_CODE] = errorCode
}

/** Tracks a one-click payment that failed, with its message and error code. */
fun MutableMap<String, String>.trackAnalyticsUnsuccessfulPayment(
    listener: PaymentOneClickFragment.OnPaymentOneClickListener,
    errorMessage: String?,
    cardCount: Int,
    errorCode: String
) {
    fillUnsuccessfulPayment(errorMessage, cardCount, errorCode)
    listener.trackAction(PaymentsAnalyticsEvent.checkoutpayment, this)
}

/** Tracks a payment from the card form that failed, with its message and error code. */
fun trackAnalyticsUnsuccessfulPayment(
    contextMap: MutableMap<String, String>,
    listener: AddEditCreditCardFragment.OnPaymentAddEditCreditNavigationListener,
    errorMessage: String?,
    cardCount: Int,
    errorCode: String
) {
    contextMap.fillUnsuccessfulPayment(errorMessage, cardCount, errorCode)
    listener.trackAction(PaymentsAnalyticsEvent.checkoutpayment, contextMap)
}

/** Tracks a payment from the checkout screen that failed, with its message and error code. */
fun trackAnalyticsUnsuccessfulPayment(
    contextMap: MutableMap<String, String>,
    listener: PaymentCheckoutFragment.OnPaymentCheckoutNavigationListener,
    errorMessage: String?,
    cardCount: Int,
    errorCode: String
) {
    contextMap.fillUnsuccessfulPayment(errorMessage, cardCount, errorCode)
    listener.trackAction(PaymentsAnalyticsEvent.checkoutpayment, contextMap)
}

/** Tracks the wallet screen with its card count and whether any card has expired. */
fun MutableMap<String, String>.trackAnalyticsWalletLanding(
    cardCount: Int,
    hasExpiredCards: Boolean,
    listener: WalletFragment.WalletListener
) {
    this["wallet.cardCount"] = cardCount.toString()
    this["wallet.hasExpiredCards"] = hasExpiredCards.toString()
    listener.trackAction(PaymentsAnalyticsEvent.CheckoutPaymentWalletSelectPayment, this)
}

/** Tracks a checkout session whose wallet holds [creditCardCount] credit cards. */
fun trackAnalyticsWalletLoadSuccess(
    contextMap: MutableMap<String, String>,
    creditCardCount: Int,
    listener: PaymentCheckoutFragment.OnPaymentCheckoutNavigationListener
) {
    contextMap["wallet.cardCount"] = creditCardCount.toString()
    listener.trackAction(PaymentsAnalyticsEvent.checkoutpayment, contextMap)
}
