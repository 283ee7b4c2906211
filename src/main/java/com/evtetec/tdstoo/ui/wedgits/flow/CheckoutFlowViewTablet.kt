/*
 * Tablet checkout flow with no draggable sheet: the whole container is shown or made invisible,
 * and that visibility alone answers isPaymentMode. bindContent leaves checkout by hiding the
 * loader, animating the global error away, reporting STATE_COLLAPSED to the navigation callback so
 * it gets the same step value as the sheet-based layout, and making the container invisible.
 * onLayoutChanged brings the container back with a fade-in unless the entry screen is showing.
 */
package com.evtetec.tdstoo.ui.wedgits.flow

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.extensions.hide
import app.extensions.show
import app.resources.AnimationResources
import app.ui.binding.CheckoutFlowBinding
import com.evtetec.tdstoo.managers.accessibility.AccessibilityManagerImpl
import com.google.android.material.bottomsheet.BottomSheetBehavior

class CheckoutFlowViewTablet @JvmOverloads constructor(
    context: Context, val attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : BaseCheckoutWidget(context, attrs, defStyleAttr) {

    private val backgroundView: FrameLayout
    /**
     * Nullable, so no close listener is attached when the binding has no close image.
     */
    private val closeView: View?
    private val bottomSheet: LinearLayout
    private val widgetFlow: CoordinatorLayout
    private val titleView: TextView
    private val guestEntryView: FrameLayout

    init {

        val binding = CheckoutFlowBinding.inflate(LayoutInflater.from(context), this, true)
        shopDisneyLoader = binding.checkoutFlowContent.loaderProgress
        globalErrorLayout = binding.checkoutFlowContent.globalErrorView
        toolbar = binding.checkoutFlowContent.toolbar
        toolbarDivider = binding.checkoutFlowContent.divider
        backgroundView = binding.checkoutFlowBackground
        closeView = binding.checkoutFlowContent.closeFlowImage
        bottomSheet = binding.checkoutFlowContent.root
        widgetFlow = binding.container
        titleView = binding.checkoutFlowContent.toolbarTitle
        closeAccessibility = binding.checkoutFlowContent.closeAccessibilityButton
        guestEntryView = binding.checkoutFlowContent.guestEntryView
        accessibilityManager = AccessibilityManagerImpl(context)

        centerLoader()
        bindListeners()
        setupNavigation()
        hideGlobalError()
    }


    private fun startAppearAnimation() {
        bottomSheet.startAnimation(
            AnimationUtils.loadAnimation(
                context,
                AnimationResources.alpha_transition_appear
            )
        )
    }

    private fun bindListeners() {

        backgroundView.setOnClickListener {
            // Backdrop taps leave checkout only on the entry screen with accessibility off; with
            // accessibility on, the dedicated close button handles it.
            if (isEntryScreen && accessibilityManager.isAccessibilityDisabled) {
                bindContent()
            }
        }
        closeAccessibility.setOnClickListener {
            if (isEntryScreen) {
                bindContent()
            }
        }
        // Unlike the other two listeners, this closes regardless of the entry screen.
        closeView?.setOnClickListener {
            bindContent()
        }
    }

    private fun applyDefaultBackground() {
        guestEntryView.hide()
        shopDisneyLoader.setCheckoutBackground()
    }

    private fun applyGuestEntryBackground() {
        guestEntryView.show()
        shopDisneyLoader.setGuestEntryBackground()
    }

    override fun bindContent() {
        shopDisneyLoader.hide()
        globalErrorLayout.hideWithAnimation()
        navigationCallback?.onStepChanged(BottomSheetBehavior.STATE_COLLAPSED)
        // INVISIBLE keeps the container's layout space, unlike GONE.
        widgetFlow.visibility = INVISIBLE
    }

    /**
     * True for both INVISIBLE and GONE.
     */
    override fun isPaymentMode(): Boolean = widgetFlow.visibility != VISIBLE

    /**
     * The fade-in is skipped on the entry screen, so it appears at once.
     */
    override fun onLayoutChanged() {
        widgetFlow.show()
        if (!isEntryScreen) {
            startAppearAnimation()
        }
    }

    /**
     * Only toggles the guest view and loader style; the guest view is not resized here.
     */
    override fun onGuestEntryChanged(isGuestEntryView: Boolean) {
        if (isGuestEntryView) {
            updateCloseAccessibility(isGuestEntryView)
            applyGuestEntryBackground()
        } else {
            applyDefaultBackground()
        }
    }

    override fun showMessage(title: String) {
        titleView.text = title
        titleView.isClickable = false
        titleView.isLongClickable = false
    }
}
