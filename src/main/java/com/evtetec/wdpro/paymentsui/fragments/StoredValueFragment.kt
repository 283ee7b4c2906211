/*
 * Hosts a form for adding one stored value card, where a radio group switches between two child
 * forms, giftFrag and rewardsFrag, and only the chosen one is shown and wired to the save button.
 * The lifecycle runs in a fixed order: the constructor packs its inputs into the arguments,
 * onAttach picks the navigation listener, onCreate gets the shared view model and binds the
 * analytics service, onCreateView builds the children and texts, and onViewCreated applies any
 * preselected choice. The child forms call back through addStoredValueEvent, readyToAdd,
 * onScannerTimeout and the two shouldLock methods. A finished card goes either to the listener
 * (inline use) or to the hosting activity. maxLimitLock, once set from a preselection, freezes the
 * radio lock state against later child requests.
 */
package com.evtetec.wdpro.paymentsui.fragments

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.Rect
import android.os.Bundle
import android.os.IBinder
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.RadioButton
import androidx.lifecycle.ViewModelProviders
import com.evtetec.wdpro.R
import com.evtetec.wdpro.commons.BaseFragment
import com.evtetec.wdpro.databinding.ActivityAddStoredValueBinding
import com.evtetec.wdpro.payments.models.enums.CardTypeEnum
import com.evtetec.wdpro.paymentsui.activities.AddStoredValueActivity
import com.evtetec.wdpro.paymentsui.constants.PaymentsAnalyticsEvent
import com.evtetec.wdpro.paymentsui.model.DisplayCard
import com.evtetec.wdpro.paymentsui.service.DpayAnalyticsService
import com.evtetec.wdpro.paymentsui.utils.CardValidator
import com.evtetec.wdpro.paymentsui.utils.DpayListener
import com.evtetec.wdpro.paymentsui.utils.analyticsTrackActionWithGenericLinkCatGiftCard
import com.evtetec.wdpro.paymentsui.utils.getGlobalByKey
import com.evtetec.wdpro.paymentsui.utils.getMultiStoredValueDisclaimer
import com.evtetec.wdpro.paymentsui.utils.getStoredValueDisclaimer
import com.evtetec.wdpro.paymentsui.utils.getStoredValueRadioLabelGift
import com.evtetec.wdpro.paymentsui.utils.getStoredValueRadioLabelRewards
import com.evtetec.wdpro.paymentsui.utils.setEnablePaymentButton
import com.evtetec.wdpro.paymentsui.utils.trackAnalyticsAddPaymentSave
import com.evtetec.wdpro.paymentsui.viewmodel.PaymentViewModel
import com.evtetec.wdpro.paymentsui.viewmodel.PaymentViewModelFactory
import com.evtetec.wdpro.support.util.KeyboardUtil
import javax.inject.Inject

/**
 * The empty primary constructor lets the framework recreate the fragment, and the secondary
 * constructor below always delegates to it.
 */
class StoredValueFragment() : BaseFragment(), AddEditGiftCardFragment.OnNewGiftCardEvent, AddEditRewardsCardFragment.OnNewRewardsCardEvent {
    /**
     * The getters on the properties below read these values back through requireArguments, so each
     * read works after a framework recreation too.
     */
    constructor(
        giftIconUrl: String,
        rewardsIconUrl: String,
        inLineView: Boolean = false,
        analyticsService: Class<DpayAnalyticsService>?
    ) : this() {
        // Kept in the arguments, which the framework hands to the fragment it recreates.
        arguments = Bundle().apply {
            putString(GIFT_ICON_URL_KEY, giftIconUrl)
            putString(REWARDS_ICON_URL_KEY, rewardsIconUrl)
            putBoolean(IN_LINE_VIEW_KEY, inLineView)
            putSerializable(ANALYTICS_SERVICE_KEY, analyticsService)
        }
    }
    /**
     * When the key is absent, orEmpty turns the null into an empty string.
     */
    private val giftIconUrl get() = requireArguments().getString(GIFT_ICON_URL_KEY).orEmpty()
    private val rewardsIconUrl get() = requireArguments().getString(REWARDS_ICON_URL_KEY).orEmpty()
    /**
     * When the key is absent, getBoolean returns false, which selects the activity-listener path
     * in onAttach.
     */
    private val inLineView get() = requireArguments().getBoolean(IN_LINE_VIEW_KEY)
    /**
     * A null here means onCreate binds no service, so aService stays null and every analytics call
     * below is skipped.
     */
    private val analyticsService get() = requireArguments().getSerializable(ANALYTICS_SERVICE_KEY) as Class<DpayAnalyticsService>?

    private lateinit var onPaymentAddEditStoredValueNavigationListener: OnPaymentAddEditStoredValueNavigationListener
    /**
     * Must be injected before onCreate runs, because onCreate builds the view model from it.
     */
    @Inject
    lateinit var viewModelFactory: PaymentViewModelFactory

    /**
     * The same map is passed to every analytics tracking call in this class.
     */
    private val analyticsContextMap: MutableMap<String, String> = mutableMapOf()

    /**
     * Takes the result of bindService, is set to true on connect and to false on disconnect.
     * onDestroy unbinds only when it is exactly true.
     */
    private var mBound: Boolean? = false
    /**
     * Stays null until onServiceConnected delivers the binder. Selections and saves made before
     * then send no analytics.
     */
    private var aService: DpayAnalyticsService? = null
    private var _binding: ActivityAddStoredValueBinding? = null
    /**
     * Null outside the view's lifetime, which is why each use goes through a safe call.
     */
    internal val binding get() = _binding

    private lateinit var viewModel: PaymentViewModel
    /**
     * Points at whichever child form was selected last. It is set only by selectGiftRadioBtn and
     * selectRewardsRadioBtn.
     */
    private lateinit var currentFragment: AddEditSVCardFragment

    private lateinit var giftFrag: AddEditGiftCardFragment
    private lateinit var rewardsFrag: AddEditRewardsCardFragment
    private lateinit var images: Map<String, String>
    /**
     * Once true, both shouldLock methods return without changing anything.
     */
    private var maxLimitLock = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no activity attached, viewModel stays uninitialized and no service is bound.
        activity?.let { internalActivity ->
            viewModel = ViewModelProviders.of(internalActivity, viewModelFactory).get(PaymentViewModel::class.java)
            analyticsService?.let {
                startAnalyticsService(it)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = ActivityAddStoredValueBinding.inflate(layoutInflater, container, false)
        val root = binding?.root

        images = mapOf(
            "GIFT_CARD" to giftIconUrl,
            "REWARDS_CARD" to rewardsIconUrl
        )

        // Inside apply, financialSettingsHelper, contentCopyData and cardCountLimits resolve
        // against CardValidator.
        CardValidator.apply {
            // initialize gift card sub-fragment
            val requiredToken: Boolean? = financialSettingsHelper.financialSettings["REQUIRE_GIFT_CARD_EAN"] as Boolean?
            giftFrag = AddEditGiftCardFragment(requiredToken, images["GIFT_CARD"].toString(), analyticsService)
            // These are new child fragments that replace any earlier ones each time the view is
            // built, and commit runs them later, not at once.
            childFragmentManager.beginTransaction().replace(R.id.addGiftCardFragmentContainer, giftFrag).commit()

            // initialize rewards card sub-fragment
            val requiredCode: Boolean? = financialSettingsHelper.financialSettings["REQUIRE_REWARDS_CARD_SECURITY_CODE"] as Boolean?
            rewardsFrag = AddEditRewardsCardFragment(requiredCode, images["REWARDS_CARD"].toString(), analyticsService)
            childFragmentManager.beginTransaction().replace(R.id.addRewardsCardFragmentContainer, rewardsFrag).commit()

            // pick the sub-form by the tag of the radio button that is now checked
            binding?.storedValueRadioGroup?.setOnCheckedChangeListener { _, id: Int ->
                onPaymentAddEditStoredValueNavigationListener.onScannerTimeout(showWarning = false)
                // After clearCheck the group reports id -1. The lookup then returns null, no tag
                // matches, and the else branch runs.
                val radioButton = activity?.findViewById<RadioButton>(id)

                // The tags are matched against string resources, so each radio button's tag in the
                // layout must equal one of those two strings.
                when (radioButton?.tag) {
                    getString(R.string.payment_gift_tag) -> selectGiftRadioBtn()
                    getString(R.string.payment_rewards_tag) -> selectRewardsRadioBtn()
                    else -> {
                        // Replaces the save action with a no-op, so the button does nothing while
                        // no form is chosen.
                        binding?.svSavePaymentCard?.setOnClickListener { }

                        binding?.storedValueRadioGroup?.requestFocus()
                        activity?.let { KeyboardUtil.hideKeyboard(it) }

                        binding?.addGiftCardFragmentContainer?.visibility = View.GONE
                        binding?.addRewardsCardFragmentContainer?.visibility = View.GONE
                    }
                }
            }

            // The listener returns true, so the root consumes every touch that reaches it.
            root?.setOnTouchListener { _, event ->
                // clear focus and hide the keyboard when a touch lands outside a focused EditText
                if (event.action == MotionEvent.ACTION_DOWN) {
                    val view = activity?.currentFocus
                    if (view is EditText) {
                        val outRect = Rect()
                        view.getGlobalVisibleRect(outRect)
                        // Raw coordinates and getGlobalVisibleRect both work in screen space. For
                        // example, a field spanning x 0 to 500 and a tap at rawX 600 means the
                        // field loses focus and the keyboard closes.
                        if (!outRect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                            view.clearFocus()
                            activity?.let {
                                val inputMethodManager = it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                                inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
                            }
                        }
                    }
                }
                true
            }

            // Each label below replaces the layout's default text only when the copy data exists
            // and returns a value for it.
            contentCopyData?.let {
                getGlobalByKey(it, "continue")?.let { continueString ->
                    binding?.svSavePaymentCard?.text = continueString
                }
            }

            contentCopyData?.let {
                getStoredValueRadioLabelGift(it)?.let { giftRadioBtnString ->
                    binding?.giftCardRadioButton?.text = giftRadioBtnString
                }
            }

            contentCopyData?.let {
                getStoredValueRadioLabelRewards(it)?.let { rewardsRadioBtnString ->
                    binding?.rewardsCardRadioButton?.text = rewardsRadioBtnString
                }
            }

            // multi-use disclaimer text logic
            val totalLimit = cardCountLimits.svTotal > 1
            when (totalLimit) {
                true -> {
                    // The inner assignment yields Unit. The fallback after ?: therefore runs when
                    // contentCopyData is null and also when getMultiStoredValueDisclaimer returns
                    // null.
                    contentCopyData?.let {
                        getMultiStoredValueDisclaimer(it, cardCountLimits.gift, cardCountLimits.rewards)?.let { multiDisclaimerString ->
                            binding?.storedValueCardUsage?.text = multiDisclaimerString
                        }
                    } ?: getBackupMultiStoredValueDisclaimer(cardCountLimits.gift, cardCountLimits.rewards)
                }
                // This single-card branch has no fallback, so the layout text stays when no copy
                // is found.
                false -> contentCopyData?.let {
                    getStoredValueDisclaimer(it)?.let { disclaimerString ->
                        binding?.storedValueCardUsage?.setText(disclaimerString)
                    }
                }
            }
        }
        return root
    }

    /**
     * Runs before onCreate, so the listener is in place before the radio handler or the lock
     * methods can call it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // In inline mode the parent fragment must implement the listener; otherwise the context,
        // normally the activity, must.
        if (inLineView) {
            // With no parent fragment, nothing is assigned and nothing is thrown.
            parentFragment?.let {
                if (it !is OnPaymentAddEditStoredValueNavigationListener) {
                    throw RuntimeException("$context must implement OnPaymentAddEditStoredValueNavigationListener")
                } else {
                    onPaymentAddEditStoredValueNavigationListener = it
                }
            }
        } else {
            if (context !is OnPaymentAddEditStoredValueNavigationListener) {
                throw RuntimeException("$context must implement onPaymentReadyListener")
            } else {
                onPaymentAddEditStoredValueNavigationListener = context
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The constructor never writes these two keys, so a caller must add them to the arguments
        // itself to preselect a form.
        val args = arguments

        if (args != null) {
            val preSelRadioBtn = args.getString("preSelectedRadioBtn")

            if (preSelRadioBtn != null) {
                val lock = args.getBoolean("preSelectedLock")
                selectRadioBtn(preSelRadioBtn, lock, view)
            }
        }
    }

    /**
     * A preSel that matches neither card type checks nothing, but it still sets maxLimitLock from
     * lock.
     */
    private fun selectRadioBtn(preSel: String, lock: Boolean, view: View?) {
        when (preSel) {
            CardTypeEnum.GIFT_CARD.value() -> {
                // check also fires the listener set in onCreateView, which calls onScannerTimeout
                // and selectGiftRadioBtn before the explicit call below.
                binding?.storedValueRadioGroup?.check(R.id.giftCardRadioButton)
                binding?.giftCardRadioButton?.announceForAccessibility(binding?.giftCardRadioButton?.text)
                selectGiftRadioBtn()
                shouldLockGiftRadio(lock, showDeleteWarning = false)
            }
            CardTypeEnum.REWARDS_CARD.value() -> {
                binding?.storedValueRadioGroup?.check(R.id.rewardsCardRadioButton)
                binding?.rewardsCardRadioButton?.announceForAccessibility(binding?.rewardsCardRadioButton?.text)
                selectRewardsRadioBtn()
                shouldLockRewardsRadio(lock, showDeleteWarning = false)
            }
        }
        maxLimitLock = lock
    }

    // checked change handlers
    private fun selectGiftRadioBtn() {
        currentFragment = giftFrag
        // The save button is rebound on each selection, so it always saves the form that is
        // currently visible.
        binding?.svSavePaymentCard?.setOnClickListener { giftFrag.saveCard() }
        binding?.addRewardsCardFragmentContainer?.visibility = View.GONE
        binding?.addGiftCardFragmentContainer?.visibility = View.VISIBLE
        // Sends a gift selection event only once the service is connected.
        aService?.let {
            analyticsTrackActionWithGenericLinkCatGiftCard(
                analyticsContextMap,
                PaymentsAnalyticsEvent.DisneyGiftorDineCard,
                it
            )
        }
    }

    private fun selectRewardsRadioBtn() {
        currentFragment = rewardsFrag
        // Mirrors selectGiftRadioBtn: it saves through rewardsFrag and shows only the rewards
        // container.
        binding?.svSavePaymentCard?.setOnClickListener { rewardsFrag.saveCard() }
        binding?.addGiftCardFragmentContainer?.visibility = View.GONE
        binding?.addRewardsCardFragmentContainer?.visibility = View.VISIBLE
        aService?.let {
            analyticsTrackActionWithGenericLinkCatGiftCard(
                analyticsContextMap,
                PaymentsAnalyticsEvent.DisneyRewardsCard,
                it
            )
        }
    }
    // end checked change handlers

    private fun getBackupMultiStoredValueDisclaimer(numGCAvail: Int, numRCAvail: Int) {
        // The two replaceFirst calls fill the {{arg}} placeholders in order. For a template like
        // "{{arg}} gift, {{arg}} rewards" with counts 3 and 1, the result is "3 gift, 1 rewards".
        binding?.storedValueCardUsage?.text = getString(R.string.payment_stored_multi_card_disclaimer)?.replaceFirst("{{arg}}", numGCAvail.toString())?.replaceFirst("{{arg}}", numRCAvail.toString())
    }

    /**
     * A gift form request changes the rewards button. true disables it and greys it out, false
     * re-enables it, and null re-enables it and clears the check, which hides both forms through
     * the -1 path in the radio listener.
     */
    override fun shouldLockGiftRadio(shouldBeLocked: Boolean?, showDeleteWarning: Boolean) {
        if (!maxLimitLock) {
            binding?.let {
                when (shouldBeLocked) {
                    null -> {
                        it.rewardsCardRadioButton.isEnabled = true
                        it.rewardsCardRadioButton.isClickable = true
                        it.storedValueRadioGroup.clearCheck()
                        it.rewardsCardRadioButton.setButtonDrawable(R.drawable.payments_green_selector_radio_btn)
                        it.rewardsCardRadioButton.setTextColor(resources.getColor(R.color.payment_primary_header))
                        // The null case always hides the warning dialog, whatever
                        // showDeleteWarning says.
                        onPaymentAddEditStoredValueNavigationListener.onShowWarningDialog(false)
                    }
                    true -> {
                        it.rewardsCardRadioButton.isEnabled = false
                        it.rewardsCardRadioButton.isClickable = false
                        it.rewardsCardRadioButton.setButtonDrawable(R.drawable.payments_ic_radio_disabled)
                        it.rewardsCardRadioButton.setTextColor(resources.getColor(R.color.payment_disabled_radio_btn_text))
                        onPaymentAddEditStoredValueNavigationListener.onShowWarningDialog(showDeleteWarning)
                    }
                    false -> {
                        it.rewardsCardRadioButton.isEnabled = true
                        it.rewardsCardRadioButton.isClickable = true
                        it.rewardsCardRadioButton.setButtonDrawable(R.drawable.payments_green_selector_radio_btn)
                        it.rewardsCardRadioButton.setTextColor(resources.getColor(R.color.payment_primary_header))
                        onPaymentAddEditStoredValueNavigationListener.onShowWarningDialog(showDeleteWarning)
                    }
                }
            }
        }
    }

    /**
     * The same three cases as shouldLockGiftRadio, applied to the gift button on a request from
     * the rewards form.
     */
    override fun shouldLockRewardsRadio(shouldLock: Boolean?, showDeleteWarning: Boolean) {
        if (!maxLimitLock) {
            binding?.let {
                when (shouldLock) {
                    null -> {
                        it.giftCardRadioButton.isEnabled = true
                        it.giftCardRadioButton.isClickable = true
                        it.storedValueRadioGroup.clearCheck()
                        it.giftCardRadioButton.setButtonDrawable(R.drawable.payments_green_selector_radio_btn)
                        it.giftCardRadioButton.setTextColor(resources.getColor(R.color.payment_primary_header))
                        onPaymentAddEditStoredValueNavigationListener.onShowWarningDialog(false)
                    }
                    true -> {
                        it.giftCardRadioButton.isEnabled = false
                        it.giftCardRadioButton.isClickable = false
                        it.giftCardRadioButton.setButtonDrawable(R.drawable.payments_ic_radio_disabled)
                        it.giftCardRadioButton.setTextColor(resources.getColor(R.color.payment_disabled_radio_btn_text))
                        onPaymentAddEditStoredValueNavigationListener.onShowWarningDialog(showDeleteWarning)
                    }
                    false -> {
                        it.giftCardRadioButton.isEnabled = true
                        it.giftCardRadioButton.isClickable = true
                        it.giftCardRadioButton.setButtonDrawable(R.drawable.payments_green_selector_radio_btn)
                        it.giftCardRadioButton.setTextColor(resources.getColor(R.color.payment_primary_header))
                        onPaymentAddEditStoredValueNavigationListener.onShowWarningDialog(showDeleteWarning)
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, binding is null, and callbacks that arrive later, such as readyToAdd, change
        // no view.
        _binding = null
    }

    /**
     * Tracks the save with the code "GC" or "RC" by card type, then hands the card on. Other types
     * are not tracked.
     */
    override fun addStoredValueEvent(card: DisplayCard) {
        val cardType = card.details.type
        when (cardType) {
            CardTypeEnum.GIFT_CARD -> aService?.let { trackAnalyticsAddPaymentSave(analyticsContextMap, "GC", it) }
            CardTypeEnum.REWARDS_CARD -> aService?.let { trackAnalyticsAddPaymentSave(analyticsContextMap, "RC", it) }
            else -> {}
        }
        if (inLineView) {
            onPaymentAddEditStoredValueNavigationListener.onAddStoredValueCard(card)
        } else {
            (activity as AddStoredValueActivity).addStoredValue(card)
        }
    }

    override fun readyToAdd(isReady: Boolean) {
        // The view check skips the update once the view has been destroyed.
        view?.let {
            binding?.svSavePaymentCard?.setEnablePaymentButton(isReady)
        }
    }

    override fun onScannerTimeout(showWarning: Boolean) {
        // Relays a child form's timeout to the host listener.
        onPaymentAddEditStoredValueNavigationListener.onScannerTimeout(showWarning)
    }

    private fun startAnalyticsService(analyticsService: Class<DpayAnalyticsService>) {
        val intent = Intent(requireContext(), analyticsService)
        // BIND_AUTO_CREATE creates the service if needed. bindService returns whether the binding
        // was requested, and that result is stored in mBound.
        mBound = requireActivity().bindService(intent, dpayAnalyticsConnection, Context.BIND_AUTO_CREATE)
    }

    override fun onDestroy() {
        if (mBound == true) {
            // Unbinds in onDestroy to match the bind made in onCreate, so both use the activity's
            // context.
            activity?.unbindService(dpayAnalyticsConnection)
            mBound = false
        }
        super.onDestroy()
    }

    private val dpayAnalyticsConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            // The cast expects the service to hand back its own DpayAnalyticsBinder.
            val binder = service as DpayAnalyticsService.DpayAnalyticsBinder
            aService = binder.service
            mBound = true
        }

        override fun onServiceDisconnected(arg0: ComponentName) {
            mBound = false
        }
    }

    override fun getAnalyticsPageName(): String = "ignore"

    /**
     * Argument keys shared by the secondary constructor and the property getters.
     */
    companion object {
        private const val GIFT_ICON_URL_KEY = "GIFT_ICON_URL_KEY"
        private const val REWARDS_ICON_URL_KEY = "REWARDS_ICON_URL_KEY"
        private const val IN_LINE_VIEW_KEY = "IN_LINE_VIEW_KEY"
        private const val ANALYTICS_SERVICE_KEY = "ANALYTICS_SERVICE_KEY"
    }

    /**
     * Implemented by the parent fragment in inline mode, or otherwise by the activity. It receives
     * added cards, warning dialog requests and scanner timeouts.
     */
    interface OnPaymentAddEditStoredValueNavigationListener: DpayListener {
        fun onAddStoredValueCard(displayCard: DisplayCard? = null)
        fun onShowWarningDialog(shouldBeShown: Boolean)
        fun onScannerTimeout(showWarning: Boolean)
    }
}
