/*
 * Shows one stored-value card as a vertical layout with its image, masked number, balance or
 * applied amount, delete button, decline error and an editable applied-amount field. updateView
 * stores the card, and the text watcher and validator then act on that card. While the watcher is
 * attached, each parsable amount typed is rounded and written into the card's appliedAmount, and
 * the listener is told. After each text change the error label shows its validation status;
 * appliedAmountValidator then checks the amount against the order and the balance and reports
 * success to the listener. summaryViewListener must be set before any amount is typed or
 * validated.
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
import com.evtetec.wdpro.databinding.ItemStoredValueCardSummaryBinding
import com.evtetec.wdpro.payments.models.enums.IssuerNameEnum
import com.evtetec.wdpro.paymentsui.model.DisplayCard
import com.evtetec.wdpro.paymentsui.utils.CardValidator
import com.evtetec.wdpro.paymentsui.utils.getSVCardContentByKey
import com.evtetec.wdpro.paymentsui.utils.getSvcInlineError
import com.evtetec.wdpro.paymentsui.utils.isNotPositive
import com.evtetec.wdpro.paymentsui.utils.round
import com.evtetec.wdpro.paymentsui.utils.disableAllChildren
import com.evtetec.wdpro.paymentsui.utils.ImageDownloaderUtil
import com.evtetec.wdpro.support.input.validation.AbstractValidator
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class StoredValueSummaryView : LinearLayout {

    private lateinit var binding: ItemStoredValueCardSummaryBinding

    lateinit var summaryViewListener: StoredValueViewListener

    private var cntxt: Context? = null
    private var card: DisplayCard? = null

    interface StoredValueViewListener {
        fun onAppliedAmountEntered(card: DisplayCard)
        fun onAppliedAmountValidated(card: DisplayCard)
    }

    /**
     * Attached only between enableAmountMods and disableAmountMods or lockCard. Each attach adds
     * it again, so two enable calls in a row would update the card and notify the listener twice
     * per keystroke.
     */
    private val appliedAmountWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // Method not needed
        }

        override fun afterTextChanged(s: Editable?) {
            binding.appliedAmountErrorLabel.displayValidationStatus()
        }

        override fun onTextChanged(
            charSequence: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) {
            // Unparsable input such as an empty field or "abc" gives null, so the card keeps its
            // last applied amount and the listener is not called.
            val amount = charSequence?.toString()?.toDoubleOrNull()
            if (amount != null) {
                card?.let { card ->
                    card.appliedAmount = amount.round(2)
                    summaryViewListener.onAppliedAmountEntered(card)
                }
            }
        }
    }

    private val appliedAmountValidator = object : AbstractValidator() {
        override fun validate(cost: String?): Boolean {
            // An amount is invalid when it is blank, cannot be parsed (the elvis yields true), or
            // isNotPositive holds. For example, "abc" fails here and gets payment_amount_error.
            val isInvalidAmount: Boolean = cost.isNullOrBlank() || (cost.toDoubleOrNull()?.isNotPositive() ?: true)
            if (cost.isNullOrBlank().not() && isInvalidAmount.not()) {
                // With no card set, a well-formed amount returns true without the order or balance
                // checks and without notifying the listener.
                card?.let {
                    // The order check runs first, so an amount that exceeds both the order and the
                    // balance shows only the order error. A blue border marks failure and a gray
                    // border marks a passed check.
                    if (CardValidator.isOrderAmountExceeded(it)) {
                        binding.appliedAmountInputTxt.setBackgroundResource(R.drawable.white_box_blue_border)
                        errorMessage =
                            resources.getString(R.string.payment_order_exceeded_error)
                        return false
                    }
                    binding.appliedAmountInputTxt.setBackgroundResource(R.drawable.white_box_gray_border)
                    // The listener is notified only after both the order and balance checks pass.
                    if (CardValidator.isBalanceExceeded(it)) {
                        binding.appliedAmountInputTxt.setBackgroundResource(R.drawable.white_box_blue_border)
                        errorMessage =
                            resources.getString(R.string.payment_balance_exceeded_error)
                        return false
                    }
                    binding.appliedAmountInputTxt.setBackgroundResource(R.drawable.white_box_gray_border)
                    summaryViewListener.onAppliedAmountValidated(it)
                }
                return true
            }
            binding.appliedAmountInputTxt.setBackgroundResource(R.drawable.white_box_blue_border)
            errorMessage = resources.getString(R.string.payment_amount_error)
            return false
        }
    }

    constructor(context: Context) : super(context) {
        cntxt = context
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // The styled attributes are obtained and recycled at once, and no values are read from
        // them.
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.cardItem, 0, 0
        ).recycle()

        orientation = VERTICAL
        cntxt = context
        // Inflated without a parent and then added, so the binding's root becomes this layout's
        // only child.
        binding = ItemStoredValueCardSummaryBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)

        // The error label holds this validator; afterTextChanged and removeFocus run it through
        // displayValidationStatus.
        binding.appliedAmountErrorLabel.addValidatorToChild(appliedAmountValidator)
        binding.appliedAmountInputTxt.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
    }

    val displayCard: DisplayCard? get() = getDisplayCard()
    /**
     * The property displayCard already compiles to a JVM getter named getDisplayCard. The rename
     * avoids a clash between that getter and this function.
     */
    @JvmName("getDisplayCardOf")
    fun getDisplayCard(): DisplayCard? = card

    /**
     * Each call replaces the click listener. hideOptions can later override the visibility set
     * here.
     */
    fun handleDeleteButton(visible: Boolean, listener: () -> Unit) {
        binding.cardSummaryDeleteButton.visibility =
            when (visible) {
                true -> View.VISIBLE
                else -> View.GONE
            }

        binding.cardSummaryDeleteButton.setOnClickListener {
            listener()
        }
    }

    fun showDeclineState(issuer: IssuerNameEnum?) {
        binding.declineErrorLine.visibility = View.VISIBLE
        binding.declineErrorLayout.visibility = View.VISIBLE

        // The decline views are shown even when there is no content copy or no inline error for
        // the issuer. In that case the message keeps whatever text it already had.
        CardValidator.contentCopyData?.let { contentCopy ->
            contentCopy.getSvcInlineError(issuer)?.let { errorMessage ->
                binding.declineErrorMessage.text = errorMessage
            }
        }
    }

    /** Hides the card's options (its delete button) while the amount is being entered. */
    fun hideOptions(hide: Boolean) {
        binding.cardSummaryDeleteButton.visibility = if (hide) View.GONE else View.VISIBLE
    }

    fun showRewardTokenLabel() {
        binding.rewardsCardTokenLabel.visibility = View.VISIBLE
        binding.giftCardTokenLabel.visibility = View.GONE
    }

    fun showGiftTokenLabel() {
        binding.giftCardTokenLabel.visibility = View.VISIBLE
        binding.rewardsCardTokenLabel.visibility = View.GONE

    }

    /**
     * Must run before the amount field is used, because the watcher and validator ignore input
     * until a card is stored.
     */
    fun updateView(card: DisplayCard, imageSrc: String, showApplied: Boolean = true) {
        this.card = card
        ImageDownloaderUtil(binding.storedValueImageHolder).execute(imageSrc)

        binding.storedValueTokenTxtView.text = card.displayNumber
        // Asterisks are stripped for screen readers, so "****1234" is read as "1234".
        binding.storedValueTokenTxtView.contentDescription =
            card.displayNumber.replace("*", "")

        var balance: Double? = null

        when (showApplied) {
            true -> {
                balance = card.appliedAmount
                val contentCopy = CardValidator.contentCopyData

                // The fallback string also applies when content copy exists but has no
                // "valueApplied" entry for the issuer. The inner let then yields null, and the
                // elvis runs.
                contentCopy?.let {
                    getSVCardContentByKey(it, "valueApplied", card.issuer)?.let { content ->
                        binding.currentBalanceLabel.text = content
                    }
                } ?: kotlin.run {
                    binding.currentBalanceLabel.text =
                        cntxt?.getString(R.string.payment_applied_value_hint) ?: ""
                }
            }

            else -> if (showApplied.not()) {
                // With showApplied false, the field shows the card balance under the
                // "balanceLabel" copy, falling back to payment_current_balance.
                balance = card.balance
                val contentCopy = CardValidator.contentCopyData
                contentCopy?.let {
                    getSVCardContentByKey(
                        it,
                        "balanceLabel",
                        card.issuer,
                    )?.let { content ->
                        binding.currentBalanceLabel.text = content
                    }
                } ?: kotlin.run {
                    binding.currentBalanceLabel.text =
                        cntxt?.getString(R.string.payment_current_balance) ?: ""
                }
            }
        }

        binding.currentBalanceNumberField.text =
            if (card.issuer == IssuerNameEnum.SV) {
                String.format("%.2f", balance!!.round(2))
            } else {
                // The currency symbol is the first character already in the field, from the layout
                // or an earlier call. For example, with "$0.00" there and a balance of 25.5, the
                // field becomes "$25.50". SV cards show the number alone.
                val currency = binding.currentBalanceNumberField.text.subSequence(0, 1).toString()
                val amount = String.format("%.2f", balance!!.round(2))
                currency + amount
            }

        // Inserts at position 0 of the current text. If the watcher is attached, this fires it,
        // which updates the card and notifies the listener.
        binding.appliedAmountInputTxt.text.insert(
            0,
            String.format("%.2f", card.appliedAmount)
        )
    }

    fun disableAmountMods() {
        binding.appliedAmountLayout.visibility = View.GONE
        binding.appliedAmountErrorLabel.visibility = View.GONE
        binding.appliedAmountInputTxt.removeTextChangedListener(appliedAmountWatcher)
    }

    fun enableAmountMods() {
        binding.appliedAmountLayout.visibility = View.VISIBLE
        binding.appliedAmountErrorLabel.visibility = View.VISIBLE
        binding.appliedAmountInputTxt.addTextChangedListener(appliedAmountWatcher)
    }

    /**
     * Marks the card validated and detaches the watcher, so later edits no longer change
     * appliedAmount.
     */
    fun lockCard() {
        card?.validated = true
        binding.cardSummaryDeleteButton.visibility = View.GONE
        disableAmountMods()
        binding.appliedAmountInputTxt.isClickable = false
        binding.appliedAmountLayout.disableAllChildren(true)
    }

    fun setAppliedAmountListener(listener: () -> Unit) {
        binding.appliedAmountLayout.setOnClickListener {
            listener()
        }
    }

    fun removeFocus() {
        binding.appliedAmountErrorLabel.displayValidationStatus()
    }

    /**
     * SHOW_FORCED opens the soft keyboard even though focus was requested from code rather than by
     * a touch.
     */
    fun focusOnAmountInput() {
        binding.appliedAmountInputTxt.requestFocus()
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).toggleSoftInput(
            InputMethodManager.SHOW_FORCED,
            0
        )
    }

    /**
     * The validator's result is ignored; its effects are the border, the error message and the
     * listener call. The field is then rewritten from the card's amount, so typed "7.5" becomes
     * "7.50". With no card it becomes "0.00". If the watcher is attached, the rewrite triggers it
     * once more.
     */
    fun validate() {
        appliedAmountValidator.validate(
            binding.appliedAmountInputTxt.text.substring(
                binding.appliedAmountInputTxt.text.indices
            )
        )
        binding.appliedAmountInputTxt.text.replace(
            0,
            binding.appliedAmountInputTxt.text.length,
            String.format("%.2f", card?.appliedAmount ?: 0.00)
        )
    }
}
