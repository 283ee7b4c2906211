/*
 * Turns a DisplayCard into what payment screens show: issuer icons and labels, masked numbers,
 * spoken descriptions and formatted expiry dates, plus wallet-limit and expiry checks. Issuer
 * lookups branch on IssuerNameEnum, with Visa split by isDisneyVisa. Settings and image URLs come
 * from CardValidator. Expiry strings pass through the private formatDate, which returns an empty
 * string instead of throwing.
 */
package com.evtetec.wdpro.paymentsui.utils

import android.view.View
import com.evtetec.wdpro.R
import com.evtetec.wdpro.payments.models.enums.CardTypeEnum
import com.evtetec.wdpro.payments.models.enums.IssuerNameEnum
import com.evtetec.wdpro.paymentsui.model.DisplayCard
import com.evtetec.wdpro.paymentsui.viewmodel.CreditCardEntryViewModel
import com.evtetec.wdpro.paymentsui.viewmodel.PaymentViewModel
import com.evtetec.wdpro.support.accessibility.ContentDescriptionBuilder
import java.text.DecimalFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

private const val BLANK_STRING = ""

/**
 * Copies the issuer and display number into details, then sets the wallet flags. Save-to-profile
 * wins over card-on-file: it sets walletEdit to false and attaches the current terms. When neither
 * holds, walletEdit keeps its old value.
 */
fun applyFlagsForProcessing(card: DisplayCard) {
    card.details.apply {
        issuer = card.issuer
        cardDisplayNumber = card.displayNumber
        if (card.details.isSaveToProfile) {
            walletEdit = false
            isSaveToProfile = true
            terms = CardValidator.currentTermsObj
        } else if (card.isCardOnFile) {
            walletEdit = true
        }
    }
}

/**
 * Matches on details.cardToken only; an empty collection gives false.
 */
fun isCardInList(collection: Collection<DisplayCard>, cardToken: String): Boolean {
    return collection.any { it.details.cardToken == cardToken }
}

/**
 * Receiver form of isCardInList.
 */
@JvmName("isCardInListOf")
fun Collection<DisplayCard>.isCardInList(cardToken: String): Boolean = isCardInList(this, cardToken)

/**
 * Hidden when the save option is off or the box is unchecked. Otherwise it is hidden only when the
 * wallet is shown and either the card is on file or the credit wallet limit is 0.
 */
fun CreditCardEntryViewModel.shouldHideSaveCheckbox(checked: Boolean): Boolean {
    return !this.showSaveCardOption || !checked ||
        (CardValidator.financialSettingsHelper.showWallet
            && (this.isCardOnFile()
            || CardValidator.financialSettingsHelper.creditWalletLimit == 0))
}

/**
 * Counts only CREDIT_CARD entries and treats a null list as 0. With 3 credit cards and a limit of
 * 3 this is true, and a limit of 0 always gives true.
 */
fun PaymentViewModel.cannotAddCCToWallet(): Boolean{
    return (this.walletCards.value?.filter { it.details.type == CardTypeEnum.CREDIT_CARD }?.count()?: 0) >= CardValidator.financialSettingsHelper.creditWalletLimit
}

/**
 * Any unlisted issuer, including null, gives null, so callers must handle a missing icon.
 */
fun getCreditCardImageResource(card: DisplayCard): Int? {
    return when (card.issuer) {
        IssuerNameEnum.AMX -> R.drawable.amex_icon
        IssuerNameEnum.VIS -> {
            if (card.isDisneyVisa) {
                R.drawable.disneyvisa_icon_new
            } else {
                R.drawable.visa_icon
            }
        }
        IssuerNameEnum.MAS -> R.drawable.mc_icon
        IssuerNameEnum.DNN -> R.drawable.discover_icon
        IssuerNameEnum.CUP -> R.drawable.credit_card_union
        IssuerNameEnum.JCB -> R.drawable.jcb_credit_card
        IssuerNameEnum.DIN -> R.drawable.diners_icon
        else -> null
    }
}

/**
 * Same branching as the icon lookup, but it returns string resources.
 */
fun getCreditCardImageDescription(card: DisplayCard): Int? {
    return when (card.issuer) {
        IssuerNameEnum.AMX -> R.string.payment_credit_card_amex
        IssuerNameEnum.VIS -> {
            if (card.isDisneyVisa) {
                R.string.payment_save_dvic_header
            } else {
                R.string.payment_visa_card
            }
        }
        IssuerNameEnum.MAS -> R.string.payment_mastercard
        IssuerNameEnum.DNN -> R.string.payment_discover_card
        IssuerNameEnum.CUP -> R.string.payment_credit_china_union_pay
        IssuerNameEnum.JCB -> R.string.payment_jcb_card
        IssuerNameEnum.DIN -> R.string.payment_diners_club_card

        else -> null
    }
}

/**
 * A null issuer, SV or GC counts as not a credit card.
 */
fun isCreditCard(displayCard: DisplayCard): Boolean =
    displayCard.issuer != null && !(displayCard.issuer == IssuerNameEnum.SV || displayCard.issuer == IssuerNameEnum.GC)

/**
 * The month is the first two characters and the year the last two, so "0425" and "042025" both
 * give 04 and 25. A missing exprDate gives "00" for both.
 */
fun DisplayCard.isExpired(): Boolean {
    val month = this.details?.exprDate?.take(2) ?: "00"
    val year = this.details?.exprDate?.takeLast(2) ?: "00"
    return !CardValidator.validateExpirationDate(month,year)
}


fun getCreditCardImageUrlForSavedCard(card: DisplayCard): String? {
    val cardImages = CardValidator.getCardImages("m")
    // The key is the lowercased issuer name, so Visa uses "vis", or "dvis" for a Disney Visa.
    return when (card.issuer?.name?.lowercase(Locale.getDefault())) {
        "vis" -> {
            if (card.isDisneyVisa) {
                cardImages.get("dvis")
            } else {
                cardImages.get("vis")
            }
        }
        else -> {
            cardImages.get(card.issuer?.name?.lowercase(Locale.getDefault()))
        }
    }
}

fun getGiftCardIconUrl(): String? = CardValidator.getCardImages("m").get("GIFT_CARD")

fun getRewardsCardIconUrl(): String? = CardValidator.getCardImages("m").get("REWARDS_CARD")


/**
 * Strips the localized card prefix from the issuer label; an issuer with no label gives an empty
 * string.
 */
fun View.getIssuerName(card: DisplayCard): CharSequence? = getCreditCardImageDescription(card)?.let {
    resources.getString(it).replace(resources.getString(R.string.payment_card_prefix_with_whitespace), "")
} ?: BLANK_STRING

fun View.getCreditCardTokenizedNumber(card: DisplayCard): String {
    // A display number shorter than four characters is shown whole.
    return resources.getString(R.string.payment_token_credit_card_prefix) + " " + card.displayNumber.takeLast(4)
}

fun View.getCreditCardTokenizedNumberWithExpirationDate(displayCard: DisplayCard): String {

    val creditCardNumber = getCreditCardTokenizedNumber(displayCard);

    // The expiry goes from MMyy to MM/yy, for example "0425" to "04/25".
    val result = resources.getString(R.string.payment_item_wallet_card_tokenized_number_plus_expiry_date,
        creditCardNumber,
        displayCard.details.exprDate?.let { formatExpiryDateCompact(it) })
    return result;
}

fun View.getCreditCardTokenizedNumberWithExpirationDateContentDescription(displayCard: DisplayCard): String {
    // Captures the View, because inside apply below, `this` is the builder.
    val view = this@getCreditCardTokenizedNumberWithExpirationDateContentDescription
    val builder = ContentDescriptionBuilder(view.context).apply {
        append(view.resources.getString(R.string.payment_ending_in))
        // Digits are spaced so screen readers read them one by one, and "0" is spoken with its localized word
        val paymentNumber = String.format("%s", displayCard.displayNumber.takeLast(4))
            .replace("[0-9](?!$)".toRegex(), "$0 ")
            .replace("0", view.context.getString(R.string.payment_zero))
        append(paymentNumber)
        val resource = view.resources.getString(R.string.payment_accessibility_expiration)
        append(resource)

        val expiryDate = displayCard.details.exprDate?.let { formatExpiryDateCompact(it) }
        append(expiryDate)
    }

    return builder.toString()
}

fun getCreditCardImageUrlForDvicCard(cardIconName: String): String? {
    return CardValidator.getIconImageforDvic(cardIconName, "m")
}

/**
 * A null isDisneyVisa is treated as false.
 */
fun getCreditCardIssuer(issuer: IssuerNameEnum?, isDisneyVisa: Boolean?): Int? {
    return when (issuer) {
        IssuerNameEnum.AMX -> R.string.payment_credit_card_amex
        IssuerNameEnum.VIS -> {
            if (isDisneyVisa == true) {
                R.string.payment_save_dvic_header
            } else {
                R.string.payment_visa_card
            }
        }
        IssuerNameEnum.MAS -> R.string.payment_mastercard
        IssuerNameEnum.DNN -> R.string.payment_discover_card
        IssuerNameEnum.CUP -> R.string.payment_credit_china_union_pay
        IssuerNameEnum.JCB -> R.string.payment_jcb_card
        IssuerNameEnum.DIN -> R.string.payment_diners_club_card

        else -> null
    }
}

/**
 * Parses with the default locale; a ParseException or a null date gives an empty string. Parsing
 * is lenient by default, so month 13 rolls into January of the next year.
 */
private fun formatDate(dateString: String, inputPattern: String, outputPattern: String): String {
    return try {
        val inputDateFormat = SimpleDateFormat(inputPattern, Locale.getDefault())
        val date: Date? = inputDateFormat.parse(dateString)
        val formattedDate: String? = date?.let { SimpleDateFormat(outputPattern, Locale.getDefault()).format(it) }
        formattedDate ?: BLANK_STRING
    } catch (e: ParseException) {
        BLANK_STRING
    }
}

/**
 * "0425" becomes "04/2025"; the two-digit year is placed in a window around the current date.
 */
fun formatExpiryDate(dateString: String): String {
    return formatDate(dateString, "MMyy", "MM/yyyy")
}

/**
 * "042025" becomes "0425".
 */
fun formatExpiryDateTwoDigitYear(expiryDate: String): String {
    return formatDate(expiryDate, "MMyyyy", "MMyy")
}

/**
 * Receiver form of formatExpiryDateTwoDigitYear.
 */
@JvmName("formatExpiryDateTwoDigitYearOf")
fun String.formatExpiryDateTwoDigitYear(): String = formatExpiryDateTwoDigitYear(this)

fun formatExpiryDateCompact(dateString: String): String {
    return formatDate(dateString, "MMyy", "MM/yy")
}

fun formatExpiryDateForceFourDigitYear(expiryDate: String): String {
    // Six characters are read as MMyyyy, so "042025" gives "04/2025"; any other length is read as
    // MMyy.
    return if (expiryDate.length == 6) {
        formatDate(expiryDate, "MMyyyy", "MM/yyyy")
    } else {
        formatExpiryDate(expiryDate)
    }
}

fun formatPoints(points: Double): String {
    // At most two decimals and no trailing zeros: 3.0 gives "3" and 12.5 gives "12.5".
    val formatter = DecimalFormat("0.##")
    return formatter.format(points)
}
