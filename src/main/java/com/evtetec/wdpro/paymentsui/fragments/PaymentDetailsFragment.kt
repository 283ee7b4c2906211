/*
 * Shows the card tiles and remaining-balance state for the current payment, driven by the
 * activity-scoped PaymentViewModel, and hands every navigation and analytics action to an
 * OnPaymentDetailsNavigationListener. onActivityCreated calls inject, which resolves the view
 * model and the listener, and only then setUpView, which subscribes to the card and amount
 * LiveData. Updates run verifyAndLoadCards, which either leaves the screen when no cards remain or
 * rebuilds the tiles. They also run adjustBalanceLabel, which sets the message, the add-payment
 * button and whether Review Order is enabled. haveBackUp, written while tiles are built, carries
 * the backup-card state from loadCards into the label and button logic.
 */
package com.evtetec.wdpro.paymentsui.fragments

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.evtetec.wdpro.R
import com.evtetec.wdpro.commons.BaseFragment
import com.evtetec.wdpro.databinding.FragmentPaymentDetailsBinding
import com.evtetec.wdpro.payments.models.Session
import com.evtetec.wdpro.payments.models.enums.CardTypeEnum
import com.evtetec.wdpro.payments.models.enums.IssuerNameEnum
import com.evtetec.wdpro.paymentsui.constants.PaymentsAnalyticsEvent
import com.evtetec.wdpro.paymentsui.model.DisplayCard
import com.evtetec.wdpro.paymentsui.utils.CardValidator
import com.evtetec.wdpro.paymentsui.utils.DisplayCardComparator
import com.evtetec.wdpro.paymentsui.utils.DpayListener
import com.evtetec.wdpro.paymentsui.utils.analyticsTrackActionWithPaymentDetails
import com.evtetec.wdpro.paymentsui.utils.getClearMapWithSelectedPaymentMethod
import com.evtetec.wdpro.paymentsui.utils.getIcon
import com.evtetec.wdpro.paymentsui.utils.getWalletLogo
import com.evtetec.wdpro.paymentsui.utils.howManyOfWhatType
import com.evtetec.wdpro.paymentsui.utils.isNotPositive
import com.evtetec.wdpro.paymentsui.view.CreditCardTileView
import com.evtetec.wdpro.paymentsui.viewmodel.PaymentViewModel
import com.evtetec.wdpro.paymentsui.viewmodel.PaymentViewModelFactory
import javax.inject.Inject

/**
 * Back presses are consumed and routed to onReviewOrder, the same call the Review Order button
 * makes.
 */
class PaymentDetailsFragment : BaseFragment(), OnBackPressedListener {
    /**
     * Non-null only between onCreateView and onDestroyView; every use goes through binding with
     * safe calls, so binding reads after the view is gone yield null instead of throwing.
     */
    private var _binding: FragmentPaymentDetailsBinding? = null
    private val binding get() = _binding
    /**
     * Written by loadCards for each tile and read by adjustBalanceLabel and
     * shouldDisplayAddPayBtn, so it reflects whatever tiles were last built.
     */
    private var haveBackUp = false

    /**
     * Implemented by the parent fragment or, when there is none, by the host activity; inject
     * decides which one.
     */
    interface OnPaymentDetailsNavigationListener : DpayListener {
        fun isViewCompact(compact: Boolean)
        fun navigateToPaymentOptionsFromEmptyPaymentDetails()
        fun navigateToPaymentOptionsFromPaymentDetails()
        fun navigateToWalletFragment()
        fun navigateToWalletFragmentAndCleanStack()
        fun onReviewOrder()
        fun updatePaymentHeader(title: String)
        fun trackAction(event: PaymentsAnalyticsEvent, contextMap: Map<String, String>)
        /**
         * Has an empty default body, so an implementer may leave it out and the credit-card tap
         * then does nothing beyond tracking.
         */
        fun onLaunchCreditFragmentFromCompact(it: Session, card: DisplayCard?) {}
        fun onLaunchEditDvicFragmentFromDetails()
        fun navigateToEditGiftCardFromPaymentDetails(isSecRequired: Boolean?, displayCard: DisplayCard)
        fun navigateToEditRewardsCardFromPaymentDetails(isSecRequired: Boolean?, displayCard: DisplayCard)
        fun onUserEvent(editPaymentMethod: PaymentsAnalyticsEvent)
    }

    private lateinit var onPaymentDetailsNavigationListener: OnPaymentDetailsNavigationListener

    @Inject
    lateinit var payViewModelFactory: PaymentViewModelFactory
    /**
     * Obtained through the activity's ViewModelProvider, so other fragments of the same activity
     * get this same instance.
     */
    private lateinit var paymentViewModel: PaymentViewModel

    /**
     * inject must run first: setUpView touches paymentViewModel and the listener, both lateinit,
     * and would throw if they were still unset.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        inject()
        setUpView()
        onPaymentDetailsNavigationListener.isViewCompact(false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentPaymentDetailsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    private var analyticsContextMap = mutableMapOf<String, String>()
    private fun setUpView() {
        paymentViewModel.coverRemainingBalanceWithCreditCard()
        // Card list changes rebuild the tiles only once the session is loaded, so an early empty
        // value cannot trigger navigation away from the screen.
        paymentViewModel.displayStoredValue.observe(viewLifecycleOwner,
            Observer {
                if (paymentViewModel.isSessionLoaded) {
                    verifyAndLoadCards()
                }
            }
        )
        paymentViewModel.displayCreditCards.observe(viewLifecycleOwner,
            Observer {
                if (paymentViewModel.isSessionLoaded) {
                    verifyAndLoadCards()
                }
            }
        )

        binding?.addPaymentButton?.setOnClickListener {
            onPaymentDetailsNavigationListener.trackAction(
                PaymentsAnalyticsEvent.AddPayment,
                mapOf()
            )
            onPaymentDetailsNavigationListener.navigateToPaymentOptionsFromPaymentDetails()
        }

        binding?.reviewOrderBtn?.setOnClickListener {
            onPaymentDetailsNavigationListener.trackAction(
                PaymentsAnalyticsEvent.CheckoutPaymentReviewPaymentDetails,
                mapOf()
            )
            onPaymentDetailsNavigationListener.onReviewOrder()
        }

        // Null amounts are ignored. Cards are reloaded before the label is adjusted so haveBackUp
        // matches the current tiles, and analytics runs last so it receives the message text
        // adjustBalanceLabel just set.
        paymentViewModel.remainingAmountToPay().observe(viewLifecycleOwner, Observer<Double?> { amount ->
            val it = amount ?: return@Observer
            verifyAndLoadCards()
            adjustBalanceLabel(it)
            analyticsTrackActionWithPaymentDetails(LinkedHashMap(), paymentViewModel, onPaymentDetailsNavigationListener, binding?.amountRemainingToPayMessage?.text.toString())
        })

        // Only the label is refreshed here; the tiles and haveBackUp stay as the last loadCards
        // left them.
        paymentViewModel.orderTotalRemainingAmount.observe(viewLifecycleOwner, Observer<Double?> { amount ->
            val it = amount ?: return@Observer
            adjustBalanceLabel(it)
        })
        onPaymentDetailsNavigationListener.updatePaymentHeader(getString(R.string.payment_payment_details))
    }

    override fun getAnalyticsPageName(): String {
        return "ignore"
    }

    /**
     * Returning true reports the press as handled, so the default back navigation does not also
     * run.
     */
    override fun onBackPressed(): Boolean {
        onPaymentDetailsNavigationListener.onReviewOrder()
        return true
    }

    /**
     * The parent fragment takes precedence: if one exists but does not implement the listener,
     * this throws even when the activity does. With no parent, the activity must implement it.
     */
    fun inject() {
        val payViewModelFactory = payViewModelFactory
        paymentViewModel = ViewModelProviders.of(requireActivity(), payViewModelFactory)
            .get(PaymentViewModel::class.java)
        val fragment = parentFragment
        onPaymentDetailsNavigationListener = if (fragment != null) {
            if (fragment !is OnPaymentDetailsNavigationListener) {
                throw RuntimeException(
                    "Parent fragment must implement " + OnPaymentDetailsNavigationListener::class.java.simpleName
                )
            }
            fragment
        } else {
            if (requireActivity() is OnPaymentDetailsNavigationListener) {
                requireActivity() as OnPaymentDetailsNavigationListener
            } else {
                throw RuntimeException(
                    context.toString() + " must implement " + OnPaymentDetailsNavigationListener::class.java.simpleName
                )
            }
        }
    }

    /**
     * A positive balance shows the amount, reveals the add-payment area and disables Review Order.
     * A zero or negative balance shows the cover message when gift cards exist and otherwise hides
     * the message. In that case Review Order is enabled unless a backup card is needed and
     * missing.
     */
    private fun adjustBalanceLabel(it: Double) {
        if (it > 0.0) {
            val card: CharSequence = getString(R.string.payment_amount_with_dollar_sign, it)
            val remainingMessage = getString(R.string.payment_you_still_have_remaining_to_pay, card)
            // Example: if the formatted amount is "$12.50" (6 characters), the bold span runs from
            // index 15 to 21 of the message.
            binding?.amountRemainingToPayMessage?.let { txt ->
                val str =
                    SpannableString(remainingMessage)
                // the formatted amount starts at a fixed offset in the message
                str.setSpan(
                    StyleSpan(Typeface.BOLD), 15, card.length + 15,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
                txt.text = str
                txt.visibility = View.VISIBLE
            }
            binding?.addPaymentBtnLayout?.visibility = View.VISIBLE
            binding?.reviewOrderBtn?.isEnabled = false
        } else { // balance covered
            if (paymentViewModel.giftCards.isNotEmpty()) {
                binding?.amountRemainingToPayMessage
                    ?.let { txt ->
                        val str =
                            SpannableString(getString(R.string.payment_your_payments_cover_the_whole_order))
                        str.setSpan(
                            StyleSpan(Typeface.BOLD), 0, 36,
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE
                        )
                        txt.text = str
                        txt.visibility = View.VISIBLE
                    }
            } else {
                binding?.amountRemainingToPayMessage?.visibility = View.GONE
            }
            // Recomputed here because the balance may have changed since loadCards last set this
            // visibility.
            binding?.addPaymentBtnLayout?.visibility =
                if (shouldDisplayAddPayBtn(paymentViewModel.storedValueCards + paymentViewModel.creditCards)) View.VISIBLE else View.GONE
            // Amounts to "not (needed and missing)": enabled when no backup is required or a tile
            // is already marked as backup.
            binding?.reviewOrderBtn?.isEnabled = (needBackupCard() && haveBackUp) || !needBackupCard()
            // Replaces any cover message set above with the backup-required text, bolds its first
            // 16 characters, and makes the label visible even when there are no gift cards.
            if (needBackupCard() && !haveBackUp) {
                binding?.amountRemainingToPayMessage?.let { txt ->
                    txt.visibility = View.VISIBLE
                    val str = SpannableString(getString(R.string.payment_remaining_balance_backup_required))
                    str.setSpan(
                        StyleSpan(Typeface.BOLD), 0, 16,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                    txt.text = str

                }
            }
        }
    }

    /**
     * True when something is still owed and every card-count limit has room; otherwise it falls
     * back to whether a required backup card is missing. A gift or rewards limit of 0 means
     * unlimited, but the total limit has no such exemption: with total 0, displayCards.size < 0
     * never holds. Example: gift limit 2 with two gift cards already added fails the first test,
     * so the button shows only if a backup is required and absent.
     */
    private fun shouldDisplayAddPayBtn(displayCards: List<DisplayCard>): Boolean {
        val remainingAmount: Double? = paymentViewModel.remainingAmountToPay().value
        val displayStoredValueAdd =
            paymentViewModel.displayStoredValue.value
        // A null amount (nothing emitted yet) or a non-positive one skips the limit checks
        // entirely.
        if (remainingAmount != null) {
            if (!remainingAmount.isNotPositive()) {
                // a limit of 0 places no cap on the card count
                if (displayStoredValueAdd.howManyOfWhatType(IssuerNameEnum.GC) < paymentViewModel.cardCountLimit.gift || paymentViewModel.cardCountLimit.gift == 0) {
                    if (displayStoredValueAdd.howManyOfWhatType(IssuerNameEnum.SV) < paymentViewModel.cardCountLimit.rewards || paymentViewModel.cardCountLimit.rewards == 0) {
                        if (displayCards.size < paymentViewModel.cardCountLimit.total) {
                            return true
                        }
                    }
                }
            }
        }
        return (needBackupCard() && !haveBackUp)
    }

    /**
     * Clears the container and rebuilds every tile from the stored-value and credit cards, marks
     * backup tiles, shows the wallet logo when applicable and refreshes the add-payment
     * visibility.
     */
    private fun loadCards() {
        val displayStoredValues = paymentViewModel.storedValueCards
        val displayCards = paymentViewModel.creditCards
        val tileList = displayStoredValues + displayCards
        binding?.creditCardContainer?.removeAllViews()
        // Tiles are added in DisplayCardComparator order, not in the order of the source lists.
        tileList.sortedWith(DisplayCardComparator()).forEach {
            val itemView = CreditCardTileView(
                requireActivity(), null
            )
            val lp = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            itemView.layoutParams = lp
            // A tile is a backup only when it is a credit card and needBackupCard(false) holds,
            // i.e. credit cards exist and the stored-value rules call for a backup.
            val isBackup =
                (it.details.type == CardTypeEnum.CREDIT_CARD && needBackupCard(false))
            it.details.setBackup(isBackup)
            // Each iteration overwrites the flag, so after the loop it holds the value of the last
            // tile in sorted order; with no tiles it keeps its previous value.
            haveBackUp = isBackup
            itemView.updateView(it, isBackupPayment = isBackup)
            itemView.tileViewListener = creditTileViewListener
            binding?.creditCardContainer?.addView(itemView)
        }

        val walletLogo = CardValidator.contentCopyData?.getWalletLogo()
        // The logo is set only when content data supplies one, the wallet setting is on and at
        // least one tile is a card on file.
        if (walletLogo != null
            && CardValidator.financialSettingsHelper.showWallet
            && (tileList.any { c -> c.isCardOnFile })
        ) {
            binding?.walletLogo?.getIcon(walletLogo)
        }
        // Evaluated after the loop, so it sees the haveBackUp value just written.
        binding?.addPaymentBtnLayout?.visibility =
            if (shouldDisplayAddPayBtn(tileList)) View.VISIBLE else View.GONE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view hierarchy be released while the fragment instance
        // lives on.
        _binding = null
    }

    /**
     * Every tap reports EditPaymentMethod first; the rest runs only with a loaded session, so with
     * a null session the tap does nothing else. Each handled type is tracked with its own
     * payment-method label before navigating; other card types are ignored.
     */
    private val creditTileViewListener =
        object : CreditCardTileView.TileViewListener {
            override fun onCardSummaryClicked(card: DisplayCard) {
                onPaymentDetailsNavigationListener.onUserEvent(PaymentsAnalyticsEvent.EditPaymentMethod)
                val it: Session? = paymentViewModel.session.value
                if (it != null) {
                    when (card.details.type) {
                        CardTypeEnum.CREDIT_CARD, CardTypeEnum.DEBIT_CARD -> {
                            onPaymentDetailsNavigationListener.trackAction(
                                PaymentsAnalyticsEvent.SelectPaymentMethod,
                                getClearMapWithSelectedPaymentMethod(analyticsContextMap, "CreditCard")
                            )
                            // Cards already in the wallet open the wallet screen; others open the
                            // credit-card editor with the session and the card.
                            if (paymentViewModel.isCardPresentInWallet(card)) {
                                onPaymentDetailsNavigationListener.navigateToWalletFragment()
                            } else {
                                onPaymentDetailsNavigationListener.onLaunchCreditFragmentFromCompact(
                                    it,
                                    card
                                )
                            }
                        }
                        CardTypeEnum.DVIC -> {
                            onPaymentDetailsNavigationListener.trackAction(
                                PaymentsAnalyticsEvent.SelectPaymentMethod,
                                getClearMapWithSelectedPaymentMethod(analyticsContextMap, "DVICCard")
                            )
                            onPaymentDetailsNavigationListener.onLaunchEditDvicFragmentFromDetails()
                        }
                        CardTypeEnum.GIFT_CARD -> {
                            onPaymentDetailsNavigationListener.trackAction(
                                PaymentsAnalyticsEvent.SelectPaymentMethod,
                                getClearMapWithSelectedPaymentMethod(analyticsContextMap, "GiftCard")
                            )
                            // The flag comes from the session's financial settings; a missing key
                            // gives null, which is passed on unchanged. The rewards branch below
                            // reads its flag the same way.
                            onPaymentDetailsNavigationListener.navigateToEditGiftCardFromPaymentDetails(
                                it.financialSettings["REQUIRE_GIFT_CARD_EAN"] as Boolean?,
                                card
                            )
                        }
                        CardTypeEnum.REWARDS_CARD -> {
                            onPaymentDetailsNavigationListener.trackAction(
                                PaymentsAnalyticsEvent.SelectPaymentMethod,
                                getClearMapWithSelectedPaymentMethod(analyticsContextMap, "RewardRedemptionCard")
                            )
                            onPaymentDetailsNavigationListener.navigateToEditRewardsCardFromPaymentDetails(
                                it.financialSettings["REQUIRE_REWARDS_CARD_SECURITY_CODE"] as Boolean?,
                                card
                            )
                        }
                        else -> Unit
                    }
                }
            }
        }

    /**
     * Navigates away only when both LiveData values are present and empty; if either is null or
     * non-empty the tiles are rebuilt instead. With both empty, the wallet opens with the back
     * stack cleared when the view model asks for it, otherwise payment options open.
     */
    private fun verifyAndLoadCards() {
        if (paymentViewModel.displayCreditCards.value?.isEmpty() == true
        && paymentViewModel.displayStoredValueCards.value?.isEmpty() == true) {
            if (paymentViewModel.shouldDisplayWalletFromPaymentDetails()) {
                onPaymentDetailsNavigationListener.navigateToWalletFragmentAndCleanStack()
            } else {
                onPaymentDetailsNavigationListener.navigateToPaymentOptionsFromEmptyPaymentDetails()
            }
        } else {
            loadCards()
        }
    }

    /**
     * A gift card with giftCardBackUpRequired yields true in both branches. The rewards (SV) plus
     * payOnFulfillment rule is checked only when creditCards.isEmpty() equals backUpOnly: with the
     * default true that means no credit cards, and with false (as loadCards passes) it means some
     * exist. Example: one SV card, payOnFulfillment on, no gift cards, one credit card:
     * needBackupCard() is false but needBackupCard(false) is true, so that credit card is marked
     * as backup.
     */
    private fun needBackupCard(backUpOnly: Boolean = true): Boolean =
        if (paymentViewModel.creditCards.isEmpty() == backUpOnly) {
            (paymentViewModel.storedValueCards.howManyOfWhatType(
                IssuerNameEnum.SV
            ) > 0
                    && CardValidator.financialSettingsHelper.payOnFulfillment) || (paymentViewModel.storedValueCards.howManyOfWhatType(
                IssuerNameEnum.GC
            ) > 0
                    && CardValidator.financialSettingsHelper.giftCardBackUpRequired)
        } else {
            (paymentViewModel.storedValueCards.howManyOfWhatType(
                IssuerNameEnum.GC
            ) > 0
                    && CardValidator.financialSettingsHelper.giftCardBackUpRequired)
        }
}
