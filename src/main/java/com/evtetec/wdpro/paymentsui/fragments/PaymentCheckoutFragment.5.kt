package com.evtetec.wdpro.paymentsui.fragments

import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.View
import com.evtetec.wdpro.R
import com.evtetec.wdpro.commons.BaseFragment
import com.evtetec.wdpro.payments.models.Session
import com.evtetec.wdpro.paymentsui.activities.AddCreditCardActivity
import com.evtetec.wdpro.paymentsui.activities.AddStoredValueActivity
import com.evtetec.wdpro.paymentsui.constants.PaymentsAnalyticsEvent
import com.evtetec.wdpro.paymentsui.model.DisplayCard
import com.evtetec.wdpro.paymentsui.service.DpayAnalyticsService
import com.evtetec.wdpro.paymentsui.utils.CardValidator
import com.evtetec.wdpro.paymentsui.utils.DpayAlertDialog
import com.evtetec.wdpro.paymentsui.utils.getCardNameFromIssuer
import com.evtetec.wdpro.paymentsui.utils.getDvicSaveDisclaimer
import com.evtetec.wdpro.paymentsui.utils.getDvicSaveHint
import com.evtetec.wdpro.paymentsui.utils.getDvicSaveLabel
import com.evtetec.wdpro.paymentsui.utils.trackActionPaymentFragment
import com.evtetec.wdpro.paymentsui.view.CreditCardSummaryView
import com.evtetec.wdpro.paymentsui.view.StoredValueSummaryView
import com.evtetec.wdpro.paymentsui.viewmodel.PaymentViewModel
import java.util.LinkedHashMap

class PaymentCheckoutFragment :
    BaseFragment(),
    WalletConsentFragment.OnWalletConsentNavigationListener {

    private lateinit var images: MutableMap<String, String>

    private var analyticsContextMap =
        mutableMapOf<String, String>()

    private var analyticsService: Class<DpayAnalyticsService>? = null

    private var canModifyPrice: Boolean = false

    private var isNestedFlow = false

    private lateinit var deleteWarning: DpayAlertDialog
    private lateinit var onPaymentCheckoutNavigationListener: OnPaymentCheckoutNavigationListener
    private lateinit var viewModel: PaymentViewModel

    private fun handleSessionLoaded(session: Session) {
        if (viewModel.isSessionLoaded) {
            loadClientConfig(session)
            updateCreditCardIcons()
            // Set before onCanModifyAmount so the listener is told the price can now change.
            canModifyPrice = true
            if (CardValidator.shouldShowWalletMerge) {
                launchWalletConsent()
            }
            onPaymentCheckoutNavigationListener.onSessionLoaded(true, null)
            onPaymentCheckoutNavigationListener.onCanModifyAmount(canModifyPrice)
        } else {
            // LinkedHashMap keeps the keys in insertion order. Token and client id are null when
            // the arguments lack them.
            val errorMap: MutableMap<String, Any?> = LinkedHashMap()
            val token = this.arguments?.getString("token")
            errorMap["SESSION_TOKEN"] = token
            val clientId = this.arguments?.getString("clientId")
            errorMap["CLIENT_ID"] = clientId
            crashHelper.recordCustomEvent("Failed to Initialize", "getSession failure", errorMap)
        }
    }

    private fun openAddCreditCard() {
        if (isNestedFlow) {
            // With no session loaded, nothing is launched.
            viewModel.session.value?.run {
                onPaymentCheckoutNavigationListener.onLaunchCreditFragmentFromCheckOut(this)
            }
        } else {
            viewModel.session.value?.run {
                startActivityForResult(
                    AddCreditCardActivity.createAddCreditCardIntent(requireContext(), this),
                    REQUEST_ADD_CREDIT_CARD,
                    null
                )
            }
        }
    }

    private fun openAddStoredValueCard() {
        if (isNestedFlow) {
            // Both branches send the same disneycardadd event, after the launch here and before it
            // below.
            onPaymentCheckoutNavigationListener.onLaunchStoredValueFragment(images)
            analyticsContextMap.trackActionPaymentFragment(
                PaymentsAnalyticsEvent.disneycardadd,
                onPaymentCheckoutNavigationListener
            )
        } else {
            analyticsContextMap.trackActionPaymentFragment(
                PaymentsAnalyticsEvent.disneycardadd,
                onPaymentCheckoutNavigationListener
            )
            startActivityForResult(
                AddStoredValueActivity.createAddStoredValueIntent(
                    requireContext(),
                    images,
                    analyticsService
                ),
                REQUEST_ADD_STORED_VALUE,
                null
            )
        }
    }

    private fun openEditCreditCard(card: DisplayCard) {
        if (isNestedFlow) {
            viewModel.session.value?.let {
                onPaymentCheckoutNavigationListener.onLaunchCreditFragmentFromCheckOut(
                    it,
                    card
                )
            }
        } else {
            viewModel.session.value?.let {
                // A card on file is always marked save-to-profile before editing. Otherwise the
                // card's own flag is kept.
                card.details.setSaveToProfile(card.isCardOnFile || card.details.isSaveToProfile)
                startActivityForResult(
                    AddCreditCardActivity.createEditCardIntent(requireContext(), card, true),
                    REQUEST_ADD_CREDIT_CARD,
                    null
                )
            }
        }
    }

    private fun populateCmsContentSaveToProfile() {
        binding?.dvicSaveToProfile?.text = CardValidator.contentCopyData?.getDvicSaveLabel()
        binding?.dvicSaveCardToProfileHint?.text = CardValidator.contentCopyData?.getDvicSaveHint()
        binding?.dvicSaveCardToProfileDisclaimer?.text = CardValidator.contentCopyData?.getDvicSaveDisclaimer()

        // The terms view is shown only when terms exist; otherwise its visibility is left
        // unchanged.
        CardValidator.saveToProfileTnC?.let { saveToProfileTnC ->
            binding?.dvicSaveCardToProfileTnC?.run {
                setText(Html.fromHtml(saveToProfileTnC, Html.FROM_HTML_MODE_LEGACY))
                // Without LinkMovementMethod, links in the HTML would not respond to taps.
                movementMethod = LinkMovementMethod.getInstance()
                visibility = View.VISIBLE
            }
        }
    }

    private fun removeCreditCard(card: DisplayCard) {
        // Only cards on file go through processRemoveWalletCard and the optional confirmation.
        // Other cards are just dropped with removeWalletCard.
        if (card.isCardOnFile) {
            if (CardValidator.shouldShowDeleteConfirmation) {
                val deleteMessage = CardValidator.deleteConfirmationMessage
                val issuer = card.issuer
                var cardName: String? = null
                if (issuer != null) {
                    cardName = CardValidator.contentCopyData?.getCardNameFromIssuer(issuer)
                }
                var finalMessage: String? = null
                if (deleteMessage != null) {
                    // The first {{arg}} takes the issuer's card name, or the product name when
                    // there is none. The second takes the display number with asterisks stripped,
                    // so "****1234" becomes "1234".
                    finalMessage = deleteMessage
                        .replaceFirst("{{arg}}", cardName ?: card.details.cardProductName)
                        .replaceFirst("{{arg}}", card.displayNumber.replace("*", ""))
                }
                // CMS title and message win. The string resources are used only when they are
                // null.
                var titleMessage = CardValidator.deleteConfirmationTitle
                if (titleMessage == null) {
                    titleMessage = requireActivity().getString(R.string.payment_delete_sv_alert_title)
                }
                deleteWarning.title = titleMessage
                if (finalMessage == null) {
                    finalMessage = requireActivity().getString(R.string.payment_delete_sv_alert_message)
                }
                deleteWarning.message = finalMessage
                // Removal runs only on the positive button. It makes the same two calls as the
                // path with no confirmation.
                deleteWarning.onClickPositiveBtn {
                    viewModel.processRemoveWalletCard(card.details.cardToken)
                    viewModel.removeWalletCard(card.details.cardToken)
                }

                // Title, message and the positive action are all set before the dialog is created
                // and shown.
                deleteWarning.createAlertDialog()
                deleteWarning.show()
            } else {
                viewModel.processRemoveWalletCard(card.details.cardToken)
                viewModel.removeWalletCard(card.details.cardToken)
            }
        } else {
            viewModel.removeWalletCard(card.details.cardToken)
        }
    }

    /**
     * A focused child is cleared only when it is a summary view of the matching type.
     */
    private fun removeFocusFromPayments() {
        (binding?.creditCardContainer?.focusedChild as? CreditCardSummaryView)?.removeFocus()
        (binding?.storedValueCardContainer?.focusedChild as? StoredValueSummaryView)?.removeFocus()
    }

    companion object {
        /**
         * Request codes tell the two activity results apart.
         */
        private const val REQUEST_ADD_CREDIT_CARD = 626
        private const val REQUEST_ADD_STORED_VALUE = 2319
    }
}
