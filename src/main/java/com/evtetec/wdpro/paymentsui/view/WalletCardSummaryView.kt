/*
 * Shows one saved wallet card as a vertical LinearLayout: default star, cardholder name, last four
 * digits, issuer logo, expiry, error labels and edit, choose and delete buttons. The attribute-set
 * constructor inflates the binding and adds its root. updateView(card) then fills each view from
 * the card and routes clicks to summaryViewListener. That listener must be assigned before the
 * user can tap anything. handleWalletCardButton sets the button labels from
 * CardValidator.contentCopyData and shows or hides the edit button.
 */
package com.evtetec.wdpro.paymentsui.view

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.evtetec.wdpro.R
import com.evtetec.wdpro.databinding.ItemWalletCardSummaryBinding
import com.evtetec.wdpro.payments.models.enums.IssuerNameEnum
import com.evtetec.wdpro.paymentsui.model.DisplayCard
import com.evtetec.wdpro.paymentsui.utils.CardValidator
import com.evtetec.wdpro.paymentsui.utils.getCreditCardImageUrlForSavedCard
import com.evtetec.wdpro.paymentsui.utils.getCreditContentByKey
import com.evtetec.wdpro.paymentsui.utils.getGlobalByKey
import com.evtetec.wdpro.paymentsui.utils.getIcon
import com.evtetec.wdpro.paymentsui.utils.getIssuerName
import com.evtetec.wdpro.paymentsui.utils.isExpired
import java.io.Serializable
import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class WalletCardSummaryView : LinearLayout, Serializable {
    /**
     * Assigned in the attribute-set constructor. Both public methods reach their views through it.
     */
    private lateinit var binding: ItemWalletCardSummaryBinding

    /**
     * Each click handler set in updateView calls this, so it must be assigned before the user taps
     * a bound view.
     */
    lateinit var summaryViewListener: WalletSummaryViewListener
    /**
     * Holds the card last passed to updateView, or null before the first call. Only this class can
     * change it.
     */
    var displayCard: DisplayCard? = null
        private set

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val ta = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.cardItem,
            0, 0
        )
        ta.recycle()
        orientation = LinearLayout.VERTICAL

        // The root is inflated without a parent and then attached here, so it sits directly inside
        // this LinearLayout.
        binding = ItemWalletCardSummaryBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)
    }

    /**
     * Reads a two-digit month and year and widens the year, so "0927" becomes "09/2027".
     * SimpleDateFormat resolves the two-digit year relative to the current date. Text that does
     * not parse throws ParseException.
     */
    private fun formatExpiryDate(dateString: String): String {
        val inputFormat = SimpleDateFormat("MMyy", Locale.getDefault())
        val date: Date = inputFormat.parse(dateString)
        val outputFormat = SimpleDateFormat("MM/yyyy", Locale.getDefault())
        return outputFormat.format(date)
    }

    /**
     * Expects the "MM/yyyy" output of formatExpiryDate. For "09/2027", month 9 selects index 8 of
     * the default-locale month names, and the last four characters give the year. The result is
     * "<payment_expires> September 2027".
     */
    private fun formatExpiryDateContentDescription(dateChars: CharSequence): String {
        val month = DateFormatSymbols().months[dateChars.take(2).toString().toInt() - 1]
        val year = dateChars.takeLast(4)

        return "${resources.getString(R.string.payment_expires)} $month $year"
    }

    /**
     * With hide = true the edit button is GONE. Each label falls back to a string resource when
     * contentCopyData or its key lookup yields null.
     */
    fun handleWalletCardButton(hide: Boolean) = with(binding) {
            with(editWalletCardButton) {
                visibility = if (hide) View.GONE else View.VISIBLE

                text = CardValidator.contentCopyData?.getGlobalByKey("edit")
                    ?: context.getString(R.string.payment_edit_card)
            }
        chooseWalletCardButton.text = CardValidator.contentCopyData?.getGlobalByKey("chooseCard") ?: context.getString(R.string.payment_choose_card)
    }


    fun updateView(
        card: DisplayCard
    ) {
        this.displayCard = card

        with(binding) {
            starImageHolder.visibility = if (card.details.isWalletDefault) View.VISIBLE else View.GONE
            cardNameTxtView.text = card.details.cardholderName


            // Shows at most the last four characters. For "4050" the description becomes "4 0 5
            // 0", and each "0" is then replaced by the payment_zero string.
            tokenTxtView.text = "%s".format(card.displayNumber.takeLast(4))
            // Digits are spaced out so screen readers announce them one at a time
            tokenTxtView.contentDescription = "%s".format(card.displayNumber.takeLast(4))
                .replace("""[0-9](?!$)""".toRegex(), "$0 ")
                .replace("0", context.getString(R.string.payment_zero))


            // The issuer picks a string resource for the logo's description, and VIS splits on the
            // Disney Visa flag. For other issuers this is null, so the logo keeps any earlier
            // description.
            val issuerName = when (card.issuer) {
                IssuerNameEnum.AMX -> R.string.payment_credit_card_amex
                IssuerNameEnum.MAS -> R.string.payment_master_card
                IssuerNameEnum.DNN -> R.string.payment_discover_card
                IssuerNameEnum.VIS -> if (card.isDisneyVisa) R.string.payment_disney_visa_card else R.string.payment_visa_card
                IssuerNameEnum.DIN -> R.string.payment_diners_club_card
                IssuerNameEnum.JCB -> R.string.payment_jcb_card
                IssuerNameEnum.CUP -> R.string.payment_credit_china_union_pay
                else -> null
            }

            cardImageHolder.getIcon(getCreditCardImageUrlForSavedCard(card))
            issuerName?.let {
                cardImageHolder.contentDescription = resources.getString(it)
            }
            // The "MM/yyyy" value feeds both the visible text and the spoken description.
            val formattedDate = formatExpiryDate(card.details.exprDate)
            expireTextView.text = resources.getString(R.string.payment_expires_abbr) + " " + formattedDate
            expireTextView.contentDescription = formatExpiryDateContentDescription(formattedDate)
            // Disney Visa cards get an HTML header parsed in legacy mode. Other cards get the text
            // from the getIssuerName extension on this view.
            issuerTxtViewLabel.text = if (card.isDisneyVisa) {
                Html.fromHtml(
                    context.getString(R.string.payment_save_dvic_hmtl_header),
                    Html.FROM_HTML_MODE_LEGACY
                )
            } else {
                this@WalletCardSummaryView.getIssuerName(card)
            }

            when {
                // Expiry is checked first, so an expired card with no billing address shows only
                // the expiry error. Both error branches hide the choose button and attach no
                // selection listener, leaving edit as the card's main action.
                card.isExpired() -> {
                    expireTextView.setTextColor(resources.getColor(R.color.payment_error))
                    expireCardErrorLabel.visibility = View.VISIBLE
                    editWalletCardButton.textAlignment = View.TEXT_ALIGNMENT_CENTER
                    graySpace4.visibility = View.GONE
                    chooseWalletCardButton.visibility = View.GONE
                }
                card.details.billingAddress == null -> {
                    invalidAddressErrorLabel.visibility = View.VISIBLE
                    editWalletCardButton.textAlignment = View.TEXT_ALIGNMENT_CENTER
                    graySpace4.visibility = View.GONE
                    chooseWalletCardButton.visibility = View.GONE
                }
                else -> {
                    // A valid card can be selected either from its summary area or from the choose
                    // button. Both report the same card.
                    cardSummaryInfo.setOnClickListener {
                        summaryViewListener.onWalletCardSummaryClicked(card)
                    }
                    chooseWalletCardButton.setOnClickListener {
                        summaryViewListener.onWalletCardSummaryClicked(card)
                    }
                }
            }
            // Edit is wired in all three cases, so an expired card or one without an address can
            // still be corrected.
            editWalletCardButton.setOnClickListener {
                summaryViewListener.onCardSummaryEditClicked(card)
            }

            with(deleteImageHolder) {
                // Only an explicit false counts as not removable. A null details or null removable
                // falls to the visible branch. INVISIBLE keeps the icon's space in the layout. The
                // prompt text is replaced only when content copy supplies "cannotDelete".
                if (card.details?.removable == false) {
                    CardValidator.contentCopyData?.getCreditContentByKey("cannotDelete")?.let {
                        walletDeletePrompt.text = it
                    }

                    visibility = View.INVISIBLE
                    deleteCardWarningLabel.visibility = View.VISIBLE
                } else {
                    visibility = View.VISIBLE
                }
                setOnClickListener {
                    summaryViewListener.onCardSummaryDeleteClicked(card)
                }
            }
        }
    }

    /**
     * Each callback receives the DisplayCard captured when updateView last ran for this view.
     */
    interface WalletSummaryViewListener {
        fun onWalletCardSummaryClicked(card: DisplayCard)
        fun onCardSummaryEditClicked(card: DisplayCard)
        fun onCardSummaryDeleteClicked(card: DisplayCard)
    }
}
