/*
 * Runs the gift card entry screen. It ties the card number and security code inputs to a view
 * model shared with the hosting activity, turns focus changes into tokenize and balance requests,
 * and shows the view model's results as error labels, a spinner or a loaded card. Results go to
 * the parent fragment through OnNewGiftCardEvent. Barcode scans return through onActivityResult,
 * which either fills the number field or refocuses it with the keyboard. onCreate must run before
 * onCreateView and onViewCreated, because both use the view model it fetches.
 */
package com.evtetec.wdpro.paymentsui.fragments

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.evtetec.wdpro.R
import com.evtetec.wdpro.databinding.FragmentAddEditSvCardBinding
import com.evtetec.wdpro.payments.models.enums.CardTypeEnum
import com.evtetec.wdpro.paymentsui.activities.DpayBarcodeScanner
import com.evtetec.wdpro.paymentsui.barcodescanner.integration.IntentIntegrator
import com.evtetec.wdpro.paymentsui.constants.PaymentsAnalyticsEvent
import com.evtetec.wdpro.paymentsui.model.DisplayCard
import com.evtetec.wdpro.paymentsui.service.DpayAnalyticsService
import com.evtetec.wdpro.paymentsui.utils.CardValidator
import com.evtetec.wdpro.paymentsui.utils.DpayAlertDialog
import com.evtetec.wdpro.paymentsui.utils.EventObserver
import com.evtetec.wdpro.paymentsui.utils.afterTextChanged
import com.evtetec.wdpro.paymentsui.utils.analyticsTrackActionWithGenericLinkCatGiftCard
import com.evtetec.wdpro.paymentsui.utils.applyFlagsForProcessing
import com.evtetec.wdpro.paymentsui.utils.getDuplicateCardLabel
import com.evtetec.wdpro.paymentsui.utils.isNotPositive
import com.evtetec.wdpro.paymentsui.utils.setTextWithLinkSupport
import com.evtetec.wdpro.paymentsui.utils.trackAnalyticsBarcodeScanSuccess
import com.evtetec.wdpro.paymentsui.utils.trackAnalyticsCancelBarcodeScan
import com.evtetec.wdpro.paymentsui.utils.trackAnalyticsInvalidInput
import com.evtetec.wdpro.paymentsui.utils.trackAnalyticsTimeoutBarcodeScan
import com.evtetec.wdpro.paymentsui.viewmodel.GiftCardsEntryViewModel
import com.evtetec.wdpro.support.util.KeyboardUtil
import java.util.Timer
import java.util.TimerTask

/**
 * View and controller for the add/edit gift card screen, sharing the view model of the hosting activity
 *
 * @param displaySecCode flag to show/hide the security code view
 * @param iconUrl icon url for the gift card
 * @param analyticsService analytics service class, also handed to the barcode scanner
 */
class AddEditGiftCardFragment() : AddEditSVCardFragment(null, CardTypeEnum.GIFT_CARD, null) {
  constructor(
    displaySecCode: Boolean?,
    iconUrl: String,
    analyticsService: Class<DpayAnalyticsService>?
  ) : this() {
    // Kept in the arguments, which the framework hands to the fragment it recreates; the base
    // class's onCreate reads the security code flag and the analytics service back.
    arguments = Bundle().apply {
      putSerializable(DISPLAY_SEC_CODE_KEY, displaySecCode)
      putString(ICON_URL_KEY, iconUrl)
      putSerializable(ANALYTICS_SERVICE_KEY, analyticsService)
    }
  }
  /**
   * Read from the arguments on every access. A missing key gives an empty string, and
   * requireArguments throws when the no-argument constructor was used and no arguments were set.
   */
  private val iconUrl get() = requireArguments().getString(ICON_URL_KEY).orEmpty()
  /**
   * Unchecked cast of the stored class. It is null when the key is absent or was stored as null.
   */
  private val analyticsService get() = requireArguments().getSerializable(ANALYTICS_SERVICE_KEY) as Class<DpayAnalyticsService>?

  interface OnNewGiftCardEvent {

    /**
     * adds a stored value card that tokenization process have completed
     * @param card to add
     */
    fun addStoredValueEvent(card: DisplayCard)

    /**
     * either locks or unlocks the gift card radio
     * @param shoudLock to show lock or unlock state
     */
    fun shouldLockGiftRadio(shoudLock: Boolean?, showDeleteWarning: Boolean = true)

    /**
     * notifies whether a card is ready to be added
     * @param isReady shows if card is ready to add or not
     */
    fun readyToAdd(isReady: Boolean)

    /**
     * Called after a barcode scan ends or a card number is received
     * @param showWarning shows if warning message needs to be displayed or not
     */
    fun onScannerTimeout(showWarning: Boolean)
  }

  private lateinit var viewModel: GiftCardsEntryViewModel
  /**
   * Holds the binding created by the base class's onCreateView. It stays null until then, and
   * every use below is null-safe.
   */
  private var currentView: FragmentAddEditSvCardBinding? = null
  /**
   * Set only in onAttach when there is a parent fragment, so the fragment must be hosted by one
   * before any observer or scan result calls it.
   */
  private lateinit var onNewGiftCardEvent: OnNewGiftCardEvent
  /**
   * Replaced each time the post-usage link is tapped, so it only refers to the most recent
   * browser-warning dialog.
   */
  private lateinit var navigationWarning: DpayAlertDialog
  /**
   * Set by selectNumberInputWithErrorDisplayed before it focuses the number field, and read by
   * that field's focus listener. True after a scan timeout, so the next focus shows an error
   * instead of clearing the input.
   */
  private var scanCardWarning = false

  override fun getAnalyticsPageName(): String =
    "ignore"

  override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
    // A result with contents is a scanned card number. A result without contents is a timeout or a
    // cancel, told apart by resultCode.
    val result = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent) ?: return
    result.contents?.let { cardNumber ->
      with(currentView) {
        // Focusing first runs the number field's gained-focus branch from onViewCreated. Clearing
        // focus after setText runs the lost-focus branch, which sends the scanned number for
        // tokenizing unless viewModel.isDuplicate is set.
        this?.svCardNumberField?.run {
          requestFocus()
          setText(cardNumber)
          clearFocus()
        }
      }

      aService?.let {
        trackAnalyticsBarcodeScanSuccess(analyticsContextMap, it)
      }
    } ?: run {
      // 86 is the scanner's timeout result code
      if (resultCode == 86) {
        // Timeout: true keeps the focus listener from clearing the field and makes it show the
        // card number error instead.
        selectNumberInputWithErrorDisplayed(true)
        aService?.let {
          trackAnalyticsTimeoutBarcodeScan(analyticsContextMap, it)
        }
      } else {
        // Cancel: false lets the focus listener clear both inputs for manual entry.
        selectNumberInputWithErrorDisplayed(false)
        aService?.let {
          trackAnalyticsCancelBarcodeScan(analyticsContextMap, it)
        }
      }
    }
  }

  /**
   * The flag must be assigned before requestFocus, because the focus listener reads it during that
   * call.
   */
  private fun selectNumberInputWithErrorDisplayed(showWarning: Boolean) {
    onNewGiftCardEvent.onScannerTimeout(showWarning)
    scanCardWarning = showWarning

    currentView?.svCardNumberField?.run {
      requestFocus()
    }
    // Opens the keyboard 500 ms after the focus request. If currentView or the edit text is null
    // by then, nothing happens.
    Timer().schedule(object : TimerTask() {
      override fun run() {
        currentView?.svCardNumberField?.editText?.let {
          KeyboardUtil.showKeyboard(it)
        }
      }
    }, 500)
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // When there is no parent fragment, onNewGiftCardEvent stays uninitialized and the first
    // callback use throws. A parent that does not implement the interface fails here at attach
    // time instead.
    if (parentFragment != null) {
      if (parentFragment !is OnNewGiftCardEvent) {
        throw RuntimeException("$context must implement OnNewGiftCardEvent")
      }
      onNewGiftCardEvent = parentFragment as OnNewGiftCardEvent
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Scoped to the activity, so other fragments of the same activity share this view model, and
    // its state outlives a recreated view.
    viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(GiftCardsEntryViewModel::class.java)
    viewModel.iconUrl = iconUrl
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    Log.d("AddEditGCFrag", AddEditGiftCardFragment::class.java.name)
    // Called first so the base class has built binding; its return value is discarded and this
    // binding's root is returned instead.
    super.onCreateView(inflater, container, savedInstanceState)
    currentView = binding
    currentView?.run {
      // Each link tap builds and shows a new confirmation dialog. The tap itself is logged as
      // MultipleCardSite, and the browser opens only from the positive button.
      svCardPostUsage.setTextWithLinkSupport(getString(R.string.payment_gift_post_label)) { url ->
        activity?.let { nonNullActivity ->
          navigationWarning = DpayAlertDialog(nonNullActivity).apply {
            aService?.let {
              analyticsTrackActionWithGenericLinkCatGiftCard(
                analyticsContextMap,
                PaymentsAnalyticsEvent.MultipleCardSite, it
              )
            }
            setTitle(nonNullActivity.getString(R.string.payment_navigate_gift_alert_title))
            setPositiveBtn(nonNullActivity.getString(R.string.payment_delete_alert_ok_btn))
            setCancelBtn(nonNullActivity.getString(R.string.payment_delete_alert_cancel_btn))
            onClickPositiveBtn {
              createIntentForBrowser(url)
              aService?.let {
                analyticsTrackActionWithGenericLinkCatGiftCard(
                  analyticsContextMap,
                  PaymentsAnalyticsEvent.OpenBrowser, it
                )
              }
            }
            onClickCancelBtn {
              aService?.let {
                analyticsTrackActionWithGenericLinkCatGiftCard(
                  analyticsContextMap,
                  PaymentsAnalyticsEvent.CancelBrowserOpen, it
                )
              }
            }
            createAlertDialog()
            show()
          }
        }
      }

      svCardNumberField.apply {
        validators.add(viewModel.giftCardValidator)
      }

      svSecurityCodeField.apply {
        validators.add(viewModel.securityCodeValidator)
      }

      svSecurityCodeField.setContentLabel(getString(R.string.payment_ean_label_content))

      viewModel.isLoading.observe(viewLifecycleOwner, Observer {
        // The spinner is visible only while the view model reports loading, and is removed from
        // layout otherwise.
        loadingSvCardSpinner.visibility = when (it) {
          true -> View.VISIBLE
          false -> View.GONE
        }
      })

      viewModel.cardToSave.observe(viewLifecycleOwner, EventObserver {
        // The card is flagged for processing before the parent receives it, so the parent always
        // gets the flagged card.
        applyFlagsForProcessing(it)
        onNewGiftCardEvent.addStoredValueEvent(it)
      })

      viewModel.readyToAdd.observe(viewLifecycleOwner, Observer {
        // Null values are dropped, so the parent only ever receives a definite true or false.
        if (it != null) onNewGiftCardEvent.readyToAdd(it)
      })

      // A tokenize failure is logged with code "400" and recorded as a crash event. The error
      // label is shown without setting its text here, so it keeps whatever text was last set.
      viewModel.tokenizeError.observe(viewLifecycleOwner, Observer { error ->
        if (error != null) {
          aService?.let {
            trackAnalyticsInvalidInput(
              analyticsContextMap,
              "GC",
              context?.getString(R.string.payment_card_num_error),
              "GiftRewardCard",
              "400",
              it
            )
          }

          crashHelper.recordCustomEvent(
            "Failed to Tokenize GC",
            "Tokenize failure",
            mutableMapOf<String, Any>("ERROR" to error)
          )
          svCardNumberField.showNotValid(true)
          storedValueInputErrorLabel.visibility = View.VISIBLE
        }
      })

      // Used for show different error messages for different card balance lookup failures.
      viewModel.cardBalanceError.observe(viewLifecycleOwner, Observer { error ->
        if (error != null) {
          // Branches are checked in order: "declined" (602), "inactive-account" (603), a
          // non-positive balance on errorCard (601), then the backend's code. For example, a
          // "declined" error on a card with zero balance reports 602. When errorCard is null, the
          // text is left unchanged, but the field is still marked invalid below.
          viewModel.errorCard?.let {
            if (error.message == "declined") {
              aService?.let {
                trackAnalyticsInvalidInput(
                  analyticsContextMap,
                  "GC",
                  context?.getString(R.string.payment_balance_lookup_error),
                  "GiftRewardCard",
                  "602",
                  it
                )
              }

              storedValueInputErrorLabel.text = context?.getString(R.string.payment_balance_lookup_error)
              svCardInputLayout.contentDescription = context?.getString(R.string.payment_balance_lookup_error_content)
            } else if (error.message == "inactive-account") {
              aService?.let {
                trackAnalyticsInvalidInput(
                  analyticsContextMap,
                  "GC",
                  context?.getString(R.string.payment_invalid_card_balance),
                  "GiftRewardCard",
                  "603",
                  it
                )
              }

              storedValueInputErrorLabel.text = context?.getString(R.string.payment_invalid_card_balance)
              svCardInputLayout.contentDescription = context?.getString(R.string.payment_invalid_card_balance_content)
            } else if (it.value.amount.isNotPositive()) {
              aService?.let {
                trackAnalyticsInvalidInput(
                  analyticsContextMap,
                  "GC",
                  context?.getString(R.string.payment_zero_dollar_error),
                  "GiftRewardCard",
                  "601",
                  it
                )
              }

              storedValueInputErrorLabel.text = context?.getString(R.string.payment_zero_dollar_error)
              svCardInputLayout.contentDescription = context?.getString(R.string.payment_zero_dollar_error_content)
            } else {
              aService?.let {
                trackAnalyticsInvalidInput(
                  analyticsContextMap,
                  "GC",
                  context?.getString(R.string.payment_balance_lookup_error),
                  "GiftRewardCard",
                  viewModel.getPaymentErrorCodeFromBackend(),
                  it
                )
              }

              storedValueInputErrorLabel.text = context?.getString(R.string.payment_balance_lookup_error)
              svCardInputLayout.contentDescription = context?.getString(R.string.payment_balance_lookup_error_content)
            }
          }
          // Runs for every non-null error, whether or not errorCard was available.
          crashHelper.recordCustomEvent(
            "Failed to get GC Balance",
            "Balance Inquiry failure",
            mutableMapOf<String, Any>("ERROR" to error)
          )
          svCardNumberField.showNotValid(true)
          storedValueInputErrorLabel.visibility = View.VISIBLE
        }
      })

      viewModel.encryptedCardNumber.observe(viewLifecycleOwner, Observer {
        onNewGiftCardEvent.onScannerTimeout(false)
        svCardNumberField.setText(it)

        // A null token is checked as an empty string. The stored isDuplicate later stops the
        // number field's lost-focus branch from tokenizing the same card again.
        val cardInWalletOrOrder = payViewModel.isCardInWalletOrOrder(viewModel.token ?: "")
        viewModel.isDuplicate = cardInWalletOrOrder

        if (cardInWalletOrOrder) {
          storedValueInputErrorLabel.text =
            CardValidator.contentCopyData?.getDuplicateCardLabel() ?: resources.getString(R.string.payment_duplicate_error)
          svCardNumberField.showNotValid(true)
          storedValueInputErrorLabel.visibility = View.VISIBLE
        }
      })

      // The card's data is loaded only when it is not already in the wallet or order.
      // listOfNotNull turns a null balance into an empty list.
      viewModel.appliedCardBalance.observe(viewLifecycleOwner, Observer {
        onNewGiftCardEvent.onScannerTimeout(false)
        val cardInWalletOrOrder = payViewModel.isCardInWalletOrOrder(viewModel.token ?: "")
        viewModel.isDuplicate = cardInWalletOrOrder

        if (!cardInWalletOrOrder) {
          loadStoredValueData(listOfNotNull(it), viewModel.iconUrl)
        } else {
          storedValueInputErrorLabel.text =
            CardValidator.contentCopyData?.getDuplicateCardLabel() ?: resources.getString(R.string.payment_duplicate_error)
          svCardNumberField.showNotValid(true)
          storedValueInputErrorLabel.visibility = View.VISIBLE
        }
      }
      )

      // Prepares the delete confirmation without showing it, and hands it to deleteWarning.
      // Confirming clears the displayed card through the view model.
      activity?.let {
        DpayAlertDialog(it).apply {
          setTitle(it.getString(R.string.payment_delete_sv_alert_title))
          setMessage(it.getString(R.string.payment_delete_sv_alert_message))
          onClickPositiveBtn {
            viewModel.clearDisplayCard()
            aService?.let {
              analyticsTrackActionWithGenericLinkCatGiftCard(
                analyticsContextMap,
                PaymentsAnalyticsEvent.DeleteCard, it
              )
            }
          }
          onClickCancelBtn {
            aService?.let {
              analyticsTrackActionWithGenericLinkCatGiftCard(
                analyticsContextMap,
                PaymentsAnalyticsEvent.KeepCard, it
              )
            }
          }
          createAlertDialog()
          this@AddEditGiftCardFragment.deleteWarning = this
        }
      }

      // The scan button is made visible only when gift card scanning is enabled. The scanner
      // accepts only PDF417 codes, gets the analytics service class, and reports back through
      // onActivityResult.
      if (CardValidator.financialSettingsHelper.shouldScanGiftCards) {
        scanStoredValueCardButton.visibility = View.VISIBLE
        scanStoredValueCardButton.setOnClickListener {
          aService?.let {
            it.trackAction(PaymentsAnalyticsEvent.OpenScanner.name, emptyMap())
          }
          IntentIntegrator.forSupportFragment(this@AddEditGiftCardFragment)
            .setDesiredBarcodeFormats(listOf("PDF417"))
            .setCaptureActivity(DpayBarcodeScanner::class.java)
            .setDpayAnalyticsService(analyticsService)
            .setBeepEnabled(false)
            .initiateScan()
        }
      }
    }
    return currentView?.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    currentView?.let {
      // Observed here rather than in onCreateView, and forwards nulls to the parent unchanged,
      // where the delete warning defaults to shown.
      viewModel.shouldLockRadios.observe(viewLifecycleOwner, Observer { shouldLock ->
        onNewGiftCardEvent.shouldLockGiftRadio(shouldLock)
      })

      // Because the view model is activity-scoped, a recreated view gets back a non-blank code
      // entered earlier.
      viewModel.securityCode?.let { code ->
        if (code.isNotBlank()) {
          it.svSecurityCodeField.setText(code)
        }
      }

      // Gaining focus resets isDuplicate so the next entry is checked again. After a scan timeout,
      // it keeps the input and shows the card number error. Otherwise it clears both inputs and
      // the security code's floating label.
      it.svCardNumberField.addOnFocusChangeListener { _, hasFocus ->
        if (hasFocus) {
          if (scanCardWarning) {
            scanCardWarning = false
            viewModel.isDuplicate = false
            KeyboardUtil.showKeyboard(it.svCardNumberField.editText)
            it.storedValueInputErrorLabel.text = resources.getString(R.string.payment_card_num_error)
            it.storedValueInputErrorLabel.visibility = View.VISIBLE
          } else {
            scanCardWarning = false
            viewModel.isDuplicate = false
            KeyboardUtil.showKeyboard(it.svCardNumberField.editText)
            it.svCardNumberField.clear()
            it.svSecurityCodeField.clear()
            clearFloatingLabel(it.svSecurityCodeField)
          }
        } else {

          // Losing focus tokenizes the number with all whitespace removed, so "1234 5678" is sent
          // as "12345678". An empty field or a duplicate card shows the card number error instead,
          // which replaces the duplicate label text.
          it.svCardNumberField?.editText?.text?.apply {
            if (isNotEmpty() && !viewModel.isDuplicate) {
              viewModel.getTokenizedCard(
                this.replace(("\\s".toRegex()), ""),
                CardTypeEnum.GIFT_CARD,
                displaySecCode == true
              )
            } else {
              it.storedValueInputErrorLabel.text = resources.getString(R.string.payment_card_num_error)
              it.storedValueInputErrorLabel.visibility = View.VISIBLE
            }
          }
        }
      }

      // Gaining focus clears the code and hides its error. Losing focus requests the balance only
      // when the code is non-empty and the field is visible; otherwise it shows the code error.
      it.svSecurityCodeField.addOnFocusChangeListener { _, hasFocus ->
        if (hasFocus) {
          KeyboardUtil.showKeyboard(it.svSecurityCodeField.editText)
          it.svSecurityCodeField.clear()
          clearFloatingLabel(it.svSecurityCodeField)
          it.storedValueSecCodeErrorLabel.visibility = View.GONE
        } else {
          it.svSecurityCodeField.editText.text?.apply {
            if (isNotEmpty() && it.svSecurityCodeField.visibility == View.VISIBLE) {
              viewModel.getCardBalanceWithSecCode(this.toString())
            } else {
              it.storedValueSecCodeErrorLabel.visibility = View.VISIBLE
            }
          }
        }
      }

      // Every text change is passed to the view model, which is what lets the code be restored in
      // onViewCreated after recreation.
      it.svSecurityCodeField.editText.afterTextChanged { text: String ->
        viewModel.updateSecurityCode(text)
      }
    }
  }

  /**
   * The saved card comes back through the cardToSave observer, which flags it and passes it to the
   * parent.
   */
  fun saveCard() {
    viewModel.saveCard()
  }

  private fun createIntentForBrowser(url: String) {
    val intent = Intent(Intent.ACTION_VIEW)
    intent.data = Uri.parse("http://$url")
    startActivity(intent)
  }
}
