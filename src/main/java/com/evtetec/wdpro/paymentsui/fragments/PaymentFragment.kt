/*
 * Hosts a payment flow in a child container and routes between its screens. One of three start
 * screens is chosen from the display style given to newInstance, and each navigation callback from
 * the child screens becomes a replace or pop on childFragmentManager. Arguments are read into
 * fields in onCreate, the view and start screen are built in onCreateView, and session, readiness,
 * processing and error results are forwarded to the host activity, which must implement
 * OnPaymentReadyListener. An activity-scoped PaymentViewModel holds session and card data, while
 * static fields on CardValidator carry timing and device-id state from setupView to processCards.
 */
package com.evtetec.wdpro.paymentsui.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.evtetec.wdpro.R
import com.evtetec.wdpro.commons.BaseFragment
import com.evtetec.wdpro.databinding.FragmentPaymentCheckoutBinding
import com.evtetec.wdpro.payments.models.Address
import com.evtetec.wdpro.payments.models.CheckoutPreviewResponse
import com.evtetec.wdpro.payments.models.FraudParameter
import com.evtetec.wdpro.payments.models.ProcessedCards
import com.evtetec.wdpro.payments.models.Session
import com.evtetec.wdpro.payments.models.enums.CardTypeEnum
import com.evtetec.wdpro.paymentsui.constants.PaymentDisplayType
import com.evtetec.wdpro.paymentsui.constants.PaymentNavigationState
import com.evtetec.wdpro.paymentsui.constants.PaymentsAnalyticsEvent
import com.evtetec.wdpro.paymentsui.di.PaymentsComponentProvider
import com.evtetec.wdpro.paymentsui.model.BasicCardDetails
import com.evtetec.wdpro.paymentsui.model.DisplayCard
import com.evtetec.wdpro.paymentsui.service.DpayAnalyticsService
import com.evtetec.wdpro.paymentsui.utils.CardValidator
import com.evtetec.wdpro.paymentsui.utils.DpayDeviceIdHelper
import com.evtetec.wdpro.paymentsui.utils.DpayListener
import com.evtetec.wdpro.paymentsui.utils.EventObserver
import com.evtetec.wdpro.paymentsui.utils.getRewardsCardIconUrl
import com.evtetec.wdpro.paymentsui.viewmodel.PaymentViewModel
import com.evtetec.wdpro.paymentsui.viewmodel.PaymentViewModelFactory
import com.evtetec.wdpro.paymentsui.viewmodel.canAddMoreGiftCards
import com.evtetec.wdpro.paymentsui.viewmodel.canAddMoreRewardsCards
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Implements the navigation listeners of the child screens it hosts, so they report back to this
 * one fragment, while the host activity only sees the narrower OnPaymentReadyListener.
 */
class PaymentFragment : BaseFragment(),
    PaymentCheckoutFragment.OnPaymentCheckoutNavigationListener,
    PaymentCompactFragment.OnPaymentCheckoutNavigationListener,
    AddEditCreditCardFragment.OnPaymentAddEditCreditNavigationListener,
    AddEditCreditCompactFragment.OnPaymentAddEditCreditNavigationListener,
    StoredValueFragment.OnPaymentAddEditStoredValueNavigationListener,
    AddEditAddressCompactFragment.OnPaymentAddNewAddressNavigationListener,
    PaymentOptionsFragment.PaymentOptionsNavigationListener,
    PaymentDetailsFragment.OnPaymentDetailsNavigationListener,
    AddressListCompactFragment.AddressListCompactNavigationListener,
    AddEditGiftCardCompactFragment.GiftCardEventListener,
    WalletFragment.WalletListener,
    AddEditRewardsCardCompactFragment.RewardsCardEventListener,
    SaveDvicFragment.SaveDvicListener, PaymentOneClickFragment.OnPaymentOneClickListener,
    WalletConsentFragment.OnWalletConsentNavigationListener {

    /**
     * Used in onCreate to obtain the shared PaymentViewModel and in onDestroy and
     * clearDataAbandonOrder to clear it; nothing in this class assigns it, so it must be set
     * before onCreate runs.
     */
    @Inject
    lateinit var viewModelFactory: PaymentViewModelFactory

    /**
     * Non-null only from setupView's inflation until onDestroyView, so view access after the view
     * is gone sees null rather than a stale layout.
     */
    private var _binding: FragmentPaymentCheckoutBinding? = null
    private val binding: FragmentPaymentCheckoutBinding?
        get() = _binding

    /**
     * Taken from the activity's ViewModelProvider in onCreate, so the same instance outlives this
     * fragment's view and is returned to any other caller that asks that activity's provider for
     * PaymentViewModel.
     */
    private lateinit var viewModel: PaymentViewModel

    private var rootView: View? = null
    /**
     * Start screens are kept so navigation methods can show the same instance again with its state
     * instead of creating a new one; each stays null in display styles that do not create it,
     * hence the ?. guards at every use.
     */
    private var payFrag : PaymentCheckoutFragment? = null
    private var payCompactFrag: PaymentCompactFragment? = null
    /**
     * Reassigned whenever a compact credit form is launched, so launchCardIo reaches the most
     * recently opened form.
     */
    private var creditCompactFrag: AddEditCreditCompactFragment? = null
    private var oneClickFrag: PaymentOneClickFragment? = null
    private var creditFrag: AddEditCreditCardFragment? = null
    /**
     * These lateinit values are filled from arguments in loadSession; if an argument is missing
     * the field stays unset, and the first read in setupView throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var sessionToken: String
    private lateinit var onPaymentReadyListener: OnPaymentReadyListener
    private var useLoader = false
    private var displayAsNested = false
    private var displayStyle = PaymentDisplayType.HYPERION
    private var displayFormOnly = false
    private lateinit var tempFraudParameter: Array<FraudParameter>
    private lateinit var clientId: String
    private lateinit var authToken: String
    private lateinit var hmac: String
    /**
     * Only a fallback; loadSession replaces it with the value newInstance stored, whose own
     * default is "1".
     */
    private var hmacVersion = "0"
    /**
     * While false, onDestroy clears the view model data through the factory;
     * retainDataSingleReload sets it and clearDataAbandonOrder resets it.
     */
    private var retainData = false
    /**
     * Last value reported through isViewCompact; onBackPressed only handles presses itself while
     * this is false.
     */
    private var isCurrentlyCompact = false
    /**
     * Holds a class rather than an instance because it travels through the Bundle as a
     * Serializable, and it is passed unchanged to the child screens that accept it.
     */
    private var analyticsService: Class<DpayAnalyticsService>? = null
    /**
     * At most one pending timer: startSessionTimer cancels the previous one before scheduling, and
     * onDestroy cancels the last.
     */
    private var sessionTimer: Timer? = null

    /**
     * Lets a caller ask whether the session qualifies for one-click payment without adding a
     * fragment: preview injects its own factory, obtains the activity's PaymentViewModel, waits
     * for one result or one error and reports it through PaymentPreviewInterface.
     */
    class Checkout {
        @Inject
        lateinit var viewModelFactory: PaymentViewModelFactory

        // private

        private lateinit var viewModel: PaymentViewModel

        private fun handleOneClickError(callback: PaymentPreviewInterface, error: Throwable?) {
            callback.previewErrorCallback(error)
        }

        /**
         * Reduces the preview response to the two flags the callback takes; the eligibility
         * decision itself is made by the response object.
         */
        private fun handleOneClickResponse(
            callback: PaymentPreviewInterface,
            cardData: CheckoutPreviewResponse
        ) {
            val isOneClickEligible = cardData.isOneClickEligible()
            val hasUnconsentedCards = cardData.hasUnconsentedWalletCards
            callback.previewCallback(isOneClickEligible, hasUnconsentedCards)
        }

        // public

        fun preview(
            activity: FragmentActivity,
            authToken: String,
            clientId: String,
            paymentPreviewObject: PaymentPreviewInterface
        ) {
            (activity.application as
                    PaymentsComponentProvider).paymentsComponent
                .inject(this)
            // The application must implement PaymentsComponentProvider or the cast above throws
            // ClassCastException. Using the activity as store owner means this returns the same
            // PaymentViewModel instance that PaymentFragment.onCreate obtains in that activity,
            // since the provider reuses a stored instance for the class.
            viewModel = ViewModelProvider(activity, viewModelFactory)
                .get(PaymentViewModel::class.java)

            // Null values are ignored; the first non-null result removes both observers and clears
            // the stored data, so the callback fires once per preview call. The error observer
            // below mirrors this, so whichever arrives first also silences the other.
            viewModel.oneClickCardData.observe(activity) { cardData ->
                cardData?.let {
                    viewModel.oneClickCardData.removeObservers(activity)
                    viewModel.oneClickError.removeObservers(activity)
                    viewModel.clearOneClickCardData()
                    handleOneClickResponse(paymentPreviewObject, it)
                }
            }

            viewModel.oneClickError.observe(activity) {
                it?.let { throwable ->
                    viewModel.oneClickError.removeObservers(activity)
                    viewModel.oneClickCardData.removeObservers(activity)
                    viewModel.clearOneClickError()
                    handleOneClickError(paymentPreviewObject, throwable)
                }
            }

            // Started only after both observers are registered; the outcome arrives through them,
            // never as a return value.
            viewModel.loadSessionPreview(
                authToken,
                clientId
            )
        }

        /**
         * Implemented by the caller of preview; one of the two methods is called per preview,
         * provided the view model emits a non-null result or error.
         */
        interface PaymentPreviewInterface {
            fun previewCallback(
                isOneClickEligible: Boolean,
                hasUnconsentedWalletCards: Boolean
            )

            fun previewErrorCallback(error: Throwable?)
        }

    }


    /**
     * Contract the host activity must implement, enforced in onAttach. The five methods without
     * bodies must be implemented, the rest default to doing nothing, and onError is reached
     * through the DpayListener parent.
     */
    interface OnPaymentReadyListener : DpayListener {
        fun onSessionLoaded(loaded: Boolean, error: Throwable?)
        fun onReadyToProcess(ready: Boolean, cards : List<BasicCardDetails>?)
        fun onCardsProcessed(processed: Boolean, cards : ProcessedCards?, error: Throwable?,
                             canRetry: Boolean = true)
        fun onCanModifyAmount(canModify: Boolean)
        fun onAppliedAmountChange(card: DisplayCard)
        fun canUseNavLink(isAvailable: Boolean, cardTypeToPreSelect: CardTypeEnum?) {}
        fun isViewCompact(isCompact: Boolean) {}
        fun onCameraRequest() {}
        fun displayErrorMessage(message: String) {}
        fun trackAction(event: PaymentsAnalyticsEvent, contextMap: Map<String, String>){}
        /**
         * startSessionTimer treats this value as minutes, multiplying it by 60000.
         */
        fun onTimerStarted(sessionTTL: Double) {}
        /**
         * Called from java.util.Timer's background thread, not the main thread, so implementations
         * must switch threads before touching views.
         */
        fun sessionNeedsExtending() {}
        fun onLoading(isLoading: Boolean) {}
        fun updatePaymentHeader(title: String) {}
        fun onOneClickPaymentEvent(card: DisplayCard) {}
        fun onUserEvent(event: PaymentsAnalyticsEvent) {}
    }

    companion object {

        /**
         * Use this factory method to create a new instance of "PaymentFragment".
         * All values needed for initialization are passed here and stored in the fragment arguments.
         *
         * Required: sessionToken, paymentClient, authToken, hmac.
         * Optional: useLoader, displayAsNested, displayStyle (default hyperion), formOnly,
         * hmacVersion (default "1"), analyticsService, shouldRetainData.
         */
        @JvmOverloads
        @JvmStatic
        fun newInstance(
            sessionToken: String,
            paymentClient: String,
            authToken: String,
            hmac: String,
            useLoader: Boolean = false,
            displayAsNested: Boolean = false,
            displayStyle: PaymentDisplayType = PaymentDisplayType.HYPERION,
            formOnly: Boolean = false,
            hmacVersion: String = "1",
            analyticsService: DpayAnalyticsService? = null,
            shouldRetainData: Boolean = false
        ): PaymentFragment {
            val fragment = PaymentFragment()
            val args = Bundle()
            // Each key is read back under the same spelling in loadSession; changing one side
            // alone drops the value and leaves the field at its default or unset.
            args.putString("token", sessionToken)
            args.putString("clientId", paymentClient)
            args.putString("authToken", authToken)
            args.putString("hmacToken", hmac)
            args.putBoolean("useLoader", useLoader)
            args.putBoolean("displayAsNested", displayAsNested)
            args.putSerializable("displayStlye", displayStyle)
            args.putBoolean("displayFormOnly", formOnly)
            args.putString("hmacVersion", hmacVersion)
            args.putBoolean("shouldRetainData", shouldRetainData)
            if (analyticsService != null) {
                // Only the class is stored, so state inside the passed instance is not carried
                // over; with null the key is absent and analyticsService stays null.
                args.putSerializable("clientInterface", analyticsService.javaClass)
            }
            fragment.arguments = args
            return fragment
        }

    }

    /**
     * Stores the helper in a static field on CardValidator, so it outlives this fragment; the
     * session observer in setupView launches it once the session is loaded and device id is
     * enabled.
     */
    internal suspend fun initDeviceId() {
        CardValidator.dIdHelper = DpayDeviceIdHelper.newInstance(requireContext(), viewModel)
    }

    /**
     * Initiate Fragment
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(PaymentViewModel::class.java)

        // Fields are filled here, in onCreate, because setupView reads them during onCreateView.
        loadSession()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return setupView(inflater, container)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops a pending session warning from reaching the listener after the fragment
        // is gone.
        sessionTimer?.cancel()
        sessionTimer = null
        if (!retainData) {
            viewModelFactory.clearViewModel()
        }
    }

    /**
     * Clear Fragment View
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view hierarchy be collected while the fragment and its
        // child-screen references stay alive.
        _binding = null
    }

    /**
     * Update order total price
     */
    fun updatePrice(price: Double) {
        // In SHOP_DISNEY style the new price goes to the compact screen and the host is told
        // through displayErrorMessage with a fixed resource string; other styles only update
        // payFrag, and a null target makes the call do nothing.
        if (displayStyle == PaymentDisplayType.SHOP_DISNEY) {
            (payCompactFrag)?.updatePrice(price)
            val message: String =
                getString(R.string.payment_order_price_change)
            onPaymentReadyListener.displayErrorMessage(message)
        } else {
            (payFrag)?.updatePrice(price)
        }
    }

    /**
     * Update order total price
     */
    fun updatePrice(price: Int) {
        // Same routing as the Double overload, passing the whole-number amount unchanged.
        if (displayStyle == PaymentDisplayType.SHOP_DISNEY) {
            (payCompactFrag)?.updatePrice(price)
            val message: String =
                getString(R.string.payment_order_price_change)
            onPaymentReadyListener.displayErrorMessage(message)
        } else {
            (payFrag)?.updatePrice(price)
        }
    }

    /**
     * Replace displayed fragment to SaveDvicFragment
     */
    override fun navigateToSaveDvicFragment(isEditMode: Boolean, isFromLanding: Boolean) {
        // Clearing first leaves this screen as the only back-stack entry, so earlier child screens
        // are not returned to by back.
        replaceFragmentAndCleanBackStack(SaveDvicFragment.newInstance(isEditMode, isFromLanding))
    }

    /**
     * Replace displayed fragment to wallet fragment
     */
    override fun navigateToWalletFragment() {
        replaceFragment(WalletFragment.newInstance())
    }

    override fun navigateToWalletFragmentAndCleanStack() {
        replaceFragmentAndCleanBackStack(
            WalletFragment.newInstance()
        )
    }

    /**
     * Opens the wallet with a pending rewards card and its texts, stacked so back returns to the
     * calling screen.
     */
    override fun navigateToWalletFromAddRewardsCard(pendingNewRewardsCard: DisplayCard, title: String, walletHeader: String) {
        replaceFragment(WalletFragment.newInstance(pendingNewRewardsCard, title, walletHeader))
    }

    /**
     * The three rewards-card launches differ in Flow value and icon source: the wallet paths use
     * getRewardsCardIconUrl, the payment-details path uses the "m" image map; a missing URL
     * becomes an empty string.
     */
    override fun navigateToEditRewardsCardFromWallet(displayCard: DisplayCard) {
        replaceFragment(
            AddEditRewardsCardCompactFragment(
                false, getRewardsCardIconUrl() ?: "", displayCard,
                AddEditRewardsCardCompactFragment.Flow.EDIT_FROM_WALLET
            )
        )
    }

    override fun navigateToAddRewardsCardFromWallet(displayCard: DisplayCard) {
        replaceFragment(
            AddEditRewardsCardCompactFragment(
                false, getRewardsCardIconUrl() ?: "", displayCard,
                AddEditRewardsCardCompactFragment.Flow.ADD_SAVED_CARD_TO_ORDER
            )
        )
    }

    override fun navigateToEditRewardsCardFromPaymentDetails(isSecRequired: Boolean?, displayCard: DisplayCard) {
        replaceFragment(
            AddEditRewardsCardCompactFragment(
                isSecRequired, CardValidator.getCardImages("m")["REWARDS_CARD"]
                    ?: "", displayCard, AddEditRewardsCardCompactFragment.Flow.EDIT_FROM_PAYMENT_DETAILS
            )
        )
    }

    /**
     * Of the four routes to payment options, this one and the empty-details one clear the stack
     * while the others stack on top; only the wallet route passes true.
     */
    override fun navigateToPaymentOptionsFragment() {
        replaceFragmentAndCleanBackStack(
            PaymentOptionsFragment.newInstance(false)
        )
    }

    override fun navigateToPaymentOptionsFromWallet() {
        replaceFragment(
            PaymentOptionsFragment.newInstance(true)
        )
    }

    override fun navigateToPaymentOptionsFromPaymentDetails() {
        replaceFragment(
            PaymentOptionsFragment.newInstance(false)
        )
    }

    override fun navigateToAddressList() {
        replaceFragment(AddressListCompactFragment.newInstance())
    }

    /**
     * Replace displayed fragment to paymentCompactFragment
     * and clear the back stack
     */
    override fun navigateToPaymentCompactFromAddRewardsCardAndCleanStack() {
        // Reuses the existing compact screen, resetting it to UnReview before showing it;
        // payCompactFrag is only created in SHOP_DISNEY style, so elsewhere this does nothing.
        payCompactFrag?.let {
            it.updateView(PaymentNavigationState.UnReview)
            replaceFragmentAndCleanBackStack(it)
        }
    }

    /**
     * Replace displayed fragment to paymentCompactFragment from Wallet
     * and clear the back stack
     */
    override fun navigateToPaymentCompactFromWalletAndCleanStack() {
        payCompactFrag?.let {
            it.updateView(PaymentNavigationState.UnReview)
            replaceFragmentAndCleanBackStack(it)
        }
    }

    /**
     * Replace displayed fragment to PaymentOptionsFragment
     * and clear the back stack
     */
    override fun navigateToPaymentOptionsFromEmptyPaymentDetails() {
        replaceFragmentAndCleanBackStack(
            PaymentOptionsFragment.newInstance(false)
        )
    }

    override fun onCameraRequest() = onPaymentReadyListener.onCameraRequest()

    /**
     * Missing image keys fall back to empty strings; the analytics class is passed through as
     * received.
     */
    override fun onLaunchStoredValueFragment(images: Map<String, String>) {
        val giftCardBaseUrl = images["GIFT_CARD"] ?: ""
        val rewardsCardBaseUrl = images["REWARDS_CARD"] ?: ""
        replaceFragment(StoredValueFragment(giftCardBaseUrl, rewardsCardBaseUrl, true, analyticsService))
    }

    override fun onLoading(isLoading: Boolean) = onPaymentReadyListener.onLoading(isLoading)

    /**
     * The full-size form receives the session and its data before it is added; activity is null if
     * this runs while detached.
     */
    override fun onLaunchCreditFragmentFromCheckOut(session: Session, displayCard: DisplayCard?) {
        val creditFragment = AddEditCreditCardFragment(session)
        creditFragment.loadData(displayCard, activity)
        replaceFragment(creditFragment)
    }

    override fun onLaunchCreditFragmentFromCompact(session: Session, displayCard: DisplayCard?) {
        launchAddEditCreditCompactFragment(displayCard)
    }

    override fun onLaunchCreditFragmentFromPaymentOptions(session: Session, displayCard: DisplayCard?) {
        launchAddEditCreditCompactFragment(displayCard)
    }

    /**
     * Creates a fresh compact form each call and records it in creditCompactFrag, replacing any
     * earlier reference.
     */
    private fun launchAddEditCreditCompactFragment(displayCard: DisplayCard? = null) {
        creditCompactFrag = AddEditCreditCompactFragment.newInstance(displayCard)
        creditCompactFrag?.let {
            replaceFragment(it)
        }
    }

    /**
     * Both edit routes push the save screen and differ only in the third newInstance argument:
     * true from details, false from wallet.
     */
    override fun onLaunchEditDvicFragmentFromDetails() {
        replaceFragment(SaveDvicFragment.newInstance(true, false, true), true)
    }

    override fun onLaunchEditDvicFragmentFromWallet() {
        replaceFragment(SaveDvicFragment.newInstance(true, false, false), true)
    }


    /**
     * The gift card image comes from the "m" image map, empty when the key is absent.
     */
    override fun onLaunchGiftFragmentFromPaymentOptions(
        isSecRequired: Boolean?,
        displayCard: DisplayCard?
    ) {
        replaceFragment(
            AddEditGiftCardCompactFragment(
                isSecRequired, CardValidator.getCardImages("m")["GIFT_CARD"]
                    ?: ""
            )
        )
    }

    override fun onLaunchRewardsFragmentFromPaymentOptions(
        isSecRequired: Boolean?,
        displayCard: DisplayCard?
    ) {
        replaceFragment(
            AddEditRewardsCardCompactFragment(
                isSecRequired, CardValidator.getCardImages("m")["REWARDS_CARD"]
                    ?: ""
            )
        )
    }

    override fun navigateToEditGiftCardFromPaymentDetails(isSecRequired: Boolean?, displayCard: DisplayCard) {
        replaceFragment(
            AddEditGiftCardCompactFragment(
                isSecRequired, CardValidator.getCardImages("m")["GIFT_CARD"]
                    ?: "", displayCard
            )
        )
    }

    /**
     * The details screen becomes the only back-stack entry.
     */
    override fun onLaunchPaymentDetails() {
        replaceFragmentAndCleanBackStack(PaymentDetailsFragment())
    }

    
    /**
     * Shows payFrag again without recording a back-stack entry, then asks the view model to reload
     * wallet cards; with a null payFrag only the reload happens.
     */
    override fun onLaunchWalletMergeCompleted() {
        payFrag?.let { replaceFragment(it, addToBackStack = false) }
        viewModel.refreshWalletCardsList()
    }

    /**
     * Recorded before forwarding because onBackPressed decides from it.
     */
    override fun isViewCompact(isCompact: Boolean) {
        isCurrentlyCompact = isCompact
        onPaymentReadyListener.isViewCompact(isCompact)
    }

    override fun canUseNavLink(isAvailable: Boolean, cardTypeToPreSelect: CardTypeEnum?) {
        onPaymentReadyListener.canUseNavLink(isAvailable, cardTypeToPreSelect)
    }

    override fun addNewAddressOrEdit(address: Address?) {
        loadAddEditAddressCompactFragment(address)
    }

    private fun loadAddEditAddressCompactFragment(address: Address?) {
        replaceFragment(AddEditAddressCompactFragment.newInstance(address))
    }

    override fun getAnalyticsPageName(): String = "ignore"

    /**
     * String values are applied only when present, so a missing key leaves the field default or
     * unset; booleans fall back to false; a null arguments bundle skips all of it.
     */
    private fun loadSession() {
        arguments?.let { arg ->
            arg.getString("token")?.let { sessionToken = it }
            arg.getString("clientId")?.let { clientId = it }
            arg.getString("authToken")?.let { authToken = it }
            arg.getString("hmacToken")?.let { hmac = it }
            useLoader = arg.getBoolean("useLoader")
            displayAsNested = arg.getBoolean("displayAsNested")
            arg.getSerializable("displayStlye")?.let {
                displayStyle = it as PaymentDisplayType
            }
            displayFormOnly = arg.getBoolean("displayFormOnly")
            arg.getString("hmacVersion")?.let { hmacVersion = it }
            retainData = arg.getBoolean("shouldRetainData")
            // The cast is unchecked: the stored value is only known to be a Class, matching what
            // newInstance writes.
            arg.getSerializable("clientInterface")?.let {
                @Suppress("UNCHECKED_CAST")
                analyticsService = it as Class<DpayAnalyticsService>
            }
        }
    }

    /**
     * Registers observers on the view lifecycle, inflates the layout, then creates and adds the
     * start screen for displayStyle. replaceFragment puts every start screen on the back stack, so
     * it is the first entry.
     */
    private fun setupView(inflater: LayoutInflater, container: ViewGroup?): View? {
            // Observed with the view lifecycle as owner, so the observer is removed with the view.
            // Each emitted TTL replaces the running timer.
            viewModel.sessionTTL.observe(viewLifecycleOwner) {
                // A null TTL is ignored; the listener is told before the timer is scheduled.
                it ?: return@observe
                onPaymentReadyListener.onTimerStarted(it)
                startSessionTimer(it)
            }
            // A failed reload sets the static wallet lookup flag before opening the wallet, so
            // observeWalletRefresh then passes false to openWallet; a successful reload acts only
            // when its event value is true.
            viewModel.compactReloadError.observe(viewLifecycleOwner, EventObserver {
                CardValidator.walletLookupError = true
                observeWalletRefresh()
            })
            viewModel.compactReload.observe(viewLifecycleOwner, EventObserver {
                if (it) observeWalletRefresh()
            })
            _binding = FragmentPaymentCheckoutBinding.inflate(inflater, container, false)
            rootView = binding?.root
            // The style reaches the view model before any child screen is created.
            viewModel.setDisplayStyle(displayStyle)
            when (displayStyle) {
                PaymentDisplayType.HYPERION -> {
                    // Form-only mode skips the checkout screen: the full-size form is created with
                    // a null session and the flag true, and this branch starts the session load
                    // itself through the view model.
                    if (displayFormOnly) {
                        val creditCardFragment = AddEditCreditCardFragment(null, true)
                        creditCardFragment.loadData(null, requireActivity())
                        replaceFragment(creditCardFragment)
                        creditFrag = creditCardFragment
                        viewModel.loadSession(sessionToken, clientId, authToken, hmac, hmacVersion)
                    } else {
                        // The checkout screen receives all credentials and is the only start
                        // screen given analyticsService.
                        payFrag = PaymentCheckoutFragment.newInstance(
                            sessionToken,
                            clientId,
                            authToken,
                            hmac,
                            useLoader,
                            displayAsNested,
                            displayStyle,
                            hmacVersion,
                            analyticsService
                        )
                        replaceFragment(payFrag!!)
                    }
                }
                PaymentDisplayType.SHOP_DISNEY -> {
                    payCompactFrag = PaymentCompactFragment.newInstance(
                        sessionToken,
                        clientId,
                        authToken,
                        hmac,
                        useLoader,
                        displayAsNested,
                        displayStyle,
                        hmacVersion
                    )
                    replaceFragment(payCompactFrag!!)
                }
                // The one-click screen is always created with displayAsNested true, whatever the
                // argument said.
                PaymentDisplayType.ONE_CLICK -> {
                    oneClickFrag = PaymentOneClickFragment.newInstance(
                        sessionToken,
                        clientId,
                        authToken,
                        hmac,
                        useLoader,
                        true,
                        displayStyle,
                        hmacVersion
                    )
                    replaceFragment(oneClickFrag!!)
                }
            }

            // If session is null no observer is registered. Each emission resets
            // CardValidator.startTime, which viewModelProcessCards later subtracts from the
            // current time.
            viewModel.session?.observe(viewLifecycleOwner) {
                CardValidator.startTime = System.currentTimeMillis()
                // Device id is set up only for a loaded session with the feature enabled; the
                // coroutine is needed because initDeviceId is suspend.
                if (viewModel.isSessionLoaded() && CardValidator.financialSettingsHelper.isDeviceIDEnabled) {
                    lifecycleScope.launch {
                        initDeviceId()
                    }
                }
            }
            return rootView
    }

    /**
     * In SHOP_DISNEY style the wallet replaces the whole stack, but only once the compact screen
     * exists; other styles ask payFrag to open it, passing true only when no lookup error was
     * flagged.
     */
    private fun observeWalletRefresh(){
        if (displayStyle == PaymentDisplayType.SHOP_DISNEY) {
            if (payCompactFrag != null) navigateToWalletFragmentAndCleanStack()
        } else {
            payFrag?.openWallet(!CardValidator.walletLookupError)
        }
    }

    /**
     * Example: sessionLength 15 gives 900000 ms; with alertTimeInMs 60000 the task fires after
     * 840000 ms, one alert window before expiry. A new Timer is made each time because a cancelled
     * java.util.Timer cannot schedule again; a negative delay makes Timer.schedule throw
     * IllegalArgumentException.
     */
    private fun startSessionTimer(sessionLength: Double) {
        val paymentSessionTTL = sessionLength * 60000
        val alertTimeInMs = viewModel.alertTimeInMs
        val timerInterval = (paymentSessionTTL - alertTimeInMs).toLong()
        sessionTimer?.cancel()
        val timer = Timer()
        sessionTimer = timer
        timer.schedule(object : TimerTask() {
            // Runs on the Timer's own thread, so the listener is called off the main thread.
            override fun run() = sessionNeedsExtending()
        }, timerInterval)
    }

    private fun sessionNeedsExtending() = onPaymentReadyListener.sessionNeedsExtending()

    /**
     * In SHOP_DISNEY style consent is stacked on top so onRejectConsent can pop back to the
     * previous screen; other styles clear the stack, and onRejectConsent re-shows payFrag instead.
     */
    override fun launchWalletConsentFlow() {
        if (displayStyle == PaymentDisplayType.SHOP_DISNEY) {
            replaceFragment(
                WalletConsentFragment.newInstance(
                    displayStyle,
                    analyticsService
                )
            )
        } else {
            replaceFragmentAndCleanBackStack(
                WalletConsentFragment.newInstance(
                    displayStyle,
                    analyticsService
                )
            )
        }
    }

    /**
     * Wallet cards are deleted before navigating, in either style.
     */
    override fun onRejectConsent() {
        viewModel.deleteWalletCards()
        if (displayStyle == PaymentDisplayType.SHOP_DISNEY) {
            popBackStack()
        } else {
            payFrag?.let { replaceFragment(it, addToBackStack = false) }
        }
    }

    /**
     * Pops the stored-value screen, then passes the card to payFrag; a null card only pops.
     */
    override fun onAddStoredValueCard(displayCard: DisplayCard?) {
        popBackStack()
        displayCard?.let { payFrag?.updateView(it) }
    }

    override fun navigateToEditCardFromWallet(displayCard: DisplayCard) {
        launchAddEditCreditCompactFragment(displayCard)
    }

    /**
     * Same pattern as onAddStoredValueCard, for the full-size credit form.
     */
    override fun onSaveCreditCard(displayCard: DisplayCard?) {
        childFragmentManager.popBackStack()
        displayCard?.let { payFrag?.updateView(it) }
    }

    override fun onSaveAddress() = popBackStack()

    /**
     * Shows the compact screen as the only back-stack entry, then adds the saved card;
     * onOverrideCreditCompact differs only in calling replaceCreditCard.
     */
    override fun onSaveCreditCompact(displayCard: DisplayCard?) {
        payCompactFrag?.let {
            replaceFragmentAndCleanBackStack(it)
            displayCard?.let { it1 -> it.updateView(it1) }
        }
    }

    override fun onOverrideCreditCompact(displayCard: DisplayCard?) {
        payCompactFrag?.let {
            replaceFragmentAndCleanBackStack(it)
            displayCard?.let { it1 -> it.replaceCreditCard(it1) }
        }
    }

    /**
     * Same pattern for cards coming back from the compact stored-value screens.
     */
    override fun addStoredValueEvent(displayCard: DisplayCard?) {
        payCompactFrag?.let { compactFrag ->
            replaceFragmentAndCleanBackStack(compactFrag)
            displayCard?.let { compactFrag.updateView(it) }
        }
    }

    override fun onOneClickPaymentEvent(card: DisplayCard) {
        onPaymentReadyListener.onOneClickPaymentEvent(card)
    }

    override fun trackAction(event: PaymentsAnalyticsEvent, contextMap: Map<String, String>) {
        onPaymentReadyListener.trackAction(event, contextMap)
    }

    override fun onUserEvent(event: PaymentsAnalyticsEvent) {
        onPaymentReadyListener.onUserEvent(event)
    }

    override fun updatePaymentHeader(title: String) {
        onPaymentReadyListener.updatePaymentHeader(title)
    }

    override fun onAppliedAmountChange(card: DisplayCard) {
        onPaymentReadyListener.onAppliedAmountChange(card)
    }

    override fun onReadyToProcess(ready: Boolean, cards: List<BasicCardDetails>?) {
        onPaymentReadyListener.onReadyToProcess(ready, cards)
    }

    override fun onSessionLoaded(loaded: Boolean, error: Throwable?) {
        onPaymentReadyListener.onSessionLoaded(loaded, error)
    }

    override fun onCardsProcessed(
        processed: Boolean,
        cards: ProcessedCards?,
        error: Throwable?,
        canRetry: Boolean
    ) {
        onPaymentReadyListener.onCardsProcessed(processed, cards, error, canRetry)
    }

    /**
     * Removes the card from the view model by its token, then pops one screen.
     */
    override fun onCardsRemoved(removed: DisplayCard) {
        viewModel.removeWalletCard(removed.details.cardToken)
        navigateBack()
    }

    private fun popBackStack() {
        childFragmentManager.popBackStack()
    }

    /**
     * Every child screen uses the one container payment_checkout_fragment, tagged and stack-named
     * by its simple class name. commit is asynchronous, so the change happens when the manager
     * next runs its pending transactions.
     */
    private fun <T : Fragment> replaceFragment(fragment: T, addToBackStack: Boolean = true) {
        val fragmentTransaction: FragmentTransaction = childFragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.payment_checkout_fragment, fragment, fragment.javaClass.simpleName)
        if (addToBackStack) fragmentTransaction.addToBackStack(fragment.javaClass.simpleName)
        fragmentTransaction.commit()
        }

    /**
     * With fewer than two entries the extra pop has no effect.
     */
    override fun doublePopBack() {
        popBackStack()
        popBackStack()
    }

    /**
     * Loading is switched off before the error is reported, so the host is not left showing a
     * loader.
     */
    override fun onError(title: String, subtitle: String, error: Throwable?) {
        onPaymentReadyListener.onLoading(false)
        onPaymentReadyListener.onError(title, subtitle, error)
    }

    /**
     * Reads the entry count once and queues that many pops; queued operations run in order, so all
     * pops finish before the replace. Example: with 3 entries, three pops, then the new screen as
     * the single entry when addToBackStack is true.
     */
    private fun <T : Fragment> replaceFragmentAndCleanBackStack(fragment: T, addToBackStack: Boolean = true) {
        val count = childFragmentManager.backStackEntryCount
        for (i in 0 until count) {
            childFragmentManager.popBackStack()
        }
        return replaceFragment(fragment, addToBackStack)
    }

    override fun navigateBack() {
        popBackStack()
    }

    override fun navigateToAddEditAddress(address: Address?) = loadAddEditAddressCompactFragment(address)

    /**
     * The activity passed as context, not a parent fragment, must implement the listener;
     * otherwise attaching throws RuntimeException, so later calls on onPaymentReadyListener can
     * assume it is set.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if(context is OnPaymentReadyListener) {
            onPaymentReadyListener = context
        } else {
            throw RuntimeException("$context must implement onPaymentReadyListener")
        }
    }

    /**
     * Does nothing until a compact credit form has been launched.
     */
    fun launchCardIo() {
        creditCompactFrag?.launchCardIo()
    }

    /**
     * Open the credit card form to add a backup payment
     */
    override fun navigateToAddBackupPayment(pendingNewRewardsCard: DisplayCard, title: String) {
        // Opens the compact form with the pending rewards card and title and makes it the
        // creditCompactFrag target.
        creditCompactFrag = AddEditCreditCompactFragment.newInstance(
            pendingNewRewardsCard = pendingNewRewardsCard,
            title = title,
        )
        creditCompactFrag?.let { replaceFragment(it) }
    }

    fun isReadyToPay() {
        viewModel.isReadyToPay()
    }

    /**
     * Loading is shown first. With device id enabled, device info is gathered in a coroutine and
     * viewModelProcessCards runs from its callback; otherwise it runs at once with the given
     * parameters.
     */
    fun processCards(vararg additionalParameters: FraudParameter) {
        onPaymentReadyListener.onLoading(true)
        if (CardValidator.financialSettingsHelper.isDeviceIDEnabled) {
            lifecycleScope.launch { // Launch a coroutine
                preProcessCards(*additionalParameters)
            }
        } else {
            viewModelProcessCards(additionalParameters)
        }
    }

    internal fun viewModelProcessCards(newParameters: Array<out FraudParameter>) {
        // ttp is the time since the last session emission. Example: startTime 10000 and now 55000
        // give 45000 ms.
        CardValidator.ttp = System.currentTimeMillis() - CardValidator.startTime
        viewModel.processCards(CardValidator.ttp, *newParameters)
    }

    /**
     * Passes the scope, session token and caller's parameters; the callback receives the parameter
     * array to send and hands it to viewModelProcessCards.
     */
    private suspend fun preProcessCards(vararg additionalParameters: FraudParameter) {
        CardValidator.provideDeviceInfo(
            lifecycleScope,
            viewModel.sessionToken,
            { newParameters -> viewModelProcessCards(newParameters) },
            *additionalParameters
        )
    }

    override fun onShowWarningDialog(shouldDisplay: Boolean) {
        // optional
    }

    override fun onScannerTimeout(offerManualEntry: Boolean) {
        // optional
    }

    fun updateAuthz(token: String) {
        payCompactFrag?.updateAuthzToken(token)
    }

    fun retainDataSingleReload() {
        retainData = true
    }

    fun unReview() {
        payCompactFrag?.unReview()
    }

    fun extendSessionTTL(minutes : Int?) {
        viewModel.extendSessionTTL(minutes)
    }

    fun onBackPressed(): Boolean {
        // Handles the press only with at least two entries while the compact view is not active.
        // Example: two entries and isCurrentlyCompact false return true; one entry returns false
        // and leaves back to the host.
        val isCompactAddressBack = childFragmentManager.backStackEntryCount > 1 && !isCurrentlyCompact
        if (isCompactAddressBack) {
            // The first fragment in the manager's list may consume the press; when it does not, or
            // is not an OnBackPressedListener, one entry is popped synchronously.
            val firstFrag = childFragmentManager.fragments.firstOrNull()
            if (firstFrag is OnBackPressedListener) {
                if (!firstFrag.onBackPressed()) childFragmentManager.popBackStackImmediate()
            } else childFragmentManager.popBackStackImmediate()
        }
        return isCompactAddressBack
    }

    fun updateAddress(newAddress: Address) {
        viewModel.updateAddress(newAddress)
    }

    /**
     * Both launchers act only on payFrag, so they do nothing when no checkout screen was created;
     * the second argument is the negation of the view model check.
     */
    fun launchRewardsCardActivity() {
        payFrag?.openPreSelectedStoredValueCard(CardTypeEnum.REWARDS_CARD, !viewModel.canAddMoreGiftCards())
    }

    fun launchGiftCardActivity() {
        payFrag?.openPreSelectedStoredValueCard(CardTypeEnum.GIFT_CARD, !viewModel.canAddMoreRewardsCards())
    }

    /**
     * SHOP_DISNEY style delegates the reload to the compact screen; other styles reload through
     * the view model directly.
     */
    fun reloadSession(token : String, paymentClient : String, authToken : String, hmac : String,
                      hmacVersion : String = "1") {
        if (displayStyle == PaymentDisplayType.SHOP_DISNEY) {
            payCompactFrag?.reloadSession(token, paymentClient, authToken, hmac, hmacVersion)
        } else {
            viewModel.loadSession(token, paymentClient, authToken, hmac, hmacVersion)
        }
    }

    /**
     * Clears now and also makes onDestroy clear.
     */
    fun clearDataAbandonOrder() {
        retainData = false
        viewModelFactory.clearViewModel()
    }

    override fun onCanModifyAmount(canModifyAmount: Boolean) {
        onPaymentReadyListener.onCanModifyAmount(canModifyAmount)
    }

    /**
     * Runs in lifecycleScope so the delayed step is cancelled if the fragment is destroyed during
     * the wait; the state is set before the screen is stacked, and the view is refreshed 200 ms
     * after the asynchronous replace is committed.
     */
    override fun onReviewOrder() {
        lifecycleScope.launch {
            payCompactFrag?.let {
                it.setCurrentState(PaymentNavigationState.Review)
                replaceFragment(it)
                delay(200) // Wait for 200 milliseconds
                it.updateView(PaymentNavigationState.Review)
            }
        }
    }

}
