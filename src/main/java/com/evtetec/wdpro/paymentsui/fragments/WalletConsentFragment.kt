/*
 * Shows a consent panel that asks whether to look up and merge wallet cards, filling its header,
 * texts, logo and buttons from CardValidator.contentCopyData, with built-in fallbacks only for the
 * header and some dialog texts. The parent fragment must implement
 * OnWalletConsentNavigationListener: onAttach stores it, and setUpView, analytics and result
 * handling all call it afterwards. Either consent button records the answer, sets the shared
 * loading flag and starts WalletMergeActivity for a result. onActivityResult then clears loading
 * and routes the outcome to the listener or to the view model's session error. State is shared
 * through CardValidator's fields and an activity-scoped PaymentViewModel.
 */
package com.evtetec.wdpro.paymentsui.fragments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.evtetec.wdpro.R
import com.evtetec.wdpro.commons.BaseFragment
import com.evtetec.wdpro.databinding.WalletConsentFragmentBinding
import com.evtetec.wdpro.payments.models.SubContent.ContentCopyData
import com.evtetec.wdpro.paymentsui.activities.WalletMergeActivity
import com.evtetec.wdpro.paymentsui.constants.PaymentDisplayType
import com.evtetec.wdpro.paymentsui.constants.PaymentsAnalyticsEvent
import com.evtetec.wdpro.paymentsui.service.DpayAnalyticsService
import com.evtetec.wdpro.paymentsui.utils.CardValidator
import com.evtetec.wdpro.paymentsui.utils.DpayAlertDialog
import com.evtetec.wdpro.paymentsui.utils.DpayHighTrustError
import com.evtetec.wdpro.paymentsui.utils.DpayListener
import com.evtetec.wdpro.paymentsui.utils.disableAllChildren
import com.evtetec.wdpro.paymentsui.utils.getGlobalByKey
import com.evtetec.wdpro.paymentsui.utils.getIcon
import com.evtetec.wdpro.paymentsui.utils.getWalletLogo
import com.evtetec.wdpro.paymentsui.utils.getWalletMergeLabel
import com.evtetec.wdpro.paymentsui.viewmodel.PaymentViewModel
import com.evtetec.wdpro.paymentsui.viewmodel.PaymentViewModelFactory
import javax.inject.Inject

/**
 * Request code passed to startActivityForResult in didConsentToReview and matched again in
 * onActivityResult to recognise the merge activity's result.
 */
private const val REQUEST_CODE_WALLET_MERGE_ACTIVITY = 828

class WalletConsentFragment : BaseFragment(), OnBackPressedListener {

    /**
     * Interface required to be implemented by the fragment attaching to this fragment since it controls the header
     */
    interface OnWalletConsentNavigationListener : DpayListener {
        fun onLaunchWalletMergeCompleted()

        fun onRejectConsent()

        fun onUserEvent(event: PaymentsAnalyticsEvent) {}

        /**
         * Default does nothing; this fragment calls it once per created view and once per button
         * press, each time with an empty context map.
         */
        fun trackAction(event: PaymentsAnalyticsEvent, contextMap: Map<String, String>) {}

        /**
         * Receives the header title chosen in setUpView; the default implementation ignores it.
         */
        fun updatePaymentHeader(title: String) {}
    }

    // Controls main view of the fragment
    private var _binding: WalletConsentFragmentBinding? = null

    /**
     * Assigned in onCreate from the activity's store, so isLoading and sessionError are shared
     * with anything else using the same activity.
     */
    private lateinit var viewModel: PaymentViewModel

    /**
     * Read from the arguments and passed unchanged to WalletMergeActivity.newInstance; null when
     * no class was supplied.
     */
    private var analyticsService: Class<DpayAnalyticsService>? = null

    /**
     * Assigned only in onAttach when a parent fragment exists; every method that uses it depends
     * on that assignment.
     */
    private lateinit var onWalletConsentNavigationListener: OnWalletConsentNavigationListener

    private var learnMoreAlertDialog: DpayAlertDialog? = null

    @Inject
    lateinit var viewModelFactory: PaymentViewModelFactory

    /**
     * Overwritten in onCreateView from the arguments; it chooses which pair of consent buttons
     * setUpView shows.
     */
    private var displayStyle: PaymentDisplayType = PaymentDisplayType.HYPERION

    /**
     * Null before onCreateView and after onDestroyView, which is why every use goes through a safe
     * call.
     */
    private val binding
        get() = _binding

    override fun getAnalyticsPageName(): String {
        return "ignore"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The cast with as? gives null when the key is absent or holds another type.
        analyticsService = arguments?.getSerializable("clientInterface") as? Class<DpayAnalyticsService>
        // The key must match the one written in newInstance character for character.
        displayStyle = arguments?.getSerializable("displayStlye") as PaymentDisplayType
        _binding = WalletConsentFragmentBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpView()
        // Runs after setUpView on every view creation, so the panel-shown event is sent again
        // whenever the view is recreated.
        onWalletConsentNavigationListener.trackAction(PaymentsAnalyticsEvent.CheckoutPaymentWalletSearchPanel, emptyMap())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cleared before the request code is checked, ending the loading state set in
        // didConsentToReview for any returning result.
        viewModel.isLoading.value = false
        when (requestCode) {
            REQUEST_CODE_WALLET_MERGE_ACTIVITY -> {
                // A missing intent or missing extra counts as no consent.
                if (data != null && data.getBooleanExtra("hasProvidedConsent", false)) {
                    onWalletConsentNavigationListener.onLaunchWalletMergeCompleted()
                } else if (CardValidator.walletMergeFlowCompleted) {
                    onWalletConsentNavigationListener.onRejectConsent()
                } else {
                    // Only an auth timeout posts a session error, wrapping
                    // CardValidator.authTimeoutMessage; otherwise nothing further happens.
                    if (CardValidator.authTimeout) {
                        viewModel.sessionError.value = DpayHighTrustError(Throwable(CardValidator.authTimeoutMessage))
                    }
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        var parentFrag = parentFragment

        // With no parent fragment no exception is thrown and the listener stays unassigned.
        if (parentFrag != null) {
            if (parentFrag is OnWalletConsentNavigationListener) {
                // This parent frag is who controls the header on this fragment
                onWalletConsentNavigationListener = parentFrag as OnWalletConsentNavigationListener
            } else {
                throw RuntimeException(context.toString() + " must implement onWalletConsentNavigationListener")
            }
        }
    }

    /**
     * Always returns false; the merge prompt flag is set only when there was no lookup error and
     * the flow has not completed.
     */
    override fun onBackPressed(): Boolean {
        if (!CardValidator.walletLookupError && !CardValidator.walletMergeFlowCompleted) {
            CardValidator.shouldShowWalletMerge = true
        }
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // viewModelFactory must already hold a value here, since it is used on the first line
        // after the superclass call.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(PaymentViewModel::class.java)
    }

    private fun setUpView() {
        // Set Header
        val headerMessage = CardValidator.contentCopyData?.getWalletMergeLabel("searchDrawerTitle") ?: getString(R.string.payment_wallet_consent_header)
        setHeader(headerMessage)

        binding?.apply {
            // Set top text
            walletConsentSummaryText.text = CardValidator.contentCopyData?.getWalletMergeLabel("searchPanelTitle")
            // Set Logo
            CardValidator.contentCopyData?.also {
                val walletLogo = it.getWalletLogo()

                // The logo is applied only when the content supplies one and financial settings
                // allow showing the wallet.
                if (walletLogo != null && CardValidator.financialSettingsHelper.showWallet) {
                    this@apply.walletLogo?.getIcon(walletLogo)
                }
            }
            // Set Summary Header
            CardValidator.contentCopyData?.also {
                val walletMergeTitle = it.getWalletMergeLabel("searchPanelBodyIntro")
                if (walletMergeTitle != null) {
                    val learnMore = CardValidator.contentCopyData?.getGlobalByKey("learnMore")
                    learnMore?.also {
                        // For example, an intro "Intro" and learnMore "Learn More" give "Intro
                        // Learn More", 16 characters long.
                        val learnMoreTitle = "$walletMergeTitle $it"
                        val spannableString = SpannableString(learnMoreTitle)
                        val clickableSpan: ClickableSpan =
                            object : ClickableSpan() {
                                override fun onClick(textView: View) {
                                    Toast.makeText(requireContext(), "Learn More Click", Toast.LENGTH_SHORT)
                                    // A new dialog is built on every tap and replaces the previous
                                    // one in the field.
                                    learnMoreAlertDialog = DpayAlertDialog(requireActivity())
                                    learnMoreAlertDialog?.also { alarmDialog ->
                                        alarmDialog.setTitle(CardValidator.contentCopyData?.getWalletMergeLabel("searchLearnMoreHeader") ?: "")
                                        alarmDialog.setMessage(CardValidator.contentCopyData?.getWalletMergeLabel("searchLearnMoreBody") ?: "")
                                        // The cancel button gets empty text.
                                        alarmDialog.setCancelBtn("")
                                        CardValidator.contentCopyData?.apply {
                                            // The positive button is set only when the content has
                                            // a "confirm" global; otherwise none is set.
                                            getGlobalByKey("confirm")?.let {
                                                alarmDialog.setPositiveBtn(it)
                                            }
                                        }
                                        alarmDialog.createAlertDialog(false)
                                        alarmDialog.show()
                                    }
                                }
                            }
                        // The span starts one character past the intro to skip the joining space:
                        // with "Intro" it covers indices 6 to 16, only "Learn More".
                        spannableString.setSpan(
                            clickableSpan, walletMergeTitle.length + 1, learnMoreTitle.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        walletConsentSummaryHeader.text = spannableString
                        // Without LinkMovementMethod the text view would not pass taps to the
                        // ClickableSpan.
                        walletConsentSummaryHeader.movementMethod = LinkMovementMethod.getInstance()
                    }
                }
            }
            // Summary Description
            CardValidator.contentCopyData?.also {
                val summary = it.getWalletMergeLabel("searchPanelBodyConfirm")
                if (summary != null) {
                    // The label is treated as HTML, so its markup is rendered rather than shown
                    // literally.
                    walletConsentSummaryDescription.text = Html.fromHtml(summary)
                }
            }
            // Set Summary Cards Button
            if (displayStyle == PaymentDisplayType.HYPERION) {
                walletHyperionConsentReviewCardsButton.text =
                    CardValidator.contentCopyData?.getWalletMergeLabel("searchPanelYes")
                // true marks this as the button that agrees to the review; the reject button
                // passes false.
                activateBtn(walletHyperionConsentReviewCardsButton, true)
                walletHyperionConsentRejectCardsButton.text =
                    CardValidator.contentCopyData?.getWalletMergeLabel("searchPanelNo")
                activateBtn(walletHyperionConsentRejectCardsButton, false)
            } else {
                walletShopDisneyConsentReviewCardsButton.text =
                    CardValidator.contentCopyData?.getWalletMergeLabel("searchPanelYes")
                activateBtn(walletShopDisneyConsentReviewCardsButton, true)
                walletShopDisneyConsentRejectCardsButton.text =
                    CardValidator.contentCopyData?.getWalletMergeLabel("searchPanelNo")
                activateBtn(walletShopDisneyConsentRejectCardsButton, false)
            }
        }
    }

    private fun activateBtn(viewToActivate: View, shouldMergeCards: Boolean) {
        // Visibility is set here because activateBtn is the only place a button is shown.
        viewToActivate.visibility = View.VISIBLE

        viewToActivate.setOnClickListener {
            didConsentToReview(shouldMergeCards)
        }
    }

    /**
     * Passes the flag straight to disableAllChildren on the root; does nothing while there is no
     * view.
     */
    fun disableSelf(shouldEnable: Boolean) {
        binding?.apply {
            root.disableAllChildren(shouldEnable)
        }
    }

    private fun setHeader(headerMessage: String) {
        onWalletConsentNavigationListener.updatePaymentHeader(headerMessage)
    }

    // Button click
    private fun didConsentToReview(didAgree: Boolean) {
        if (didAgree) {
            onWalletConsentNavigationListener.trackAction(PaymentsAnalyticsEvent.CheckoutPaymentSelectYesWalletSearchPanel, mapOf())
        } else {
            onWalletConsentNavigationListener.trackAction(PaymentsAnalyticsEvent.CheckoutPaymentSelectNoWalletSearchPanel, mapOf())
        }
        // Cleared before launching so the merge prompt is not offered again unless onBackPressed
        // sets it.
        CardValidator.shouldShowWalletMerge = false
        // Stays true until onActivityResult resets it.
        viewModel.isLoading.value = true
        // A missing walletJwt is passed on as an empty string.
        var intent = WalletMergeActivity.newInstance(requireContext(), CardValidator.walletJwt ?: "", hasProvidedConsent = didAgree, displayStyle, analyticsService)
        startActivityForResult(intent, REQUEST_CODE_WALLET_MERGE_ACTIVITY)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the old view hierarchy is not held after the view is destroyed.
        _binding = null
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @return A new instance of fragment WalletConsentFragment.
         */
        @JvmStatic
        @JvmOverloads
        fun newInstance(displayStyle: PaymentDisplayType, analyticsService: Class<DpayAnalyticsService>? = null) =
            WalletConsentFragment().apply {
                // These keys are read back in onCreateView.
                arguments = Bundle().apply {
                    putSerializable("displayStlye", displayStyle)
                    putSerializable("clientInterface", analyticsService)
                }
            }
    }
}
