/*
 * Hosts the credit card entry form for adding or editing a card, and returns the outcome to the
 * caller through the activity result. onCreate reads mode extras from the launching Intent, loads
 * the guest and content from PaymentViewModel's current session into CreditCardEntryViewModel, and
 * attaches AddEditCreditCardFragment, which reports back through the navigation listener methods.
 * A card the form emits on cardToSave either goes straight back to the caller or, for a card on
 * file in the wallet flow, is first sent through PaymentViewModel's wallet update. The success,
 * removal and error events from that update arrive through one-shot observers. The companion
 * builders produce the three Intents that select these modes.
 */
package com.evtetec.wdpro.paymentsui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.evtetec.wdpro.R
import com.evtetec.wdpro.aligator.ScreenType
import com.evtetec.wdpro.databinding.ActivityAddCreditCardBinding
import com.evtetec.wdpro.payments.models.FraudParameter
import com.evtetec.wdpro.payments.models.ProcessedCards
import com.evtetec.wdpro.payments.models.Session
import com.evtetec.wdpro.paymentsui.constants.PaymentsAnalyticsEvent
import com.evtetec.wdpro.paymentsui.fragments.AddEditCreditCardFragment
import com.evtetec.wdpro.paymentsui.model.BasicCardDetails
import com.evtetec.wdpro.paymentsui.model.DisplayCard
import com.evtetec.wdpro.paymentsui.utils.CardValidator
import com.evtetec.wdpro.paymentsui.utils.EventObserver
import com.evtetec.wdpro.paymentsui.utils.applyFlagsForProcessing
import com.evtetec.wdpro.paymentsui.utils.formatExpiryDateCompact
import com.evtetec.wdpro.paymentsui.viewmodel.CreditCardEntryViewModel
import com.evtetec.wdpro.paymentsui.viewmodel.PaymentViewModel
import com.evtetec.wdpro.paymentsui.viewmodel.PaymentViewModelFactory
import com.evtetec.wdpro.support.activities.FoundationStackActivity
import com.evtetec.wdpro.support.dialog.Banner
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import javax.inject.Inject
import kotlinx.coroutines.launch

class AddCreditCardActivity : FoundationStackActivity(),
    AddEditCreditCardFragment.OnPaymentAddEditCreditNavigationListener {

    /**
     * Holds the form state; editMode and the display flags are set on it in onCreate before the
     * fragment is added.
     */
    private lateinit var viewModel: CreditCardEntryViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var payViewModelFactory: PaymentViewModelFactory

    /**
     * Supplies the session used to seed the form and runs the wallet add, update and removal
     * calls; its LiveData drives the result and loading UI.
     */
    lateinit var payViewModel: PaymentViewModel

    private lateinit var binding: ActivityAddCreditCardBinding
    /**
     * True when the launch Intent carries navigateFromWallet; it selects the wallet handling in
     * the cardToSave observer and the header text.
     */
    private var fromWallet: Boolean = false

    /**
     * Assigned in the cardToSave observer just before updateWalletViewModel can run; that method
     * reads it, so calling it earlier throws because the property is still uninitialized.
     */
    private lateinit var tempCard: DisplayCard
    /**
     * Used both as the banner's tag and as the fragment manager tag when the wallet update error
     * banner is shown.
     */
    val ERROR_BANNER_TAG = "WalletUpdate"

    /**
     * Returns the chosen card to the caller with result code 626 under the paymentCard key and
     * closes the screen.
     */
    private fun addCreditCard(card: DisplayCard) {
        setResult(
            626,
            Intent().putExtra("paymentCard", card))
        finish()
    }

    /**
     * Uses the same extra key as addCreditCard but result code 1971, so the caller can tell a
     * removal from an addition.
     */
    private fun removeCard(card: DisplayCard) {
        setResult(1971,
        Intent().putExtra("paymentCard", card))
        finish()
    }

    /**
     * Wallet outcomes carry no card: the result is code 626 with an empty Intent, sent after the
     * wallet update or removal has been applied through PaymentViewModel.
     */
    private fun updateWalletCard() {
        setResult(
            626,
            Intent())
        finish()
    }


    override fun onReadyToProcess(readyToProcess: Boolean, cards: List<BasicCardDetails>?) {
    }

    override fun onCardsProcessed(isSuccessful: Boolean, data: ProcessedCards?, error:Throwable?, isErrorRecoverable:Boolean) {
    }

    override fun onCardsRemoved(removed: DisplayCard) {
        removeCard(removed)
    }

    override fun onSessionLoaded(isSuccessful: Boolean, throwable: Throwable?) {
    }

    override fun trackAction(event: PaymentsAnalyticsEvent, contextMap: Map<String, String>) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Saved state is never restored; a recreated instance just finishes
        super.onCreate(null)
        if (savedInstanceState != null) {
            finish()
            return
        }
        // FLAG_SECURE keeps card numbers out of screenshots and the recent-apps preview.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE)

        setTitle(R.string.payment_add_header)
        binding = ActivityAddCreditCardBinding.inflate(layoutInflater)
        setContentView(binding.root)

        viewModel = ViewModelProvider(this, viewModelFactory).get(CreditCardEntryViewModel::class.java)
        payViewModel = ViewModelProvider(this, payViewModelFactory).get(PaymentViewModel::class.java)

        viewModel.editMode = intent.getBooleanExtra("editMode", false)
        fromWallet = intent.getBooleanExtra("navigateFromWallet", false)

        // Edit mode takes precedence for the header; otherwise the wallet flow gets its own add
        // header.
        if (viewModel.editMode) {
            stackComponent.setTitleAndContentDescription(getString(R.string.payment_edit_header),getString(R.string.payment_edit_header))
        }
        else {
            if (fromWallet) {
                stackComponent.setTitleAndContentDescription(getString(R.string.payment_add_payment_header),getString(R.string.payment_add_payment_header))
            }
            else {
                stackComponent.setTitleAndContentDescription(getString(R.string.payment_add_header),getString(R.string.payment_add_header))
            }
        }
        stackComponent.setNavigationIcon(R.drawable.ic_close_btn)
        stackComponent.showHeader()
        // Both branches need a loaded session; when session.value is null, loadData is skipped and
        // the form gets no guest or content.
        if (intent.hasExtra("cardDetails")) {
            payViewModel.session.value?.let {
                viewModel.loadData(guest = it.user,
                    content = it.content,
                    displayCard = intent.getSerializableExtra("cardDetails") as DisplayCard)
            }
        } else {
            payViewModel.session.value?.let {
                viewModel.loadData(
                    guest = it.user,
                    content = it.content
                )
            }
        }
        // The save-card option appears when either the card-on-file setting or the wallet setting
        // is on.
        viewModel.showSaveCardOption = (CardValidator.financialSettingsHelper.showCardOnFile
                || CardValidator.financialSettingsHelper.showWallet
                    )
        // The fragment is only added when a session is present, so with no session the screen
        // shows no form.
        payViewModel.session.value?.let {
            viewModel.showSecurityCode = CardValidator.financialSettingsHelper.cvvRequired
            val fragment = AddEditCreditCardFragment(it)
            binding.addCreditCardFragmentContainer.visibility = View.VISIBLE
            val transaction = supportFragmentManager.beginTransaction()
            transaction.add(binding.addCreditCardFragmentContainer.id, fragment).commit()
        }

        // Receives the card the form wants to save and ignores null values. Every non-null path
        // ends by finishing the activity, either immediately or after a wallet event.
        viewModel.cardToSave.observe(this) {
            if (fromWallet) {
                if (it != null) {
                    // Normalizes the details before they reach the wallet: any slashes are removed
                    // from the compacted expiry, and the display number and issuer are copied onto
                    // the details object.
                    it.details.exprDate = formatExpiryDateCompact(it.details.exprDate).replace("/", "")
                    it.details.cardDisplayNumber = it.displayNumber
                    it.details.issuer = it.issuer
                    // Only a card on file with the wallet enabled goes through updateWalletCard;
                    // its result comes back through onWalletUpdated rather than here.
                    if (it.isCardOnFile) {
                        if (CardValidator.financialSettingsHelper.showWallet) {
                            it.details.setWalletEdit(true)
                            tempCard = it
                            // When device IDs are enabled, device info is gathered in a coroutine
                            // tied to this activity's lifecycle and handed to
                            // updateWalletViewModel as fraud parameters; otherwise the update
                            // proceeds with no fraud parameters.
                            if (CardValidator.financialSettingsHelper.isDeviceIDEnabled) {
                                lifecycleScope.launch {
                                    CardValidator.provideDeviceInfo(lifecycleScope,
                                        payViewModel.sessionToken, ::updateWalletViewModel)
                                }
                            } else {
                                updateWalletViewModel(arrayOf<FraudParameter>())
                            }
                        } else {
                            // The card is added through PaymentViewModel and also returned to the
                            // caller at once, without waiting for a wallet event.
                            payViewModel.addCreditCard(it, true, true)
                            addCreditCard(it)
                        }
                    }
                    else {
                        payViewModel.addCreditCard(it, true, true)
                        addCreditCard(it)
                    }
                }
            }
            else {
                if (it != null) {
                    // Outside the wallet flow nothing is saved here; the card is flagged for
                    // processing and passed back to the caller.
                    applyFlagsForProcessing(it)
                    addCreditCard(it)
                }
            }
        }

        payViewModel.onWalletUpdated.observe(this, EventObserver {
            updateWalletCard()
        })

        // On failure the activity stays open with the form and shows a cancelable, auto-dismissing
        // banner, so the user can try again.
        payViewModel.onWalletUpdateError.observe(this, EventObserver {
            Banner.showBanner(Banner.Builder(it.message, ERROR_BANNER_TAG, this)
                .autoDismissEnabled()
                .cancelable(),
                supportFragmentManager, ERROR_BANNER_TAG)
            LogInstrumentation.e("AddCreditCardActivity", "onWalletUpdateError")
        })

        payViewModel.onRemoveWalletCardProcessed.observe(this, EventObserver {
            updateWalletCard()
        })

        // Swaps the form for the loader while a wallet call runs; a null value counts as not
        // loading.
        payViewModel.isLoading.observe(this) {
            binding.walletUpdateLoader.visibility = if (it == true) View.VISIBLE else View.GONE
            if (it == true) {
                binding.addCreditCardFragmentContainer.visibility = View.GONE
            }
            else {
                binding.addCreditCardFragmentContainer.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Spreads the collected fraud parameters into PaymentViewModel.updateWalletCard along with
     * tempCard and CardValidator.ttp; an empty array sends none.
     */
    fun updateWalletViewModel(newParameters: Array<FraudParameter>) {
        payViewModel.updateWalletCard(tempCard, CardValidator.ttp, *newParameters)
    }

    override fun onSaveCreditCard(displayCard: DisplayCard?) {
    }

    override fun navigateBack() {
        finish()
    }

    /**
     * All three builders mark the screen as a stack screen and set FLAG_ACTIVITY_CLEAR_TOP, so if
     * an instance already exists lower in the task, the activities above it are cleared.
     */
    companion object {
        @JvmStatic
        fun createAddCreditCardIntent(context: Context, session: Session) = Intent(
            context, AddCreditCardActivity::class.java
        ).apply {
            this.putExtra("session", session)
            putExtra("aligator_extra_activity_type", ScreenType.STACK)
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        }

        /**
         * Starts a blank add form in the wallet flow, with no cardDetails and editMode false.
         */
        @JvmStatic
        fun createAddWalletCreditCardIntent(context: Context) = Intent(
            context, AddCreditCardActivity::class.java
        ).apply {
            this.putExtra("navigateFromWallet", true)
            putExtra("aligator_extra_activity_type", ScreenType.STACK)
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        }

        /**
         * Edit mode loads the given card from cardDetails; fromWallet defaults to false, so the
         * edited card is flagged and returned directly instead of going through the wallet update.
         */
        @JvmStatic
        fun createEditCardIntent(context: Context, card: DisplayCard, fromWallet: Boolean = false) = Intent(
            context, AddCreditCardActivity::class.java
        ).apply {
            this.putExtra("cardDetails", card)
            this.putExtra("editMode", true)
            this.putExtra("navigateFromWallet", fromWallet)
            putExtra("aligator_extra_activity_type", ScreenType.STACK)
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
    }
}
