/*
 * Turns payment instruments and billing addresses into display text, and looks up images and names
 * for cards. Address text is an HTML-style string joined by <br>, and it drops to a short
 * name-and-email form when the first street line is empty. Card type codes and one product name
 * key two parallel maps: one to drawable resources and one to brand display names. Those display
 * names in turn key a third map to image file names. getPaymentDetailTextByCardType builds either
 * a credit-card line or a line whose trailing amount is bold, both from string resources that need
 * a Context.
 */
package com.evtetec.tdstoo.utils

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.StyleSpan

import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiPaymentInstrument
import com.evtetec.tdstoo.network.models.request.Address

import app.resources.DrawableResources
import app.resources.StringResources

object PaymentUtils {
    // format string
    private const val ADDRESS_STRING_FORMAT = "%s %s<br>%s, %s<br>%s %s<br>%s"
    /**
     * Takes first name, last name and email, in that order; the full ADDRESS_STRING_FORMAT above
     * takes seven arguments: name, street line, city, state, zip and email.
     */
    private const val NO_BILLING_ADDRESS_STRING_FORMAT = "%s %s<br>%s"

    const val CREDIT_CARD_TYPE = "CREDIT_CARD"
    const val GIFT_CARD_TYPE = "GIFT_CARD"
    const val REWARD_CARD = "RC"

    const val PAY_PAL = "PP"
    const val APPLE_PAY = "AP2"
    const val NONE_PAYMENT = "NONE"

    const val PAY_PAL_TITLE = "Paid with PayPal"
    const val APPLE_PAY_TITLE ="Paid with Apple Pay"

    const val DISNEY_VISA_PRODUCT_NAME = "DISNEY_VISA"

    const val PAY_PAL_BRAND = "PayPal Card"
    const val NONE_PAYMENT_BRAND = "No Payment"

    // card brand
    private const val GIFT_CARD_BRAND = "Disney Gift Card"
    private const val REDEMPTION_CARD_BRAND = "Disney Rewards \nRedemption Card"
    private const val DISNEY_VISA_CARD_BRAND = "Disney Visa"

    // card type
    private const val GIFT_CARD_TYPE_2 = "GC"

    const val REDEMPTION_CARD_TYPE = "SV"

    private const val VISA_CARD_TYPE = "VIS"
    private const val VISA_CARD_BRAND = "Visa"

    private const val MASTER_CARD_TYPE = "MAS"
    private const val MASTER_CARD_BRAND = "Mastercard"

    private const val AE_CARD_TYPE = "AMX"
    private const val AMERICAN_EXPRESS_BRAND = "American Express"

    private const val DISCOVER_CARD_TYPE = "Discover"
    private const val DISCOVER_CARD_TYPE_2 = "DNN"
    private const val DISCOVER_BRAND = "Discover"

    private const val DINERS_CLUB_CARD_TYPE = "DinersClub"
    private const val DINERS_CARD_TYPE = "DIN"
    private const val DINERS_BRAND = "Diners Club"

    private const val JCB_CARD_TYPE = "JCB"
    private const val JCB_CARD_BRAND = "JCB Card"

    private const val DISNEY_VISA_CARD_TYPE = "DVIS"

    private const val UNKNOWN_CARD_BRAND = "Unknown"

    /**
     * Its keys are type codes, with two codes each for gift, diners and discover, plus the
     * product-name key and UNKNOWN_CARD_BRAND; getCardBrandImageRes reads it.
     */
    private val cardTypeWithDrawableMap: HashMap<String, Int> =
        object: HashMap<String, Int>() {
            init {
                put(GIFT_CARD_TYPE, DrawableResources.payment_card_gift_card)
                put(GIFT_CARD_TYPE_2, DrawableResources.payment_card_gift_card)
                put(AE_CARD_TYPE, DrawableResources.payment_card_amex)
                put(DINERS_CARD_TYPE, DrawableResources.payment_card_diners_club)
                put(DINERS_CLUB_CARD_TYPE, DrawableResources.payment_card_diners_club)
                put(DISCOVER_CARD_TYPE, DrawableResources.payment_card_discover)
                put(DISCOVER_CARD_TYPE_2, DrawableResources.payment_card_discover)
                put(MASTER_CARD_TYPE, DrawableResources.payment_card_mastercard)
                put(VISA_CARD_TYPE, DrawableResources.payment_card_visa)
                put(DISNEY_VISA_CARD_TYPE, DrawableResources.payment_card_disney_visa_vintage)
                put(DISNEY_VISA_PRODUCT_NAME, DrawableResources.payment_card_disney_visa_vintage)
                put(REDEMPTION_CARD_TYPE, DrawableResources.payment_card_reward_redemption)
                put(JCB_CARD_TYPE, DrawableResources.payment_card_jcb)

                // Gives the redemption drawable, the same one getCardBrandImageRes returns for a
                // missing key, so an explicit unknown brand and an absent key show the same image.
                put(UNKNOWN_CARD_BRAND, DrawableResources.payment_card_reward_redemption)

            }
        }

    /**
     * Has the same keys as cardTypeWithDrawableMap, and its values are the brand strings that key
     * cardBrandImageDisplayByName, so a type code leads to a display name and then to an image
     * name.
     */
    private val cardTypeWithDisplayName: HashMap<String, String> =
        object: HashMap<String, String>() {
            init {
                put(GIFT_CARD_TYPE, GIFT_CARD_BRAND)
                put(GIFT_CARD_TYPE_2, GIFT_CARD_BRAND)
                put(AE_CARD_TYPE, AMERICAN_EXPRESS_BRAND)
                put(DINERS_CARD_TYPE, DINERS_BRAND)
                put(DINERS_CLUB_CARD_TYPE, DINERS_BRAND)
                put(DISCOVER_CARD_TYPE, DISCOVER_BRAND)
                put(DISCOVER_CARD_TYPE_2, DISCOVER_BRAND)
                put(MASTER_CARD_TYPE, MASTER_CARD_BRAND)
                put(VISA_CARD_TYPE, VISA_CARD_BRAND)
                put(DISNEY_VISA_CARD_TYPE, DISNEY_VISA_CARD_BRAND)
                put(DISNEY_VISA_PRODUCT_NAME, DISNEY_VISA_CARD_BRAND)
                put(REDEMPTION_CARD_TYPE, REDEMPTION_CARD_BRAND)
                put(JCB_CARD_TYPE, JCB_CARD_BRAND)

                // Maps to itself, so asking for the unknown brand and asking for a missing key
                // both return UNKNOWN_CARD_BRAND.
                put(UNKNOWN_CARD_BRAND, UNKNOWN_CARD_BRAND)
            }
        }

    //Image file names
    private const val VISA_IMAGE_NAME = "visa"
    private const val MASTERCARD_IMAGE_NAME = "mastercard"
    private const val AMERICAN_EXPRESS_IMAGE_NAME = "amex"
    private const val DISCOVER_IMAGE_NAME = "discover"
    private const val DINERS_CLUB_IMAGE_NAME = "dinersclub"
    /**
     * Shares its value with the gift-card image name, so both brands resolve to the same image
     * file.
     */
    private const val DISNEY_VISA_CARD_IMAGE_NAME = "giftcard"
    private const val DISNEY_GIFT_CARD_IMAGE_NAME = "giftcard"
    private const val DISNEY_REWARDS_IMAGE_NAME = "rewards"
    private const val PAY_PAL_IMAGE_NAME = "pp"
    private const val JCB_IMAGE_NAME = "jcb"

    /**
     * Keyed by display brand, not by type code; PAY_PAL_BRAND is a key only here, and the
     * redemption key includes its embedded newline.
     */
    private val cardBrandImageDisplayByName: HashMap<String, String> =
        object: HashMap<String, String>() {
            init {
                put(VISA_CARD_BRAND, VISA_IMAGE_NAME)
                put(MASTER_CARD_BRAND, MASTERCARD_IMAGE_NAME)
                put(DISCOVER_BRAND, DISCOVER_IMAGE_NAME)
                put(AMERICAN_EXPRESS_BRAND, AMERICAN_EXPRESS_IMAGE_NAME)
                put(DINERS_BRAND, DINERS_CLUB_IMAGE_NAME)
                put(GIFT_CARD_BRAND, DISNEY_GIFT_CARD_IMAGE_NAME)
                put(REDEMPTION_CARD_BRAND, DISNEY_REWARDS_IMAGE_NAME)
                put(DISNEY_VISA_CARD_BRAND, DISNEY_VISA_CARD_IMAGE_NAME)
                put(PAY_PAL_BRAND, PAY_PAL_IMAGE_NAME)
                put(JCB_CARD_BRAND, JCB_IMAGE_NAME)
            }
        }

    /**
     * Payment line templates; each %s is filled by a caller, and each template ends with <br>
     * breaks for HTML-style rendering.
     */
    const val PAYMENT_FORMAT_WEBPAY = "%s <br>%s <br><br>"
    const val PAYMENT_FORMAT_CARD = "%s (%s)<br><br>"
    const val PAYMENT_FORMAT_NONE = "%s <br><br>"
    const val BILLING_ADDRESS = "<b>Billing Address</b><br/>"
    const val NO_PAYMENT_NEEDED = "No Payment Needed<br><br>"


    @JvmStatic
    fun formatAddressAndEmail(address: Address?, email: String): String {
        // A null address gives an empty string, so the email is left out as well.
        return if (address == null)
            ""
        else
            getAddressAndEmailFormat(address, email)
    }

    private fun getAddressAndEmailFormat(address: Address, email: String): String {
        // TextUtils.isEmpty is true for both null and "", and either one selects the
        // name-and-email form.
        val addressString = if (TextUtils.isEmpty(address.address1)) {
            String.format(
                    NO_BILLING_ADDRESS_STRING_FORMAT,
                    address.firstName,
                    address.lastName,
                    email
            )
        } else {
            // Example: F, L, street S, city C, state ST, zip Z, email E gives "F L<br>S, C<br>ST
            // Z<br>E".
            String.format(
                    ADDRESS_STRING_FORMAT,
                    address.firstName, address.lastName,
                    Util.addressSingleLine(address.address1, address.address2, address.address3),
                    address.city, address.state, address.zipCode,
                    email
            )
        }

        return addressString
    }


    private fun getFormattedCardDisplay(paymentInstrument: OcapiPaymentInstrument): String {
        // Only GIFT_CARD_TYPE is matched here; a gift card arriving as GIFT_CARD_TYPE_2 takes the
        // last-eight branch.
        return if (paymentInstrument.cardType == GIFT_CARD_TYPE)
            // Groups in fours with spaces, for example "1234567890" becomes "1234 5678 90".
            paymentInstrument.cardDisplayNumber.chunked(4).joinToString(separator = " ")
        else
            paymentInstrument.cardDisplayNumber.takeLast(8)
    }

    @JvmStatic
    fun getCardBrand(paymentInstrument: OcapiPaymentInstrument): String {
        // Returns the product name only when it equals the special product-name constant, which is
        // also a key in both type maps; otherwise it returns issuerName.
        return if (DISNEY_VISA_PRODUCT_NAME == paymentInstrument.cardProductName) {
            paymentInstrument.cardProductName
        } else {
            paymentInstrument.issuerName
        }
    }

    @JvmStatic
    fun getCardDisplayName(cardBrand: String): String {
        return cardTypeWithDisplayName.getOrDefault(cardBrand, UNKNOWN_CARD_BRAND)
    }

    fun getCardBrandImageDisplayByName(): HashMap<String, String>{
        return cardBrandImageDisplayByName
    }

    /**
     * Any key not in cardTypeWithDrawableMap falls back to the redemption drawable.
     */
    fun getCardBrandImageRes(cardBrand: String): Int{
        return cardTypeWithDrawableMap.getOrDefault(cardBrand, DrawableResources.payment_card_reward_redemption)
    }

    /**
     * Nests the expiration and amount resources inside the details resource and applies no spans;
     * the amount is passed raw, so the resource format decides how it prints.
     */
    private fun getPaymentDetailTextByCreditCardType(context: Context, cardDisplayNumber: String, paymentInstrument: OcapiPaymentInstrument): Spannable {
        return SpannableString(
                context.getString(
                        StringResources.order_confirmation_credit_card_details,
                        cardDisplayNumber,
                        context.getString(
                                StringResources.order_confirmation_expiration_date,
                                paymentInstrument.getFormattedExpirationDate()
                        ),
                        context.getString(
                                StringResources.order_confirmation_value_to_pay,
                                paymentInstrument.amount
                        )
                )
        )
    }

    fun getPaymentDetailTextByCardType(context: Context, paymentInstrument: OcapiPaymentInstrument): Spannable {

        // Computed once, so the length used for the bold span matches the text inserted into the
        // resource.
        val amountString = paymentInstrument.amount.toString()
        val formattedCardDisplay = PaymentUtils.getFormattedCardDisplay(paymentInstrument)

        // Credit cards take the expiration-date layout; every other type, gift cards included,
        // takes the amount-applied layout below.
        if (PaymentUtils.CREDIT_CARD_TYPE == paymentInstrument.cardType) {
            return getPaymentDetailTextByCreditCardType(context, formattedCardDisplay, paymentInstrument)
        } else {
            val formatString = context.getString(
                    StringResources.order_confirmation_card_details,
                    formattedCardDisplay,
                    context.getString(
                            StringResources.order_confirmation_value_applied,
                            amountString
                    )
            )

            val spannable = SpannableString(formatString)

            // Bolds the final amountString.length characters, so it lands on the amount only when
            // both resources end with their amount placeholder; for example, an amount of 25.0
            // bolds the last four characters.
            spannable.setSpan(
                    StyleSpan(Typeface.BOLD),
                    formatString.length - amountString.length,
                    formatString.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            return spannable
        }
    }
}
