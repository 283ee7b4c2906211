/*
 * Shows a bottom drawer for adding, updating or removing one gift option on a bag item: gift wrap
 * (code "GW") or packing slip (code "GX"), chosen by the first argument to setArguments.
 * onActivityCreated sets the title, fills the personalization form or the picture, prices the add
 * button, picks which buttons show, and then collects the bag view model's product update flow.
 * Button taps go through saveGiftOptions or removeOption to addGiftProductToBag, and the result
 * comes back on that flow. On success the drawer announces the change, reloads the basket,
 * dismisses itself and opens the cart; messageType carries which action to announce from the tap
 * to that result.
 */
package gifting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiBasket
import com.evtetec.tdstoo.ui.wedgits.bottomdrawer.BaseBottomDrawer
import com.evtetec.tdstoo.utils.accessibility.AccessibilityUtils
import app.ui.binding.GiftOptionsBinding
import app.mybag.drawer.BaseDrawerFragment
import app.extensions.disable
import app.extensions.enable
import app.extensions.hide
import app.extensions.show
import app.ui.interaction.DeviceUtils2
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.resources.AddressData2
import app.resources.StringResources
import app.checkout.state.DataState
import validation.FormValidator

/**
 * Also acts as the validity listener of its own gift options form, so form validation enables or
 * disables the add and update buttons.
 */
class GiftWrapFragment : BaseDrawerFragment(), FormValidator.ValidityListener {

    /**
     * Set in onCreateView and cleared in onDestroyView; every use is null-safe, so calls after the
     * view is gone do nothing.
     */
    private var binding: GiftOptionsBinding? = null
    /**
     * Stays 0 unless setArguments gets an Int first argument; 0 matches no constant, so the title,
     * subtitle and gift type code are all empty.
     */
    private var optionType: Int = 0
    /**
     * Written by the button handlers and read only when the update result arrives, to build the
     * announcement.
     */
    private var messageType: Int = TYPE_REMOVED

    /**
     * Values 1 and 2 are used for optionType and values 3 to 5 for messageType; the two ranges do
     * not overlap.
     */
    companion object {
        const val TYPE_REMOVED = 5
        const val TYPE_EDITED = 4
        const val TYPE_ADDED = 3
        const val TYPE_PACKING_SLIP = 2
        const val TYPE_GIFT_WRAP = 1
    }

    fun setArguments(containerId: Int, drawer: BaseBottomDrawer?, vararg args: Any) {
        super.attachDrawer(containerId, drawer)
        // A first argument that is not an Int leaves the current optionType unchanged.
        if (args.isNotEmpty()) optionType = args[0] as? Int ?: optionType
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = GiftOptionsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initDrawer()
        // observeBagState runs after the view is bound, so results from the flow find the buttons
        // and form in place.
        loadProductDetail()
        observeBagState()
    }

    override fun initDrawer() {
        super.initDrawer()
        setDrawerTitle(getTitleText())
    }

    override fun loadProductDetail() {
        bindContent()
        setupListeners()
    }

    private fun bindContent() {
        binding?.subtitle?.text = getSubtitleText()

        setupGiftOptionsView()
        setPriceText(myBagViewModel.getGiftWrapPriceText())

        // Edit mode depends on whether the bag already holds personalization attributes for this
        // option's code.
        updateButtons(hasOptionInBag(), myBagViewModel.isGiftWrapSelected())
    }

    private fun getTitleText(): String {
        return when (optionType) {
            TYPE_GIFT_WRAP -> getString(StringResources.gift_wrap_title)
            TYPE_PACKING_SLIP -> getString(StringResources.packing_slip_title)
            else -> ""
        }
    }

    private fun getSubtitleText(): CharSequence {
        return when (optionType) {
            TYPE_GIFT_WRAP -> getString(StringResources.gift_wrap_subtitle)
            TYPE_PACKING_SLIP -> getString(StringResources.packing_slip_subtitle)
            else -> ""
        }
    }

    private fun setupListeners() {
        binding?.removeButton?.setOnClickListener { removeOption() }
        binding?.updateButton?.setOnClickListener { editOption() }
        binding?.addButton?.setOnClickListener { addOption() }
    }

    private fun setupGiftOptionsView() {
        // This flag is set on the shared bag view model, which other screens use too.
        myBagViewModel.isFromGiftFlow = true
        binding?.subtitle?.hide()
        // The option's personalization fields (c_giftingOptions[code].personalization) go into the
        // form, filled with what the bag holds for them; an option without fields shows the picture.
        val fields = myBagViewModel.getBasketItem()?.giftWrapOption?.giftOptionMap?.get(getGiftTypeCode())
            ?.personalization?.takeIf { it.fields != null }?.displayableFields
        if (!fields.isNullOrEmpty()) {
            val values = myBagViewModel.getPersonalizationAttributes(getGiftTypeCode())?.associate { it.id to it.value }
            binding?.giftOptionsForm?.setFields(fields, values.orEmpty())
            binding?.giftOptionsForm?.setOnExecutedValidation(this)
            binding?.giftOptionsForm?.show()
            binding?.giftOptionNoPersonalization?.hide()
            return
        }
        binding?.giftOptionsForm?.hide()
        binding?.giftOptionNoPersonalization?.show()
    }

    private fun setPriceText(priceText: String?) {
        priceText?.let {
            // Only gift wrap shows the price text it was given; any other option shows the free
            // label. Nothing is shown when priceText is null.
            val price = if (getGiftTypeCode() == "GW") priceText else getString(StringResources.free)
            setAddToBagPrice(price)
        }
    }

    private fun setAddToBagPrice(price: String) {
        binding?.addButton?.let { button ->
            button.contentDescription =
                getString(StringResources.price_format_add_to_bag_accessibility, button.text, price)
            button.text = getString(StringResources.price_format_add_to_bag, button.text, price)
        }
    }

    private fun trackCloseEvent() {
        // This runs on every save, before validation. When the option is already in the bag, a
        // remove event is tracked for its type; otherwise an add event is tracked with optionType.
        when {
            isGiftWrapSelected() -> myBagViewModel.trackGiftWrapRemove()
            isPackingSlipSelected() -> myBagViewModel.trackPackageSlipRemove()
            else -> myBagViewModel.trackGiftOptionAdd(optionType)
        }
    }

    private fun trackUpdate() {
        // Any optionType other than gift wrap, including 0, is tracked as a packing slip update.
        if (optionType == TYPE_GIFT_WRAP) myBagViewModel.trackGiftWrapUpdate()
        else myBagViewModel.trackPackageSlipUpdate()
    }

    private fun observeBagState() {
        // Collection is tied to the view lifecycle, so it stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            myBagViewModel.productUpdateFlow.collect { dataState ->
                when (dataState) {
                    is DataState.Loading -> loaderListener.showLoading()
                    is DataState.Success<*> -> toastView((dataState.data as ProductUpdatedResult).ocapiBasket)
                    is DataState.Error -> errorView(dataState.errorMessage)
                }
            }
        }
    }

    private fun errorView(errorMessage: Throwable) {
        loaderListener.hideLoading()
        messageListener.showError(errorMessage)
    }

    private suspend fun toastView(myBagViewModel: OcapiBasket) {
        announceAccessibilityIfEnabled()
        dismissDrawer(myBagViewModel)
    }

    private suspend fun announceAccessibilityIfEnabled() {
        val appContext = context?.applicationContext
        if (appContext != null && AccessibilityUtils.isAccessibilityEnabled(appContext)) {
            val announcement = getAnnouncementText()
            AccessibilityUtils.announceText(appContext, GiftOptionsFragment::class.simpleName, announcement)
            // The drawer stays open for this wait so the announcement can be heard before
            // dismissal; nothing waits when accessibility is off.
            delay(AddressData2.TWO_THOUSAND.toLong())
        }
    }

    private fun getAnnouncementText(): String {
        val action = when (messageType) {
            TYPE_ADDED -> StringResources.added
            TYPE_EDITED -> StringResources.updated
            else -> StringResources.removed
        }
        // Title and action word are joined with no separator. For example, gift wrap with
        // TYPE_ADDED gives the gift wrap title followed directly by the added string. With
        // optionType 0 only the action word is left.
        return "${getTitleText()}${getString(action)}"
    }

    private fun dismissDrawer(myBagViewModel: OcapiBasket) {
        DeviceUtils2.hideKeyboard(activity)
        // The basket is reloaded before the drawer closes and the cart opens with the basket from
        // the update result.
        checkoutFlowViewModel.loadBasket(checkoutFlowViewModel.isGuestCheckout())
        dismissAction?.invoke()
        showBagUpdate(myBagViewModel)
    }

    private fun showBagUpdate(myBagViewModel: OcapiBasket) {
        // The label is needed because the parameter hides the fragment's myBagViewModel property.
        this@GiftWrapFragment.myBagViewModel.viewCart(requireActivity(), myBagViewModel)
    }

    private fun saveGiftOptions() {
        trackCloseEvent()
        var submitted = false
        if (binding?.giftOptionsForm?.validate() == true) {
            val giftOptionValues = binding?.giftOptionsForm?.giftOptionValuesSelected
            // Only submit when at least one option has a non-blank value
            val filledValues = giftOptionValues?.filterValues { it.isNotBlank() }
            // An option without personalization fields has nothing to fill and is added as it is.
            if (!filledValues.isNullOrEmpty() || giftOptionValues.isNullOrEmpty()) {
                myBagViewModel.addGiftProductToBag(giftOptionValues, getGiftTypeCode())
                submitted = true
            }
        }
        // This runs only when the form submitted nothing, so addGiftProducts is called at most
        // once in one save.
        if (!submitted && myBagViewModel.isSaveForLaterPending) {
            myBagViewModel.addGiftProductToBag(null, getGiftTypeCode())
        }
    }

    private fun removeOption() {
        messageType = TYPE_REMOVED
        trackUpdate()
        // Sending null values with the code "none" is how the option is cleared.
        myBagViewModel.addGiftProductToBag(null, "none")
    }

    private fun addOption() {
        // A pending save-for-later lets the save go ahead even when the form is invalid. validate
        // runs again inside saveGiftOptions.
        if (binding?.giftOptionsForm?.validate() == true || myBagViewModel.isSaveForLaterPending) {
            messageType = TYPE_ADDED
            saveGiftOptions()
        } else onValidityChanged(false)
    }

    private fun editOption() {
        messageType = TYPE_EDITED
        // Unlike add, edit does no check first; saveGiftOptions does the validation.
        saveGiftOptions()
    }

    private fun hasOptionInBag(): Boolean {
        return myBagViewModel.getPersonalizationAttributes(getGiftTypeCode()) != null
    }

    private fun isGiftWrapSelected(): Boolean {
        return hasOptionInBag() && optionType == TYPE_GIFT_WRAP
    }

    private fun isPackingSlipSelected(): Boolean {
        return hasOptionInBag() && optionType == TYPE_PACKING_SLIP
    }

    private fun isGiftWrapAdded(): Boolean {
        val optionValueId = myBagViewModel.getBasketItem()?.giftWrapOption?.optionValueId
        // Requires both that the basket item's option value is gift wrap and that a save-for-later
        // is pending.
        return optionValueId == "GW" && myBagViewModel.isSaveForLaterPending
    }

    private fun getGiftTypeCode(): String {
        return when (optionType) {
            TYPE_PACKING_SLIP -> "GX"
            TYPE_GIFT_WRAP -> "GW"
            else -> ""
        }
    }

    /**
     * isEdit picks the close button and hides back, and not editing does the reverse. A null
     * isGiftingOptionType keeps that default. For example, isEdit false with false shows close and
     * hides back. The button set then follows: not editing with gift wrap added shows only remove,
     * editing without it shows remove and update, and every other case shows only add.
     */
    private fun updateButtons(isEdit: Boolean, isGiftingOptionType: Boolean?) {
        setCloseButtonVisible(isEdit)
        setBackButtonVisible(!isEdit)
        if (!isEdit && isGiftingOptionType == false) {
            setCloseButtonVisible(true)
            setBackButtonVisible(false)
        }
        when {
            !isEdit && isGiftWrapAdded() -> setupShippingView()
            isEdit && !isGiftWrapAdded() -> setupMessageView()
            else -> setupGiftView()
        }
    }

    private fun setupShippingView() {
        binding?.addButton?.hide()
        binding?.removeButton?.show()
        binding?.updateButton?.hide()
    }

    private fun setupGiftView() {
        binding?.addButton?.show()
        binding?.removeButton?.hide()
        binding?.updateButton?.hide()
    }

    private fun setupMessageView() {
        binding?.addButton?.hide()
        binding?.removeButton?.show()
        binding?.updateButton?.show()
    }

    override fun onValidityChanged(valid: Boolean) {
        // Add and update are switched together. The 0.6 alpha is what visibly marks them as
        // disabled.
        if (valid) {
            binding?.addButton?.enable()
            binding?.updateButton?.enable()
            binding?.addButton?.alpha = 1f
            binding?.updateButton?.alpha = 1f
        } else {
            binding?.addButton?.disable()
            binding?.updateButton?.disable()
            binding?.addButton?.alpha = 0.6f
            binding?.updateButton?.alpha = 0.6f
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
