package com.evtetec.wdpro.paymentsui.fragments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.evtetec.wdpro.commons.BaseFragment
import com.evtetec.wdpro.paymentsui.model.DisplayCard
import com.evtetec.wdpro.paymentsui.service.DpayAnalyticsService
import com.evtetec.wdpro.paymentsui.utils.CardValidator
import com.evtetec.wdpro.paymentsui.utils.getIcon
import com.evtetec.wdpro.paymentsui.view.StoredValueSummaryView
import com.evtetec.wdpro.paymentsui.viewmodel.PaymentViewModel
import com.evtetec.wdpro.paymentsui.viewmodel.PaymentViewModelFactory
import com.newrelic.agent.android.instrumentation.Instrumented

import javax.inject.Inject

import kotlinx.coroutines.launch

@Instrumented
class PaymentCheckoutFragment : BaseFragment(),
    WalletConsentFragment.OnWalletConsentNavigationListener {

    @Inject
    lateinit var viewModelFactory: PaymentViewModelFactory
    private lateinit var viewModel: PaymentViewModel
    private var onPaymentCheckoutNavigationListener: OnPaymentCheckoutNavigationListener? = null
    private var analyticsService: Class<DpayAnalyticsService>? = null
    /**
     * Cleared by the 828 and 929 results and by a card returned for 626.
     */
    private var shouldLoadDvic = true

    private fun updateCreditCardIcons() {
        if (CardValidator.clientSettingsHelper.isIssuerRestricted()) {
            val count = binding?.issuerIconLayout?.childCount ?: 0
            val issuers = CardValidator.clientSettingsHelper.getAcceptedIssuers()

            for (i in 0..count) {

                // With 3 accepted issuers and 5 slots, slots 0 to 2 show those issuers in order
                // and slots 3 and 4 are hidden.
                if (i < issuers.size) {
                    (binding?.issuerIconLayout?.getChildAt(i) as? ImageView)?.let {
                        it.getIcon(
                            CardValidator.getCardImages("m")[issuers[i]]
                        )
                    }

                } else {
                    // Slots beyond the accepted issuers reuse the first issuer's icon and stay hidden
                    (binding?.issuerIconLayout?.getChildAt(i) as? ImageView)?.let {
                        it.getIcon(
                            CardValidator.getCardImages("m")[issuers[0]]
                        )
                    }
                    (binding?.issuerIconLayout?.getChildAt(i) as? ImageView)?.let {
                        it.visibility = View.INVISIBLE
                    }
                }
            }

        } else {
            binding?.disVisaCardIconView?.getIcon(CardValidator.getCardImages("m")["dvis"])
            binding?.visaCardIconView?.getIcon(CardValidator.getCardImages("m")["vis"])
            binding?.amxCardIconView?.getIcon(CardValidator.getCardImages("m")["amx"])
            binding?.masCardIconView?.getIcon(CardValidator.getCardImages("m")["mas"])
            binding?.discoverCardIconView?.getIcon(CardValidator.getCardImages("m")["dnn"])
            binding?.dinersCardIconView?.getIcon(CardValidator.getCardImages("m")["din"])
            binding?.jpCtyBnkCardIconView?.getIcon(CardValidator.getCardImages("m")["jcb"])
            binding?.chnaUnPyCardIconView?.getIcon(CardValidator.getCardImages("m")["cup"])
        }
    }

    private fun validateStoredValueCards() {
        binding?.run {
            // Only StoredValueSummaryView children are validated; other children are skipped.
            storedValueCardContainer?.let { container ->
                for (i in 0 until container.childCount) {
                    (container.getChildAt(i) as? StoredValueSummaryView)?.validate()
                }
            }
        }
    }

    override val analyticsPageName: String
        get() = "ignore"

    fun hideKeyboard() {
        // Runs through lifecycleScope, so it is dropped once the fragment's lifecycle is
        // destroyed.
        lifecycleScope.launch {
            val imm =
                requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            if (imm.isAcceptingText) {
                imm.hideSoftInputFromWindow(view?.windowToken, 0)
            }
        }
    }

    /**
     * Only 2319 falls through to updateView; every other request code returns inside the when.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val paymentCard: DisplayCard?
        when (requestCode) {
            2319 -> {
                // No result data on 2319 leaves the view as it is.
                if (data == null) {
                    return
                }
                paymentCard = data.getSerializableExtra("paymentCard") as? DisplayCard
            }

            828 -> {
                shouldLoadDvic = false
                return
            }

            929 -> {
                shouldLoadDvic = false
                return
            }

            626 -> {

                // Without data, or with resultCode 1971, this request leaves the cards and
                // shouldLoadDvic unchanged.
                if (data != null && resultCode != 1971) {
                    paymentCard = data.getSerializableExtra("paymentCard") as? DisplayCard
                    if (paymentCard != null) {
                        // Existing cards are cleared first, so the returned card replaces them,
                        // marked DVIC-eligible, and also goes to the wallet; this branch returns
                        // without calling updateView.
                        viewModel.removeCreditCards()
                        shouldLoadDvic = false
                        viewModel.addCreditCard(paymentCard, isDVICEligible = true, isFromFragment = true)
                        viewModel.addWalletCreditCard(paymentCard)
                    }
                }
                return
            }

            else -> {
                return
            }
        }
        // A missing extra, or one that is not a DisplayCard, gives null and skips the update.
        if (paymentCard != null) {
            updateView(paymentCard)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The listener is set only when nested in a parent fragment; a parent that does not
        // implement it fails attach.
        if (parentFragment != null) {
            try {
                onPaymentCheckoutNavigationListener =
                    parentFragment as OnPaymentCheckoutNavigationListener
            } catch (e: ClassCastException) {
                throw RuntimeException(context.toString() + " must implement onPaymentCheckoutNavigationListener")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity, so this fragment shares one PaymentViewModel with others in the
        // same activity.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(
            PaymentViewModel::class.java
        )
        val bundle = arguments
        if (bundle != null) {
            // A session is loaded only when arguments exist; missing strings become empty and
            // hmacVersion falls back to "1".
            viewModel.displayExpiredCard = true
            viewModel
                .loadSession(
                    bundle.getString("token") ?: "",
                    bundle.getString("clientId") ?: "",
                    bundle.getString("authToken") ?: "",
                    bundle.getString("hmacToken") ?: "",
                    bundle.getString("hmacVersion") ?: "1"
                )
            (bundle.getSerializable("clientInterface") as? Class<DpayAnalyticsService>)?.let { analyticsService = it }
        }
    }
}
