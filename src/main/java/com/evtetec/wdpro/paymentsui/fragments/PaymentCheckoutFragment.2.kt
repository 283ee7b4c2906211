package com.evtetec.wdpro.paymentsui.fragments

import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.LinearLayout
import com.evtetec.wdpro.R
import com.evtetec.wdpro.commons.BaseFragment
import com.evtetec.wdpro.databinding.FragmentPaymentBinding
import com.evtetec.wdpro.payments.models.Session
import com.evtetec.wdpro.payments.models.enums.CardTypeEnum
import com.evtetec.wdpro.paymentsui.constants.PaymentDisplayType
import com.evtetec.wdpro.paymentsui.model.DisplayCard
import com.evtetec.wdpro.paymentsui.service.DpayAnalyticsService
import com.evtetec.wdpro.paymentsui.utils.CardValidator
import com.evtetec.wdpro.paymentsui.utils.getWalletLogo
import com.evtetec.wdpro.paymentsui.utils.getWalletMergeLabel
import com.evtetec.wdpro.paymentsui.utils.hasNotExceededMaxNumberOfGifCards
import com.evtetec.wdpro.paymentsui.utils.hasNotExceededMaxNumberOfRewardsCards
import com.evtetec.wdpro.paymentsui.utils.round
import com.evtetec.wdpro.paymentsui.utils.ImageDownloaderUtil
import com.evtetec.wdpro.paymentsui.utils.getIcon
import com.evtetec.wdpro.paymentsui.utils.trackAnalyticsWalletLoadSuccess
import com.evtetec.wdpro.paymentsui.view.CreditCardSummaryView
import com.evtetec.wdpro.paymentsui.viewmodel.PaymentViewModel

class PaymentCheckoutFragment : BaseFragment(),
    WalletConsentFragment.OnWalletConsentNavigationListener {
    private lateinit var viewModel: PaymentViewModel

    private var _binding: FragmentPaymentBinding? = null
    /**
     * All view access goes through safe calls, so these methods do nothing to the UI while
     * _binding is null.
     */
    private val binding get() = _binding
    private var session: Session? = null
    private var shouldLoadDvic: Boolean = true
    private var wasPriceUpdated = false
    private lateinit var onPaymentCheckoutNavigationListener: OnPaymentCheckoutNavigationListener
    private lateinit var images: Map<String, String>
    private var displayStyle: PaymentDisplayType = PaymentDisplayType.HYPERION
    private var analyticsService: Class<DpayAnalyticsService>? = null
    private var analyticsContextMap: MutableMap<String, String> = mutableMapOf()
    private var walletConsentFragment: WalletConsentFragment? = null
    private var stagedCardView: CreditCardSummaryView? = null

    /**
     * Nothing happens without a session. Gift cards are checked before rewards cards, so only one
     * type is offered. Without stored-value data, the configured limits decide: a gift limit above
     * zero wins, otherwise the rewards limit, otherwise (false, null).
     */
    private fun canUseNavLink() {
        viewModel.session.value?.run {
            viewModel.displayStoredValue.value?.run {
                if (hasNotExceededMaxNumberOfGifCards(viewModel,
                        this,
                        viewModel.cardCountLimit)
                ) {
                    onPaymentCheckoutNavigationListener.canUseNavLink(true, CardTypeEnum.GIFT_CARD)
                } else if (hasNotExceededMaxNumberOfRewardsCards(viewModel,
                        this,
                        viewModel.cardCountLimit)
                ) {
                    onPaymentCheckoutNavigationListener.canUseNavLink(true, CardTypeEnum.REWARDS_CARD)
                } else {
                    onPaymentCheckoutNavigationListener.canUseNavLink(false, null)
                }
            } ?: run {
                // With no stored-value data yet, any positive configured limit allows adding that
                // card type.
                when {
                    CardValidator.cardCountLimits.gift > 0 -> onPaymentCheckoutNavigationListener.canUseNavLink(true, CardTypeEnum.GIFT_CARD)
                    CardValidator.cardCountLimits.rewards > 0 -> onPaymentCheckoutNavigationListener.canUseNavLink(true, CardTypeEnum.REWARDS_CARD)
                    else -> onPaymentCheckoutNavigationListener.canUseNavLink(false, null)
                }
            }
        }
    }

    /**
     * Both sections are always toggled together with the same flag.
     */
    private fun enableCheckoutPageOnError(shouldEnable: Boolean) {
        toggleCreditCardSection(shouldEnable)
        toggleStoredValueSection(shouldEnable)
    }

    private fun internalUpdatePrice(price: Double) {
        wasPriceUpdated = true
        // Stored-value validation reads CardValidator.orderTotal, so the rounded total must be set
        // before validateStoredValueCards runs. The view model receives the unrounded price.
        CardValidator.orderTotal = round(price, 2)
        viewModel.updatePrice(price)
        validateStoredValueCards()
    }

    private fun launchWalletConsent() {
        shouldLoadDvic = false
        binding?.walletReloadConfirmLabel?.text =
                CardValidator.contentCopyData?.getWalletMergeLabel("manualMergeConfirmation")
                        ?: getString(R.string.payment_reload_wallet_card_label)
        binding?.walletConsentContainer?.visibility = VISIBLE
        binding?.addCreditCardToWalletButton?.visibility = GONE
        walletConsentFragment = WalletConsentFragment.newInstance(
            displayStyle,
            analyticsService
        )

        // Pops the transaction entirely (all entries back stack)
        for (i in 0 until childFragmentManager.backStackEntryCount) {
            childFragmentManager.popBackStack()
        }
        // The consent fragment replaces whatever the container holds, tagged with its class name.
        walletConsentFragment?.let {
            childFragmentManager
                .beginTransaction()
                .replace(
                    R.id.walletConsentContainer,
                    it,
                    WalletConsentFragment::class.java.simpleName
                )
                .commit()
        }
    }

    private fun loadClientConfig(session: Session?) {
        this.session = session
        val limits = viewModel.cardCountLimit
        // Wallet load analytics fire only when the user's count map has a CREDIT_CARD entry.
        session?.user?.walletCardCount?.let {walletCardCountMapEntry ->
            walletCardCountMapEntry["CREDIT_CARD"]?.let {
                trackAnalyticsWalletLoadSuccess(analyticsContextMap, it, onPaymentCheckoutNavigationListener)
            }
        }
        // The logo is set only when content copy has one and wallet display is enabled.
        CardValidator.contentCopyData?.getWalletLogo()?.let { walletLogo ->
            if (CardValidator.financialSettingsHelper.getShowWallet()) {
                binding?.walletLogo?.getIcon(walletLogo)
            }
        }
        // With no content copy the text is set to null.
        binding?.walletErrorMessage?.text =
            CardValidator.contentCopyData?.getWalletMergeLabel("errorInlineCheckout")
        // The stored-value section only appears when at least one gift or rewards card is allowed.
        if (limits.gift >= 1 || limits.rewards >= 1) {
            try {
                images = CardValidator.getCardImages("m")
                binding?.disneyGiftCardIcon?.run {
                    ImageDownloaderUtil(this).execute(images["GIFT_CARD"])
                }
                binding?.disneyRewardsCardIcon?.run {
                    ImageDownloaderUtil(this).execute(images["REWARDS_CARD"])
                }
            } catch (ex: NullPointerException) {
                crashHelper.recordHandledException(ex)
            }
            binding?.storedValueLayout?.visibility = VISIBLE
            binding?.storedValueCardContainer?.visibility = VISIBLE
            binding?.addStoredValueCardButton?.visibility = VISIBLE
        }
        binding?.creditCardSummaryDescription?.visibility = VISIBLE
        binding?.loadingCardSpinner?.visibility = GONE
    }

    private fun loadCreditCardData(cards: List<DisplayCard>?) {
        // The container is cleared on every load, so only the first card is ever shown. A null or
        // empty list opens the wallet instead.
        binding?.creditCardContainer?.removeAllViews()
        if (!cards.isNullOrEmpty()) {
            cards.firstOrNull()?.run {
                val isPhoneNumberRequired = CardValidator.financialSettingsHelper.getPhoneNumberRequired()
                // A missing profile phone number makes the view ask for one, with the country codes
                val creditCardSummaryView =
                    if (isPhoneNumberRequired && details.profilePhone?.phoneNumber.isNullOrEmpty()) {
                        CreditCardSummaryView(requireContext(), null, viewModel.countryCodes)
                    } else {
                        CreditCardSummaryView(requireContext(), null)
                    }
                val creditOnClickListener: (View) -> Unit = {
                    creditCardSummaryView.requestFocus()
                }
                creditCardSummaryView.setCvvClickListener(creditOnClickListener)
                val width = LinearLayout.LayoutParams.MATCH_PARENT
                val height = LinearLayout.LayoutParams.WRAP_CONTENT
                creditCardSummaryView.layoutParams = LinearLayout.LayoutParams(width, height)

                // Cards on file use the stored CVV setting, other cards the view model's
                val cvvRequired = when (isCardOnFile) {
                    true -> CardValidator.financialSettingsHelper.getStoredCvvRequired()
                    else -> viewModel.isCvvRequired
                }
                creditCardSummaryView.updateView(this, cvvRequired)
                creditCardSummaryView.setSummaryViewListener(creditSummaryViewListener)
                creditCardSummaryView.disableAddCardButton(viewModel.isOrderCompleted)
                // The staged view is replaced only when a card is present, so after an empty list
                // it still points at the last card view built.
                stagedCardView = creditCardSummaryView
                binding?.creditCardContainer?.addView(creditCardSummaryView)
            }
            binding?.addCreditCardToWalletButton?.visibility = GONE
        } else {
            openWallet(false)
        }
        // Readiness is re-evaluated whether or not a card was shown.
        viewModel.isReadyToPay()
    }

}
