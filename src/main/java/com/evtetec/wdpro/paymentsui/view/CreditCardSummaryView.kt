/*
 * Shows one staged credit card and writes the guest's CVV and phone edits back into it. Both
 * update methods go through showCard, which binds the card's fields and sets displayCard, then set
 * the CVV, address and swap-button visibility for their case. The two text watchers read
 * displayCard, change its details in place and report to the listener. The phone watcher is
 * attached only when countryCodes is given at construction, so the phone input stays hidden and
 * unwired without it.
 */
package com.evtetec.wdpro.paymentsui.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.evtetec.wdpro.databinding.ItemCreditCardSummaryBinding
import com.evtetec.wdpro.payments.models.Phone
import com.evtetec.wdpro.paymentsui.model.DisplayCard
import com.evtetec.wdpro.paymentsui.utils.CardValidator
import com.evtetec.wdpro.paymentsui.utils.formatExpiryDate
import com.evtetec.wdpro.paymentsui.utils.getCreditCardImageResource
import com.evtetec.wdpro.paymentsui.utils.getIssuerName
import com.evtetec.wdpro.paymentsui.utils.isExpired
import com.evtetec.wdpro.support.international_phone_numbers.UICountry

/**
 * The staged credit card on the checkout screen: its number, issuer, expiry and billing address,
 * with a CVV input (when the card needs one) and, for cards without a profile phone, a phone
 * number input. Entries are written to the card and reported through [SummaryViewListener].
 */
class CreditCardSummaryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    private val countryCodes: List<UICountry>? = null
) : LinearLayout(context, attrs) {

    interface SummaryViewListener {
        fun onCardSummaryClicked(card: DisplayCard)
        fun onCvvEntered(card: DisplayCard)
        fun onCvvValidated()
        fun onPhoneUpdated(card: DisplayCard)
    }

    private val binding: ItemCreditCardSummaryBinding =
        ItemCreditCardSummaryBinding.inflate(LayoutInflater.from(context), this, true)

    private var summaryViewListener: SummaryViewListener? = null

    /**
     * Null until the first update call; until then both watchers ignore edits.
     */
    var displayCard: DisplayCard? = null
        private set

    private val cvvWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            // The card is re-read on every edit, so after a new card is shown, edits go to that
            // card.
            val card = displayCard ?: return
            card.details.securityCode = s?.toString()
            summaryViewListener?.onCvvEntered(card)
            val valid = CardValidator.validateSecurityCode(card.details.securityCode, card.issuer)
            // An empty field shows no error, so clearing the CVV hides the message; a partial code
            // such as "12" for a three-digit issuer shows it.
            binding.cvvErrorMessage.visibility = if (valid || s.isNullOrEmpty()) View.GONE else View.VISIBLE
            // Fires on every edit that leaves the code valid, not only on the first.
            if (valid) summaryViewListener?.onCvvValidated()
        }
    }

    private val phoneWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            val card = displayCard ?: return
            val countryCode = card.details.profilePhone?.countryCode
            // Keeps the card's existing country code and replaces only the number; with no profile
            // phone yet, the new phone has a null country code.
            card.details.profilePhone = Phone(countryCode, s?.toString())
            summaryViewListener?.onPhoneUpdated(card)
        }
    }

    init {
        orientation = VERTICAL
        binding.cvvInputTxt.addTextChangedListener(cvvWatcher)
        binding.useDiffCreditCardButton.setOnClickListener {
            displayCard?.let { summaryViewListener?.onCardSummaryClicked(it) }
        }
        // Visibility follows countryCodes, which cannot change after construction.
        binding.phoneNumberContainer.visibility = if (countryCodes == null) View.GONE else View.VISIBLE
        if (countryCodes != null) {
            binding.phoneNumberInput.getEditText().addTextChangedListener(phoneWatcher)
        }
    }

    fun setSummaryViewListener(listener: SummaryViewListener) {
        summaryViewListener = listener
    }

    fun setCvvClickListener(listener: (View) -> Unit) {
        binding.cvvLayout.setOnClickListener(listener)
    }

    /** Shows [card]; the CVV input is shown only when [cvvRequired]. */
    fun updateView(card: DisplayCard, cvvRequired: Boolean) {
        showCard(card)
        binding.cvvLayout.visibility = if (cvvRequired) View.VISIBLE else View.GONE
        binding.useDiffCreditCardButton.visibility = View.VISIBLE
        // Must follow showCard: setting the text fires cvvWatcher, which writes the code back into
        // the card now held in displayCard and calls onCvvEntered.
        binding.cvvInputTxt.setText(card.details.securityCode ?: "")
    }

    /** Shows the co-branded Visa instant credit card, which has no CVV or address to enter. */
    fun updateViewWithDvic(card: DisplayCard) {
        showCard(card)
        binding.cvvLayout.visibility = View.GONE
        // Must follow showCard, which makes the address section visible whenever the card has an
        // address.
        binding.billingAddressLayout.visibility = View.GONE
        binding.useDiffCreditCardButton.visibility = View.GONE
    }

    private fun showCard(card: DisplayCard) {
        displayCard = card
        // With no image for the card, the previous card's image stays.
        getCreditCardImageResource(card)?.let { binding.cardImageHolder.setImageResource(it) }
        binding.issuerTxtViewLabel.text = getIssuerName(card)
        binding.tokenTxtView.text = card.displayNumber
        // Drops the asterisk mask from the spoken description, so "****1234" is described as
        // "1234".
        binding.tokenTxtView.contentDescription = card.displayNumber.replace("*", "")
        // A null expiry leaves the previous text in place; an expiry that formatExpiryDate rejects
        // by throwing is shown as given.
        card.details.exprDate?.let { expiry ->
            binding.expireTextView.text = runCatching { formatExpiryDate(expiry) }.getOrDefault(expiry)
        }
        binding.expireCardErrorLabel.visibility = if (card.isExpired()) View.VISIBLE else View.GONE
        val address = card.details.billingAddress
        if (address == null) {
            binding.billingAddressLayout.visibility = View.GONE
        } else {
            binding.billingAddressLayout.visibility = View.VISIBLE
            binding.addressLine1TextView.text = address.addressLine1
            binding.addressLine2TextView.text = address.addressLine2
            binding.addressLine2TextView.visibility =
                if (address.addressLine2.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.addressCityTextView.text = address.city
            binding.addressStateTextView.text = address.stateProvince
            binding.addressZipTextView.text = address.postalCode
            binding.addressCountryTextView.text = address.country
            // The address is still shown when it fails the checks, with the invalid-address label
            // beside it.
            binding.addressInvalidErrorLabel.visibility =
                if (CardValidator.validateAddress(address)) View.GONE else View.VISIBLE
        }
    }

    /** Hides or shows the button that swaps in a different card. */
    @JvmOverloads
    fun disableAddCardButton(disable: Boolean = true) {
        // Changes only whether the button can be tapped; its visibility is set by the update
        // methods.
        binding.useDiffCreditCardButton.isEnabled = !disable
    }

    fun focusOnCvvInput() {
        binding.cvvInputTxt.requestFocus()
    }

    fun removeFocus() {
        // Clears focus from both inputs, the phone input even when it is hidden.
        binding.cvvInputTxt.clearFocus()
        binding.phoneNumberInput.clearFocus()
    }
}
