/*
 * A FrameLayout that inflates one card row and fills it for one payment method: a credit card, a
 * gift card, a rewards card, or a combined row for several gift cards. setCreditCard, setGiftCard
 * and setRewardsCard store the card in lineCard, which getDisplayCard and lockCard read later;
 * populateMultiGiftCard leaves lineCard unchanged. For credit cards, setCreditCard also wires up
 * the CVV field. It limits the length by issuer and validates when focus leaves or Done is
 * pressed. Empty and invalid messages share one error view. Callers attach click and CVV text
 * callbacks separately and toggle the CVV input, the error and the holder name through the public
 * helpers.
 */
package com.evtetec.wdpro.paymentsui.view

import android.content.Context
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.evtetec.wdpro.R
import com.evtetec.wdpro.databinding.ItemCardLineBinding
import com.evtetec.wdpro.payments.models.enums.CardTypeEnum
import com.evtetec.wdpro.payments.models.enums.IssuerNameEnum
import com.evtetec.wdpro.paymentsui.model.DisplayCard
import com.evtetec.wdpro.paymentsui.utils.CardValidator
import com.evtetec.wdpro.paymentsui.utils.disableAllChildren
import com.evtetec.wdpro.paymentsui.utils.getCreditCardNumberContentDescription
import com.evtetec.wdpro.paymentsui.utils.getCreditCardTokenizedNumber
import com.evtetec.wdpro.paymentsui.utils.getCreditCardImageUrlForDvicCard
import com.evtetec.wdpro.paymentsui.utils.getCreditCardImageUrlForSavedCard
import com.evtetec.wdpro.paymentsui.utils.getCreditCardImageDescription
import com.evtetec.wdpro.paymentsui.utils.getGiftCardIconUrl
import com.evtetec.wdpro.paymentsui.utils.getRewardsCardIconUrl
import com.evtetec.wdpro.paymentsui.utils.getIssuerName
import com.evtetec.wdpro.paymentsui.utils.formatPoints
import com.evtetec.wdpro.paymentsui.utils.isDvicCard
import com.evtetec.wdpro.paymentsui.utils.getIcon
import com.evtetec.wdpro.paymentsui.utils.onTextChanged

/** Card line item view to show payment method details */
internal class CardLineItem(context: Context) : FrameLayout(context) {
  /**
   * Holds the card from the last set call and is null until one runs. lockCard sets isLocked on
   * this same object, so any holder of that DisplayCard sees the change.
   */
  var lineCard: DisplayCard? = null
  private lateinit var binding: ItemCardLineBinding

  init {
    // Inflated once in init, so binding is set before any other member can use it.
    binding = ItemCardLineBinding.inflate(LayoutInflater.from(context))
    addView(binding.root)
  }

  private fun displayValue(value: Double) {
    // Formats the Double through a string resource, then makes the amount container visible.
    binding.appliedAmount.text = resources.getString(R.string.payment_amount_with_dollar_sign, value)
    binding.appliedAmountContainer.visibility = View.VISIBLE
  }

  private fun showCvvInvalidError() {
    binding.cvvErrorMessage.text = resources.getString(R.string.payment_invalid_cvv_please_re_enter)
    // The invalid message carries a leading warning icon, while the empty message clears its
    // drawables, so switching between the two messages also updates the icon.
    binding.cvvErrorMessage.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.warning_icon_red_sd, 0, 0, 0)
    binding.cvvErrorMessage.visibility = View.VISIBLE
  }

  private fun validateEnteredCvv(card: DisplayCard) {
    // The empty check runs first, so an empty field gets the "add your CVV" message rather than
    // the invalid one. A valid value matches no branch, and clearing an earlier error is left to
    // hideCvvError.
    with (binding.cvvInput.text.toString()) {
      when {
        isEmpty() -> showCvvEmptyError()
        !CardValidator.validateSecurityCode(this, card.issuer) -> showCvvInvalidError()
      }
    }
  }

  fun getDisplayCard() = lineCard

  fun hideCardHolderName() {
    binding.cardHolderName.visibility = View.GONE
  }

  /**
   * INVISIBLE rather than GONE keeps the error row's space, so the layout does not shift when the
   * message appears.
   */
  fun hideCvvError() {
    binding.cvvErrorMessage.visibility = View.INVISIBLE
  }

  fun hideCvvInput() {
    binding.cvvInputContainer.visibility = View.GONE
  }

  fun lockCard() {
    lineCard?.isLocked = true
    // The card is marked locked before the view's children are changed.
    disableAllChildren(false)
  }

  /**
   * Fills one row for several gift cards: the count goes into the title and value is shown as the
   * applied amount. The token number and holder name are hidden.
   */
  fun populateMultiGiftCard(count: Int, value: Double) {
    binding.creditCardIssuerTitle.text = resources.getString(R.string.payment_disney_gift_card_count, count)
    binding.valueLabelTextView.text = resources.getString(R.string.payment_details_value_applied)
    displayValue(value)
    binding.cardImageHolder.getIcon(getGiftCardIconUrl())
    binding.tokenTxtView.visibility = View.GONE
    hideCardHolderName()
  }

  fun setCreditCard(card: DisplayCard, loggedIn: Boolean = false, isBackupPayment: Boolean = false, isSingleCredit: Boolean = false) {
    lineCard = card
    // Only VIS issuer cards that are neither flagged isDisneyVisa nor of type DVIC use the
    // Visa-specific token view; every other card uses tokenTxtView.
    val textView = if (card.issuer == IssuerNameEnum.VIS && !card.isDisneyVisa && card.details.type != CardTypeEnum.DVIC) binding.visaTokenTxtView
    else binding.tokenTxtView

    textView.text = getCreditCardTokenizedNumber(card)

    textView.contentDescription = getCreditCardNumberContentDescription(card)
    textView.visibility = View.VISIBLE

    // DVIC cards get a fixed header and art chosen by cardArtName, and they skip all the CVV
    // wiring in the else branch.
    if (card.details.isDvicCard()) {
      binding.creditCardIssuerTitle.text = resources.getString(R.string.payment_save_dvic_header)
      binding.creditCardIssuerTitle.contentDescription = resources.getString(R.string.payment_save_dvic_header_content)
      binding.cardImageHolder.contentDescription = resources.getString(R.string.payment_save_dvic_header_content)
      card.cardArtName?.let {
        // If the art name maps to no URL, the "dvis" entry of getCardImages("m") is used instead.
        // With no art name at all, the saved-card image is used.
        binding.cardImageHolder.getIcon(getCreditCardImageUrlForDvicCard(it)
          ?: CardValidator.getCardImages("m")["dvis"])
      } ?: run {
        binding.cardImageHolder.getIcon(getCreditCardImageUrlForSavedCard(card))
      }
    } else {
      // Non-DVIC cards flagged isDisneyVisa still reuse the DVIC header strings; all other cards
      // show the issuer name.
      if (card.isDisneyVisa) {
        binding.creditCardIssuerTitle.text = resources.getString(R.string.payment_save_dvic_header)
        binding.creditCardIssuerTitle.contentDescription = resources.getString(R.string.payment_save_dvic_header_content)
        binding.cardImageHolder.contentDescription = resources.getString(R.string.payment_save_dvic_header_content)
      } else {
        binding.creditCardIssuerTitle.text = getIssuerName(card)
      }

      binding.cardImageHolder.getIcon(getCreditCardImageUrlForSavedCard(card))
      getCreditCardImageDescription(card)?.let {
        binding.cardImageHolder.contentDescription = resources.getString(it)
      }

      // The filter stops typing at the issuer's CVV length; for example, if getCvvLength returns
      // 3, a fourth character is rejected.
      val cvvLength = CardValidator.getCvvLength(card.issuer)
      binding.cvvInput.filters = arrayOf(InputFilter.LengthFilter(cvvLength))

      // Validating when focus is lost means leaving the field empty shows the empty-CVV message.
      binding.cvvInput.setOnFocusChangeListener { _, hasFocus ->
        if (!hasFocus) validateEnteredCvv(card)
      }

      binding.cvvInput.setOnEditorActionListener { _, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_DONE) {
          validateEnteredCvv(card)
        }
        // Returning false leaves the event unconsumed, so the default Done handling still runs
        // after validation.
        return@setOnEditorActionListener false
      }

      // The icon gets explicit bounds because setCompoundDrawables, unlike the WithIntrinsicBounds
      // variant, uses whatever bounds the drawable already has. Any exception is ignored, and the
      // field is left without the icon.
      if (card.details.issuer == IssuerNameEnum.AMX) {
        try {
          val drawable = ContextCompat.getDrawable(context, R.drawable.cvv_input_field_icon_amex)
          val height = resources.getDimensionPixelSize(R.dimen.payment_cvv_input_height)
          val width = resources.getDimensionPixelSize(R.dimen.payment_cvv_input_width)
          drawable?.setBounds(0, 0, width, height)
          binding.cvvInput.setCompoundDrawables(null, null, drawable, null)
        } catch (e: Exception) { }
      }
    }

    // The holder name is shown only when loggedIn; otherwise its visibility is left as it was.
    if (loggedIn) {
      binding.cardHolderName.text = card.details.cardholderName
      binding.cardHolderName.visibility = View.VISIBLE
    }
    binding.valueLabelTextView.text = resources.getString(R.string.payment_details_value_to_pay)
    val cvvLength = CardValidator.getCvvLength(card.issuer)
    // This limit applies to every credit card, so DVIC cards, which skip the branch above, also
    // get their issuer's CVV length.
    binding.cvvInput.filters = arrayOf(InputFilter.LengthFilter(cvvLength))

    // Show the backup payment label
    if (isBackupPayment) {
      binding.backupPaymentLabel.visibility = View.VISIBLE
    }

    // Show applied amount if available
    if (card.appliedAmount > 0 && !isSingleCredit)
      displayValue(card.appliedAmount)

    // Show an error when the card's billing address is not valid
    val isAddressValid = !CardValidator.validateAddress(card.details.billingAddress)
    if (isAddressValid) {
      // The safe calls mean these views can be absent from some layout variants of the item; in
      // that case nothing is shown. The two messages are joined with two spaces.
      binding.cardTileAddressErrorLayout?.visibility = View.VISIBLE
      binding.cardTileErrorText?.text = resources.getString(R.string.payment_item_wallet_card_address_error_message).plus("  ").plus(resources.getString(R.string.payment_item_wallet_card_address_suggestion_message))
    }

  }

  fun setGiftCard(card: DisplayCard) {
    lineCard = card
    binding.cardImageHolder.getIcon(getGiftCardIconUrl())
    binding.cardImageHolder.contentDescription = resources.getString(R.string.payment_disney_gift_card)
    binding.creditCardIssuerTitle.text = resources.getString(R.string.payment_disney_gift_card)
    binding.tokenTxtView.visibility = View.VISIBLE
    // Gift cards show displayNumber as it is rather than a tokenized number, and always display
    // the applied amount, even when it is zero.
    binding.tokenTxtView.text = card.displayNumber
    binding.valueLabelTextView.text = resources.getString(R.string.payment_details_value_applied)
    displayValue(card.appliedAmount)
  }

  fun setOnCardClickListener(clickListener: () -> Unit) {
    // The listener sits on the inflated container, not on this FrameLayout, so taps on the row's
    // content reach it.
    binding.creditCardItemContainer.setOnClickListener { clickListener() }
  }

  fun setOnCvvTextChange(onTextChange: (String) -> Unit) {
    binding.cvvInput.onTextChanged(onTextChange)
  }

  fun setRewardsCard(card: DisplayCard) {
    lineCard = card
    binding.cardImageHolder.getIcon(getRewardsCardIconUrl())
    binding.cardImageHolder.contentDescription = resources.getString(R.string.payment_rewards_card)
    binding.creditCardIssuerTitle.text = resources.getString(R.string.payment_rewards_card_with_line_break)
    binding.valueLabelTextView.text = resources.getString(R.string.payment_points_applied)
    binding.tokenTxtView.text = getCreditCardTokenizedNumber(card)
    binding.tokenTxtView.visibility = View.VISIBLE
    // formatPoints replaces the currency format used by displayValue, so the applied amount is
    // shown as points.
    binding.appliedAmount.text = formatPoints(card.appliedAmount)
    binding.appliedAmountContainer.visibility = View.VISIBLE
  }

  /**
   * Clearing the drawables removes any warning icon left over from the invalid-CVV message.
   */
  fun showCvvEmptyError() {
    binding.cvvErrorMessage.text = resources.getString(R.string.payment_please_add_your_cvv)
    binding.cvvErrorMessage.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
    binding.cvvErrorMessage.visibility = View.VISIBLE
  }

  fun showCvvInput() {
    binding.cvvInputContainer.visibility = View.VISIBLE
  }
}
