/*
 * Reads display text out of the nested content maps of ContentCopyData, such as CREDIT_CARD,
 * GIFT_CARD, REWARDS_CARD, DVIC, globals and globalErrors, with one extension per label. Each
 * lookup casts its entry with as?, so a missing key or an entry that fails the cast yields null.
 * The getters declared to return String yield an empty string instead. A few getters fill {{arg}}
 * placeholders in order with counts or a formatted currency amount. Gift card versus rewards card
 * text is chosen by whether the issuer is GC. A second set of top-level functions takes the copy
 * data as a parameter and forwards to the matching extension.
 */
package com.evtetec.wdpro.paymentsui.utils

import com.evtetec.wdpro.payments.models.SubContent.ContentCopyData
import com.evtetec.wdpro.payments.models.enums.IssuerNameEnum
import java.text.NumberFormat
import java.util.Locale

/**
 * When isDvis is true the issuer argument is ignored and the DVIS entry is read. Otherwise the key
 * is issuer.name, the enum constant's declared name. A creditCardBrand that is not a map, or a
 * missing key, gives null.
 */
fun ContentCopyData.getCardNameFromIssuer(issuer: IssuerNameEnum, isDvis: Boolean = false): String? {
    return if(isDvis)
        (creditCardBrand as? Map<String, String>)?.get("dvis".uppercase())
    else
        (creditCardBrand as? Map<String, String>)?.get(issuer.name)
}

fun ContentCopyData.getDvicRadioLabel(): String? {
    // Reads the same DVIS brand entry as getCardNameFromIssuer with isDvis set, but indexes
    // creditCardBrand directly and only casts the value.
    return creditCardBrand["dvis".uppercase()] as? String
}

fun ContentCopyData.getDvicSaveLabel(): String {
    // The label sits one level down, in the formFieldLabels map; a missing level or key gives an
    // empty string.
    return (CREDIT_CARD["formFieldLabels"] as? Map<String, String>)?.get("storedCardCheckbox") ?: ""
}

fun ContentCopyData.getDvicSaveDisclaimer(): String {
    return CREDIT_CARD["storedCardTermsApp"] as? String ?: ""
}

fun ContentCopyData.getMultiStoredValueDisclaimer(total: Int, rcCount: Int): String? {
    // Placeholders are filled left to right: the first {{arg}} gets total and the next gets
    // rcCount, so the copy must list them in that order. For example, "Pay with {{arg}} cards,
    // {{arg}} rewards" with 3 and 1 becomes "Pay with 3 cards, 1 rewards". A third placeholder
    // would stay as written.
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

    // A missing or non-string entry for either key returns an empty string, not null.
    return globalErrors[errKey] as? String ?: ""
}

fun ContentCopyData.getCreditLimitLabelText(limit: Double?): String? {
    // If DVIC is not a map or has no creditLimitLabel, the result is null before the limit is even
    // looked at.
    val creditLimitLabelRaw = (DVIC as? Map<String, String>)?.get("creditLimitLabel")
    val creditLimitLabelSub = creditLimitLabelRaw?.let {
        // Because let is inline, the elvis return exits getCreditLimitLabelText itself, so a null
        // limit yields null even when the label exists. The amount is formatted as US currency,
        // e.g. 1500.0 becomes $1,500.00 in place of the first {{arg}}.
        val formattedCreditLimit: String = NumberFormat.getCurrencyInstance(Locale.US).format(limit ?: return null)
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
    // An unknown errKey falls back to the fallback-system-failure entry of the same suggested map.
    // The result is null only when suggested is not a map or neither key is present.
    return (globalErrors["suggested"] as? Map<String, String>)?.get(errKey)
        ?: (globalErrors["suggested"] as? Map<String, String>)?.get("fallback-system-failure")
}

fun ContentCopyData.getWalletLogo(): String? {
    // Both images and the logo entry may be absent; each safe call turns a missing level into
    // null.
    return images?.get("myDisneyWalletLogoBlack")?.get("url")
}

fun ContentCopyData.getDvicMatchWarning(): String {
    return CREDIT_CARD["dvicSuggestion"] as? String ?: ""
}

fun ContentCopyData.getStoredValueTitle(): String? {
    return getGlobalByKey("storedValueHeader")
}

fun ContentCopyData.getSvcInlineError(issuer: IssuerNameEnum?): String? {
    // Only GC selects gift card text; every other issuer, including null, falls through to the
    // rewards card copy. In both branches declinedCard must itself be a map, whose payment entry
    // is the message.
    return if(issuer == IssuerNameEnum.GC) {
        this.GIFT_CARD
            ?.get("declinedCard")
            .let { it as? Map<String, String> }
            ?.get("payment")
    } else {
        this.REWARDS_CARD
            ?.get("declinedCard")
            .let { it as? Map<String, String> }
            ?.get("payment")
    }
}

fun ContentCopyData.getSVCardContentByKey(key: String, issuer: IssuerNameEnum?): String? {
    // Uses the same GC-versus-rest split as getSvcInlineError, so a null issuer reads rewards card
    // content.
    return if(issuer == IssuerNameEnum.GC)
        getGiftCardContentByKey(key)
    else
        getRewardsCardContentByKey(key)
}

/**
 * The by-key getters below return a section entry only when it is a String; a nested map or a
 * missing key gives null.
 */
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
    // Equivalent to getRewardsCardContentByKey("tenderSelectLabel"), while the gift variant above
    // goes through its by-key getter.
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

/**
 * Function forms of the extensions above, for callers that pass the copy data as the first
 * argument.
 */
@JvmName("getCardNameFromIssuerOf")
fun getCardNameFromIssuer(contentCopyData: ContentCopyData, issuer: IssuerNameEnum, isDvis: Boolean = false): String? = contentCopyData.getCardNameFromIssuer(issuer, isDvis)
/**
 * Each function form carries a JvmName ending in Of because it would otherwise compile to the same
 * static JVM signature as its extension, whose receiver becomes the first parameter. Java callers
 * therefore see the Of names.
 */
@JvmName("getDvicRadioLabelOf")
fun getDvicRadioLabel(contentCopyData: ContentCopyData): String? = contentCopyData.getDvicRadioLabel()
@JvmName("getDvicSaveLabelOf")
fun getDvicSaveLabel(contentCopyData: ContentCopyData): String = contentCopyData.getDvicSaveLabel()
@JvmName("getDvicSaveDisclaimerOf")
fun getDvicSaveDisclaimer(contentCopyData: ContentCopyData): String = contentCopyData.getDvicSaveDisclaimer()
@JvmName("getMultiStoredValueDisclaimerOf")
fun getMultiStoredValueDisclaimer(contentCopyData: ContentCopyData, total: Int, rcCount: Int): String? = contentCopyData.getMultiStoredValueDisclaimer(total, rcCount)
@JvmName("getChangeCardLabelOf")
fun getChangeCardLabel(contentCopyData: ContentCopyData): String? = contentCopyData.getChangeCardLabel()
@JvmName("getWalletLimitLabelOf")
fun getWalletLimitLabel(contentCopyData: ContentCopyData): String? = contentCopyData.getWalletLimitLabel()
@JvmName("getDvicOverCreditLimitAfterModOf")
fun getDvicOverCreditLimitAfterMod(contentCopyData: ContentCopyData, hasMod: Boolean): String = contentCopyData.getDvicOverCreditLimitAfterMod(hasMod)
@JvmName("getCreditLimitLabelTextOf")
fun getCreditLimitLabelText(contentCopyData: ContentCopyData, limit: Double?): String? = contentCopyData.getCreditLimitLabelText(limit)
@JvmName("getEanErrorMessageOf")
fun getEanErrorMessage(contentCopyData: ContentCopyData): String? = contentCopyData.getEanErrorMessage()
@JvmName("getDuplicateCardLabelOf")
fun getDuplicateCardLabel(contentCopyData: ContentCopyData): String? = contentCopyData.getDuplicateCardLabel()
@JvmName("getSuggestedErrorOf")
fun getSuggestedError(contentCopyData: ContentCopyData, errKey: String): String? = contentCopyData.getSuggestedError(errKey)
@JvmName("getWalletLogoOf")
fun getWalletLogo(contentCopyData: ContentCopyData): String? = contentCopyData.getWalletLogo()
@JvmName("getDvicMatchWarningOf")
fun getDvicMatchWarning(contentCopyData: ContentCopyData): String = contentCopyData.getDvicMatchWarning()
@JvmName("getStoredValueTitleOf")
fun getStoredValueTitle(contentCopyData: ContentCopyData): String? = contentCopyData.getStoredValueTitle()
@JvmName("getSvcInlineErrorOf")
fun getSvcInlineError(contentCopyData: ContentCopyData, issuer: IssuerNameEnum?): String? = contentCopyData.getSvcInlineError(issuer)
@JvmName("getSVCardContentByKeyOf")
fun getSVCardContentByKey(contentCopyData: ContentCopyData, key: String, issuer: IssuerNameEnum?): String? = contentCopyData.getSVCardContentByKey(key, issuer)
@JvmName("getGiftCardContentByKeyOf")
fun getGiftCardContentByKey(contentCopyData: ContentCopyData, key: String): String? = contentCopyData.getGiftCardContentByKey(key)
@JvmName("getCreditContentByKeyOf")
fun getCreditContentByKey(contentCopyData: ContentCopyData, key: String): String? = contentCopyData.getCreditContentByKey(key)
@JvmName("getMobileContentByKeyOf")
fun getMobileContentByKey(contentCopyData: ContentCopyData, key: String): String? = contentCopyData.getMobileContentByKey(key)
@JvmName("getGlobalByKeyOf")
fun getGlobalByKey(contentCopyData: ContentCopyData, key: String): String? = contentCopyData.getGlobalByKey(key)
@JvmName("getRewardsCardContentByKeyOf")
fun getRewardsCardContentByKey(contentCopyData: ContentCopyData, key: String): String? = contentCopyData.getRewardsCardContentByKey(key)
@JvmName("getDvicCongratsLabelOf")
fun getDvicCongratsLabel(contentCopyData: ContentCopyData): String? = contentCopyData.getDvicCongratsLabel()
@JvmName("getStoredValueDisclaimerOf")
fun getStoredValueDisclaimer(contentCopyData: ContentCopyData): String? = contentCopyData.getStoredValueDisclaimer()
@JvmName("getStoredValueRadioLabelGiftOf")
fun getStoredValueRadioLabelGift(contentCopyData: ContentCopyData): String? = contentCopyData.getStoredValueRadioLabelGift()
@JvmName("getStoredValueRadioLabelRewardsOf")
fun getStoredValueRadioLabelRewards(contentCopyData: ContentCopyData): String? = contentCopyData.getStoredValueRadioLabelRewards()
@JvmName("getDvicExplainLabelOf")
fun getDvicExplainLabel(contentCopyData: ContentCopyData): String? = contentCopyData.getDvicExplainLabel()
@JvmName("getDvicSaveHintOf")
fun getDvicSaveHint(contentCopyData: ContentCopyData): String = contentCopyData.getDvicSaveHint()
@JvmName("getWalletMergeLabelOf")
fun getWalletMergeLabel(contentCopyData: ContentCopyData, key: String): String? = contentCopyData.getWalletMergeLabel(key)
@JvmName("getGlobalErrorByKeyOf")
fun getGlobalErrorByKey(contentCopyData: ContentCopyData, key: String): String? = contentCopyData.getGlobalErrorByKey(key)
