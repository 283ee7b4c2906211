/*
 * Shows the customer's stored payment cards in a list and turns taps on that list into navigation
 * and payment-state calls on a host listener. onActivityCreated resolves the host, reads the
 * creation arguments and shared CardValidator flags, then either leaves at once when there is
 * nothing to show or wires the RecyclerView adapter. Card data comes from the activity-scoped
 * PaymentViewModel's LiveData, so the adapter list and selection are refreshed whenever wallet
 * cards or cards already in payment change. The view binding exists only between onCreateView and
 * onDestroyView, so every view access goes through the nullable binding.
 */
package com.evtetec.wdpro.paymentsui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.evtetec.wdpro.R
import com.evtetec.wdpro.commons.BaseFragment
import com.evtetec.wdpro.databinding.FragmentWalletDisplayLayoutBinding
import com.evtetec.wdpro.payments.models.enums.CardTypeEnum
import com.evtetec.wdpro.payments.models.enums.IssuerNameEnum
import com.evtetec.wdpro.paymentsui.constants.PaymentsAnalyticsEvent
import com.evtetec.wdpro.paymentsui.model.DisplayCard
import com.evtetec.wdpro.paymentsui.utils.CardValidator
import com.evtetec.wdpro.paymentsui.utils.DpayListener
import com.evtetec.wdpro.paymentsui.utils.getGlobalErrorByKey
import com.evtetec.wdpro.paymentsui.utils.getIcon
import com.evtetec.wdpro.paymentsui.utils.getWalletLogo
import com.evtetec.wdpro.paymentsui.utils.getWalletMergeLabel
import com.evtetec.wdpro.paymentsui.utils.howManyOfWhatType
import com.evtetec.wdpro.paymentsui.utils.isExpired
import com.evtetec.wdpro.paymentsui.utils.trackAnalyticsWalletLanding
import com.evtetec.wdpro.paymentsui.view.WalletCardAdapter
import com.evtetec.wdpro.paymentsui.viewmodel.CreditCardEntryViewModel
import com.evtetec.wdpro.paymentsui.viewmodel.PaymentViewModel
import com.evtetec.wdpro.paymentsui.viewmodel.PaymentViewModelFactory
import javax.inject.Inject

class WalletFragment : BaseFragment() {

    /**
     * Callbacks the host must provide; the fragment does not navigate itself but asks the host
     * through these methods.
     */
    interface WalletListener : DpayListener {
        fun updatePaymentHeader(label: String)

        fun navigateToAddRewardsCardFromWallet(selectedCard: DisplayCard)

        fun navigateToEditCardFromWallet(card: DisplayCard)

        fun navigateToPaymentCompactFromWalletAndCleanStack()

        fun navigateToPaymentOptionsFromWallet()

        fun navigateBack()

        fun isViewCompact(isCompact: Boolean)

        fun navigateToEditRewardsCardFromWallet(card: DisplayCard)

        fun onLaunchPaymentDetails()

        fun launchWalletConsentFlow()

        fun onLaunchEditDvicFragmentFromWallet()

        fun navigateToAddBackupPayment(
                pendingNewRewardsCard: DisplayCard,
                paymentScreenTitle: String
        )

        fun trackAction(
                recipientPageName: PaymentsAnalyticsEvent,
                analyticsMap: Map<String, String>
        )

        /**
         * Default body only forwards to DpayListener's onError, so implementers need not override
         * it.
         */
        override fun onError(title: String, subtitle: String, e: Throwable?) {
            super.onError(title, subtitle, e)
        }
    }

    /**
     * Set in onCreateView and cleared in onDestroyView; binding exposes it as nullable, so view
     * access after the view is destroyed yields null instead of a stale view.
     */
    private var _binding: FragmentWalletDisplayLayoutBinding? = null
    private val binding get() = _binding

    private lateinit var walletListener: WalletListener
    private lateinit var paymentViewModel: PaymentViewModel

    private lateinit var creditViewModel: CreditCardEntryViewModel

    /**
     * True only for instances built by newInstanceFromWallet; it changes the layout size, the
     * add-payment route and how the select button stores the card.
     */
    private var isFullScreen = false

    /**
     * Assigned only when the binding exists and the early exit in onActivityCreated is not taken;
     * reading it otherwise throws UninitializedPropertyAccessException.
     */
    internal lateinit var walletAdapter: WalletCardAdapter

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var payViewModelFactory: PaymentViewModelFactory

    override fun getAnalyticsPageName(): String = "ignore"

    /**
     * Both view models are scoped to the activity, so their state is shared with other fragments
     * of that activity; this must run before anything reads paymentViewModel, which is why
     * onActivityCreated calls it first.
     */
    private fun inject() {
        paymentViewModel =
                ViewModelProvider(requireActivity(), payViewModelFactory)[PaymentViewModel::class.java]

        creditViewModel =
                ViewModelProvider(requireActivity(), viewModelFactory)[CreditCardEntryViewModel::class.java]
    }

    companion object {
        private const val PENDING_NEW_REWARDS_CARD_KEY = "PENDING_NEW_REWARDS_CARD_KEY"
        private const val CUSTOM_TITLE_KEY = "CUSTOM_TITLE_KEY"
        private const val CUSTOM_WALLET_HEADER_KEY = "CUSTOM_WALLET_HEADER_KEY"

        /**
         * Null arguments are stored as null and later fall back: no title gives the default
         * section header, no header gives empty help text, and no card means no pending rewards
         * card.
         */
        fun newInstance(
                pendingNewRewardsCard: DisplayCard? = null,
                title: String? = null,
                walletHeader: String? = null
        ): WalletFragment {
            return WalletFragment().apply {
                arguments =
                        Bundle().apply {
                            putSerializable(PENDING_NEW_REWARDS_CARD_KEY, pendingNewRewardsCard)
                            putString(CUSTOM_TITLE_KEY, title)
                            putString(CUSTOM_WALLET_HEADER_KEY, walletHeader)
                        }
            }
        }

        /**
         * Only the full-screen flag is set, so title, help text and pending rewards card all take
         * their defaults.
         */
        fun newInstanceFromWallet(): WalletFragment {
            return WalletFragment().apply {
                arguments =
                        Bundle().apply {
                            putBoolean("navigateFromWallet", true)
                        }
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        inject()
        // A parent fragment takes priority over the activity; if the chosen host does not
        // implement WalletListener a RuntimeException is thrown, with no fallback to the activity.
        walletListener = if (parentFragment != null) {
            if (parentFragment !is WalletListener) {
                throw RuntimeException(
                    "Parent fragment must implement " + WalletListener::class.java.simpleName
                )
            }
            parentFragment as WalletListener
        } else {
            if (requireActivity() !is WalletListener) {
                throw RuntimeException(
                    "$context must implement " + WalletListener::class.java.simpleName
                )
            }
            requireActivity() as WalletListener
        }
        walletListener.updatePaymentHeader(
            arguments?.getString(CUSTOM_TITLE_KEY) ?: getString(R.string.payment_wallet_section_header)
        )

        // getBoolean returns false for a missing key, so instances from newInstance are never full
        // screen.
        isFullScreen = arguments?.getBoolean("navigateFromWallet") ?: false

        if (isFullScreen) {
            binding?.walletFragmentLayout?.layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
            binding?.walletRecyclerView?.layoutParams =
                LinearLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT, 1f)
        }

        // as? gives null both when the key is absent and when the stored value is not a
        // DisplayCard.
        val pendingNewRewardsCard = arguments?.getSerializable(PENDING_NEW_REWARDS_CARD_KEY) as? DisplayCard

        // get customer wallet logo
        CardValidator.contentCopyData?.let { getWalletLogo(it) }?.let { logo ->
            if (CardValidator.financialSettingsHelper.showWallet) {
                // The logo is set only when content copy exists, it yields a logo and showWallet
                // is on; otherwise the layout's default image stays.
                binding?.walletLogo?.let { getIcon(it, logo) }
            }
        }

        // The label text is replaced only when content copy has this key; otherwise the layout's
        // text stays.
        CardValidator.contentCopyData?.let { getGlobalErrorByKey(it, "selectWalletCard") }?.let {
            binding?.walletSelectionLabel?.text = it
        }

        // if we don't have any credit cards in payment
        // and there are no cards in our wallet yet
        // and auto-merge is not currently running, navigate away from the wallet
        if (paymentViewModel.displayCreditCards.value?.isEmpty() == true &&
            paymentViewModel.walletCards.value?.isEmpty() == true &&
            CardValidator.shouldShowWalletMerge.not()
        ) {
            // After a finished merge or a failed lookup the host goes to the compact payment
            // screen and clears the stack; otherwise the user is sent to payment options to add a
            // card.
            if (CardValidator.walletMergeFlowCompleted || CardValidator.walletLookupError) {
                walletListener.navigateToPaymentCompactFromWalletAndCleanStack()
            } else {
                walletListener.navigateToPaymentOptionsFromWallet()
            }
            // Returning here skips adapter setup, observers and landing analytics, so
            // walletAdapter stays unassigned.
            return
        }

        // The partial-error banner takes precedence: when both flags are set, only it shows and
        // walletMergeFlowCompleted stays true.
        if (CardValidator.walletPartialError) {
            binding?.walletPartialFailureLayout?.visibility = VISIBLE

            CardValidator.contentCopyData?.let { getWalletMergeLabel(it, "partialWallet") }?.let {
                binding?.walletPartialFailureLabel?.text = it
            }
        } else if (CardValidator.walletMergeFlowCompleted) {
            // Resetting the flag makes the reload confirmation appear once per completed merge.
            CardValidator.walletMergeFlowCompleted = false
            binding?.walletReloadConfirmLabel?.text =
                CardValidator.contentCopyData?.let { getWalletMergeLabel(it, "manualMergeConfirmation") }
                    ?: getString(R.string.payment_reload_wallet_card_label)
            binding?.walletReloadIndicator?.visibility = VISIBLE
        }

        binding?.let { fragmentWalletDisplayLayoutBinding ->
            fragmentWalletDisplayLayoutBinding.walletRecyclerView.apply {
                layoutManager = LinearLayoutManager(context)
                val helpText = arguments?.getString(CUSTOM_WALLET_HEADER_KEY) ?: ""

                // The adapter gets three callbacks in order: edit tapped, selection changed with a
                // Boolean, and add payment tapped with the selected card and a second card.
                walletAdapter =
                    WalletCardAdapter(
                        helpText,
                        { selectedCard ->
                            walletListener
                                .trackAction(PaymentsAnalyticsEvent.CheckoutPaymentWalletEdit, emptyMap())
                            // DVIC cards open the DVIC editor and rewards cards the rewards
                            // editor; any other type still opens the DVIC editor when its token
                            // equals the view model's dvicCard token.
                            when (selectedCard.details.type) {
                                CardTypeEnum.DVIC -> {
                                    walletListener.onLaunchEditDvicFragmentFromWallet()
                                }

                                CardTypeEnum.REWARDS_CARD -> {
                                    walletListener.navigateToEditRewardsCardFromWallet(selectedCard)
                                }

                                else -> {
                                    if (paymentViewModel.dvicCard.value?.details?.cardToken ==
                                        selectedCard.details.cardToken
                                    ) {
                                        walletListener.onLaunchEditDvicFragmentFromWallet()
                                    } else {
                                        walletListener.navigateToEditCardFromWallet(selectedCard)
                                    }
                                }
                            }
                        },
                        {
                            walletListener.trackAction(
                                PaymentsAnalyticsEvent.CheckoutPaymentWalletSelectPayment,
                                emptyMap()
                            )
                            // without stored value and without any card there is nothing to select
                            fragmentWalletDisplayLayoutBinding.selectCardButton.isEnabled =
                                when {
                                    // Forced off only when stored value holds zero SV cards and
                                    // both card lists are null or empty; if displayStoredValue has
                                    // no value the comparison is false and the adapter's flag is
                                    // used, e.g. flag true gives an enabled button.
                                    paymentViewModel.displayStoredValue.value?.howManyOfWhatType(
                                        IssuerNameEnum.SV
                                    ) == 0 &&
                                            paymentViewModel.displayCreditCards.value.isNullOrEmpty() &&
                                            paymentViewModel.walletCards.value.isNullOrEmpty() -> false
                                    else -> it
                                }
                        },
                        { selectedCard, newRewardsCard ->
                            walletListener.trackAction(
                                PaymentsAnalyticsEvent.CheckoutPaymentWalletAddPayment,
                                emptyMap()
                            )
                            // Order of routes: full screen first, then a pending rewards card goes
                            // to backup payment entry, otherwise the payment cards are reset.
                            if (isFullScreen) {
                                walletListener.navigateToPaymentOptionsFromWallet()
                            } else if (pendingNewRewardsCard != null) {
                                walletListener.navigateToAddBackupPayment(
                                    pendingNewRewardsCard,
                                    getString(R.string.payment_enter_backup_payment)
                                )
                            } else {
                                // Payment credit cards are cleared first and only a selected,
                                // non-expired credit card is put back; an expired card or a
                                // rewards card is dropped.
                                paymentViewModel.removeCreditCards()

                                if (selectedCard != null &&
                                    selectedCard.details.type == CardTypeEnum.CREDIT_CARD &&
                                    selectedCard.isExpired().not()
                                ) {
                                    paymentViewModel.addCreditCard(selectedCard)
                                }
                                walletListener.navigateToPaymentOptionsFromWallet()
                            }
                        }
                    )
                // DVIC cards are always hidden and rewards cards also when a pending rewards card
                // exists; for example [credit, rewards, DVIC] becomes [credit] with a pending card
                // and [credit, rewards] without.
                paymentViewModel.walletCards.observe(viewLifecycleOwner) { cardList ->
                    walletAdapter.walletCardList =
                        if (pendingNewRewardsCard == null) {
                            cardList.orEmpty().filter { it.details.type != CardTypeEnum.DVIC }
                        } else {
                            cardList.orEmpty().filter {
                                (it.details.type != CardTypeEnum.REWARDS_CARD) and
                                        (it.details.type != CardTypeEnum.DVIC)
                            }
                        }
                }

                // Runs on every emission, handing each card in payment to the adapter before
                // choosing a selection.
                paymentViewModel.displayCreditCards.observe(viewLifecycleOwner) { cardsInPayment ->
                    cardsInPayment.orEmpty().forEach { walletAdapter.prependCardToList(it) }

                    // select the first card in payment, or else the first wallet card
                    cardsInPayment.orEmpty().firstOrNull()?.apply {
                        // apply returns its non-null receiver, so the wallet-list fallback below
                        // runs only when no card is in payment; the other selected field is left
                        // unchanged.
                        if (details.type == CardTypeEnum.CREDIT_CARD) {
                            walletAdapter.selectedCreditCard = this
                        } else {
                            walletAdapter.selectedRewardsCard = this
                        }
                    }
                        ?: walletAdapter.walletCardList.firstOrNull()?.let {
                            if (it.details.type == CardTypeEnum.CREDIT_CARD) {
                                walletAdapter.selectedCreditCard = it
                            } else {
                                walletAdapter.selectedRewardsCard = it
                            }
                        }
                }

                // The credit-card block and the navigation chain run independently, so a selected
                // credit card is stored even when the consent flow or rewards navigation follows.
                fragmentWalletDisplayLayoutBinding.selectCardButton.setOnClickListener {
                    val selectedCreditCard = walletAdapter.selectedCreditCard
                    val selectedRewardsCard = walletAdapter.selectedRewardsCard
                    selectedCreditCard?.let { card ->
                        walletListener.trackAction(
                            PaymentsAnalyticsEvent.CheckoutPaymentWalletReviewPayment,
                            emptyMap()
                        )
                        if (isFullScreen) {
                            // Removing the observer first keeps the following removeCreditCards
                            // and addCreditCard emissions from re-prepending and reselecting cards
                            // in the adapter.
                            paymentViewModel.displayCreditCards.removeObservers(viewLifecycleOwner)
                        }
                        paymentViewModel.removeCreditCards()
                        // True only in full screen for a card on file when stored CVV is required
                        // and the card has no security code; for example such a card passes false
                        // as addCreditCard's second argument, while outside full screen it is
                        // always true.
                        val cvvNeeded =
                            (isFullScreen) &&
                                    (card.isCardOnFile) &&
                                    CardValidator.financialSettingsHelper.storedCvvRequired &&
                                    card.details.securityCode.isNullOrEmpty()
                        paymentViewModel.addCreditCard(card, !cvvNeeded, true)
                        if (isFullScreen) {
                            // In full screen the chosen card is also handed to the credit view
                            // model as cardToSave.
                            creditViewModel.cardToSave.value = card
                        }
                    }

                    // Order: a pending wallet merge wins, then a selected rewards card, then a
                    // pending new rewards card, and only otherwise payment details open.
                    if (CardValidator.shouldShowWalletMerge) {
                        walletListener.launchWalletConsentFlow()
                    } else if (selectedRewardsCard != null) {
                        walletListener.navigateToAddRewardsCardFromWallet(selectedRewardsCard)
                    } else if (pendingNewRewardsCard != null) {
                        // The pending card replaces every rewards card in payment before returning
                        // to the compact screen with a cleared stack.
                        paymentViewModel.removeAllRewardsCards()
                        paymentViewModel.addStoredValueCard(pendingNewRewardsCard)
                        walletListener.navigateToPaymentCompactFromWalletAndCleanStack()
                    } else {
                        walletListener.onLaunchPaymentDetails()
                    }
                }

                adapter = walletAdapter
            }
        }

        // Landing analytics get the unfiltered wallet count, DVIC included, and whether any card
        // is expired; for example 3 cards with 1 expired give 3 and true.
        walletListener.isViewCompact(false)
        LinkedHashMap<String, String>().trackAnalyticsWalletLanding(
            paymentViewModel.walletCards.value?.count() ?: 0,
            (paymentViewModel.walletCards.value?.count { it.isExpired() } ?: 0) != 0,
            walletListener
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager attaches the returned view itself.
        _binding = FragmentWalletDisplayLayoutBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases view references; observers tied to viewLifecycleOwner stop
        // at the same point.
        _binding = null
    }
}
