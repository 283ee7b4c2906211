package com.evtetec.wdpro.paymentsui.fragments

import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.ImageView
import com.evtetec.wdpro.R
import com.evtetec.wdpro.commons.BaseFragment
import com.evtetec.wdpro.payments.models.Address
import com.evtetec.wdpro.payments.models.SubContent.Country
import com.evtetec.wdpro.payments.models.SubContent.State
import com.evtetec.wdpro.paymentsui.utils.CardValidator
import com.evtetec.wdpro.paymentsui.utils.DpayAlertDialog
import com.evtetec.wdpro.paymentsui.utils.getCardNameFromIssuer
import com.evtetec.wdpro.paymentsui.utils.getIcon
import com.evtetec.wdpro.paymentsui.viewmodel.CreditCardEntryViewModel
import com.evtetec.wdpro.paymentsui.viewmodel.PaymentViewModel
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class AddEditCreditCardFragment : BaseFragment() {

    private var payViewModel: PaymentViewModel? = null

    private lateinit var viewModel: CreditCardEntryViewModel

    private lateinit var onPaymentAddEditCreditNavigationListener: OnPaymentAddEditCreditNavigationListener

    private var deleteConfirmationAlertDialog: DpayAlertDialog? = null

    /**
     * A card on file is also passed to processRemoveWalletCard, while a card not on file is only
     * dropped through removeWalletCard. If payViewModel is null, every removal call is skipped but
     * onCardsRemoved still fires.
     */
    private fun removeCreditCard() {
        if (viewModel.isCardOnFile) {
            with(CardValidator) {
                // When confirmation is on, nothing is removed until the positive button is
                // pressed. Dismissing the dialog leaves the card untouched.
                if (!shouldShowDeleteConfirmation) {
                    payViewModel?.let { model ->
                        val currentCardToken = viewModel.paymentCard.cardToken
                        model.processRemoveWalletCard(currentCardToken)
                    }
                    payViewModel?.let { model ->
                        val currentCardToken = viewModel.paymentCard.cardToken
                        model.removeWalletCard(currentCardToken)
                    }
                    onPaymentAddEditCreditNavigationListener.onCardsRemoved(viewModel.makeDisplayCard())
                } else {
                    deleteConfirmationAlertDialog?.run {
                        val alertMessage = deleteConfirmationMessage
                        val contentCopyData = contentCopyData
                        // The issuer-based product name is used only when an issuer value is set
                        // and content copy has loaded. Otherwise the card's own cardProductName
                        // fills the first placeholder.
                        val productName = if (viewModel.issuer.value != null && contentCopyData != null) {
                            getCardNameFromIssuer(contentCopyData, viewModel.paymentCard.issuer)
                        } else null
                        val formatDeleteMessage = alertMessage?.let {
                            val cardProduct = productName ?: viewModel.paymentCard.cardProductName
                            // The first {{arg}} gets the product name and the second gets the
                            // display number with asterisks stripped, so "****1234" becomes
                            // "1234".
                            it.replaceFirst("{{arg}}", cardProduct)
                                    .replaceFirst("{{arg}}", viewModel.paymentCard.cardDisplayNumber.replace("*", ""))
                        }
                        // Title and message fall back to string resources when the content copy
                        // gives none.
                        setTitle(deleteConfirmationTitle
                                ?: requireActivity().getString(R.string.payment_delete_sv_alert_title))
                        setMessage(formatDeleteMessage
                                ?: requireActivity().getString(R.string.payment_delete_sv_alert_message))
                        onClickPositiveBtn {
                            payViewModel?.let { model ->
                                val currentCardToken = viewModel.paymentCard.cardToken
                                model.processRemoveWalletCard(currentCardToken)
                            }
                            payViewModel?.let { model ->
                                val currentCardToken = viewModel.paymentCard.cardToken
                                model.removeWalletCard(currentCardToken)
                            }
                            onPaymentAddEditCreditNavigationListener.onCardsRemoved(viewModel.makeDisplayCard())
                        }
                        createAlertDialog()
                        show()
                    }
                }
            }
        } else {
            payViewModel?.let { model ->
                val currentCardToken = viewModel.paymentCard.cardToken
                model.removeWalletCard(currentCardToken)
            }
            onPaymentAddEditCreditNavigationListener.onCardsRemoved(viewModel.makeDisplayCard())
        }
    }

    private fun setIntroHeaders() {
        getBinding()?.apply {
            val contentCopyData = CardValidator.contentCopyData
            val introMessage = contentCopyData?.mobileSdk?.get("creditCardIntro") as? String
            // With no creditCardIntro text in the content copy, both views keep their current
            // visibility.
            introMessage?.let {
                // Escaped quotes are removed before splitting on {{br}}. Only the first part is
                // rendered as HTML, and the second is shown as plain text.
                val splittedMessage = it.replace("\\&quot;", "", ignoreCase = true).split("{{br}}")
                if (splittedMessage.isNotEmpty()) {
                    creditCardUsage.text = Html.fromHtml(splittedMessage[0], Html.FROM_HTML_MODE_LEGACY)
                    creditCardUsage.visibility = View.VISIBLE
                    creditCardUsage.movementMethod = LinkMovementMethod.getInstance()
                } else {
                    creditCardUsage.visibility = View.GONE
                }
                if (splittedMessage.size > 1) {
                    creditCardUsageExtra.text = splittedMessage[1]
                    creditCardUsageExtra.visibility = View.VISIBLE
                    creditCardUsageExtra.movementMethod = LinkMovementMethod.getInstance()
                } else {
                    creditCardUsageExtra.visibility = View.GONE
                }
            }
        }
    }

    private fun updateAddressFields(address: Address) {
        getBinding()?.run {
            // Digits are spaced out in the content descriptions so screen readers read them one by one
            address.addressLine1?.let {
                if (it.isNotBlank()) {
                    creditAddressLineOneField?.setText(address.addressLine1)
                    creditAddressLineOneField.editText.contentDescription = address.addressLine1?.replace(Regex("[0-9](?!$)"), "$0 ")
                }
            }
            address.addressLine2?.let {
                if (it.isNotBlank()) {
                    creditAddressLineTwoField?.setText(address.addressLine2)
                    creditAddressLineTwoField.editText.contentDescription = address.addressLine2?.replace(Regex("[0-9](?!$)"), "$0 ")
                }
            }
            address.city?.let {
                if (it.isNotBlank()) {
                    creditCityField?.setText(address.city)
                }
            }
            address.postalCode?.let {
                if (it.isNotBlank()) {
                    creditPostalCodeField?.setText(address.postalCode)
                    // For example, "32830" gets the description "3 2 8 3 0". A digit that is the
                    // last character gets no trailing space.
                    creditPostalCodeField.editText.contentDescription = address.postalCode?.replace(Regex("[0-9](?!$)"), "$0 ")
                }
            }

            var country: Country? = null
            viewModel.countryList?.let { list ->
                for (c in list) {
                    // The stored country may be either a name or an ISO2 code, and the first match
                    // wins. With no match, neither the country picker nor the states are touched.
                    if (c.name == address.country || c.iso2 == address.country) {
                        country = c
                        break
                    }
                }
            }
            country?.let { item ->
                creditCountryPickerField.setSelectedEntry(item)
                loadStates(item)
            }

            // This relies on loadStates having just run, since the chosen country decides whether
            // the state is typed freely or picked from a list.
            if (creditStateField.visibility == View.VISIBLE) {
                creditStateField.setText(address.stateProvince)
            } else {
                country?.let {
                    var state: State? = null
                    val list = viewModel.getStates(it)
                    for (s in list) {
                        // The state may be stored as a name or a code. With no match, the picker
                        // is set to null.
                        if (s.name == address.stateProvince || s.code == address.stateProvince) {
                            state = s
                            break
                        }
                    }
                    creditStatePickerField.setSelectedEntry(state)
                }
            }
        }
    }

    private fun updateCreditCardIcons() {
        getBinding()?.run {
            with(CardValidator) {
                // Under issuer restriction, child slot i shows accepted issuer i, in order.
                // Otherwise the fixed set of eight icons below is shown.
                if (clientSettingsHelper.isIssuerRestricted) {
                    val acceptedIssuers = clientSettingsHelper.acceptedIssuers

                    with(cardLogoLayout) {
                        val preferredIndex = 0

                        (0..childCount).forEach { index ->
                            if (index < acceptedIssuers.size) {
                                // getChildAt returns null for an index past the last child, and
                                // the safe cast skips it along with any non-ImageView child.
                                this.getChildAt(index).let { it as? ImageView }?.apply {
                                    getIcon(this, getCardImages("m")[acceptedIssuers[index]] as String?)
                                }
                            } else {
                                // Slots beyond the accepted issuers get the first issuer's icon and are hidden
                                this.getChildAt(index).let { it as? ImageView }?.apply {
                                    getIcon(this, getCardImages("m")[acceptedIssuers[preferredIndex]] as String?)
                                    visibility = View.INVISIBLE
                                }
                            }
                        }
                    }
                } else {
                    getIcon(disVisaCardIconView, getCardImages("m")["dvis"] as String?)
                    getIcon(visaCardIconView, getCardImages("m")["vis"] as String?)
                    getIcon(amxCardIconView, getCardImages("m")["amx"] as String?)
                    getIcon(masCardIconView, getCardImages("m")["mas"] as String?)
                    getIcon(discoverCardIconView, getCardImages("m")["dnn"] as String?)
                    getIcon(dinersCardIconView, getCardImages("m")["din"] as String?)
                    getIcon(jpCtyBnkCardIconView, getCardImages("m")["jcb"] as String?)
                    getIcon(chnaUnPyCardIconView, getCardImages("m")["cup"] as String?)
                }
            }
        }
    }
}
