/*
 * Shows a DVIC card held by the shared PaymentViewModel and lets the user save it to the order or
 * the wallet, or remove it. In onActivityCreated the fragment finds its SaveDvicListener host,
 * subscribes to the view model's dvicCard and wallet-removal event, and wires the buttons. Each
 * emitted card is rendered by displayDvic. Three boolean arguments set by newInstance pick the add
 * or edit layout and where navigation goes after a save or removal. View access goes through a
 * nullable binding, which exists only between onCreateView and onDestroyView.
 */
package com.evtetec.wdpro.paymentsui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import com.evtetec.wdpro.R
import com.evtetec.wdpro.commons.BaseFragment
import com.evtetec.wdpro.databinding.FragmentSaveDvicBinding
import com.evtetec.wdpro.paymentsui.model.DisplayCard
import com.evtetec.wdpro.paymentsui.utils.CardValidator
import com.evtetec.wdpro.paymentsui.utils.EventObserver
import com.evtetec.wdpro.paymentsui.utils.applyFlagsForProcessing
import com.evtetec.wdpro.paymentsui.utils.getCreditCardImageUrlForDvicCard
import com.evtetec.wdpro.paymentsui.utils.getCreditCardImageUrlForSavedCard
import com.evtetec.wdpro.paymentsui.utils.getCreditCardTokenizedNumberWithExpirationDate
import com.evtetec.wdpro.paymentsui.utils.getCreditCardTokenizedNumberWithExpirationDateContentDescription
import com.evtetec.wdpro.paymentsui.utils.getIcon
import com.evtetec.wdpro.paymentsui.viewmodel.PaymentViewModel
import com.evtetec.wdpro.paymentsui.viewmodel.PaymentViewModelFactory
import java.text.NumberFormat
import java.util.Locale
import javax.inject.Inject

class SaveDvicFragment : BaseFragment() {

    // The flags are read from the arguments, which the framework hands to the fragment it recreates.
    private val isEditMode get() = requireArguments().getBoolean(IS_EDIT_MODE_KEY)

    @Inject
    lateinit var viewModelFactory: PaymentViewModelFactory

    /**
     * Obtained in inject() with the activity as scope, so fragments of the same activity share
     * this instance and its dvicCard. It must be assigned before any observer or click handler
     * below uses it.
     */
    private lateinit var paymentViewModel: PaymentViewModel

    private lateinit var saveDvicListener: SaveDvicListener

    private val fromLanding get() = requireArguments().getBoolean(FROM_LANDING_KEY)

    private val fromDetails get() = requireArguments().getBoolean(FROM_DETAILS_KEY)

    private var _binding: FragmentSaveDvicBinding? = null
    /**
     * Returns null before onCreateView and after onDestroyView, so callers use ?.let and do
     * nothing while there is no view.
     */
    private val binding get() = _binding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentSaveDvicBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This must come first, because the lateinit paymentViewModel is read by the observers
        // registered below.
        inject()

        // A parent fragment takes precedence. If the fragment is nested and its parent does not
        // implement the listener, this throws even when the activity does.
        saveDvicListener = if (parentFragment != null) {
            if (parentFragment is SaveDvicListener) {
                parentFragment as SaveDvicListener
            } else {
                throw RuntimeException(
                    "Parent fragment must implement " + SaveDvicListener::class.java.simpleName
                )
            }
        } else {
            if (requireActivity() is SaveDvicListener) {
                requireActivity() as SaveDvicListener
            } else {
                throw RuntimeException(
                    context
                        .toString() + " must implement " + SaveDvicListener::class.java.simpleName
                )
            }
        }

        saveDvicListener.updatePaymentHeader(getString(R.string.payment_save_dvic_header))

        // Wallet removal navigates only once the view model reports it processed. The landing flow
        // resets the stack to the wallet, and any other flow steps back once.
        paymentViewModel.onRemoveWalletCardProcessed.observe(viewLifecycleOwner, EventObserver {
            if (fromLanding) {
                saveDvicListener.navigateToWalletFragmentAndCleanStack()
            } else {
                saveDvicListener.navigateBack()
            }
        })

        binding?.let {
            // Inside this lambda, it is the emitted card rather than the binding. Null emissions
            // are ignored.
            paymentViewModel.dvicCard.observe(viewLifecycleOwner, { it?.let { card -> displayDvic(card) } })

            it.dvicSaveCardToProfile.setOnCheckedChangeListener { _, isChecked ->
                if (it.dvicSaveCardToProfile.visibility == View.VISIBLE) {
                    paymentViewModel.dvicCard.value?.details?.saveToProfile = isChecked
                }
            }
            it.dvicSavePaymentCard.setOnClickListener { saveDvic() }
        }
        saveDvicListener.isViewCompact(false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun displayDvic(card: DisplayCard) {
        // The formatted limit is appended to whatever the approval text currently holds. For
        // example, a creditLimit of 1500 adds " $1,500.00" in US currency format, whatever the
        // device locale.
        binding?.let { fragmentBinding ->
            fragmentBinding.dvicApprovalText.text = "${fragmentBinding.dvicApprovalText.text} ${
            NumberFormat.getCurrencyInstance(
                Locale.US
            ).format(card.creditLimit)
            }"
            fragmentBinding.dvicTokenTxtView.text = fragmentBinding.root.getCreditCardTokenizedNumberWithExpirationDate(card)
            fragmentBinding.dvicTokenTxtView.contentDescription = fragmentBinding.root.getCreditCardTokenizedNumberWithExpirationDateContentDescription(card)
            fragmentBinding.dvicCardHolderNmTxtView.text = card.details.cardholderName
            if (card.cardArtName != null) {
                // With an art name, the DVIC image URL is used. If that lookup returns null, the
                // "dvis" entry of CardValidator.getCardImages("m") is used instead. Without an art
                // name, the saved-card image is used.
                getIcon(
                    fragmentBinding.dvicCardImageHolder,
                    getCreditCardImageUrlForDvicCard(card.cardArtName) ?: CardValidator.getCardImages("m")["dvis"] as String
                )
            } else {
                getIcon(
                    fragmentBinding.dvicCardImageHolder,
                    getCreditCardImageUrlForSavedCard(card)
                )
            }
            fragmentBinding.dvicCardImageHolder.contentDescription = resources.getString(
                R.string
                    .payment_save_dvic_header_content
            )

            // In edit mode from outside landing, the remove button is shown. For example, with
            // fromDetails true and isCardOnFile true, the second branch applies, so the label is
            // the plain remove label and the card is removed from the order. In edit mode from
            // landing, the remove button's visibility is left as the layout sets it. Add mode
            // shows the save checkbox and hides the remove button.
            if (isEditMode) {
                if (!fromLanding) {
                    // For edit Mode
                    if ((card.details.saveToProfile || card.isCardOnFile) && !fromDetails) {
                        fragmentBinding.removeDvicButton.run {
                            setOnClickListener { removeDvicFromWallet(card) }
                            text = resources.getString(R.string.payment_remove_card_from_wallet_label)
                        }
                    } else {
                        fragmentBinding.removeDvicButton.run {
                            setOnClickListener { removeDvicFromOrder() }
                            text = resources.getString(R.string.payment_remove_card_label)
                        }
                    }
                    fragmentBinding.removeDvicButton.visibility = View.VISIBLE
                }
                fragmentBinding.dvicSaveCardToProfile.visibility = View.GONE
            } else {
                fragmentBinding.dvicSaveCardToProfile.visibility = View.VISIBLE
                fragmentBinding.removeDvicButton.visibility = View.GONE
                // For Add Mode
            }
        }
    }

    private fun inject() {
        val viewModelFactory = viewModelFactory

        // The activity scope is what lets this fragment read a dvicCard set by another screen.
        paymentViewModel = ViewModelProviders.of(
            requireActivity(),
            viewModelFactory
        ).get(PaymentViewModel::class.java)
    }

    private fun removeDvicFromOrder() {
        // Order removal navigates back at once. Wallet removal instead waits for
        // onRemoveWalletCardProcessed.
        paymentViewModel.removeCreditCards()
        saveDvicListener.navigateBack()
    }

    private fun removeDvicFromWallet(card: DisplayCard) {
        // No navigation happens here. The observer in onActivityCreated handles it after
        // processing.
        paymentViewModel.processRemoveWalletCard(card.details.cardToken)
    }

    private fun saveDvic() {
        // If no card has been loaded yet, the tap does nothing.
        paymentViewModel.dvicCard.value?.let {
            // This runs on the card before either branch reads saveToProfile or passes the card
            // on.
            applyFlagsForProcessing(it)
            // In edit mode (not from landing), the card is re-added to the order, and also to the
            // wallet when flagged. In add or landing mode, a wallet save goes to the wallet, and
            // otherwise the card replaces the order's cards and is reported for the order.
            if (isEditMode && !fromLanding) {
                if (it.details.saveToProfile) paymentViewModel.addWalletCreditCard(it)
                paymentViewModel.addCreditCard(it)
                saveDvicListener.navigateBack()
            } else {
                if (it.details.saveToProfile) {
                    paymentViewModel.addWalletCreditCard(it)
                    saveDvicListener.navigateToWalletFragmentAndCleanStack()
                } else {
                    paymentViewModel.removeCreditCards()
                    saveDvicListener.onSaveCreditCompact(it)
                }
            }
        }
    }

    override fun getAnalyticsPageName(): String {
        // The same fixed string is returned for every instance.
        return "ignore"
    }

    /**
     * Implemented by the parent fragment or, when the fragment has no parent, by the activity.
     * Either is resolved in onActivityCreated.
     */
    interface SaveDvicListener {
        fun onLaunchPaymentDetails()
        fun onSaveCreditCompact(card: DisplayCard?)
        fun navigateBack()
        fun navigateToWalletFragmentAndCleanStack()
        fun updatePaymentHeader(title: String)
        fun isViewCompact(compact: Boolean)
    }

    companion object {
        private const val IS_EDIT_MODE_KEY = "IS_EDIT_MODE_KEY"
        private const val FROM_LANDING_KEY = "FROM_LANDING_KEY"
        private const val FROM_DETAILS_KEY = "FROM_DETAILS_KEY"

        /**
         * The shorter overloads delegate to the three-flag version, with each omitted flag set to
         * false.
         */
        fun newInstance(isEdit: Boolean = false) = newInstance(isEdit, false, false)

        fun newInstance(isEdit: Boolean = false, isFromLanding: Boolean = false) = newInstance(isEdit, isFromLanding, false)

        /**
         * The flags go into the arguments before the fragment is attached, so onActivityCreated
         * and displayDvic can read them, also in a fragment the framework recreates.
         */
        fun newInstance(isEdit: Boolean = false, isFromLanding: Boolean = false, isFromDetails: Boolean = false) = SaveDvicFragment().apply {
            // Each flag is stored under its own key. Reads use getBoolean, so a missing key yields
            // false.
            arguments = Bundle().apply {
                putBoolean(IS_EDIT_MODE_KEY, isEdit)
                putBoolean(FROM_LANDING_KEY, isFromLanding)
                putBoolean(FROM_DETAILS_KEY, isFromDetails)
            }
        }
    }
}
