/*
 * Provides the shared compact card-entry behaviour for adding gift or stored-value cards. It
 * inflates one binding, shows or hides the security code field, and formats the card number into
 * groups of four as it is typed. The key listener and the text callback share the keyDel and
 * removingSpace flags: the listener sets them on each key event, and svCardTextWatcher reads and
 * clears them. Subclasses pass card lists to loadStoredValueData, which either swaps the inputs
 * for tile views or restores the inputs when the list is empty. All view access goes through the
 * nullable binding, so calls made after onDestroyView do nothing.
 */
package com.evtetec.wdpro.paymentsui.fragments

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.text.InputFilter
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.ViewModelProvider
import com.evtetec.wdpro.R
import com.evtetec.wdpro.commons.BaseFragment
import com.evtetec.wdpro.databinding.FragmentAddEditSvCompactCardBinding
import com.evtetec.wdpro.payments.models.enums.IssuerNameEnum
import com.evtetec.wdpro.paymentsui.model.DisplayCard
import com.evtetec.wdpro.paymentsui.utils.CardValidator
import com.evtetec.wdpro.paymentsui.utils.afterTextChanged
import com.evtetec.wdpro.paymentsui.utils.setEnablePaymentButton
import com.evtetec.wdpro.paymentsui.view.StoredValueTileView
import com.evtetec.wdpro.paymentsui.viewmodel.PaymentViewModelFactory
import com.evtetec.wdpro.support.input.FloatLabelTextField
import com.evtetec.wdpro.paymentsui.view.input.ShopDisneyContentAwareTextField
import javax.inject.Inject

/**
 * This class has the reusable member functions and variables for the
 * "Add GC" and "Add SV" screens.
 */
abstract class AddEditSVCardCompactFragment(displaySecCode: Boolean?) : BaseFragment() {
    /**
     * Copy of displaySecCode taken in onCreateView. Null or true keeps the security code field
     * shown; only an explicit false hides it.
     */
    private var displaySVSecCode: Boolean? = false
    /**
     * Set once a delete-driven trim has run, so the text callback does not trim again until the
     * next key event resets it.
     */
    private var removingSpace = false
    /**
     * True when the last key event was the delete key; tells svCardTextWatcher to trim instead of
     * inserting separators.
     */
    private var keyDel = false
    private var _binding: FragmentAddEditSvCompactCardBinding? = null

    /**
     * Returns null before onCreateView and after onDestroyView, which is why every caller uses
     * safe calls.
     */
    internal val binding get() = _binding

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var payViewModelFactory: PaymentViewModelFactory

    /**
     * Starts from the constructor argument and can be replaced from the arguments bundle in
     * onCreate.
     */
    protected var displaySecCode = displaySecCode

    override fun getAnalyticsPageName(): String {
        // No analytics needed, just to satisfy the interface
        return "ignore"
    }
    protected var analyticsContextMap: MutableMap<String, String> = mutableMapOf()

    /**
     * When arguments exist but lack DISPLAY_SEC_CODE_KEY, getSerializable returns null and
     * replaces the constructor value. Null still leaves the security code field visible.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A subclass that keeps its values in the arguments keeps this flag there too.
        arguments?.let { displaySecCode = it.getSerializable(DISPLAY_SEC_CODE_KEY) as Boolean? }
    }

    /**
     * Bundle keys shared with subclasses; of these, this class reads only DISPLAY_SEC_CODE_KEY.
     */
    companion object {
        internal const val DISPLAY_SEC_CODE_KEY = "DISPLAY_SEC_CODE_KEY"
        internal const val ICON_URL_KEY = "ICON_URL_KEY"
        internal const val CARD_TO_EDIT_KEY = "CARD_TO_EDIT_KEY"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflated without attaching to the container, because the fragment framework adds the
        // returned root view itself.
        _binding = FragmentAddEditSvCompactCardBinding.inflate(inflater, container, false)
        val view= binding?.root

        setdisplaySVSecCode(displaySecCode)
        // Max value is 19 digits
        binding?.svCardNumberField?.addFilter(InputFilter.LengthFilter(19))
        // Hides the field only for an explicit false; null and true both leave it visible.
        if(displaySVSecCode != null && displaySVSecCode != true) {
            binding?.svSecurityCodeField?.visibility = View.GONE
        }
        // A press anywhere outside the card number field's visible bounds clears focus from both
        // inputs and closes the soft keyboard.
        view?.setOnTouchListener{ v, event ->
            if(event.action == MotionEvent.ACTION_DOWN){
                val outRect = Rect()
                binding?.svCardNumberField?.getGlobalVisibleRect(outRect)
                if (!outRect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                    binding?.svCardNumberField?.clearFocus()
                    binding?.svSecurityCodeField?.clearFocus()
                    val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(v.windowToken, 0)
                }
            }
            // Returning true consumes every touch on the root view, not only the ACTION_DOWN that
            // was checked.
            true
        }
        return view

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the view hierarchy; later binding?. calls become no-ops.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply{
            // Both editor listeners return false, so the keyboard's default handling of Next and
            // Done still runs after focus is cleared.
            svCardNumberField.editText.setOnEditorActionListener{ _, actionId, _ ->
                when (actionId) {
                    EditorInfo.IME_ACTION_NEXT,
                    EditorInfo.IME_ACTION_DONE -> {
                        svCardNumberField.clearFocus()
                    }
                }
                false
            }
            // Makes the security code keyboard offer Done, which the listener below answers by
            // clearing focus.
            svSecurityCodeField.editText.imeOptions = EditorInfo.IME_ACTION_DONE
            svSecurityCodeField.editText.setOnEditorActionListener{ _, actionId, _ ->
                when (actionId) {
                    EditorInfo.IME_ACTION_NEXT,
                    EditorInfo.IME_ACTION_DONE -> {
                        svSecurityCodeField.clearFocus()
                    }
                }
                false
            }
            // Records whether this key is delete and re-arms the single trim allowed per key
            // event. Returning false lets the key be processed normally.
            svCardNumberField.editText.setOnKeyListener { v, keyCode, event ->
                keyDel = keyCode == KeyEvent.KEYCODE_DEL
                removingSpace = false
                return@setOnKeyListener false
            }

            svCardNumberField.editText.afterTextChanged{ pan ->
                svCardTextWatcher(pan)
            }
        }

    }

    internal fun hideAppliedTotalLabel(){
        binding?.apply {
            appliedBalanceStatusLabel?.visibility = View.GONE
        }
    }

    /**
     * SV gets its own message; GC and every other issuer share the gift card message.
     */
    internal fun showAppliedTotalLabel(iss: IssuerNameEnum){
        binding?.apply {
            appliedBalanceStatusButton?.visibility = View.GONE
            appliedBalanceStatusLabel?.apply {
                text = context?.getString(
                    when (iss) {
                        IssuerNameEnum.GC ->
                            R.string.payment_full_value_applied_gc
                        IssuerNameEnum.SV ->
                            R.string.payment_full_value_applied_sv
                        else ->
                            R.string.payment_full_value_applied_gc
                    }
                )

                setTextColor(resources.getColor(R.color.payment_dark_label))
                visibility = View.VISIBLE
            }
        }
    }

    internal fun showRemainingBalanceLabel(value: Double?){
        binding?.apply {
            appliedBalanceStatusButton?.visibility = View.GONE
            appliedBalanceStatusLabel?.apply {
                // Joins prefix, value, a space and suffix. For example, 12.5 appears as "12.5"
                // directly after the prefix text, using the Double's default formatting.
                text = context?.getString(R.string.payment_partial_value_applied_prefix) + value +
                    " " + context?.getString(R.string.payment_partial_value_applied_suffix)

                setTextColor(resources.getColor(R.color.payment_dark_label))
                visibility = View.VISIBLE
            }
        }
    }



    /**
     * Clears the field and refreshes its status while empty input counts as valid, then puts back
     * the original isEmptyAllowed value so later validation still applies.
     */
    protected fun clearFloatingLabel(input: FloatLabelTextField) {
        // setting this to be TRUE is to set required false,
        // and when required is false, floating label is cleared.
        val mRequired = input.isEmptyAllowed
        input.isEmptyAllowed = true
        input.clearWithoutAnnouncingAccessibilityError()
        input.displayValidationStatus()
        input.isEmptyAllowed = mRequired
    }

    /**
     * Same steps for the content-aware field type, which needs its own overload.
     */
    protected fun clearFloatingLabel(input: ShopDisneyContentAwareTextField) {
        // setting this to be TRUE is to set required false,
        // and when required is false, floating label is cleared.
        val mRequired = input.isEmptyAllowed
        input.isEmptyAllowed = true
        input.clearWithoutAnnouncingAccessibilityError()
        input.displayValidationStatus()
        input.isEmptyAllowed = mRequired
    }

    private fun setdisplaySVSecCode(displaySVSecCode: Boolean?) {
        this.displaySVSecCode = displaySVSecCode
    }

    /**
     * Keeps the number in space-separated groups of four while typing. At lengths 4, 9 or 14, a
     * space is appended: "1234" becomes "1234 ". At 5, 10 or 15 without a trailing space, a space
     * goes before the last character: "12345" becomes "1234 5". A 16-character number with no
     * spaces is respaced by CardValidator. Every rewrite moves the cursor to the end.
     */
    private fun svCardTextWatcher(pan: String) {
        binding?.apply {
            if (!keyDel) {
                if (!pan.endsWith(" ") && (pan.length == 4 || pan.length == 9 || pan.length == 14)) {
                    svCardNumberField.editText.setText(pan.plus(" "))
                    svCardNumberField.editText.setSelection(pan.plus(" ").length)
                }
                else if (!pan.endsWith(" ") && (pan.length == 5 || pan.length == 10 || pan.length == 15)) {
                    val textLeft = pan.subSequence(0, pan.length - 1) as String;
                    val textAdd = pan.subSequence(pan.length-1, pan.length) as String;
                    svCardNumberField.editText.setText("${textLeft} ${textAdd}")
                    svCardNumberField.editText.setSelection("${textLeft} ${textAdd}".length)
                }
                else if (pan.length == 16 && !pan.contains(" ")) {
                    val newText = CardValidator.addSpacesToNumber(pan.substring(0, pan.length))
                    svCardNumberField.editText.setText(newText)
                    svCardNumberField.editText.setSelection(newText.length)
                }
            } else {
                // Only the first callback after a delete key trims. When the text ends in a space
                // or has 5, 10 or 15 characters, one more character is dropped: deleting the 5
                // from "1234 5" leaves "1234 ", which becomes "1234".
                if (!removingSpace) {
                    // Set before setText, so any callback raised by that change does not trim a
                    // second time.
                    removingSpace = true
                    if (pan.endsWith(" ") || pan.length == 5 || pan.length == 10 || pan.length == 15) {
                        val newText = pan.dropLast(1)
                        svCardNumberField.editText.setText(newText)
                        svCardNumberField.editText.setSelection(newText.length)
                    }
                    keyDel = false
                }
            }
        }
    }

    private fun switchToDisplayMode(card: DisplayCard) {
        binding?.apply {
            svCardNumberField?.setVisibility(View.GONE)
            svSecurityCodeField?.setVisibility(View.GONE)
            svCardInputLayout?.setVisibility(View.GONE)
            //Disable button for a locked GC
            if(card.issuer == IssuerNameEnum.GC && card.isLocked){
                binding?.apply {
                    svSavePaymentCard.setEnabled(false)
                }
            }
        }

    }

    /**
     * Restores input mode for an empty card list: disables saving, shows the inputs again and
     * applies the same null, true or false rule to the security code field.
     */
    private fun resetViewAfterDelete(){
        binding?.apply {
            svSavePaymentCard?.setEnablePaymentButton(false)
            svCardNumberField?.setVisibility(View.VISIBLE)
            svCardInputLayout?.setVisibility(View.VISIBLE)
            if(displaySVSecCode != null && displaySVSecCode != true) {
                svSecurityCodeField?.setVisibility(View.GONE)
            } else {
                svSecurityCodeField?.setVisibility(View.VISIBLE)
            }
        }
    }

    /**
     * Requests focus first, then restores prevText with the cursor at its end, but only when it is
     * shorter than 19 characters; longer text leaves the field unchanged.
     */
    fun focusOnCardNumberField(view: View?, prevText: String) {
        binding?.apply {
            svCardNumberField.requestFocus()
            if (prevText.length < 19 ) {
                svCardNumberField.editText.setText(prevText)
                svCardNumberField.editText.setSelection(prevText.length)
            }
        }
    }
    /**
     * Rebuilds the tile list from scratch. With cards present, display mode is decided by the last
     * card, so a locked gift card at the end disables saving; an empty list returns to input mode.
     */
    protected fun loadStoredValueData(cards: List<DisplayCard>, imageSrc: String, tileViewListener: StoredValueTileView.StoredValueTileViewListener, hideAmountInput: Boolean = false){
        binding?.apply {
            // Clears the previous pan included in the compound view
            svCardDisplayLayout.removeAllViews()
            for (item in cards) {
                val temp = StoredValueTileView(requireContext(), null, hideAmountInput)
                temp.tileViewListener = tileViewListener
                temp.updateView(item, imageSrc)
                svCardDisplayLayout.addView(temp)
            }
            if (cards.size != 0) {
                switchToDisplayMode(cards.last())
            } else {
                resetViewAfterDelete()
            }
        }
    }
}
