/*
 * Shows a gift options drawer offering gift wrap or a packing slip, each of which tracks the
 * choice and opens a nested GiftWrapFragment in the same container, passing 1 for gift wrap or 2
 * for packing slip. On each start it first checks the view model's stored gift wrap item id and
 * opens the matching nested drawer. It then sets the title and close button, binds click
 * listeners, appends the price to the gift wrap title and sets accessibility descriptions. The
 * binding exists only between onCreateView and onDestroyView, so every view access goes through it
 * as nullable.
 */
package gifting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.mybag.drawer.BaseDrawerFragment
import app.resources.StringResources
import app.ui.binding.GiftOptionDrawerBinding
import com.evtetec.tdstoo.utils.accessibility.AccessibilityUtils

class GiftOptionsFragment : BaseDrawerFragment() {

    private var binding: GiftOptionDrawerBinding? = null

    /**
     * Labels the view with the given text and the button role suffix; when the fragment is
     * detached the role string is null.
     */
    private fun buildGiftWrapAccessibilityParams(view: View, giftWrapAccessibilityText: String):
            AccessibilityUtils.AccessibilityUtilsDelegateParams {
        val builder = AccessibilityUtils.Builder(view, giftWrapAccessibilityText)
        return builder.withRole(context?.getString(StringResources.accessibility_button_suffix)).build()
    }

    private fun selectGiftWrap() {
        myBagViewModel.trackGiftWrapSelect()
        GiftWrapFragment().let { nestedDrawer ->
            nestedDrawer.setArguments(containerId, drawer, 1)
            showNestedDrawer(nestedDrawer)
        }
    }

    private fun selectNoGiftWrap() {
        myBagViewModel.trackPackageSlipSelect()
        GiftWrapFragment().let { nestedDrawer ->
            nestedDrawer.setArguments(containerId, drawer, 2)
            showNestedDrawer(nestedDrawer)
        }
    }

    private fun handleGiftOptionSelection() {
        // GX takes the packing slip path and GW the gift wrap path; any other id, null included,
        // opens nothing and leaves the options list showing.
        when (myBagViewModel.getGiftWrapItemId()) {
            "GX" -> {
                selectNoGiftWrap()
            }
            "GW" -> {
                selectGiftWrap()
            }
        }
    }

    private fun updateGiftWrapAccessibility(giftOptionPrice: String) {
        val title = context?.getString(StringResources.gift_wrap_title).orEmpty()
        // Joins title and price, e.g. "Gift Wrap" and "$5.00" give "Gift Wrap. $5.00"; a detached
        // fragment gives an empty title.
        val contentDescription = "$title. $giftOptionPrice"
        binding?.giftWrapContainer?.content?.let {
            AccessibilityUtils.addAccessibilityDelegateParameters(
                buildGiftWrapAccessibilityParams(it, title))
        }
        binding?.giftWrapContainer?.titleGiftWrap?.contentDescription = contentDescription

        val packingSlipTitle = context?.getString(StringResources.packing_slip_title).orEmpty()
        binding?.giftMessageContainer?.layout?.let {
            AccessibilityUtils.addAccessibilityDelegateParameters(
                buildGiftWrapAccessibilityParams(it, packingSlipTitle))
        }
    }

    private fun bindClickListeners() {
        binding?.giftWrapContainer?.content?.setOnClickListener { selectGiftWrap() }
        binding?.giftMessageContainer?.layout?.setOnClickListener { selectNoGiftWrap() }
        setPriceText(myBagViewModel.getGiftWrapPriceText())
    }

    private fun setPriceText(price: String?) {
        binding?.giftWrapContainer?.titleGiftWrap?.run {
            // The bare title is cached in the view's tag on the first call, so later calls (one
            // per onStart) rebuild from it instead of appending a second price, e.g. "Gift Wrap"
            // stays the base for "Gift Wrap $5.00".
            val wrapTitleText = tag as? CharSequence ?: text.also { tag = it }
            // Context is qualified because run rebinds this to the TextView.
            val priceText = this@GiftOptionsFragment.context?.getString(StringResources.gift_option_price_format, price)
            text = "$wrapTitleText $priceText"
        }
    }

    override fun initDrawer() {
        super.initDrawer()
        getString(StringResources.gift_options).let {
            setDrawerTitle(it)
        }
        setCloseButtonVisible(isVisible = true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = GiftOptionDrawerBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // Runs before initDrawer, so a stored choice opens its nested drawer before the title and
        // listeners are set up.
        handleGiftOptionSelection()
        initDrawer()
        loadProductDetail()
    }

    /**
     * Runs on every onStart; listeners and price text are reapplied each time, and the tag cache
     * keeps the title from growing.
     */
    override fun loadProductDetail() {
        bindClickListeners()
        val updatedGiftPrice = myBagViewModel.getGiftWrapPriceText().orEmpty()
        updateGiftWrapAccessibility(updatedGiftPrice)
    }
}
