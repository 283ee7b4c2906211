/*
 * Hosts the phone checkout flow in a bottom sheet, and the sheet's state decides what is shown:
 * collapsed means leaving checkout, and expanded means showing it. Two sheet callbacks work
 * together. One forwards every state change to the navigation callback and toggles the sheet and
 * backdrop visibility. The other remembers the last slide offset and, when a drag settles below
 * the threshold, forces a collapse through bindContent. onLayoutChanged opens the sheet and
 * bindContent closes it, so isPaymentMode reads true exactly while the sheet is collapsed.
 */
package com.evtetec.tdstoo.ui.wedgits.flow

import android.app.Activity
import android.content.Context
import android.graphics.drawable.ShapeDrawable
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import app.extensions.hide
import app.extensions.show
import app.resources.DrawableResources
import app.ui.binding.CheckoutFlowBinding
import com.evtetec.tdstoo.managers.accessibility.AccessibilityManagerImpl
import com.evtetec.tdstoo.ui.wedgits.checkoutitem.BottomHalfArcShape
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.lang.ref.WeakReference

class CheckoutFlowViewPhone @JvmOverloads constructor(
    context: Context, val attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : BaseCheckoutWidget(context, attrs, defStyleAttr) {

    private val collapseThreshold = 0.5f // Settling below this offset collapses the sheet
    /**
     * Sentinel outside the -1..1 range that onSlide reports, meaning no slide has happened since
     * the last collapse.
     */
    private val hiddenOffset = -2f

    private val bottomSheetBehavior: LockableBottomSheetBehavior<View>
    private val bottomSheet: View
    private val titleView: TextView
    private val backgroundView: FrameLayout
    private val guestEntryView: FrameLayout

    init {
        val binding = CheckoutFlowBinding.inflate(LayoutInflater.from(context), this, true)

        // The `as` cast throws ClassCastException unless the layout attaches a
        // LockableBottomSheetBehavior to the content root.
        bottomSheetBehavior =
            BottomSheetBehavior.from(binding.checkoutFlowContent.root) as LockableBottomSheetBehavior<View>

        bottomSheet = binding.checkoutFlowContent.root
        // Inherited widget fields are filled from the binding before the setup calls at the end of
        // init.
        toolbar = binding.checkoutFlowContent.toolbar
        toolbarDivider = binding.checkoutFlowContent.divider
        titleView = binding.checkoutFlowContent.toolbarTitle
        backgroundView = binding.checkoutFlowBackground
        shopDisneyLoader = binding.checkoutFlowContent.loaderProgress
        globalErrorLayout = binding.checkoutFlowContent.globalErrorView
        closeAccessibility = binding.checkoutFlowContent.closeAccessibilityButton
        guestEntryView = binding.checkoutFlowContent.guestEntryView
        accessibilityManager = AccessibilityManagerImpl(context)

        centerLoader()
        bindListeners()
        setupNavigation()
        hideGlobalError()
    }


    /**
     * Registered after the visibility callback in bindListeners, so both receive each state change
     * in that order.
     */
    private fun addSheetCallbacks() {
        var lastSlideOffset = hiddenOffset // Store the last offset from onSlide

        bottomSheetBehavior.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                lastSlideOffset = slideOffset // Store offset for use in onStateChanged
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    // Settling follows a release, so lastSlideOffset holds where the user let go.
                    BottomSheetBehavior.STATE_SETTLING -> {
                        onSlideOffset(lastSlideOffset)
                    }

                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        lastSlideOffset = hiddenOffset // Reset offset
                    }
                }
            }
        })
    }

    /**
     * Example: release at 0.3 gives settling, 0.3 < 0.5 and not -2, so the sheet collapses and
     * hideCheckout runs; release at 0.7 leaves the behavior to settle on its own. A settle with no
     * slide since the last collapse still carries -2 and is ignored.
     */
    private fun onSlideOffset(offset: Float) {
        val isHidden = offset == hiddenOffset
        val isCollapseThresholdReached = offset < collapseThreshold

        if (isHidden.not() && isCollapseThresholdReached) {
            bindContent()
        }
    }

    /**
     * Runs on collapsed or hidden, taking down the loader, the loading flag and both the sheet and
     * backdrop.
     */
    private fun hideCheckout() {
        hideLoader()
        setLoading(false)
        setContentVisibility(GONE)
    }

    private fun bindListeners() {
        // Tapping the backdrop or the accessibility close button leaves checkout only while the
        // entry screen is showing.
        backgroundView.setOnClickListener {
            if (isEntryScreen) {
                bindContent()
            }
        }

        closeAccessibility.setOnClickListener {
            if (isEntryScreen) {
                bindContent()
            }
        }
        bottomSheetBehavior.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(view: View, slideOffset: Float) = Unit
            override fun onStateChanged(view: View, newState: Int) {
                // The raw BottomSheetBehavior state constant is passed on as the step value.
                navigationCallback?.onStepChanged(newState)
                when (newState) {
                    BottomSheetBehavior.STATE_COLLAPSED, BottomSheetBehavior.STATE_HIDDEN -> {
                        hideCheckout()
                    }

                    BottomSheetBehavior.STATE_DRAGGING, BottomSheetBehavior.STATE_SETTLING, BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.STATE_HALF_EXPANDED -> {
                        setContentVisibility(VISIBLE)
                    }
                }
            }
        })

        addSheetCallbacks()
    }

    private fun applyDefaultBackground() {
        bottomSheet.background = ResourcesCompat.getDrawable(
            resources, DrawableResources.bg_bottom_sheet_checkout, null
        )
        shopDisneyLoader.setCheckoutBackground()
        guestEntryView.hide()

    }

    private fun applyGuestEntryLayout() {
        val displayMetrics = DisplayMetrics()
        // The `as` cast throws unless the view was inflated with an Activity context.
        val activity = context as Activity
        val activityWeakRef = WeakReference(activity).get()
        activityWeakRef?.let {
            it.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        }

        // Background first, then the loader's guest style, then the square size from the screen
        // metrics.
        applyRoundedBackground()
        showGuestEntryBackground()
        sizeGuestEntry(displayMetrics)
    }

    private fun setContentVisibility(visibility: Int) {
        bottomSheet.visibility = visibility
        backgroundView.visibility = visibility
    }

    /**
     * One drawable instance is shared by the guest view and the sheet.
     */
    private fun applyRoundedBackground() {
        val roundedOutlineProvider = BottomHalfArcShape(180f, 180f)
        val shapeDrawable = ShapeDrawable(roundedOutlineProvider)

        guestEntryView.show()
        guestEntryView.background = shapeDrawable
        bottomSheet.background = shapeDrawable
    }

    /**
     * Makes the guest view a square whose side is the screen width; a 1080 px wide screen gives
     * 1080 x 1080. Reassigning layoutParams requests a new layout.
     */
    private fun sizeGuestEntry(dataMetrics: DisplayMetrics) {
        val layoutParams = guestEntryView.layoutParams
        val width = dataMetrics.widthPixels
        layoutParams.height = width
        layoutParams.width = width
        guestEntryView.layoutParams = layoutParams
    }

    private fun showGuestEntryBackground() {
        shopDisneyLoader.setGuestEntryBackground()
    }

    /**
     * Closing checkout goes through the sheet: the collapsed state triggers hideCheckout in the
     * callback.
     */
    override fun bindContent() {
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    override fun isPaymentMode(): Boolean = bottomSheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED

    override fun onLayoutChanged() {
        setContentVisibility(VISIBLE)
        // Posted so the expand is requested after this call returns, once the sheet is no longer
        // GONE, rather than in the same pass as the visibility change.
        bottomSheet.post {
            bottomSheetBehavior.state =
                BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * Only the guest branch updates the close-button accessibility; the default branch restores
     * the drawable resource and hides the guest view.
     */
    override fun onGuestEntryChanged(isGuestEntryView: Boolean) {
        if (isGuestEntryView) {
            updateCloseAccessibility(isGuestEntryView)
            applyGuestEntryLayout()
        } else {
            applyDefaultBackground()
        }
    }

    /**
     * Title text is display-only, with both click and long-click turned off.
     */
    override fun showMessage(title: String) {
        titleView.text = title
        titleView.isClickable = false
        titleView.isLongClickable = false
    }

}
