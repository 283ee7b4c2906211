/*
 * Shows a picker from which the user chooses a payment method to add: credit card, rewards card or
 * gift card. onCreateView inflates the binding. onActivityCreated then takes the activity-scoped
 * PaymentViewModel and resolves the parent fragment as the navigation listener. It also wires each
 * option row to log an analytics event and hand the current session to that listener.
 * showPaymentOptionsRemaining compares stored card counts with the limits from the view model to
 * decide which rows and which warning label to show. Static CardValidator flags are shared with
 * the wallet-merge flow and decide whether the credit card form opens on its own.
 */
package com.evtetec.wdpro.paymentsui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.ViewModelProviders
import com.evtetec.wdpro.R
import com.evtetec.wdpro.commons.BaseFragment
import com.evtetec.wdpro.databinding.FragmentPaymentOptionsBinding
import com.evtetec.wdpro.payments.models.Session
import com.evtetec.wdpro.payments.models.enums.IssuerNameEnum
import com.evtetec.wdpro.paymentsui.constants.PaymentsAnalyticsEvent
import com.evtetec.wdpro.paymentsui.model.DisplayCard
import com.evtetec.wdpro.paymentsui.utils.CardValidator
import com.evtetec.wdpro.paymentsui.utils.DpayListener
import com.evtetec.wdpro.paymentsui.utils.applyFlagsForProcessing
import com.evtetec.wdpro.paymentsui.utils.getClearMapWithSelectedPaymentMethod
import com.evtetec.wdpro.paymentsui.utils.getCreditCardIssuer
import com.evtetec.wdpro.paymentsui.utils.getIcon
import com.evtetec.wdpro.paymentsui.utils.getSVCardContentByKey
import com.evtetec.wdpro.paymentsui.utils.howManyOfWhatType
import com.evtetec.wdpro.paymentsui.viewmodel.PaymentViewModel
import com.evtetec.wdpro.paymentsui.viewmodel.PaymentViewModelFactory
import javax.inject.Inject

/**
 * The hosting parent fragment must implement PaymentOptionsNavigationListener, or
 * onActivityCreated throws.
 */
class PaymentOptionsFragment : BaseFragment() {

    // Read from the arguments, which the framework hands to the fragment it recreates.
    private val isFromWallet get() = requireArguments().getBoolean(IS_FROM_WALLET_KEY)

    /**
     * The binding is non-null only between onCreateView and onDestroyView. Every access goes
     * through safe calls, so view updates outside that window do nothing.
     */
    private var _binding: FragmentPaymentOptionsBinding? = null
    /**
     * Scoped to the activity, so the session and card lists are shared with any other fragment
     * that requests PaymentViewModel from the same activity.
     */
    private lateinit var viewModel: PaymentViewModel
    private val binding get() = _binding
    /**
     * Assigned in setNavigationListener. Any use before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var paymentOptionsNavigationListener: PaymentOptionsNavigationListener
    /**
     * Base map that getClearMapWithSelectedPaymentMethod combines with the chosen method name for
     * every SelectPaymentMethod event.
     */
    private var analyticsContextMap: Map<String, String> = mutableMapOf()

    /**
     * Makes the automatic credit card launch happen at most once per instance. It is a plain
     * field, so a recreated fragment starts with false again.
     */
    private var launchingCcForm = false

    @Inject lateinit var viewModelFactory: PaymentViewModelFactory

    /**
     * Callers here never pass displayCard, so it is always the default null. updatePaymentHeader
     * has an empty default body, so implementers may leave it out.
     */
    interface PaymentOptionsNavigationListener : DpayListener {
        fun onLaunchCreditFragmentFromPaymentOptions(session: Session, displayCard: DisplayCard? = null)
        fun onLaunchRewardsFragmentFromPaymentOptions(isSecRequired: Boolean?, displayCard: DisplayCard? = null)
        fun onLaunchGiftFragmentFromPaymentOptions(isSecRequired: Boolean?, displayCard: DisplayCard? = null)
        fun onLaunchPaymentDetails()
        fun trackAction(event: PaymentsAnalyticsEvent, contextMap: Map<String, String>)
        fun launchWalletConsentFlow()
        fun isViewCompact(compact: Boolean)
        fun updatePaymentHeader(title: String){}

    }

    override fun getAnalyticsPageName(): String {
        return "ignore"
    }

    companion object {
        private const val IS_FROM_WALLET_KEY = "IS_FROM_WALLET_KEY"
        /**
         * Storing the flag in the arguments lets it survive recreation. An instance made without
         * newInstance has no arguments, so reading isFromWallet throws.
         */
        fun newInstance(isFromWallet: Boolean) = PaymentOptionsFragment().apply {
            arguments = Bundle().apply { putBoolean(IS_FROM_WALLET_KEY, isFromWallet) }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProviders.of(requireActivity(), viewModelFactory).get(PaymentViewModel::class.java)

        // This must run before showPaymentOptionsRemaining and the analytics calls below, because
        // they all use the lateinit listener.
        setNavigationListener()
        binding?.creditCardSelectionLayout?.setOnClickListener {
            // While a wallet merge is pending, tapping credit card opens the consent flow and
            // tracks no selection event.
            if (CardValidator.shouldShowWalletMerge) {
                paymentOptionsNavigationListener.launchWalletConsentFlow()
            } else {
                paymentOptionsNavigationListener.trackAction(
                    PaymentsAnalyticsEvent.SelectPaymentMethod,
                    analyticsContextMap.getClearMapWithSelectedPaymentMethod("CreditCard")
                )
                openAddCreditCard()
            }
        }
        binding?.rewardsCardOuterLayout?.setOnClickListener {
            paymentOptionsNavigationListener.trackAction(
                PaymentsAnalyticsEvent.SelectPaymentMethod,
                analyticsContextMap.getClearMapWithSelectedPaymentMethod("RewardRedemptionCard")
            )
            openAddRewardsCard()
        }
        binding?.giftCardSelectionLayout?.setOnClickListener {
            paymentOptionsNavigationListener.trackAction(
                PaymentsAnalyticsEvent.SelectPaymentMethod,
                analyticsContextMap.getClearMapWithSelectedPaymentMethod("GiftCard")
            )
            openAddGiftCard()
        }

        // Runs before any automatic launch, so the rows are laid out even when the credit form
        // opens right away.
        showPaymentOptionsRemaining()
        paymentOptionsNavigationListener.trackAction(PaymentsAnalyticsEvent.checkoutpayment, mapOf())
        paymentOptionsNavigationListener.isViewCompact(false)
        // The credit form opens on its own only when no merge is pending and the merge flow either
        // completed or hit a lookup error. For example, returning with walletMergeFlowCompleted
        // true and shouldShowWalletMerge false opens the form once. walletLookupError is not reset
        // here, so launchingCcForm is what stops a repeat within this instance.
        if( launchingCcForm == false && !CardValidator.shouldShowWalletMerge
            && (CardValidator.walletMergeFlowCompleted  || CardValidator.walletLookupError)){

            launchingCcForm = true
            // Clearing the flag stops a later instance from reopening the form for the same
            // completed merge.
            CardValidator.walletMergeFlowCompleted = false
            // If the session has no value, nothing opens, and launchingCcForm stays true, so there
            // is no retry.
            openAddCreditCard()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentPaymentOptionsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * Sets the issuer logos on the credit card row and builds its accessibility description: the
     * header string followed by accepted issuer names.
     */
    private fun updateCreditCardIcons(){

        var content = getString(R.string.payment_credit_header_content)

        // In restricted mode, logo slot i shows accepted issuer i, and that issuer's name
        // (registered symbol removed) is appended with a trailing comma. For example, with issuers
        // vis and amx and four slots, slots 0 and 1 show those two and the rest are hidden.
        if(CardValidator.clientSettingsHelper.isIssuerRestricted) {

            val cardLogoLayout = binding?.cardLogoLayout
            val list = CardValidator.clientSettingsHelper.acceptedIssuers
            val numOfChilds = cardLogoLayout?.childCount ?: 0
            for(i in 0..numOfChilds) {
                if(i < list.size) {
                    // The code "dvis" maps to VIS, and the true flag passed to getCreditCardIssuer
                    // marks that variant.
                    val issuer =
                        if (list[i] == "dvis") IssuerNameEnum.VIS else IssuerNameEnum.fromValue(
                            list[i].uppercase()
                        )
                    getCreditCardIssuer(issuer, list[i] == "dvis")?.also {
                        content += "${getString(it).replace(getString(R.string.payment_registered_symbol), "")},"
                    }

                    (cardLogoLayout?.getChildAt(i) as? ImageView)?.also {
                        // The image map is keyed by the raw issuer code. A code absent from the
                        // map passes null to getIcon.
                        it.getIcon(CardValidator.getCardImages("m")[list[i]])
                    }
                } else {
                    // Logo slots beyond the accepted issuers are hidden
                    (cardLogoLayout?.getChildAt(i) as? ImageView)?.also {
                        it.getIcon(CardValidator.getCardImages("m")[list[0]])
                    }
                    (cardLogoLayout?.getChildAt(i) as? ImageView)?.also {
                        it.visibility = View.INVISIBLE
                    }
                }
            }
        } else {
            // Unrestricted mode always fills the same six icon views and appends one fixed
            // accepted-issuer string instead of per-issuer names.
            binding?.disVisaCardIconView?.also {
                it.getIcon(CardValidator.getCardImages("m")["dvis"])
            }
            binding?.visaCardIconView?.also {
                it.getIcon(CardValidator.getCardImages("m")["vis"])
            }
            binding?.amxCardIconView?.also {
                it.getIcon(CardValidator.getCardImages("m")["amx"])
            }
            binding?.masCardIconView?.also {
                it.getIcon(CardValidator.getCardImages("m")["mas"])
            }
            binding?.discoverCardIconView?.also {
                it.getIcon(CardValidator.getCardImages("m")["dnn"])
            }
            binding?.dinersCardIconView?.also {
                it.getIcon(CardValidator.getCardImages("m")["din"])
            }
            content += getString(R.string.payment_accepted_issuer_list_content)
        }

        binding?.creditCardSelectionLayout?.contentDescription = content

    }

    /**
     * Missing LiveData values count as empty lists. allowShowCompeteledTemplate is true when more
     * than one stored-value type may be mixed. Without mixing, holding any card of one type hides
     * the other type's row.
     */
    private fun showPaymentOptionsRemaining() {
        val cardLimit = viewModel.getCardCountLimit()
        val creditCardList = viewModel.displayCreditCards.value ?: listOf()
        val storedValueCardList = viewModel.displayStoredValue.value ?: listOf()
        val giftCardCount = storedValueCardList.howManyOfWhatType(IssuerNameEnum.GC)
        val rewardsCardCount = storedValueCardList.howManyOfWhatType(IssuerNameEnum.SV)
        val allowShowCompeteledTemplate: Boolean = cardLimit.svTotalTypes > 1

        paymentOptionsNavigationListener.updatePaymentHeader(getString(R.string.payment_add_a_payment_option))
        binding?.dvicCardSelectionLayout?.visibility = View.GONE
        binding?.creditCardSelectionLayout?.apply {
            // At or over the credit limit, the credit row still shows, but only for a logged-in
            // user who came from the wallet.
            visibility = if (creditCardList.size >= cardLimit.credit) {
                if(viewModel.isUserLoggedIn && isFromWallet){
                    updateCreditCardIcons()
                    View.VISIBLE
                } else View.GONE
            } else {
                updateCreditCardIcons()
                View.VISIBLE
            }
        }
        binding?.giftCardSelectionLayout?.apply {
            // Example: gift limit 2, one gift card, no rewards cards and svTotalTypes 1. The row
            // is visible because 1 < 2 and the rewards count is 0.
            visibility = if ((giftCardCount < cardLimit.gift)
                && (allowShowCompeteledTemplate || rewardsCardCount == 0)) {
                binding?.giftCardIconView?.also {
                    it.getIcon(CardValidator.getCardImages("m")["GIFT_CARD"])
                }
                View.VISIBLE
            } else View.GONE
        }
        binding?.rewardsCardSelectionLayout?.apply {
            // Continuing that example, the rewards row is gone because a gift card exists and
            // mixing is off. The first warning branch below then shows the gift mix error.
            visibility = if ((rewardsCardCount < cardLimit.rewards)
                && (allowShowCompeteledTemplate || giftCardCount == 0)) {
                binding?.rewardsCardIconView?.also {
                    it.getIcon(CardValidator.getCardImages("m")["REWARDS_CARD"])
                }
                View.VISIBLE
            } else View.GONE
        }
        // The first two branches cover a type hidden because the other type is present without
        // mixing. The third covers a hidden row because its limit was reached. Rewards is checked
        // first, so when both limits are reached, the rewards message wins.
        if (binding?.giftCardSelectionLayout?.visibility == View.VISIBLE
            && binding?.rewardsCardSelectionLayout?.visibility == View.GONE
            && cardLimit.rewards != 0 && !allowShowCompeteledTemplate) {
            showCardLimitWarningLabel(resources.getString(R.string.payment_gift_card_mix_error))
        } else if (binding?.giftCardSelectionLayout?.visibility == View.GONE
            && binding?.rewardsCardSelectionLayout?.visibility == View.VISIBLE
            && cardLimit.gift != 0 && !allowShowCompeteledTemplate) {
            showCardLimitWarningLabel(resources.getString(R.string.payment_sv_card_mix_error))
        } else if (binding?.giftCardSelectionLayout?.visibility == View.GONE
            || binding?.rewardsCardSelectionLayout?.visibility == View.GONE) {
            if (cardLimit.rewards <= rewardsCardCount) {
                if ( allowShowCompeteledTemplate ) {
                    showCardLimitWarningLabel(resources.getString(R.string.payment_sv_card_limit_reached_can_mix))
                } else {
                    showCardLimitWarningLabel(resources.getString(R.string.payment_sv_card_limit_reached))
                }
            } else if (cardLimit.gift <= giftCardCount) {
                if ( allowShowCompeteledTemplate ) {
                    showCardLimitWarningLabel(resources.getString(R.string.payment_gift_card_limit_reached_can_mix))
                } else {
                    showCardLimitWarningLabel(resources.getString(R.string.payment_gift_card_limit_reached))
                }
            } else hideWarningLabel()
        } else hideWarningLabel()

        // The hint appears only when content copy holds a tenderDescription for gift cards.
        // Otherwise it keeps its layout visibility.
        binding?.giftCardSummaryHint?.apply {
            CardValidator.contentCopyData?.let { contentCopy ->
                contentCopy.getSVCardContentByKey("tenderDescription", IssuerNameEnum.GC)?.let { result ->
                    text = result
                    visibility = View.VISIBLE
                }
            }
        }
    }

    private fun showCardLimitWarningLabel(message: String) {
        binding?.cardLimitWarningLayout?.apply {
            visibility = View.VISIBLE
            binding?.cardLimitWarningLabel?.text = message
        }
    }

    private fun hideWarningLabel() {
        binding?.cardLimitWarningLayout?.visibility = View.GONE
    }

    private fun setNavigationListener() {
        // Only the parent fragment is checked, not the activity.
        if (parentFragment is PaymentOptionsNavigationListener) {
            paymentOptionsNavigationListener = (parentFragment as PaymentOptionsNavigationListener)
        } else throw RuntimeException(
            "Parent fragment must implement onPaymentCheckoutNavigationListener")
    }

    private fun openAddCreditCard() {
        // The listener is called only when the session LiveData holds a value. Otherwise the tap
        // does nothing.
        viewModel.session.value?.let {
            paymentOptionsNavigationListener.onLaunchCreditFragmentFromPaymentOptions(it)
        }
    }

    private fun openAddRewardsCard() {
        viewModel.session.value?.let {
            // A missing setting passes null. A value that is not a Boolean makes the cast throw
            // ClassCastException.
            paymentOptionsNavigationListener.onLaunchRewardsFragmentFromPaymentOptions(it.financialSettings["REQUIRE_REWARDS_CARD_SECURITY_CODE"] as Boolean?)
        }
    }

    private fun openAddGiftCard() {
        viewModel.session.value?.let {
            paymentOptionsNavigationListener.onLaunchGiftFragmentFromPaymentOptions(it.financialSettings["REQUIRE_GIFT_CARD_EAN"] as Boolean?)
        }
    }
    /**
     * removeCreditCards runs first, even when dvicCard has no value. The processing flags are
     * applied before the card is added, and navigation follows only when a card was added.
     */
    private fun addDvicToOrder(){
        viewModel.removeCreditCards()
        viewModel.dvicCard.value?.apply {
            applyFlagsForProcessing(this)
            viewModel.addCreditCard(this)
            paymentOptionsNavigationListener.onLaunchPaymentDetails()
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view so it is not kept after destruction. Later binding accesses become
        // no-ops.
        _binding = null
    }
}
