/*
 * Renders one stored-value or rewards card tile with its masked number, balance and an editable
 * applied amount. updateView binds a DisplayCard and fills the fields. Each edit is parsed by the
 * text watcher into card.appliedAmount and reported to tileViewListener. The error label then
 * refreshes its status, and appliedAmountValidator checks the amount in a fixed order and reports
 * the first failure or a success to the same listener. tileViewListener must be assigned before
 * the first text write, because updateView and validate both rewrite the input while the watcher
 * may be attached.
 */
package com.evtetec.wdpro.paymentsui.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import com.evtetec.wdpro.R
import com.evtetec.wdpro.databinding.ItemStoredValueCardTileBinding
import com.evtetec.wdpro.payments.models.enums.CardTypeEnum
import com.evtetec.wdpro.payments.models.enums.IssuerNameEnum
import com.evtetec.wdpro.paymentsui.model.DisplayCard
import com.evtetec.wdpro.paymentsui.utils.CardValidator
import com.evtetec.wdpro.paymentsui.utils.disableAllChildren
import com.evtetec.wdpro.paymentsui.utils.getIcon
import com.evtetec.wdpro.paymentsui.utils.round
import com.evtetec.wdpro.support.input.validation.AbstractValidator

class StoredValueTileView : LinearLayout {
    /**
     * Callbacks fire from the watcher on every parsed edit and from the validator exactly once per
     * validation, as either an error with its message or a validated result.
     */
    interface StoredValueTileViewListener {
        fun onAppliedAmountEntered(card: DisplayCard)
        fun onAppliedAmountError(card: DisplayCard, message: String)
        fun onAppliedAmountValidated(card: DisplayCard)
    }

    private lateinit var binding: ItemStoredValueCardTileBinding

    private var card: DisplayCard? = null
    /**
     * lateinit, so reading it before assignment throws; that happens as soon as the watcher or
     * validator runs with a bound card.
     */
    lateinit var tileViewListener: StoredValueTileViewListener
    private val appliedAmountWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Strips the currency sign, rounds the number with round(2) and stores it on the bound
            // card; nothing happens while no card is bound.
            s?.let {
                // Strip the currency sign before parsing the entered amount
                val filteredString = it.filterNot { it == context.getString(R.string.payment_dollar_sign)[0] }
                card?.let {
                    val value = try {
                        filteredString.toString().toDouble().round(2)
                    } catch (ex: NumberFormatException) {
                        // Empty text or a lone "." cannot be parsed, so the card records 0.0 and
                        // the validator later reports the invalid-amount error.
                        0.0
                    }
                    it.appliedAmount = value
                    tileViewListener.onAppliedAmountEntered(it)
                }
            }
        }

        override fun afterTextChanged(s: Editable?) {
            binding.appliedAmountErrorLabel.displayValidationStatus()
        }
    }

    /**
     * Checks run in order (zero, then order overage, then balance), and the first match wins. For
     * example, an input of "0" reports the invalid error even if the balance check would also
     * fail. With no card bound it returns false without any callback.
     */
    private val appliedAmountValidator = object : AbstractValidator() {
        override fun validate(input: String?): Boolean {
            card?.let {
                // Marks the card as having been validated at least once.
                it.touched = true
            }
            errorMessage = resources.getString(R.string.payment_applied_value_hint)
            var parsedAmount: Double
            parsedAmount = if (input != null) {
                try {
                    input.toDouble().round(2)
                } catch (ex: NumberFormatException) {
                    0.0
                }
            } else {
                0.0
            }
            card?.let {

                // The zero check uses the parsed input, while the two CardValidator checks read
                // the card itself, whose appliedAmount the watcher has already updated.
                if (parsedAmount == 0.0) {
                    tileViewListener.onAppliedAmountError(it, resources.getString(R.string.payment_value_applied_invalid_error))
                    return false
                } else if (CardValidator.isOrderAmountExceeded(it)) {
                    tileViewListener.onAppliedAmountError(it, resources.getString(R.string.payment_value_applied_overage_error))
                    return false
                } else if (CardValidator.isBalanceExceeded(it)) {
                    tileViewListener.onAppliedAmountError(it, resources.getString(R.string.payment_value_applied_balance_error))
                    return false
                }
                tileViewListener.onAppliedAmountValidated(it)
                return true
            }
            return false
        }
    }

    private fun disableAmountMods() {
        binding.appliedAmountInputTxt.removeTextChangedListener(appliedAmountWatcher)
    }

    private fun lockCard() {
        // Removing the watcher first means later writes to the field no longer change
        // appliedAmount or notify the listener.
        disableAmountMods()
        binding.appliedAmountInputTxt.isEnabled = false
        binding.appliedAmountInputTxt.isClickable = false
        binding.appliedAmountErrorLabel.disableAllChildren(false)
    }

    val displayCard: DisplayCard?
        get() = card

    fun focusOnAmountInput() {
        binding.appliedAmountInputTxt.requestFocus()
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
    }

    fun removeFocus() {
        binding.appliedAmountErrorLabel.displayValidationStatus()
    }

    constructor(context: Context) : this(context, null)

    /**
     * When hideAmountInput is true, neither the validator nor the watcher is attached, so edits
     * and validate() never change appliedAmount.
     */
    constructor(context: Context, attrs: AttributeSet?, hideAmountInput: Boolean = false) : super(context, attrs) {
        context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.cardItem,
                0, 0).apply {

            try {

            } finally {
                // No styled attribute is read; the typed array is only released.
                recycle()
            }
        }
        orientation = VERTICAL
        binding = ItemStoredValueCardTileBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)
        if (hideAmountInput) {
            binding.appliedAmountErrorLabel.visibility = View.GONE
        } else {
            binding.appliedAmountErrorLabel.addValidatorToChild(appliedAmountValidator)
            binding.appliedAmountInputTxt.addTextChangedListener(appliedAmountWatcher)
        }
        // Hides the input's descendants from accessibility services.
        binding.appliedAmountInputTxt.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS)
    }


    fun updateView(card: DisplayCard,imageSrc:String) {
        this.card = card
        getIcon(binding.storedValueImageHolder, imageSrc)
        binding.storedValueTokenTxtView.setText(card.displayNumber)
        // Drops the '*' mask characters so screen readers do not read them aloud.
        binding.storedValueTokenTxtView.contentDescription = card.displayNumber.filterNot { it == '*' }
        // SV issuers show the bare number, e.g. a balance of 25.5 becomes "25.50". Other issuers
        // keep the first character already in the field, taken from the layout, as a prefix.
        binding.currentBalanceNumberField.text =  if ( card.issuer == IssuerNameEnum.SV ) String.format("%.2f", card.balance.round(2)) else
            "${binding.currentBalanceNumberField.text.subSequence(0, 1)}${(String.format("%.2f", card.balance.round(2)))}"

        "${binding.currentBalanceNumberField.text.subSequence(0, 1)}${(String.format("%.2f", card.balance.round(2)))}"


        // Replacing the whole text fires the watcher when it is attached, which re-parses the
        // value and notifies the listener.
        binding.appliedAmountInputTxt.text.replace(0, binding.appliedAmountInputTxt.text.length, String.format("%.2f", card.appliedAmount))
        if (card.details.type == CardTypeEnum.REWARDS_CARD) {
            binding.currentBalanceLabel.setText(resources.getString(R.string.payment_rewards_card_total_points))
            binding.appliedAmountErrorLabel.setLabelText(resources.getString(R.string.payment_points_to_apply))
            binding.storedValueCardTokenLabel.text = resources.getString(R.string.payment_rewards_card_with_line_break)
        } else {
            binding.currentBalanceLabel.setText(resources.getString(R.string.payment_gift_card_total_value))
            binding.appliedAmountErrorLabel.setLabelText(resources.getString(R.string.payment_applied_value_hint))
            binding.storedValueCardTokenLabel.setText(resources.getString(R.string.payment_disney_gift_card))
        }
        // Locking runs after the amount write above, so that write still passes through the
        // watcher.
        if (card.isLocked) {
            lockCard()
        }
    }

    fun validate() {

        // Validates the full current text, then rewrites the field with the card's amount to two
        // decimals, or "0.00" when no card is bound.
        appliedAmountValidator.validate(binding.appliedAmountInputTxt.text.substring(binding.appliedAmountInputTxt.text.indices))
        binding.appliedAmountInputTxt.text.replace(0, binding.appliedAmountInputTxt.text.length, "%.2f".format(card?.appliedAmount
                ?: 0.0))
    }
}
