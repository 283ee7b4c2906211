package com.evtetec.wdpro.paymentsui.utils

import com.evtetec.wdpro.payments.models.SubContent.ContentCopyData
import com.evtetec.wdpro.payments.models.enums.IssuerNameEnum
import java.text.NumberFormat
import java.util.Locale

fun ContentCopyData.getCardNameFromIssuer(issuer: IssuerNameEnum, isDvis: Boolean = false): String? {
    // The DVIS label is stored under the "DVIS" key whatever issuer is passed. Otherwise the enum
    // name is the key.
    return if(isDvis)
        (creditCardBrand as? Map<String, String>)?.get("dvis".uppercase())
    else
        (creditCardBrand as? Map<String, String>)?.get(issuer.name)
}

fun ContentCopyData.getDvicRadioLabel(): String? {
    return creditCardBrand["dvis".uppercase()] as? String
}

fun ContentCopyData.getDvicSaveLabel(): String {
    return (CREDIT_CARD["formFieldLabels"] as? Map<String, String>)?.get("storedCardCheckbox") ?: ""
}

fun ContentCopyData.getDvicSaveDisclaimer(): String {
    return CREDIT_CARD["storedCardTermsApp"] as? String ?: ""
}

fun ContentCopyData.getMultiStoredValueDisclaimer(total: Int, rcCount: Int): String? {
    // Placeholders are filled in order: the first {{arg}} gets total, the second gets rcCount. For
    // example, "{{arg}} of {{arg}}" with 3 and 2 gives "3 of 2".
    return (globals["storedValueDisclaimerMultiple"] as? String)?.replaceFirst("{{arg}}", total.toString())?.replaceFirst("{{arg}}", rcCount.toString())
}

fun ContentCopyData.getChangeCardLabel(): String? {
    return CREDIT_CARD["changeCard"] as? String
}

fun ContentCopyData.getWalletLimitLabel(): String? {
    return CREDIT_CARD["walletLimitReachedSingular"] as? String
}

fun ContentCopyData.getDvicOverCreditLimitAfterMod(hasMod: Boolean): String {
    val errKey = if (hasMod)
        "dvicOverCreditLimitAfterMod"
    else
        "dvicOverCreditLimit"

    // A missing string gives "" rather than null, so the result can be shown directly.
    return globalErrors[errKey] as? String ?: ""
}

fun ContentCopyData.getCreditLimitLabelText(limit: Double?): String? {
    val creditLimitLabelRaw = (DVIC as? Map<String, String>)?.get("creditLimitLabel")
    val creditLimitLabelSub = creditLimitLabelRaw?.let {
        // The limit is always formatted as US currency, so 1500.0 becomes "$1,500.00" whatever the
        // device locale.
        val formattedCreditLimit: String = NumberFormat.getCurrencyInstance(Locale.US).format(limit)
        it.replaceFirst("{{arg}}", formattedCreditLimit)
    }
    return creditLimitLabelSub
}

fun ContentCopyData.getEanErrorMessage(): String? {
    return (validationErrors["ean"] as? Map<String, String>)?.get("required")
}

fun ContentCopyData.getDuplicateCardLabel(): String? {
    return (validationErrors["cardNumber"] as? Map<String, String>)?.get("duplicateCard")
}

fun ContentCopyData.getSuggestedError(errKey: String): String? {
    // An unknown errKey falls back to the generic "fallback-system-failure" message.
    return (globalErrors["suggested"] as? Map<String, String>)?.get(errKey)
        ?: (globalErrors["suggested"] as? Map<String, String>)?.get("fallback-system-failure")
}

fun ContentCopyData.getWalletLogo(): String? {
    // Images are expected as a nested map, with each image name mapping to an entry holding its
    // "url".
    val deepMap = images as? Map<String, Map<String, String>>
    return deepMap?.get("myDisneyWalletLogoBlack")?.get("url")
}

fun ContentCopyData.getDvicMatchWarning(): String {
    return CREDIT_CARD["dvicSuggestion"] as? String ?: ""
}

fun ContentCopyData.getStoredValueTitle(): String? {
    return getGlobalByKey("storedValueHeader")
}

fun ContentCopyData.getSvcInlineError(issuer: IssuerNameEnum?): String? {
    // Only GC reads the gift card section. Every other issuer, including null, reads the rewards
    // card section.
    return if(issuer == IssuerNameEnum.GC) {
        (this.GIFT_CARD as? Map<String, Any?>)
            ?.get("declinedCard")
            .let { it as? Map<String, String> }
            ?.get("payment")
    } else {
        (this.REWARDS_CARD as? Map<String, Any?>)
            ?.get("declinedCard")
            .let { it as? Map<String, String> }
            ?.get("payment")
    }
}

fun ContentCopyData.getSVCardContentByKey(key: String, issuer: IssuerNameEnum?): String? {
    // Same split as getSvcInlineError: null and non-GC issuers resolve against rewards card
    // content.
    return if(issuer == IssuerNameEnum.GC)
        getGiftCardContentByKey(key)
    else
        getRewardsCardContentByKey(key)
}

fun ContentCopyData.getGiftCardContentByKey(key: String): String? {
    return this.GIFT_CARD[key] as? String
}

fun ContentCopyData.getCreditContentByKey(key: String): String? {
    return this.CREDIT_CARD[key] as? String
}

fun ContentCopyData.getMobileContentByKey(key: String): String? {
    return this.mobileSdk[key] as? String
}

fun ContentCopyData.getGlobalByKey(key: String): String? {
    return this.globals[key] as? String
}

fun ContentCopyData.getRewardsCardContentByKey(key: String): String? {
    return this.REWARDS_CARD[key] as? String
}

fun ContentCopyData.getDvicCongratsLabel(): String? {
    return this.DVIC["dvicCongratsHeader"] as? String
}

fun ContentCopyData.getStoredValueDisclaimer(): String? {
    return getGlobalByKey("storedValueDisclaimer")
}

fun ContentCopyData.getStoredValueRadioLabelGift(): String? {
    return getGiftCardContentByKey("tenderSelectLabel")
}

fun ContentCopyData.getStoredValueRadioLabelRewards(): String? {
    return this.REWARDS_CARD["tenderSelectLabel"] as? String
}

fun ContentCopyData.getDvicExplainLabel(): String? {
    return this.DVIC["dvicExplanation"] as? String
}

fun ContentCopyData.getDvicSaveHint(): String {
    return this.CREDIT_CARD["storeCardCheckboxExplanation"] as? String ?: ""
}

fun ContentCopyData.getWalletMergeLabel(key: String): String? {
    return this.walletMerge[key] as? String
}

fun ContentCopyData.getGlobalErrorByKey(key: String): String? {
    return this.globalErrors[key] as? String
}
