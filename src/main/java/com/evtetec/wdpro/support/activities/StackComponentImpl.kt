/*
 * Puts the stack screen's content, header and back handling in front of the activity's own
 * delegate. Until setUp has looked up the container, each setContentView call goes to the base
 * delegate, which is how the stack layout itself reaches the window; after that, each call
 * replaces the container's children. setUp must also run before any title, toolbar or navigation
 * method, since those use the lateinit snowballHeader and would throw before it is set. Back
 * presses are gated by the confirmEnabled flag that the confirm-panel methods flip, and the
 * back-stack listener registered in setUp swaps the close icon as fragments are pushed and popped.
 */
package com.evtetec.wdpro.support.activities

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.app.AlertDialog
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import com.evtetec.wdpro.analytics.AnalyticsHelper
import com.evtetec.wdpro.support.R
import com.evtetec.wdpro.support.activities.confirm_panel.ConfirmPanelListener
import com.evtetec.wdpro.support.drawable.FontDrawable
import com.evtetec.wdpro.support.util.AnimUtils
import com.evtetec.wdpro.support.util.KeyboardUtil
import com.evtetec.wdpro.support.widget.SnowballHeader
import com.google.android.material.appbar.AppBarLayout

/**
 * The delegate of a FoundationStackActivity shown as a STACK screen: the stack layout (header with
 * a close icon over a content container) wrapped around the activity's own content, with the
 * header, confirm panel and back handling of StackActivity. It wraps the activity's default
 * delegate: the first content view (the stack layout) goes to the window, later ones into the
 * container once [setUp] has found it.
 */
class StackComponentImpl(
    private val activity: AppCompatActivity,
    private val baseDelegate: AppCompatDelegate,
    private val useThirdLevelAnimation: Boolean,
    private val overlapToolbar: Boolean
) : AppCompatDelegate(), StackComponent {

    /**
     * Null means dismiss tracks nothing.
     */
    private var analyticsHelper: AnalyticsHelper? = null
    /**
     * Null until setUp; while null, setContentView falls through to the base delegate.
     */
    private var container: FrameLayout? = null
    /**
     * Slides together with the header when it is hidden or shown with animation.
     */
    private var fragmentContainer: View? = null
    private lateinit var snowballHeader: SnowballHeader
    private var snowballHeaderContainer: ViewGroup? = null
    /**
     * The header animation in progress, kept so the next header call can cancel it before changing
     * the header again.
     */
    private var headerAnimation: AnimatorSet? = null
    /**
     * The header height saved by the last hide; 0 when nothing is saved.
     */
    private var previousHeaderHeight = 0
    /**
     * Read only by onBackPressed; the confirm-panel methods and the leave button set it.
     */
    private var confirmEnabled = false
    private var actionListener: ConfirmPanelListener? = null
    /**
     * Once set, onBackStackChanged stops touching the navigation icon; nothing in this class
     * clears it again.
     */
    private var disableAutoStackNavigation = false

    /**
     * Called once the stack layout is the activity's content: finds its views, sets the close
     * icon and starts following the back stack.
     */
    fun setUp(analyticsHelper: AnalyticsHelper?) {
        this.analyticsHelper = analyticsHelper
        container = activity.findViewById(R.id.container)
        fragmentContainer = activity.findViewById(R.id.fragment_container)
        snowballHeader = activity.findViewById(R.id.toolbar)
        snowballHeaderContainer = activity.findViewById(R.id.toolbar_container)
        // The divider may be absent, hence the safe call.
        snowballHeader.dividerView?.visibility = View.GONE
        // Without overlap the content is laid out below the app bar.
        if (!overlapToolbar) {
            (container?.layoutParams as? CoordinatorLayout.LayoutParams)?.setBehavior(AppBarLayout.ScrollingViewBehavior())
        }
        // The screen starts at its root fragment, so it starts with the close icon.
        showDismissNavigation()
        snowballHeader.toolbar.setNavigationContentDescription(R.string.close_button)
        // The close icon goes through onBackPressed, so the confirm panel and fragment popping
        // apply to it as well.
        snowballHeader.toolbar.setNavigationOnClickListener { activity.onBackPressed() }
        // From here on, onBackStackChanged runs on every push and pop.
        activity.supportFragmentManager.addOnBackStackChangedListener(this)
    }

    /** Called from the activity's finish: the stack screen's exit animation. */
    fun onFinish() {
        // With the third-level animation the screen slides out to the right; otherwise it pulls
        // down to the bottom and the incoming screen does not move.
        if (useThirdLevelAnimation) {
            activity.overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_right)
        } else {
            activity.overridePendingTransition(R.anim.do_nothing, R.anim.pull_down_to_bottom)
        }
    }

    /**
     * Back: the leave dialog while the confirm panel is on; otherwise the top fragment is popped,
     * and at the root fragment the screen is dismissed.
     */
    fun onBackPressed() {
        // While the panel is on, back asks first, even when a fragment could be popped.
        if (confirmEnabled) {
            showConfirmPanel()
        } else if (!activity.supportFragmentManager.popBackStackImmediate()) {
            dismiss()
        }
    }

    private fun dismiss() {
        // Both the close icon at the root and a confirmed leave end here, so both are tracked as
        // "Dismiss".
        analyticsHelper?.trackAction("Dismiss")
        KeyboardUtil.hideKeyboard(activity)
        activity.finish()
    }

    private fun showConfirmPanel() {
        // Only the leave button reports onPanelClosed; cancel reports onNoReturn and just closes
        // the dialog.
        actionListener?.onPanelOpened()
        AlertDialog.Builder(activity)
            .setMessage(R.string.are_you_sure)
            .setNegativeButton(R.string.dialog_cancel) { dialog, _ ->
                actionListener?.onNoReturn()
                dialog.dismiss()
            }
            .setPositiveButton(R.string.dialog_leave) { _, _ ->
                actionListener?.onYesCancel()
                actionListener?.onPanelClosed()
                // Cleared before finishing, so a back press during the finish does not open the
                // dialog again.
                confirmEnabled = false
                dismiss()
            }
            .show()
    }

    // AppCompatDelegate: content goes into the stack container once it is known.

    override fun setContentView(resId: Int) {
        // Read once into a local, because container is a var and a direct check would not
        // smart-cast.
        val target = container
        if (target == null) {
            baseDelegate.setContentView(resId)
        } else {
            // Each call replaces the container's content rather than adding to it.
            target.removeAllViews()
            activity.layoutInflater.inflate(resId, target, true)
        }
    }

    override fun setContentView(view: View?) {
        val target = container
        if (target == null) {
            baseDelegate.setContentView(view)
        } else {
            target.removeAllViews()
            target.addView(view)
        }
    }

    override fun setContentView(view: View?, params: ViewGroup.LayoutParams?) {
        val target = container
        if (target == null) {
            baseDelegate.setContentView(view, params)
        } else {
            target.removeAllViews()
            target.addView(view, params)
        }
    }

    /**
     * Always added over the whole window, never into the container.
     */
    override fun addContentView(view: View?, params: ViewGroup.LayoutParams?) {
        baseDelegate.addContentView(view, params)
    }

    override fun getSupportActionBar(): ActionBar? = baseDelegate.supportActionBar

    override fun setLocalNightMode(mode: Int) = baseDelegate.setLocalNightMode(mode)

    override fun getLocalNightMode(): Int = baseDelegate.localNightMode

    override fun applyDayNight(): Boolean = baseDelegate.applyDayNight()

    /**
     * Searches the whole window, header views included.
     */
    override fun <T : View?> findViewById(id: Int): T = baseDelegate.findViewById(id)

    // StackComponent

    override fun setToolbarTitle(title: CharSequence) {
        snowballHeader.setHeaderTitle(title)
    }

    override fun hideHeaderNoAnimation() {
        headerAnimation?.cancel()
        headerAnimation = null
        // Returns quietly before setUp or when the layout has no toolbar_container.
        val header = snowballHeaderContainer ?: return
        val params = header.layoutParams
        // Remembered so showHeaderNoAnimation can restore it; a second hide keeps the saved height.
        if (params.height != 0) {
            previousHeaderHeight = params.height
        }
        params.height = 0
        header.layoutParams = params
        header.visibility = View.INVISIBLE
    }

    override fun hideHeader() {
        headerAnimation?.cancel()
        // Hidden headers are INVISIBLE, so a second hide does nothing; on end, the header snaps to
        // the collapsed state.
        if (snowballHeaderContainer?.visibility == View.VISIBLE) {
            val set = AnimUtils.animateHideUpAnimationWithOthers(
                snowballHeaderContainer,
                object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        hideHeaderNoAnimation()
                    }
                }, fragmentContainer
            )
            set.start()
            headerAnimation = set
        }
    }

    override fun showHeader() {
        headerAnimation?.cancel()
        // Only a header that is not VISIBLE is revealed; on end, its saved height is restored.
        if (snowballHeaderContainer?.visibility != View.VISIBLE) {
            val set = AnimUtils.animateRevealDownAnimationWithOthers(
                snowballHeaderContainer,
                object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        showHeaderNoAnimation()
                    }
                }, fragmentContainer
            )
            set.start()
            headerAnimation = set
        }
    }

    override fun showHeaderNoAnimation(focusTitleForAccessibility: Boolean) {
        headerAnimation?.cancel()
        headerAnimation = null
        val header = snowballHeaderContainer ?: return
        val params = header.layoutParams
        // Only a collapsed header gets the saved height back; a header never hidden here keeps its
        // own height.
        if (params.height == 0) {
            params.height = previousHeaderHeight
            previousHeaderHeight = 0
        }
        // Reassigning the params makes the view lay itself out again with the new height.
        header.layoutParams = params
        header.visibility = View.VISIBLE
        if (focusTitleForAccessibility) {
            snowballHeader.focusTitleInAccessibilityMode()
        }
    }

    override fun disableAutoDismissNavigation() {
        disableAutoStackNavigation = true
    }

    override fun hideDismissNavigation() {
        setNavigationDrawable(null)
    }

    override fun showDismissNavigation() {
        // A new close glyph from the peptasia font is built on each call.
        setNavigationDrawable(FontDrawable(activity, R.font.peptasia, R.string.icon_close, 17f))
    }

    override fun setNavigationDrawable(d: Drawable?) {
        snowballHeader.setNavigationIcon(d)
    }

    override fun setNavigationIcon(icon: Int) {
        snowballHeader.setNavigationIcon(icon)
    }

    override fun getToolbar(): SnowballHeader = snowballHeader

    override fun hideToolbarBackground() {
        // Also drops the container's state-list animator, such as one that changes its elevation.
        snowballHeader.toolbar.setBackgroundColor(ContextCompat.getColor(activity, R.color.transparent))
        snowballHeaderContainer?.stateListAnimator = null
    }

    override fun setContentDescription(contentDescription: CharSequence?) {
        snowballHeader.contentDescription = contentDescription
        // The activity title is the text announced for the window.
        activity.title = contentDescription
    }

    override fun setTitleAndContentDescription(title: CharSequence?, contentDescription: CharSequence?) {
        snowballHeader.setHeaderTitle(title)
        snowballHeader.contentDescription = contentDescription
        // The window title falls back to the visible title when no description is given.
        activity.title = contentDescription ?: title
    }

    override fun addToolbarRightView(view: View) {
        snowballHeader.addRightView(view)
    }

    // ConfirmPanelConfiguration

    override fun changeConfirmPanelTexts(panelTitleId: Int, yesCancelButtonTextId: Int, noButtonTextId: Int) {
    }

    /**
     * Only the confirm dialog shown by onBackPressed calls this listener.
     */
    override fun attachActionListener(listener: ConfirmPanelListener?) {
        actionListener = listener
    }

    /**
     * Only sets the flag; the dialog appears on the next back press.
     */
    override fun enableConfirmPanel() {
        confirmEnabled = true
    }

    override fun disableConfirmPanel() {
        confirmEnabled = false
    }

    override fun preventBackPress(preventBackPress: Boolean) {
    }

    // FragmentManager.OnBackStackChangedListener: the close icon only at the root fragment.

    override fun onBackStackChanged() {
        // The screen has taken over the navigation icon, so it is left alone.
        if (disableAutoStackNavigation) {
            return
        }
        // No entries means the root fragment is showing, the only place the close icon appears.
        if (activity.supportFragmentManager.backStackEntryCount == 0) {
            showDismissNavigation()
        } else {
            hideDismissNavigation()
        }
        // The soft input state is set to hidden on every push and pop.
        KeyboardUtil.setSoftInputStateHidden(activity.window)
    }
}
