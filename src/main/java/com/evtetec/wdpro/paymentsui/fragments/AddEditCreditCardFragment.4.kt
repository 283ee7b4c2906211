package com.evtetec.wdpro.paymentsui.fragments

import android.view.View
import androidx.core.content.ContextCompat
import com.evtetec.wdpro.R
import com.evtetec.wdpro.commons.BaseFragment
import com.evtetec.wdpro.databinding.FragmentAddEditCreditCardBinding
import com.evtetec.wdpro.payments.models.Guest
import com.evtetec.wdpro.payments.models.ProcessedCards
import com.evtetec.wdpro.payments.models.Session
import com.evtetec.wdpro.payments.models.SubContent.Country
import com.evtetec.wdpro.payments.models.SubContent.State
import com.evtetec.wdpro.paymentsui.model.DpayDeclineError
import com.evtetec.wdpro.paymentsui.utils.CardValidator
import com.evtetec.wdpro.paymentsui.utils.getDeclinedCardError
import com.evtetec.wdpro.paymentsui.utils.getSuggestedErrorMessage
import com.evtetec.wdpro.paymentsui.utils.trackAnalyticsPurchase
import com.evtetec.wdpro.paymentsui.utils.trackAnalyticsUnsuccessfulPayment
import com.evtetec.wdpro.paymentsui.view.input.DpayHyperionPickerTextField
import com.evtetec.wdpro.paymentsui.viewmodel.CreditCardEntryViewModel
import com.evtetec.wdpro.paymentsui.viewmodel.PaymentViewModel
import com.microblink.blinkcard.entities.recognizers.RecognizerBundle
import com.microblink.blinkcard.entities.recognizers.blinkcard.BlinkCardRecognizer
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import app.scan.ActivityLauncher
import scan.ScanSettings
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.Locale

@Instrumented
class AddEditCreditCardFragment : BaseFragment() {
    private var _binding: FragmentAddEditCreditCardBinding? = null
    /**
     * This is null outside the view's lifetime. loadStates then does nothing.
     */
    private val binding get() = _binding

    private var payViewModel: PaymentViewModel? = null
    private var analyticsContextMap: Map<String, String> = LinkedHashMap()
    private lateinit var settings: ScanSettings
    private lateinit var mRecognizer: BlinkCardRecognizer
    private lateinit var mRecognizerBundle: RecognizerBundle

    lateinit var onPaymentAddEditCreditNavigationListener: OnPaymentAddEditCreditNavigationListener

    lateinit var viewModel: CreditCardEntryViewModel

    private fun getStateError(country: Country): String {
        return when (country.iso2) {
            Locale.US.country -> getString(R.string.payment_state_error)
            Locale.CANADA.country -> getString(R.string.payment_province_error)
            else -> {
                // Any country other than US or CA uses the copy's "generic" global error if it is
                // a String, otherwise the address-line error.
                CardValidator.contentCopyData?.globalErrors?.get("generic") as? String
                    ?: getString((R.string.payment_addr_line_error))
            }
        }
    }

    private fun getStateLabel(country: Country): String {
        return when (country.iso2) {
            Locale.US.country -> getString(R.string.payment_state)
            Locale.CANADA.country -> getString(R.string.payment_province)

            Locale.UK.country -> getString(R.string.payment_county)
            else -> getString(R.string.payment_territory)
        }
    }

    private fun loadStates(country: Country) {
        binding?.let { bindings ->
            val label = getStateLabel(country)
            val errorMsg = getStateError(country)
            val statesAvailable = viewModel.getStates(country)

            bindings.creditStateErrorLabel.text = errorMsg

            // Exactly one of the picker and the text field is shown, depending on whether the
            // country has a state list.
            if (statesAvailable.isNotEmpty()) {

                // Show state picker field
                bindings.creditStatePickerField.label = label
                bindings.creditStatePickerField.setErrorMessage(errorMsg)
                (bindings.creditStatePickerField as DpayHyperionPickerTextField<State>).loadContent(
                    pickerItems = statesAvailable,
                    fieldName = label,
                    context = requireContext()
                )

                with(bindings) {
                    creditStatePickerField.visibility = View.VISIBLE
                    creditStatePickerField.hideLabel()
                    // INVISIBLE rather than GONE keeps the error label's space in the layout, so
                    // showing it later does not shift the fields.
                    creditStateErrorLabel.visibility = View.INVISIBLE

                    creditStatePickerField.setValidationColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.text_hint
                        )
                    )
                    creditStateField.visibility = View.GONE
                }
            } else {

                // Show standard state text field
                with(bindings) {
                    creditStatePickerField.visibility = View.GONE
                    creditStateErrorLabel.visibility = View.INVISIBLE

                    creditStateField.label = label
                    creditStateField.setErrorMessage(errorMsg)
                    creditStateField.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun handleProcessedCards(processedCards: ProcessedCards?) {
        // A null result does nothing: no callback and no analytics.
        if (processedCards != null) {
            // A fraud result is an errors entry "code" equal to 1. The flag picks the error code
            // for analytics, and its negation is passed as the last argument of onCardsProcessed
            // on both paths.
            val isFraudError =
                processedCards.errors["code"] == 1
            val declined = processedCards.declined
            val failed = processedCards.failed

            // One declined or failed card makes the whole batch a failure, even if other cards
            // went through. A null list and an empty list both count as none.
            if (!declined.isNullOrEmpty() || !failed.isNullOrEmpty()) {
                // some cards were declined or failed

                var dpCardError =
                    (getSuggestedErrorMessage(DpayDeclineError(), processedCards, null))
                // The suggested message comes first. The declined-card error is built only when
                // there is none, with an empty card list if payViewModel is null.
                if (dpCardError == null) {
                    // no suggested message, fall back to the declined card error
                    dpCardError = getDeclinedCardError(
                        declineError = DpayDeclineError(),
                        context = context,
                        processedCards = processedCards,
                        displayCards = payViewModel?.payWithCards ?: ArrayList(),
                        cardDetails = null
                    )
                }
                // If payViewModel is null, the card count is reported as 0 and the error code as
                // "500".
                trackAnalyticsUnsuccessfulPayment(
                    analyticsContextMap,
                    onPaymentAddEditCreditNavigationListener,
                    dpCardError?.message,
                    payViewModel?.payWithCards?.size ?: 0,
                    payViewModel?.getPaymentErrorCode(isFraudError, true) ?: "500"
                )

                // On failure, analytics is tracked before the listener is told. On success, the
                // listener is told first.
                onPaymentAddEditCreditNavigationListener.onCardsProcessed(
                    false,
                    processedCards,
                    dpCardError,
                    !isFraudError
                )
            } else {
                onPaymentAddEditCreditNavigationListener.onCardsProcessed(
                    true,
                    processedCards,
                    null,
                    !isFraudError
                )
                trackAnalyticsPurchase(
                    analyticsContextMap,
                    payViewModel?.payWithCards?.size ?: 0,
                    onPaymentAddEditCreditNavigationListener
                )
            }
        }
    }

    private fun launchMicroBlinkActivity() {
        // The recognizer, bundle and settings are rebuilt on every launch. Nothing reads settings
        // before this point.
        mRecognizer = BlinkCardRecognizer()
        mRecognizerBundle = RecognizerBundle(mRecognizer)
        settings = ScanSettings(mRecognizerBundle)
        settings.setHelpEnabled(false)
        settings.setSoundEnabled(false)
        settings.setStyle(R.style.dpayMicroBlinkStyle)
        ActivityLauncher.launchForResult(this, 303, settings)
    }

    // Loads the entry data and builds the view once the payment session is available
    private fun onSessionReceived(session: Session) {
        // Nothing is loaded, built or reported until the view model marks the session loaded. This
        // is the only place the listener hears success.
        if (payViewModel?.isSessionLoaded == true) {
            val user: Guest = session.user
            viewModel.loadData(user, session.content)
            createView()
            onPaymentAddEditCreditNavigationListener.onSessionLoaded(true, null)
        }
    }

    private fun onSessionError(e: Throwable?) {
        // A null throwable is ignored, so no failure is reported and no crash event is recorded.
        if (e != null) {
            LogInstrumentation.e("Payment Loading", "Error setting up the payment sheet", e)
            onPaymentAddEditCreditNavigationListener.onSessionLoaded(false, e)
            val map: MutableMap<String, Any?> = LinkedHashMap()
            // Token and client id may be null if payViewModel is null. They are recorded anyway.
            map["SESSION_TOKEN"] = payViewModel?.sessionToken
            map["CLIENT_ID"] = payViewModel?.clientId
            crashHelper.recordCustomEvent("Failed to Initialize", "getSession failure", map)
        }
    }

    /**
     * The view is set up only after the session is loaded, matching onSessionReceived.
     */
    private fun onSessionReadyForView(view: View) {
        if (payViewModel?.isSessionLoaded == true) {
            viewCreated(view)
        }
    }

    interface OnPaymentAddEditCreditNavigationListener {
        fun onSessionLoaded(loaded: Boolean, throwable: Throwable?)
        fun onCardsProcessed(
            wasProcessed: Boolean,
            result: ProcessedCards?,
            throwable: Throwable?,
            isRiskDecline: Boolean?
        )
    }
}
