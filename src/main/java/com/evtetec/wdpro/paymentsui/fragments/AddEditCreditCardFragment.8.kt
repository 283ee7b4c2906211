package com.evtetec.wdpro.paymentsui.fragments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.evtetec.wdpro.R
import com.evtetec.wdpro.commons.BaseFragment
import com.evtetec.wdpro.databinding.FragmentAddEditCreditCardBinding
import com.evtetec.wdpro.payments.models.CardDetails
import com.evtetec.wdpro.payments.models.ProcessedCards
import com.evtetec.wdpro.payments.models.Session
import com.evtetec.wdpro.payments.models.enums.CardTypeEnum
import com.evtetec.wdpro.paymentsui.constants.PaymentsAnalyticsEvent
import com.evtetec.wdpro.paymentsui.model.BasicCardDetails
import com.evtetec.wdpro.paymentsui.model.DisplayCard
import com.evtetec.wdpro.paymentsui.utils.CardValidator
import com.evtetec.wdpro.paymentsui.utils.DpayAlertDialog
import com.evtetec.wdpro.paymentsui.utils.EventObserver
import com.evtetec.wdpro.paymentsui.utils.PaymentsAlerts
import com.evtetec.wdpro.paymentsui.utils.analyticsTrackActionInCategory
import com.evtetec.wdpro.paymentsui.utils.analyticsTrackActionWithLinkCatModify
import com.evtetec.wdpro.paymentsui.utils.getCreditContentByKey
import com.evtetec.wdpro.paymentsui.viewmodel.CreditCardEntryViewModel
import com.evtetec.wdpro.paymentsui.viewmodel.PaymentViewModel
import com.evtetec.wdpro.paymentsui.viewmodel.PaymentViewModelFactory
import com.microblink.blinkcard.entities.recognizers.Recognizer
import com.microblink.blinkcard.entities.recognizers.a_2
import com.microblink.blinkcard.entities.recognizers.blinkcard.BlinkCardRecognizer
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import javax.inject.Inject

@Instrumented
class AddEditCreditCardFragment : BaseFragment() {
    private var _binding: FragmentAddEditCreditCardBinding? = null
    private var inLineView = false
    private var deleteConfirmationAlertDialog: DpayAlertDialog? = null
    private var payViewModel: PaymentViewModel? = null
    private var formOnly = false
    private var session : Session? = null

    private lateinit var mRecognizer: BlinkCardRecognizer

    private lateinit var mRecognizerBundle: a_2

    private lateinit var onPaymentAddEditCreditNavigationListener: OnPaymentAddEditCreditNavigationListener

    private lateinit var viewModel: CreditCardEntryViewModel

    @Inject
    lateinit var payViewModelFactory: PaymentViewModelFactory

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private var analyticsContextMap: Map<String, String> = emptyMap()

    fun loadData(displayCard: DisplayCard?, activity: FragmentActivity?) {
        inLineView = true
        if (activity != null) {
            // Both view models are scoped to the activity, so this fragment shares their state
            // with everything else scoped to that activity.
            viewModel = ViewModelProvider(
                activity,
                viewModelFactory
            )[CreditCardEntryViewModel::class.java]
            payViewModel = ViewModelProvider(
                activity,
                payViewModelFactory
            )[PaymentViewModel::class.java]

            viewModel.removeCard()
        }
        // editMode is only ever set to true here. A null card leaves whatever value the shared
        // model already had.
        if (displayCard != null) {
            viewModel.editMode = true
        }
        // session is only assigned by the formOnly observer in onCreateView, so before that
        // arrives this loads nothing.
        session?.run {
            viewModel.loadData(
                user,
                content,
                displayCard
            )
        }
    }

    /**
     * @param requestCode The request code originally supplied to startActivityForResult(),
     * allowing you to identify who this result came from.
     * @param resultCode  The integer result code returned by the child activity
     * through its setResult().
     * @param data        An Intent, which can return result data to the caller (various data can be attached to Intent "extras").
     * @see android.app.Activity.onActivityResult
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Result of the card scan started from this screen
        if(requestCode == 303) {
            if (resultCode == android.app.Activity.RESULT_OK && data != null) {
                // The recognizer only holds this result after the bundle call above, so these two
                // lines must stay in this order.
                mRecognizerBundle.n(data)

                val result = mRecognizer.k() as BlinkCardRecognizer.Result
                if (result.p() == Recognizer.Result.a_2.Valid) {
                    payViewModel?.run { CardValidator.sendMicroBlinkLogs(this, result) }
                    val isValidExpDate = CardValidator.validateExpirationDate(result.v().j())

                    // A scan that yields no cardholder name keeps whatever the user already typed,
                    // so the form does not lose manual input.
                    val name = if (result.x() == null || result.x().isEmpty()) {
                        binding?.cardHolderNameField?.editText?.text?.toString()
                    } else {
                        result.x().toString()
                    }

                    val cardDetails = CardDetails.CardDetailsBuilder()
                        .setCardholderName(name)
                        .setExprDate(if(isValidExpDate) result.v().j() else "")
                        .setSecurityCode(result.u())
                        .setType(CardTypeEnum.CREDIT_CARD)
                        .setObtainedFromCamera(true)
                        .build()

                    analyticsTrackActionWithLinkCatModify(
                        analyticsContextMap,
                        PaymentsAnalyticsEvent.PaymentCardCaptured,
                        onPaymentAddEditCreditNavigationListener
                    )

                    // Nothing is loaded or redrawn until the payment session has a value; a scan
                    // that returns before then is dropped.
                    payViewModel?.session?.value?.let {
                            viewModel.loadData(
                            it.user,
                            it.content,
                            DisplayCard(
                                result.s().replace(" ", ""),
                                null,
                                cardDetails,
                                false
                            )
                        )
                        // The form is rebuilt only while a view exists; if the view is gone, the
                        // shared view model still holds the scanned card.
                        view?.let { v -> viewCreated(v, true) }
                    }
                } else {
                    // A result that is not valid leaves the form untouched; only its status name
                    // is logged.
                    LogInstrumentation.e("microBlink-result", "Invalid Results: $result")
                    payViewModel?.run {
                        CardValidator.sendMicroBlinkErrorLogs(
                            this,
                            result.p().name
                        )
                    }
                }
            } else {
                // Any result other than RESULT_OK, including RESULT_OK with no data, is tracked as
                // a cancelled scan.
                analyticsTrackActionWithLinkCatModify(
                    analyticsContextMap,
                    PaymentsAnalyticsEvent.CancelCameraScan,
                    onPaymentAddEditCreditNavigationListener
                )
            }
        }
    }

    /**
     * Called when a fragment is first attached to its context.
     * [.onCreate] will be called after this.
     *
     * @param context Context
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        // A parent fragment takes precedence over the activity. If there is a parent that does not
        // implement the listener, this throws even when the activity does.
        onPaymentAddEditCreditNavigationListener =
            if (parentFragment != null) {
                if (parentFragment is OnPaymentAddEditCreditNavigationListener) parentFragment as OnPaymentAddEditCreditNavigationListener
                else throw RuntimeException("Parent fragment must implement " + OnPaymentAddEditCreditNavigationListener::class.java.simpleName)
            } else {
                if (requireActivity() is OnPaymentAddEditCreditNavigationListener) requireActivity() as OnPaymentAddEditCreditNavigationListener
                else throw RuntimeException("${getContext()} must implement ${OnPaymentAddEditCreditNavigationListener::class.java.simpleName}")
            }

    }

    /**
     * Called to do initial creation of the fragment. Obtains the view models
     * if they have not been set yet.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // loadData may run before onCreate and set the view models already, so they are only
        // obtained here when still unset.
        if(!this::viewModel.isInitialized) {
            viewModel = ViewModelProvider(
                requireActivity(),
                viewModelFactory
            )[CreditCardEntryViewModel::class.java]
        }
        if(payViewModel == null) {
            payViewModel = ViewModelProvider(
                requireActivity(),
                payViewModelFactory
            )[PaymentViewModel::class.java]
        }
    }

    /**
     * Called to have the fragment instantiate its user interface view.
     * This is optional, and non-graphical fragments can return null. This will be called between [.onCreate] and [Fragment.onActivityCreated].
     *
     *
     *
     * A default View can be returned by calling [Fragment.onCreateView]
     * in your implementation.
     *
     *
     * @param inflater           The LayoutInflater object that can be used to inflate
     * any views in the fragment,
     * @param container          If non-null, this is the parent view that the fragment's
     * UI should be attached to.  The fragment should not add the view itself,
     * but this can be used to generate the LayoutParams of the view.
     * @param savedInstanceState If non-null, this fragment is being re-constructed
     * from a previous saved state as given here.
     * @return Return the [View] for the fragment's UI, or null.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        LogInstrumentation.d("AddEditCCFrag", AddEditCreditCardFragment::class.java.name)
        _binding = FragmentAddEditCreditCardBinding.inflate(inflater, container, false)
        val view: ScrollView? = binding?.root

        // In form-only mode the form is not built here. It waits for a session, whose arrival is
        // reported to the listener and triggers viewCreated from onViewCreated.
        if (formOnly) {
            payViewModel?.run {
                // Observers are tied to viewLifecycleOwner so they stop when the view is destroyed
                // and are registered again with the next view.
                session?.observe(viewLifecycleOwner) { loadedSession ->
                    this@AddEditCreditCardFragment.session = loadedSession
                    onPaymentAddEditCreditNavigationListener.onSessionLoaded(true, null)
                }
                sessionError?.observe(viewLifecycleOwner) { error ->
                    onPaymentAddEditCreditNavigationListener.onSessionLoaded(false, error)
                }
                processedCards?.observe(viewLifecycleOwner, EventObserver { this@AddEditCreditCardFragment.handleProcessedCards(it) })
            }
        } else {
            createView()
            showEditMode()
        }
        return view
    }

    /**
     * Called when the view previously created by [.onCreateView] has
     * been detached from the fragment.  The next time the fragment needs
     * to be displayed, a new view will be created.  This is called
     * after [.onStop] and before [.onDestroy].  It is called
     * *regardless* of whether [.onCreateView] returned a
     * non-null view.  Internally it is called after the view's state has
     * been saved but before it has been removed from its parent.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is dropped with the view so the fragment does not keep views past their
        // lifecycle; later access goes through the nullable binding.
        _binding = null
    }

    /**
     * Called immediately after [.onCreateView]
     * has returned, but before any saved state has been restored in to the view.
     * This gives subclasses a chance to initialize themselves once
     * they know their view hierarchy has been completely created.  The fragment's
     * view hierarchy is not however attached to its parent at this point.
     *
     * @param view               The View returned by [.onCreateView].
     * @param savedInstanceState If non-null, this fragment is being re-constructed
     * from a previous saved state as given here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (formOnly) {
            payViewModel?.run {
                session?.observe(viewLifecycleOwner) {
                    viewCreated(view)
                }
            }
        } else {
            viewCreated(view)
        }
    }

    fun showEditMode() {
        // In edit mode the card number is locked, and the save-to-profile hint is hidden.
        if (viewModel.editMode) {
            binding?.let {
                it.creditCardNumberField.isFocusable = false
                it.creditCardNumberField.isEnabled = false
                it.creditCardNumberField.setBackgroundResource(R.drawable.dpay_hyperion_input_box_disabled)
                it.creditCardNumberField.getEditText()
                    .setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.hyperion_slate_900
                        )
                    )
                it.creditSaveCardToProfileHint.visibility = View.GONE
                deleteConfirmationAlertDialog = DpayAlertDialog(requireActivity())

                // The remove button appears only when the wallet is shown and the card is
                // removable. In every other case the button is hidden.
                if (CardValidator.financialSettingsHelper.showWallet && viewModel.getPaymentCard().removable) {
                    it.removeCardButton.setOnClickListener { _ ->
                        deleteConfirmationAlertDialog?.show(PaymentsAlerts.getRemoveCardConfirmationDialog(
                            requireContext(),
                            { _ ->
                                analyticsTrackActionWithLinkCatModify(
                                    analyticsContextMap,
                                    PaymentsAnalyticsEvent.RemoveCardFinalTapped,
                                    onPaymentAddEditCreditNavigationListener
                                )
                                // The final-tap event is tracked before the removal is handed to
                                // the listener.
                                onPaymentAddEditCreditNavigationListener.onCardsRemoved(
                                    viewModel.getPaymentCard()
                                )
                            },
                            { _ ->
                                analyticsTrackActionWithLinkCatModify(
                                    analyticsContextMap,
                                    PaymentsAnalyticsEvent.RemoveCardCancelTapped,
                                    onPaymentAddEditCreditNavigationListener
                                )
                            }
                        ))

                        // This tap event is tracked after the confirmation dialog has been shown.
                        analyticsTrackActionInCategory(
                            analyticsContextMap,
                            PaymentsAnalyticsEvent.RemoveCardTapped
                        )
                    }
                    it.removeCardButton.visibility = View.VISIBLE
                } else {
                    it.removeCardButton.visibility = View.GONE
                    // The prompt is shown only for cards that cannot be removed; a removable card
                    // with the wallet hidden shows neither button nor prompt.
                    it.walletDeletePrompt.visibility =
                        if (viewModel.getPaymentCard().removable) {
                            View.GONE
                        } else {
                            CardValidator.getContentCopyData()?.run {
                                val cannotDelete = getCreditContentByKey(this, "cannotDelete")
                                // The layout's own text stays when no "cannotDelete" copy is
                                // available.
                                cannotDelete?.let { copy -> it.walletDeletePrompt.text = copy }
                            }
                            View.VISIBLE
                        }
                }
            }
        }
    }

    /**
     * Listener for the [AddEditCreditCardFragment]
     */
    interface OnPaymentAddEditCreditNavigationListener {
        fun onReadyToProcess(readyToProcess: Boolean, cards: List<BasicCardDetails>?)

        fun onCardsProcessed(cardsProcessed: Boolean, cards: ProcessedCards?, processError: Throwable?, canProcess: Boolean)
        fun onSessionLoaded(sessionLoaded: Boolean, sessionError: Throwable?)
        fun onCardsRemoved(cardRemoved: DisplayCard)
        fun onSaveCreditCard(displayCard: DisplayCard? = null)
        fun navigateBack()
        fun trackAction(event: PaymentsAnalyticsEvent, data: Map<String, String?>)
    }
}
