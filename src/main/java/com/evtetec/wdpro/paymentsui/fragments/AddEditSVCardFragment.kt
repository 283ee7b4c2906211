/*
 * Provides the full card-entry behaviour for adding gift or rewards cards. It creates the payment
 * view model, binds an optional analytics service for the fragment's lifetime, configures the card
 * number and security code inputs, and groups the card number into fours while typing. onCreate
 * must run before the view is built, because it fixes displaySecCode and analyticsService from the
 * arguments, which onCreateView and the bind step read. Subclasses pass card lists to
 * loadStoredValueData, which replaces the inputs with summary views whose delete buttons open
 * deleteWarning, or restores the inputs. The keyDel and removingSpace flags carry state from the
 * key listener to svCardTextWatcher.
 */
package com.evtetec.wdpro.paymentsui.fragments

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.Typeface
import android.os.Bundle
import android.os.IBinder
import android.text.InputFilter
import android.text.InputType
import android.text.method.PasswordTransformationMethod
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import com.evtetec.wdpro.R
import com.evtetec.wdpro.commons.BaseFragment
import com.evtetec.wdpro.databinding.FragmentAddEditSvCardBinding
import com.evtetec.wdpro.payments.models.enums.CardTypeEnum
import com.evtetec.wdpro.payments.models.enums.IssuerNameEnum
import com.evtetec.wdpro.paymentsui.model.DisplayCard
import com.evtetec.wdpro.paymentsui.service.DpayAnalyticsService
import com.evtetec.wdpro.paymentsui.utils.CardValidator
import com.evtetec.wdpro.paymentsui.utils.DpayAlertDialog
import com.evtetec.wdpro.paymentsui.utils.afterTextChanged
import com.evtetec.wdpro.paymentsui.utils.getEanErrorMessage
import com.evtetec.wdpro.paymentsui.view.StoredValueSummaryView
import com.evtetec.wdpro.paymentsui.view.input.DpayHyperionContentAwareTextField
import com.evtetec.wdpro.paymentsui.viewmodel.PaymentViewModel
import com.evtetec.wdpro.paymentsui.viewmodel.PaymentViewModelFactory
import com.evtetec.wdpro.support.input.FloatLabelTextField
import javax.inject.Inject

private const val TAG = "AddEditSVFrag"

abstract class AddEditSVCardFragment(
    displaySecCode: Boolean?,
    private var displayCardType: CardTypeEnum,
    private var analyticsService: Class<DpayAnalyticsService>?
) : BaseFragment() {

    /**
     * Null outside the onCreateView to onDestroyView window; every use goes through a safe call.
     */
    private var _binding: FragmentAddEditSvCardBinding? = null
    internal val binding get() = _binding

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var payViewModelFactory: PaymentViewModelFactory
    /**
     * Created in onCreate from payViewModelFactory and scoped to this fragment, so it must not be
     * read before onCreate.
     */
    protected lateinit var payViewModel: PaymentViewModel

    /**
     * Not assigned in this class. A subclass must set it before any delete button is tapped, or
     * showWarningForDelete throws on the uninitialized lateinit.
     */
    protected lateinit var deleteWarning: DpayAlertDialog

    /**
     * Set when the service connects. It stays null until then and again after onDestroy, so
     * callers must handle null.
     */
    internal var aService: DpayAnalyticsService? = null

    /**
     * Decides security code visibility: false hides the field and true shows it. Null skips both
     * checks, leaving whatever visibility the layout or an earlier call set.
     */
    private var displaySVSecCode: Boolean? = false

    protected var displaySecCode: Boolean? = displaySecCode
        set(value) {
            field = value
        }

    private var mBound: Boolean? = false

    /**
     * Holds bindService's result, so onDestroy unbinds only when the bind was accepted.
     */
    private var analyticsBindRequested = false

    /**
     * Shared with the key listener: keyDel marks a delete key event, and removingSpace limits
     * trimming to once per such event.
     */
    private var removingSpace = false
    private var keyDel = false

    protected var analyticsContextMap: MutableMap<String, String> = mutableMapOf()

    /**
     * Receives the analytics binder. The cast assumes the bound service returns a
     * DpayAnalyticsBinder and throws otherwise.
     */
    private val dpayAnalyticsConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            val binder = service as DpayAnalyticsService.DpayAnalyticsBinder
            aService = binder.service
            mBound = true
        }

        override fun onServiceDisconnected(arg0: ComponentName) {
            mBound = false
        }
    }

    override fun getAnalyticsPageName(): String {
        return "ignore"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A subclass that keeps its values in the arguments keeps these there too.
        arguments?.let {
            // A missing key yields null and replaces the constructor value. A null
            // analyticsService means no service is bound below.
            displaySecCode = it.getSerializable(DISPLAY_SEC_CODE_KEY) as Boolean?
            analyticsService = it.getSerializable(ANALYTICS_SERVICE_KEY) as Class<DpayAnalyticsService>?
        }

        // payViewModelFactory must already be injected at this point, since reading an unset
        // lateinit throws.
        payViewModel = ViewModelProvider(this, payViewModelFactory)[PaymentViewModel::class.java]
        analyticsService?.let {
            startAnalyticsService(it)
        }
    }

    companion object {
        internal const val DISPLAY_SEC_CODE_KEY = "DISPLAY_SEC_CODE_KEY"
        internal const val ICON_URL_KEY = "ICON_URL_KEY"
        internal const val ANALYTICS_SERVICE_KEY = "ANALYTICS_SERVICE_KEY"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentAddEditSvCardBinding.inflate(inflater, container, false)
        val view = binding?.root
        setdisplaySVSecCode(displaySecCode)

        binding?.apply {
            // Allows 19 characters: 16 digits plus the three inserted spaces.
            svCardNumberField.addFilter(InputFilter.LengthFilter(19))
            // Only an explicit false hides the field; null leaves its visibility as inflated.
            displaySVSecCode?.let {
                if (!it) {
                    svSecurityCodeField.visibility = View.GONE
                }
            }
            // Each field invokes these listeners from its own validation. The security code error
            // appears only while that field is visible.
            svCardNumberField.setValidationFieldListener {
                storedValueInputErrorLabel.visibility = View.VISIBLE
            }
            svSecurityCodeField.setValidationFieldListener {
                if (svSecurityCodeField.visibility == View.VISIBLE) {
                    storedValueSecCodeErrorLabel.visibility = View.VISIBLE
                }
            }

            // The security code takes digits only and is shown masked. Gift cards accept up to 8
            // characters under the EAN label; every other card type accepts up to 3.
            svSecurityCodeField.editText.let {
                it.typeface = Typeface.DEFAULT
                it.transformationMethod = PasswordTransformationMethod()
                it.inputType = InputType.TYPE_CLASS_NUMBER
                // The EAN error text comes from the content copy's message when one exists;
                // otherwise the string resource is used.
                if (displayCardType == CardTypeEnum.GIFT_CARD) {
                    it.filters = arrayOf(InputFilter.LengthFilter(8))
                    svSecurityCodeField.label = it.resources.getString(R.string.payment_ean_label)
                    storedValueSecCodeErrorLabel.text = CardValidator.contentCopyData?.
                            let { contentCopyData -> contentCopyData.getEanErrorMessage() } ?:getString(R.string.payment_card_ean_error)
                } else {
                    it.filters = arrayOf(InputFilter.LengthFilter(3))
                }
            }
        }

        return view
    }

    /**
     * Unbinds before super.onDestroy and clears the bound state, so aService reads null once the
     * fragment is gone.
     */
    override fun onDestroy() {
        if (analyticsBindRequested) {
            activity?.unbindService(dpayAnalyticsConnection)
            analyticsBindRequested = false
            mBound = false
            aService = null
        }
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy; later binding?. calls become no-ops.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            // Both editor listeners clear focus on Next or Done and return false, leaving the
            // keyboard's default action to run.
            svCardNumberField.editText.setOnEditorActionListener({ v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_NEXT ||
                    actionId == EditorInfo.IME_ACTION_DONE
                ) {
                    svCardNumberField.clearFocus()
                }
                false
            })
            svSecurityCodeField.editText.setOnEditorActionListener({ v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_NEXT ||
                    actionId == EditorInfo.IME_ACTION_DONE
                ) {
                    svSecurityCodeField.clearFocus()
                }
                false
            })
            // Records whether this key is delete and re-arms trimming for the next text change.
            // Returning false lets the key be processed normally.
            svCardNumberField.editText.setOnKeyListener { _, keyCode, _ ->
                keyDel = keyCode == KeyEvent.KEYCODE_DEL
                removingSpace = false
                false
            }

            svCardNumberField.editText.afterTextChanged {
                svCardTextWatcher(it)
            }

            // Resets the security code field when the view is first shown.
            clearFloatingLabel(svSecurityCodeField)
        }
    }

    /**
     * Clears the field while empty input is temporarily allowed, so no required-field error shows,
     * then restores the caller's setting.
     */
    protected fun clearFloatingLabel(input: FloatLabelTextField) {
        val emptyAllowed = input.isEmptyAllowed
        input.isEmptyAllowed = true
        input.clearWithoutAnnouncingAccessibilityError()
        input.displayValidationStatus()
        input.isEmptyAllowed = emptyAllowed
    }

    /**
     * Besides clearing, hides the label and resets both error labels. The number error becomes
     * INVISIBLE and keeps its space, while the security code error becomes GONE. Rewards cards get
     * the security code message; other types get the EAN message or its fallback.
     */
    protected fun clearFloatingLabel(input: DpayHyperionContentAwareTextField) {
        val emptyAllowed = input.isEmptyAllowed
        input.isEmptyAllowed = true
        input.clearWithoutAnnouncingAccessibilityError()
        input.displayValidationStatus()
        input.isEmptyAllowed = emptyAllowed
        input.hideLabel()
        binding?.apply {
            storedValueInputErrorLabel.text = getString(R.string.payment_card_num_error)
            storedValueSecCodeErrorLabel.text =  if (displayCardType == CardTypeEnum.REWARDS_CARD) {
                getString(R.string.payment_card_sec_error)
            } else {
                CardValidator.contentCopyData
                    ?.let { contentData -> contentData.getEanErrorMessage() ?: getString(R.string.payment_card_ean_error) }
                    ?: getString(R.string.payment_card_ean_error)
            }
            storedValueSecCodeErrorLabel.visibility = View.GONE
            storedValueInputErrorLabel.visibility = View.INVISIBLE
        }
    }

    /**
     * Clears and refills the summary list, wiring each view's delete button to
     * showWarningForDelete. firstInList is reassigned for every card, so it ends holding the last
     * one: for cards A then B it is B, and B's issuer picks the labels in switchToDisplayMode.
     */
    protected fun loadStoredValueData(cards: List<DisplayCard>, imageSrc: String) {
        lateinit var firstInList: DisplayCard
        var needToDisplayedBalanceView = false

        binding?.svCardDisplayLayout?.removeAllViews()

        if (cards.isNotEmpty()) {
            for (storedValue: DisplayCard in cards) {
                firstInList = storedValue
                val card = StoredValueSummaryView(requireContext(), null)
                card.layoutParams =
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                card.updateView(storedValue, imageSrc, false)
                binding?.svCardDisplayLayout?.addView(card)
                card.handleDeleteButton(true) {
                    this.showWarningForDelete()
                }
                needToDisplayedBalanceView = true
            }

            if (needToDisplayedBalanceView) {
                switchToDisplayMode(firstInList)
            } else {
                resetViewAfterDelete()
            }
        } else {
            // An empty list returns the screen to input mode.
            resetViewAfterDelete()
        }
    }

    /**
     * Shows the number input, its error label and the input layout, and hides the post-usage view
     * and the security code error. The scan button appears only when gift card scanning is
     * enabled; otherwise it keeps its current visibility.
     */
    private fun resetViewAfterDelete() {
        binding?.apply {
            svCardPostUsage.visibility = (View.GONE)
            svCardNumberField.visibility = View.VISIBLE
            storedValueInputErrorLabel.visibility = View.VISIBLE
            storedValueSecCodeErrorLabel.visibility = View.GONE
            svCardInputLayout.visibility = View.VISIBLE
            if (CardValidator.financialSettingsHelper.shouldScanGiftCards) {
                scanStoredValueCardButton.visibility = View.VISIBLE
            }
            // Null skips this block and leaves the field unchanged; otherwise true shows the field
            // and false hides it.
            displaySVSecCode?.let {
                svSecurityCodeField.visibility =
                    if (displaySVSecCode == null || it) View.VISIBLE else View.GONE
            }
        }
    }

    private fun setdisplaySVSecCode(displaySVSecCode: Boolean?) {
        this.displaySVSecCode = displaySVSecCode
    }

    private fun showWarningForDelete() {
        deleteWarning.show()
    }

    /**
     * BIND_AUTO_CREATE starts the service if it is not running. A false result means the bind was
     * refused, so onDestroy will not try to unbind.
     */
    private fun startAnalyticsService(activity: Class<DpayAnalyticsService>) {
        val sIntent: Intent = Intent(requireContext(), activity)
        analyticsBindRequested =
            requireActivity().bindService(sIntent, dpayAnalyticsConnection, Context.BIND_AUTO_CREATE)
    }

    /**
     * Inserts a space after every group of four digits while typing, and removes
     * the trailing separator when the user deletes.
     */
    private fun svCardTextWatcher(pan: String) {
        binding?.apply {
            // Delete path: only the first callback after a delete key trims, removing one
            // character when the text ends in a space or has 5, 10 or 15 characters. For example,
            // "1234 " becomes "1234". Both flags are then set so no further trimming happens until
            // the key listener fires again.
            if (keyDel) {
                if (!removingSpace) {
                    if (pan.endsWith(" ") || pan.length == 5 || pan.length == 10 || pan.length == 15) {
                        val text = pan.substring(0, pan.length - 1)
                        svCardNumberField.editText.setText(text)
                        svCardNumberField.editText.setSelection(text.length)
                    }
                    removingSpace = true
                    keyDel = false
                }
            } else {
                // Typing path: at 4, 9 or 14 characters a space is appended, so "1234 5678"
                // becomes "1234 5678 ". At 5, 10 or 15 without a trailing space, a space is
                // inserted before the last character: "12345" becomes "1234 5". Sixteen characters
                // with no spaces are respaced by CardValidator. The cursor always moves to the
                // end.
                if (!pan.endsWith(" ") && (pan.length == 4 || pan.length == 9 || pan.length == 14)) {
                    val text = "$pan "
                    svCardNumberField.editText.setText(text)
                    svCardNumberField.editText.setSelection(text.length)
                } else if (!pan.endsWith(" ") && (pan.length == 5 || pan.length == 10 || pan.length == 15)) {
                    val s1 = pan.substring(0, pan.length - 1)
                    val s2 = pan.substring(pan.length - 1)
                    val text = "$s1 $s2"
                    svCardNumberField.editText.setText(text)
                    svCardNumberField.editText.setSelection(text.length)
                } else if (pan.length == 16 && !pan.contains(" ")) {
                    val text = CardValidator.addSpacesToNumber(pan)
                    svCardNumberField.editText.setText(text)
                    svCardNumberField.editText.setSelection(text.length)
                }
            }
        }
    }

    /**
     * Hides every input, both error labels and the scan button. Gift cards get the gift label on
     * each summary view plus the post-usage view; any other issuer gets the rewards label.
     */
    private fun switchToDisplayMode(card: DisplayCard) {
        binding?.apply {
            svCardNumberField?.visibility = View.GONE
            svSecurityCodeField?.visibility = View.GONE
            storedValueInputErrorLabel.visibility = View.GONE
            storedValueSecCodeErrorLabel.visibility = View.GONE
            svCardInputLayout.visibility = View.GONE
            scanStoredValueCardButton.visibility = View.GONE
            if (card.issuer == IssuerNameEnum.GC) {
                for (i in 0 until svCardDisplayLayout.childCount) {
                    val child = svCardDisplayLayout.getChildAt(i)
                    if (child is StoredValueSummaryView) {
                        child.showGiftTokenLabel()
                    }
                }
                svCardPostUsage?.visibility = View.VISIBLE
            } else {
                for (i in 0 until svCardDisplayLayout.childCount) {
                    val child = svCardDisplayLayout.getChildAt(i)
                    if (child is StoredValueSummaryView) {
                        child.showRewardTokenLabel()
                    }
                }
            }
        }
    }

    /**
     * Refocuses the number field and restores prevText with the cursor at its end, but only when
     * it is shorter than 19 characters; longer text leaves the field as it is.
     */
    fun focusOnCardNumberField(prevText: String) {
        binding?.apply {
            svCardNumberField.requestFocus()
            if (prevText.length < 19) {
                svCardNumberField.editText.setText(prevText)
                svCardNumberField.editText.setSelection(prevText.length)
            }
        }
    }
}
