/*
 * Wraps a Material bottom sheet into a drawer that opens either fully or, when withHalfState is
 * set, to a half-expanded state, and keeps listeners, the shadow and accessibility announcements
 * in step with it. setupDrawer applies a DrawerConfig, and setupLayoutListener then measures the
 * laid-out drawer once to choose between fitting its content and pinning a fixed expanded offset.
 * Every state change arrives through the bottom sheet callback, which routes collapse, expand,
 * half expand and drag to handlers that notify drawerStateListener and bottomDrawerBehavior. The
 * closing flag is set by dismiss and cleared on drag start, and it stops a settling slide from
 * snapping the drawer open again.
 */
package com.evtetec.tdstoo.ui.wedgits.bottomdrawer

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import app.extensions.hide
import app.resources.StringResources
import app.ui.binding.WidgetBottomDrawerBinding
import app.ui.interaction.DeviceUtils2
import com.evtetec.tdstoo.ui.wedgits.flow.LockableBottomSheetBehavior
import com.evtetec.tdstoo.utils.accessibility.AccessibilityUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import drawer.config.DrawerConfig

@SuppressLint("ResourceType")
class BottomDrawerWidget(context: Context, attrs: AttributeSet) : BaseBottomDrawer(context, attrs) {
    var withHalfState = false
    private var withTopLine = false
    private var closing = false
    /**
     * Inflating with this as parent attaches the layout to the widget itself, so every view
     * referenced below exists by the time init runs.
     */
    private val binding = WidgetBottomDrawerBinding.inflate(LayoutInflater.from(context), this)
    private val contentBinding = binding.content
    private val headerView = contentBinding.drawerHeader

    private val drawerContext: Context
        get() = binding.root.context

    /**
     * Slide offsets run from 0 at peek height to 1 when fully expanded. Above 0.6 a settling sheet
     * is pushed open, and up to 0.75 it stops at half when withHalfState allows it.
     */
    private val slideThreshold = 0.6f
    private val halfStateLimit = 0.75f

    private var bottomSheetBehavior: LockableBottomSheetBehavior<View>? = null

    init {
        bottomDrawerLayout = contentBinding.drawerLayout
        // The cast requires the layout's behavior to be a LockableBottomSheetBehavior, and
        // construction throws a ClassCastException if the layout declares any other behavior.
        bottomSheetBehavior = (BottomSheetBehavior.from(contentBinding.drawerLayout) as LockableBottomSheetBehavior<View>).apply {
            isLocked = true
        }

        bottomDrawerLayout?.apply {
            importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
            contentDescription = context.getString(StringResources.accessibility_drawer)
        }

        drawerHeader = headerView
        headerTitle = headerView.binding.title
        shadowBackground = binding.shadowBackground
        shadowBackground.contentDescription =  context.getString(StringResources.accessibility_close_drawer)
        fragmentContainer = contentBinding.fragmentContent
        bottomDrawerContainer = contentBinding.bottomDrawerContainer
        setupBottomSheetCallback()
        setupClickListener()
        // Seeds the handle's accessibility text from the sheet's current state before any callback
        // has run.
        updateAccessibilityState(isExpanded())
    }

    private fun updateState(isOpen: Boolean) {
        updateAccessibilityState(isOpen)
        announceState(isOpen)
    }

    private fun setupBottomSheetCallback() {
        bottomSheetBehavior?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // Only slides made while settling are acted on, so a finger drag is left alone and
                // only the motion after release is redirected by handleSlide.
                if(BottomSheetBehavior.from(bottomSheet).state == BottomSheetBehavior.STATE_SETTLING) {
                    handleSlide(slideOffset)
                }
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_COLLAPSED -> onCollapsed()
                    BottomSheetBehavior.STATE_EXPANDED -> onExpandedState()
                    // Half expanded is handled like expanded, and the sheet additionally gets a
                    // description that names the half state.
                    BottomSheetBehavior.STATE_HALF_EXPANDED -> onHalfExpandedAccessibility(bottomSheet)
                    BottomSheetBehavior.STATE_DRAGGING -> onDragStart()
                }
            }
        })
    }

    private fun updateAccessibilityState(isOpen: Boolean) {
        contentBinding.drawerTopLine.apply {
            importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
            val stateText = buildAccessibilityText(context, isOpen)
            val roleText = context.getString(StringResources.accessibility_button_suffix)
            // The handle is described with its open or closed state, a button role and a click
            // label matching what a click will do.
            val options = AccessibilityUtils.Builder(this, stateText).withRole(roleText).withActionClickLabel(getAccessibilityActionLabel(isOpen)).build()
            AccessibilityUtils.addAccessibilityDelegateParameters(options)
        }
    }

    private fun setupClickListener() {
        contentBinding.drawerTopLine.setOnClickListener {
            // Toggles the drawer: a click on the handle collapses an expanded sheet and expands
            // any other state.
            if (isExpanded()) dismiss() else refreshLayout()
        }
    }

    private fun announceState(isOpen: Boolean) {
        AccessibilityUtils.announceText(drawerContext, BottomDrawerWidget::class.simpleName, buildAccessibilityText(drawerContext, isOpen))
    }

    private fun setContainerVisibility(visibility: Boolean) {
        contentBinding.drawerTopLine.visibility = if (visibility) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    private fun onCollapsed() {
        setFitToContents()
        drawerStateListener?.onCollapse()
        // Collapse is the drawer's closed state, so bottomDrawerBehavior is told to dismiss and
        // the shadow is hidden.
        bottomDrawerBehavior?.dismiss()
        shadowBackground.hide()
        updateState(false)
    }

    private fun onDragStart(){
            // A drag counts as a fresh gesture. closing is cleared so a later settle may snap open
            // again, and the listener hears onDismiss even if the drag ends back open.
            closing = false
            drawerStateListener?.onDismiss()
    }

    private fun onHalfExpandedAccessibility(bottomSheet: View) {
        onExpandedState()
        bottomSheet.contentDescription = context.getString(StringResources.accessibility_half_expanded_drawer)
    }

    private fun onExpandedState() {
        drawerStateListener?.onExpand()
        bottomDrawerBehavior?.setDrawer(this)
        updateShadowVisibility()
        updateState(true)
    }

    private fun getAccessibilityActionLabel(isOpen: Boolean): String {
        return if (isOpen) "collapse" else "expand"
    }

    private fun buildAccessibilityText(context: Context, isOpen: Boolean): String {
        val state = if (isOpen) "expanded" else "collapsed"
        // Falls back to the order summary string when the header title is empty, so the
        // announcement always names the drawer.
        val title = if (headerTitle.text.isEmpty()) drawerContext.getString(StringResources.accessibility_order_summary) else headerTitle.text
        return context.getString(StringResources.accessibility_drawer_handle, title, state)
    }

    private fun calculateExpandedOffset(maxScreenHeightPx: Int): Int {
        // Example: on a 2000 px screen with a 1500 px limit, the sheet's top rests 500 px below
        // the top of the screen.
        return DeviceUtils2.getScreenHeight(context) - maxScreenHeightPx
    }

    // A limit of 100 percent lets the drawer take the whole screen
    private fun isFullHeight(heightLimitDrawer: Int): Boolean {
        return heightLimitDrawer == 100
    }

    private fun applyExpandedOffset(expandedOffset: Int) {
        bottomSheetBehavior?.apply {
            // A Material bottom sheet only uses expandedOffset when isFitToContents is false, so
            // both values are set together.
            isFitToContents = false
            this.expandedOffset = expandedOffset
        }
        setExpandedOffset(expandedOffset)
    }

    private fun applyHeightLimit(maxHeight: Int, heightLimit: Int) {
        val heightLimitValue = context.resources.getInteger(heightLimit)
        // A positive max height with a 100 percent limit pins the container to that height and
        // expands fully. Zero shrinks the drawer to its content, and any other positive height is
        // left unchanged here.
        if (maxHeight > 0 && isFullHeight(heightLimitValue)) {
            setContainerHeight(maxHeight)
            expandFully()
        }else if (maxHeight == 0) {
            shrinkToContent()
        }
    }

    private fun setAccessibility(config: DrawerConfig) {
        // Equal max and peek heights make the layout itself unimportant for accessibility, while
        // its children can still be reached.
        if (config.getMaxHeight() == config.getPeekHeight()) {
            bottomDrawerLayout?.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        }
    }

    private fun setHeightDrawerLimit(heightPx: Int) {
        // Only drawers without a configured max height are sized from their measured height.
        // Example: if the limit gives 1500 px on a 2000 px screen, a 1600 px drawer gets offset
        // 500 and a 1200 px drawer fits its contents.
        if (drawerHeight == 0) {
            val heightLimitDrawer = context.resources.getInteger(heightLimit)
            val maxScreenHeight = DeviceUtils2.getScreenHeightForPercentage(context, heightLimitDrawer)
            val expandedOffset = calculateExpandedOffset(maxScreenHeight)

            if (!isFullHeight(heightLimitDrawer) && heightPx >= maxScreenHeight) {
                applyExpandedOffset(expandedOffset)
            } else {
                setFitToContents()
            }
        }
    }

    /**
     * Half expanded is the only state treated as swipe-dismissable, and isExpandedOrHalf reuses
     * this as its half-expanded test.
     */
    override fun allowsSwipeDismiss() = bottomSheetBehavior?.state == BottomSheetBehavior.STATE_HALF_EXPANDED
    override fun isExpanded() = bottomSheetBehavior?.state == BottomSheetBehavior.STATE_EXPANDED

    override fun setupDrawer(config: DrawerConfig) {
        setAccessibility(config)
        drawerStateListener = config.getBottomSheetListener()
        // setPeekHeight runs before drawerHeight is assigned, so its collapse check sees the value
        // left from before this call.
        setPeekHeight(config.getPeekHeight())
        heightLimit = config.getDefaultWidthPercent()
        drawerHeight = config.getMaxHeight()
        // Passes the same resource id that was stored in heightLimit, and applyHeightLimit
        // resolves it to an integer percentage.
        applyHeightLimit(config.getMaxHeight(), config.getDefaultWidthPercent())
        setMaxWidth(config.getMaxWidth())
        setHeaderHidden(config.isFullHeight())
        setDrawerBackground(config.getBackgroundRes())
        setDismissible(config.isPeekEnabled())
        drawerShadow = config.getShadowResId()
        withShadow = config.isHidden()
        setWithTopLine(config.isDraggable())
        setFragment(config.getFragmentAttrs())
    }

    override fun dismiss() {
        // closing is set before the state change so that handleSlide does not reopen the sheet
        // while it settles downward.
        closing = true
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    override fun refreshLayout() {
        // The shadow is refreshed only for drawers that have a configured max height.
        if (drawerHeight > 0) updateShadowVisibility()
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    fun setupLayoutListener(){
        bottomDrawerLayout?.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                view: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
            ) {
                // The listener removes itself after the first layout, so the drawer is sized once,
                // from its first measured height. Because it reads drawerHeight and heightLimit,
                // setupDrawer must already have run by that layout pass.
                view?.height?.let { setHeightDrawerLimit(it) }
                bottomDrawerLayout?.removeOnLayoutChangeListener(this)
            }
        })
    }

    private fun setFitToContents() {
        bottomSheetBehavior?.isFitToContents = true
    }

    // While settling past the threshold, snap to the half or the full expanded state
    private fun handleSlide(slideOffset: Float){
        if (slideOffset > slideThreshold && !closing) {
            // Example with withHalfState: an offset of 0.7 snaps to half, 0.8 snaps to fully
            // expanded, and 0.5 is left to settle on its own.
            if (withHalfState && slideOffset <= halfStateLimit) {
                expandToHalf()
            } else {
                refreshLayout()
            }
        }
    }

    private fun setWithTopLine(withTopLine: Boolean) {
        setContainerVisibility(withTopLine)
        // The flag is stored alongside the handle visibility it controls.
        this.withTopLine = withTopLine
    }

    fun expandToHalf(){
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HALF_EXPANDED
    }

    fun isCollapsed(): Boolean {
        return bottomSheetBehavior?.state == BottomSheetBehavior.STATE_COLLAPSED
    }

    fun isExpandedOrHalf(): Boolean {
        return isExpanded() || allowsSwipeDismiss()
    }

    fun setPeekHeight(dimenInPixels: Int) {
        bottomSheetBehavior?.peekHeight = dimenInPixels
        // Without a configured max height, setting the peek height also collapses the sheet down
        // to it.
        if (drawerHeight==0) {
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }
}
