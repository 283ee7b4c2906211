/*
 * Hosts the screen for adding or editing a stored-value card. The three intent builders pack icon
 * URLs, an optional analytics service class and mode flags into extras. On a fresh start, onCreate
 * reads those extras, binds the analytics service when one is given, and mounts a
 * StoredValueFragment. The fragment reports back through the navigation and confirm-panel
 * callbacks. addStoredValue hands the finished card to the caller as the result. Tracking calls
 * use the bound service only once onServiceConnected has stored it, and are skipped until then.
 */
package com.evtetec.wdpro.paymentsui.activities

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.Rect
import android.os.Bundle
import android.os.IBinder
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.evtetec.wdpro.R
import com.evtetec.wdpro.aligator.ScreenType
import com.evtetec.wdpro.databinding.ActivityAddStoredValueBinding
import com.evtetec.wdpro.databinding.ActivitySvWrapperBinding
import com.evtetec.wdpro.payments.models.enums.CardTypeEnum
import com.evtetec.wdpro.paymentsui.constants.PaymentsAnalyticsEvent
import com.evtetec.wdpro.paymentsui.fragments.StoredValueFragment
import com.evtetec.wdpro.paymentsui.model.DisplayCard
import com.evtetec.wdpro.paymentsui.service.DpayAnalyticsService
import com.evtetec.wdpro.paymentsui.utils.CardValidator
import com.evtetec.wdpro.paymentsui.utils.analyticsTrackActionWithGenericLinkCatGiftCard
import com.evtetec.wdpro.paymentsui.utils.getMobileContentByKey
import com.evtetec.wdpro.paymentsui.utils.getStoredValueTitle
import com.evtetec.wdpro.paymentsui.utils.trackAnalyticsAddPaymentSave
import com.evtetec.wdpro.paymentsui.viewmodel.PaymentViewModelFactory
import com.evtetec.wdpro.support.activities.FoundationStackActivity
import com.evtetec.wdpro.support.activities.confirm_panel.ConfirmPanelListener
import javax.inject.Inject

class AddStoredValueActivity : FoundationStackActivity(), ConfirmPanelListener,
    StoredValueFragment.OnPaymentAddEditStoredValueNavigationListener {

    private lateinit var binding: ActivitySvWrapperBinding
    private var subBinding: ActivityAddStoredValueBinding? = null
    /**
     * Tracks the connection state; it is set only by the two connection callbacks below.
     */
    private var bound: Boolean = false
    private var dpayAnalyticsService: DpayAnalyticsService? = null
    /**
     * Non-null only when the launching intent carried a usable service class; onDestroy uses it to
     * decide whether there is a binding to undo.
     */
    private var analyticsService: Class<DpayAnalyticsService>? = null
    private lateinit var storedValueFragment: StoredValueFragment
    /**
     * Starts empty, and this class never adds entries itself; the same map is passed to every
     * tracking helper.
     */
    private var analyticsContextMap = mutableMapOf<String, String>()

    @Inject
    lateinit var viewModelFactory: PaymentViewModelFactory

    /**
     * dpayAnalyticsService stays null until onServiceConnected runs, so any tracking call made
     * before the connection completes is silently skipped by the ?.let guards.
     */
    private val dpayAnalyticsConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            val binder = service as DpayAnalyticsService.DpayAnalyticsBinder

            dpayAnalyticsService = binder.service
            bound = true
        }

        override fun onServiceDisconnected(arg0: ComponentName) {
            bound = false
        }
    }

    /**
     * All three builders set the same icon, analytics and stack-type extras. A missing "GIFT_CARD"
     * or "REWARDS_CARD" key stores a null extra, which onCreate turns into "". CLEAR_TOP removes
     * any activities above an existing instance of this screen in the task.
     */
    companion object {
        @JvmStatic
        fun createAddStoredValueIntent(context: Context, images: Map<String, String?>, analyticsService: Class<DpayAnalyticsService>?): Intent {
            val intent = Intent(context, AddStoredValueActivity::class.java)
            intent.putExtra("iconUrlsGift", images["GIFT_CARD"])
            intent.putExtra("iconUrlsRewards", images["REWARDS_CARD"])
            intent.putExtra("clientInterface", analyticsService)
            intent.putExtra("aligator_extra_activity_type", ScreenType.STACK)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            return intent
        }

        @JvmStatic
        fun createPreSelectedStoredValueIntent(context: Context, images: Map<String, String?>,
                                               analyticsService: Class<DpayAnalyticsService>? = null, cardType: CardTypeEnum, restrict: Boolean = false): Intent {
            val intent = Intent(context, AddStoredValueActivity::class.java)
            intent.putExtra("iconUrlsGift", images["GIFT_CARD"])
            intent.putExtra("iconUrlsRewards", images["REWARDS_CARD"])
            intent.putExtra("clientInterface", analyticsService)
            // onCreate reads this extra back with getStringExtra, together with the lock flag,
            // which defaults to false.
            intent.putExtra("preSelectedRadioBtn", cardType.value())
            intent.putExtra("preSelectedLock", restrict)
            intent.putExtra("aligator_extra_activity_type", ScreenType.STACK)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            return intent
        }

        @JvmStatic
        fun createEditStoredValueIntent(context: Context, card: DisplayCard, images: Map<String, String?>, analyticsService: Class<DpayAnalyticsService>?): Intent {
            val intent = Intent(context, AddStoredValueActivity::class.java)
            intent.putExtra("cardDetails", card)
            intent.putExtra("iconUrlsGift", images["GIFT_CARD"])
            intent.putExtra("iconUrlsRewards", images["REWARDS_CARD"])
            intent.putExtra("clientInterface", analyticsService)
            intent.putExtra("editMode", true)
            intent.putExtra("aligator_extra_activity_type", ScreenType.STACK)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            return intent
        }
    }

    private fun startAnalyticsService(analyticsService: Class<DpayAnalyticsService>) {
        val intent = Intent(this, analyticsService)

        bindService(intent, dpayAnalyticsConnection, Context.BIND_AUTO_CREATE)
    }

    /**
     * Records the save event only if the analytics service is already connected. Either way, it
     * returns the card under result code 2319, which the caller must match, and then closes the
     * screen.
     */
    fun addStoredValue(card: DisplayCard) {
        dpayAnalyticsService?.let {
            trackAnalyticsAddPaymentSave(analyticsContextMap, card.issuer?.name, it)
        }
        val intent = Intent()
        intent.putExtra("paymentCard", card)
        this.setResult(2319, intent)
        finish()
    }

    /**
     * super runs first, so views still receive every touch. The method then always reports the
     * event as consumed. Example: focus is in an EditText drawn at y 100..200 and the user taps at
     * raw y 900. On ACTION_DOWN, the point lies outside the field's rect, so focus is cleared and
     * the keyboard is hidden.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Hide keyboard when touching outside the input text
        super.dispatchTouchEvent(event)

        if (event.action == MotionEvent.ACTION_DOWN) {
            val view = currentFocus
            if (view is EditText) {
                val outRect = Rect()
                view.getGlobalVisibleRect(outRect)

                if (!outRect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                    view.clearFocus()
                    val imm =  getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(view.windowToken, 0)
                }
            }
        }

        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Passing null instead of the saved state keeps the framework from restoring the previous
        // fragments, matching the finish-on-restore branch below.
        super.onCreate(null)

        if (savedInstanceState != null) {
            // Finish the entire add/edit flow if returning from memory.
            finish()
        } else {
            // FLAG_SECURE blocks screenshots and display of this window on non-secure displays
            // while card data is entered.
            window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)

            val contentCopyData = CardValidator.contentCopyData
            // Prefers the title from the shared content copy and falls back to the string resource
            // when there is no copy or no title.
            val giftTitle = contentCopyData?.let { getStoredValueTitle(it) }
            if (giftTitle != null) {
                stackComponent.setTitleAndContentDescription(giftTitle, giftTitle)
            } else {
                stackComponent.setTitleAndContentDescription(
                    getString(R.string.payment_add_header),
                    getString(R.string.payment_add_header)
                )
            }
            stackComponent.setNavigationIcon(R.drawable.ic_close_btn)
            stackComponent.showHeader()

            binding = ActivitySvWrapperBinding.inflate(layoutInflater)
            setContentView(binding.root)

            stackComponent.attachActionListener(this)

            if (intent.hasExtra("clientInterface")) {
                // Enable analytics if the service class is included in the intent.
                val analyticsClass = intent.getSerializableExtra("clientInterface")
                (analyticsClass as? Class<DpayAnalyticsService>)?.let {
                    analyticsService = it
                    startAnalyticsService(it)
                }
            }

            val iconUrlGift = intent.getStringExtra("iconUrlsGift") ?: ""
            val iconUrlRewards = intent.getStringExtra("iconUrlsRewards") ?: ""
            // analyticsService must be assigned before this line so that the fragment receives the
            // same class that was bound.
            storedValueFragment = StoredValueFragment(iconUrlGift, iconUrlRewards, false, analyticsService)

            // Only the pre-selected intent carries this extra, so the other flows leave these keys
            // out of the fragment's arguments, which already hold the constructor's values.
            if (intent.hasExtra("preSelectedRadioBtn")) {
                val bundle = Bundle()
                bundle.putString("preSelectedRadioBtn", intent.getStringExtra("preSelectedRadioBtn"))
                bundle.putBoolean("preSelectedLock", intent.getBooleanExtra("preSelectedLock", false))
                // requireArguments throws if the fragment has no arguments; putAll overwrites any
                // keys already present with the same names.
                storedValueFragment.requireArguments().putAll(bundle)
            }

            // This runs only on a fresh creation, so the container receives a single fragment
            // instance.
            supportFragmentManager.beginTransaction()
                .add(R.id.sv_wrapper_fragment, storedValueFragment)
                .commit()
        }
    }

    override fun onPanelOpened() {

    }

    override fun onPanelClosed() {

    }

    /**
     * true enables the confirm panel and false disables it.
     */
    override fun onShowWarningDialog(shouldDisplay: Boolean) {
        if (shouldDisplay) {
            stackComponent.enableConfirmPanel()
        } else {
            if (!shouldDisplay) {
                stackComponent.disableConfirmPanel()
            }
        }
    }

    /**
     * Both leave callbacks only log an event, and only when the analytics service is connected.
     */
    override fun onNoReturn() {
        dpayAnalyticsService?.let {
            analyticsTrackActionWithGenericLinkCatGiftCard(analyticsContextMap, PaymentsAnalyticsEvent.Leave_Cancel, it)
        }
    }

    override fun onYesCancel() {
        dpayAnalyticsService?.let {
            analyticsTrackActionWithGenericLinkCatGiftCard(analyticsContextMap, PaymentsAnalyticsEvent.Leave_Confirm, it)
        }
    }

    override fun onAddStoredValueCard(displayCard: DisplayCard?) { }

    /**
     * Unbinds only when analyticsService was set, which is exactly the case where
     * startAnalyticsService was called. When onCreate finished early, nothing was bound.
     */
    override fun onDestroy() {
        super.onDestroy()
        analyticsService?.let { unbindService(dpayAnalyticsConnection) }
    }

    override fun onResume() {
        super.onResume()

        // Android skips onResume after finish() in onCreate, so storedValueFragment is initialized
        // here. The fragment's binding may still be null, which is why every later use goes
        // through safe calls.
        subBinding = storedValueFragment.binding

        val contentCopyData = CardValidator.contentCopyData
        if (contentCopyData != null) {
            // Replaces the scanner usage text only when the content copy provides a
            // "giftScanTimeout" entry; otherwise the layout's text stays.
            val scannerTimeoutMessage = getMobileContentByKey(contentCopyData, "giftScanTimeout")
            if (scannerTimeoutMessage != null) {
                subBinding?.barcodeScannerUsage?.setText(scannerTimeoutMessage)
            }
        }
    }

    override fun onScannerTimeout(showWarning: Boolean) {
        if (showWarning) {
            subBinding?.barcodeScannerUsageLayout?.visibility = View.VISIBLE

            // Reads the message aloud to accessibility services when the warning appears, since
            // only its visibility changes.
            subBinding?.barcodeScannerUsage?.announceForAccessibility(subBinding?.barcodeScannerUsage?.text)
        } else {
            subBinding?.barcodeScannerUsageLayout?.visibility = View.GONE
        }
    }

    override fun onError(title: String, message: String, throwable: Throwable?) {
        super.onError(title, message, throwable)
    }
}
