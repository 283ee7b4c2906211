/*
 * Hosts a WalletFragment on a secure stack screen and turns its wallet callbacks into activity
 * results or card-entry screens. On a first creation it inflates the layout, gets two view models
 * from the injected factories, adds the fragment and observes both models. The screen closes with
 * result code 929 in two cases: the credit card entry model publishes a card, or the wallet turns
 * out empty while no credit cards are known. Adding or editing a card starts AddCreditCardActivity
 * for a result, and the entry model's listening is resumed whenever any result comes back.
 */
package com.evtetec.wdpro.paymentsui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import com.evtetec.wdpro.R
import com.evtetec.wdpro.aligator.ScreenType
import com.evtetec.wdpro.databinding.ActivityAddCreditCardBinding
import com.evtetec.wdpro.payments.models.Session
import com.evtetec.wdpro.paymentsui.constants.PaymentsAnalyticsEvent
import com.evtetec.wdpro.paymentsui.fragments.WalletFragment
import com.evtetec.wdpro.paymentsui.model.DisplayCard
import com.evtetec.wdpro.paymentsui.viewmodel.CreditCardEntryViewModel
import com.evtetec.wdpro.paymentsui.viewmodel.PaymentViewModel
import com.evtetec.wdpro.paymentsui.viewmodel.PaymentViewModelFactory
import com.evtetec.wdpro.support.activities.FoundationStackActivity
import javax.inject.Inject

class DpayOpenWalletActivity : FoundationStackActivity(), WalletFragment.WalletListener {
    @Inject
    lateinit var payViewModelFactory: PaymentViewModelFactory

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var walletFrag: WalletFragment
    private lateinit var viewModel: CreditCardEntryViewModel
    private lateinit var payViewModel: PaymentViewModel
    private lateinit var binding: ActivityAddCreditCardBinding

    override fun trackAction(
        event: PaymentsAnalyticsEvent,
        contextMap: Map<String, String>
    ) {
    }

    override fun updatePaymentHeader(title: String) {
        setTitle(title)
    }

    override fun onError(
        header: String,
        message: String,
        additionalData: Throwable?
    ){
        // Calls the interface's default onError rather than a superclass method, because both
        // supertypes declare the member.
        super<WalletFragment.WalletListener>.onError(header, message, additionalData)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Passing null instead of the saved bundle stops saved fragment state from being restored,
        // and the branch below then finishes any recreated instance.
        super.onCreate(null)

        if (savedInstanceState != null) {
            // A recreated instance is closed instead of being restored
            finish()
        } else {
            // FLAG_SECURE blocks screenshots and blanks the screen in the recent-apps view while
            // card data may be shown.
            window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
            stackComponent.setTitleAndContentDescription(
                getString(R.string.payment_wallet_section_header),
                getString(R.string.payment_wallet_section_header)
            )
            binding = ActivityAddCreditCardBinding.inflate(layoutInflater)
            setContentView(binding.root)
            stackComponent.setNavigationIcon(R.drawable.ic_close_btn)
            stackComponent.showHeader()
            val isCancel = intent.getSerializableExtra("cardDetails") is DisplayCard
            viewModel =
                ViewModelProvider(this, viewModelFactory)[CreditCardEntryViewModel::class.java]

            payViewModel =
                ViewModelProvider(this, payViewModelFactory)[PaymentViewModel::class.java]
            binding.addCreditCardFragmentContainer.visibility = View.VISIBLE
            walletFrag =
                WalletFragment.newInstanceFromWallet()
                supportFragmentManager
                    .beginTransaction()
                    .add(binding.addCreditCardFragmentContainer.id, walletFrag)
                    .commit()

            // Any card the entry model publishes becomes this screen's result, and the screen
            // finishes at once.
            viewModel.cardToSave.observe(this) { displayCard ->
                addCreditCard(displayCard as DisplayCard)
            }

            // The screen closes with the session only when the wallet list is null or empty, the
            // payment model has no credit cards and a session is present. For example, emitting []
            // with no credit cards and a set session finishes with result 929, but a null session
            // leaves the screen open.
            payViewModel.walletCards.observe(this) {
                if(it.isNullOrEmpty()) { // no credit cards tied to login
                    if (payViewModel.creditCards.isEmpty()) {
                        payViewModel.session.value?.let { it1 -> updateWalletCard(it1) }
                    }
                }
            }
        }
    }

    override fun onLaunchEditDvicFragmentFromWallet() {
        payViewModel.dvicCard.value?.let {
            launchEditDvicScreen(it)
        }
    }

    override fun onResume(){
        super.onResume()
        // Repeats the observer's check on returning from a child screen. Unlike the observer, a
        // null wallet value skips the check here instead of counting as empty.
        payViewModel.walletCards.value?.let {
            if (it.isEmpty()) { // no credit cards tied to login
                if (payViewModel.creditCards.isEmpty()) {
                    payViewModel.session.value?.let { it1 -> updateWalletCard(it1) }
                }
            }
        }
    }

    override fun navigateBack() {
        finish()
    }

    override fun navigateToPaymentCompactFromWalletAndCleanStack() {
        finish()
    }

    override fun navigateToPaymentOptionsFromWallet() {
        openAddCreditCard()
    }

    override fun navigateToEditCardFromWallet(displayCard: DisplayCard) {
        launchEditDvicScreen(displayCard)
    }

    override fun navigateToEditRewardsCardFromWallet(displayCard: DisplayCard) {
    }

    override fun navigateToAddBackupPayment(pendingNewRewardsCard: DisplayCard, title: String) {
    }

    override fun navigateToAddRewardsCardFromWallet(displayCard: DisplayCard) {
    }

    override fun onLaunchPaymentDetails() {
    }

    override fun isViewCompact(compact: Boolean) {
    }

    override fun launchWalletConsentFlow() {
    }

    private fun launchEditDvicScreen(displayCard: DisplayCard){
        // Sets the flag to true if the card is on file or already marked to save, and to false
        // otherwise. The edit screen is then started with request code 626.
        displayCard.details.saveToProfile = (displayCard.isCardOnFile || displayCard.details.isSaveToProfile)
        startActivityForResult(AddCreditCardActivity.createEditCardIntent(this@DpayOpenWalletActivity, displayCard, true), 626, null)
    }

    private fun addCreditCard(card: DisplayCard) {
        val data = Intent()
        data.putExtra("paymentCard", card)
        // updateWalletCard uses the same code 929, so the caller tells the two outcomes apart by
        // the "paymentCard" or "session" extra key.
        setResult(929, data)
        finish()
    }

    private fun openAddCreditCard() {
        // Paused here and resumed in onActivityResult, so the entry model does not react while the
        // add-card screen is in front.
        viewModel.pauseListening()
        startActivityForResult(
                AddCreditCardActivity.createAddWalletCreditCardIntent(
                    this
                ),
                929,
                null
            )
    }

    private fun updateWalletCard(session: Session) {
        val data = Intent()
        data.putExtra("session", session);
        setResult(929, data)
        finish()
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Runs for every request code, including 626 from the edit flow, which never paused
        // listening.
        viewModel.resumeListening()
    }

    companion object{
        @JvmStatic
        fun createWalletIntent(context: Context, card: DisplayCard?): Intent{
            // The "cardDetails" extra is added only when a card is given. CLEAR_TOP closes any
            // activities above an existing instance of this screen in the task.
            val startAddCreditCardActivityIntent = Intent(context, DpayOpenWalletActivity::class.java)
            if(card != null) {
                startAddCreditCardActivityIntent.putExtra("cardDetails", card)
            }
            startAddCreditCardActivityIntent.putExtra(
                "aligator_extra_activity_type",
                ScreenType.STACK
            )
            //clear out existing wallet view, if any
            startAddCreditCardActivityIntent.flags =
                Intent.FLAG_ACTIVITY_CLEAR_TOP
            return startAddCreditCardActivityIntent
        }
    }
}
