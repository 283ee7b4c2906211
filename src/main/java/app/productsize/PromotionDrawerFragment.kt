/*
 * Shows a promotion's instructions and description in a bottom drawer and lets the user leave it
 * for a product list filtered by that promotion. The host calls setDrawers first to hand over both
 * drawer widgets, the drawer behaviour and whether the drawer was opened from the flat product
 * page. onActivityCreated then sets the header to the promotion title and binds the promotion
 * text. Tapping the underlined call-to-action adds a one-shot collapse listener to the active
 * drawer and dismisses the drawers. That collapse then starts the navigation.
 */
package app.productsize

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.extensions.hide
import app.extensions.show
import app.resources.ViewIds
import app.review.ProductDetailBaseFragment
import app.ui.binding.PromotionDetailsBinding
import app.promotion.PromotionConfig
import com.evtetec.tdstoo.ui.wedgits.bottomdrawer.BottomDrawerListener
import com.evtetec.tdstoo.ui.wedgits.bottomdrawer.BottomDrawerStateListener
import com.evtetec.tdstoo.ui.wedgits.bottomdrawer.BottomDrawerWidget
import androidx.navigation.Navigation

/**
 * Drawer fragment showing the details of a promotion.
 */
class PromotionDrawerFragment : ProductDetailBaseFragment() {

    private var firstDrawer: BottomDrawerWidget? = null
    private var secondDrawer: BottomDrawerWidget? = null
    private var drawerBehavior: BottomDrawerListener? = null

    /**
     * Chooses which drawer gets the collapse listener: secondDrawer when true, firstDrawer
     * otherwise.
     */
    private var fromFlatPdp: Boolean = false
    private var binding: PromotionDetailsBinding? = null

    private fun onDrawerDismissed() {
        navigateToProductList()
    }

    private fun bindPromotion() {
        // With no promotion config, neither section is shown or hidden here, so both keep their
        // layout visibility. The call-to-action is still set up below.
        viewModel.getPromotionConfig()?.let { promotion ->
            if (promotion.hasInstructions()) {
                showPromotionLabel(promotion = promotion)
            } else {
                hidePromotionBlock()
            }

            if (promotion.hasDescription()) {
                showPromotionDescription(promotion = promotion)
            } else {
                hidePromotionContainer()
            }
        }

        setupUnderlinedButton()
    }

    private fun getPromotionTitle(): String {
        // Falls back to an empty header title when there is no promotion config.
        return viewModel.getPromotionConfig()?.title ?: ""
    }

    private fun navigateToProductList() {
        Navigation
            .findNavController(requireActivity(), ViewIds.main_nav_host_fragment)
            .navigate(
                ViewIds.productListNavigation,
                Bundle().apply {
                    // The id is null when the config is missing. The product list destination
                    // receives it together with a fixed source type.
                    putString("promotion_id", viewModel.getPromotionConfig()?.id)
                    putString("source_type", "promotion")
                }
            )
    }

    private fun hidePromotionContainer() {
        binding?.descriptionSection?.hide()
    }

    private fun hidePromotionBlock() {
        binding?.instructions?.hide()
    }

    private fun showPromotionDescription(promotion: PromotionConfig) {
        binding?.descriptionSection?.show()
        binding?.promotionDescription?.text = promotion.description
    }

    private fun showPromotionLabel(promotion: PromotionConfig) {
        binding?.instructions?.show()
        binding?.instructions?.text = promotion.instructions
    }

    private fun attachDrawerListener() {
        // Only one drawer gets the listener, so only that drawer's collapse triggers navigation.
        val drawer = if (fromFlatPdp) secondDrawer else firstDrawer
        drawer?.let { widget ->
            widget.drawerStateListener = object : BottomDrawerStateListener {
                override fun onCollapse() {
                    onDrawerDismissed()
                    // The listener removes itself after the first collapse, so one tap navigates
                    // once even if the drawer collapses again later.
                    widget.drawerStateListener = null
                }
            }
        }
    }

    private fun setupUnderlinedButton() {
        binding?.promotionCta?.let { button ->
            button.paint?.isUnderlineText = true
            // The click handler is rebound on every bindPromotion call, replacing the previous
            // listener.
            button.setOnClickListener(::onExploreClicked)
        }
    }

    private fun onExploreClicked(view: View) {
        // The listener must be attached before the dismiss calls below, so the collapse they cause
        // reaches it and triggers navigation.
        attachDrawerListener()
        drawerBehavior?.dismiss()
        drawerBehavior?.dismiss()
        secondDrawer?.dismiss()
        firstDrawer?.dismiss()
    }

    override fun loadProductDetail() {
        bindPromotion()
    }

    override fun setupView() {
        setHeaderTitle(getPromotionTitle())
        bindDrawerCallback()
    }

    fun setDrawers(
        firstBottomDrawer: BottomDrawerWidget, secondBottomDrawer: BottomDrawerWidget,
        bottomDrawerBehavior: BottomDrawerListener, isFromFlatPDP: Boolean
    ) {
        this.firstDrawer = firstBottomDrawer
        this.secondDrawer = secondBottomDrawer
        this.drawerBehavior = bottomDrawerBehavior
        this.fromFlatPdp = isFromFlatPDP
        // The second drawer widget is also registered as the drawer header view, which
        // bindDrawerCallback in setupView relies on.
        setDrawerHeaderView(secondBottomDrawer)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // setupView runs before loadProductDetail, so the header title is set before the promotion
        // text is bound.
        setupView()
        loadProductDetail()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = PromotionDetailsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here makes the binding calls above no-ops once the view is gone.
        binding = null
    }
}
