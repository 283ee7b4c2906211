/*
 * Hosts a screen inside a fixed layout with a header toolbar and a content frame, and routes every
 * setContentView call into that frame. Back presses go through onBackPressed: an enabled confirm
 * flag opens a leave dialog, otherwise the fragment back stack is popped, and the activity is
 * dismissed only when nothing pops. A dismiss either starts the parent with CLEAR_TOP and
 * SINGLE_TOP or finishes, and finish applies the stored exit animation pair. The back stack
 * listener turns the toolbar's close icon on and off. The header show and hide methods share one
 * animator and a saved height, which, with the parent class and the confirm flag, survives state
 * saves.
 */
package com.evtetec.wdpro.support.activities

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.app.AlertDialog
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import com.evtetec.wdpro.commons.BaseActivity
import com.evtetec.wdpro.commons.Time
import com.evtetec.wdpro.support.R
import com.evtetec.wdpro.support.accessibility.AccessibilityListener
import com.evtetec.wdpro.support.accessibility.ConfirmPanelAccessibilityActions
import com.evtetec.wdpro.support.activities.confirm_panel.ConfirmPanelConfiguration
import com.evtetec.wdpro.support.activities.confirm_panel.ConfirmPanelListener
import com.evtetec.wdpro.support.drawable.FontDrawable
import com.evtetec.wdpro.support.util.AnimUtils
import com.evtetec.wdpro.support.util.KeyboardUtil
import com.evtetec.wdpro.support.widget.SnowballHeader
import com.evtetec.wdpro.support.widget.SnowballHeaderActionsListener
import com.google.android.material.appbar.AppBarLayout
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import javax.inject.Inject

@Deprecated(message = "this class is no longer maintained. Please use {@link FoundationStackActivity} instead")
abstract class StackActivity : BaseActivity(), StackActivityType, ConfirmPanelConfiguration,
    ConfirmPanelAccessibilityActions, SlidingUpPanelLayout.PanelSlideListener, TouchSlidingPanelConfig,
    AccessibilityListener, SnowballHeaderActionsListener, FragmentManager.OnBackStackChangedListener {


    @Deprecated("We don't have a sliding panel")
    protected var disableSlidingPanel: Boolean = false
    /**
     * Set by supportThirdLevelNavigation; with it set, dismissActivity switches to the slide
     * animations even when the manifest declares no parent.
     */
    protected var thirdLevelNavigationEnabled: Boolean = false

    /**
     * Found in onCreate and passed to the header animations, so it moves together with the header
     * container.
     */
    var fragmentContainer: View? = null
    /**
     * The running header show or hide animation, kept so that any later show or hide call can
     * cancel it first.
     */
    private var headerAnimation: AnimatorSet? = null
    /**
     * Parent chosen by supportThirdLevelNavigation; when set, it overrides the manifest parent in
     * both parent intent getters, and it is saved across state restores.
     */
    private var parentClass: Class<*>? = null
    /**
     * When true, the back key and the close icon open the leave dialog instead of popping or
     * dismissing.
     */
    private var confirmEnabled = false
    private var actionListener: ConfirmPanelListener? = null
    /**
     * Set by disableAutoDismissNavigation; it makes onBackStackChanged return before it touches
     * the icon or the keyboard.
     */
    private var disableAutoStackNavigation = false
    /**
     * Same view as snowballHeader after onCreate; it is lateinit, so reading it before onCreate
     * throws.
     */
    lateinit var toolbar: SnowballHeader
    var snowballHeader: SnowballHeader? = null
    /**
     * Header container height stored by hideHeaderNoAnimation and used up by
     * showHeaderNoAnimation; zero means nothing is saved.
     */
    private var previousHeaderHeight = 0
    var snowballHeaderContainer: ViewGroup? = null
    /**
     * Exit and enter animations that finish() passes to overridePendingTransition;
     * setThirdLevelEntryExitAnimations replaces both.
     */
    private var finishExitAnimation = R.anim.pull_down_to_bottom
    private var finishEnterAnimation = R.anim.do_nothing

    /**
     * Frame that receives all content views; the setContentView overrides use it, so they must not
     * run before onCreate assigns it.
     */
    lateinit var container: FrameLayout

    @Inject
    lateinit var time: Time

    /**
     * Zero selects the default activity_stack layout; a subclass layout must still contain the ids
     * that onCreate looks up.
     */
    @Deprecated(message = "This is no longer necessary, use setContentView() instead")
    protected open val layoutResourceId: Int
        get() = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val layoutResourceId = this.layoutResourceId
        // Calls the base setContentView directly, because this class's override inflates into
        // container, which has not been found yet.
        super.setContentView(if (layoutResourceId == 0) R.layout.activity_stack else layoutResourceId)
        fragmentContainer = findViewById(R.id.fragment_container)
        toolbar = findViewById(R.id.toolbar)
        container = findViewById(R.id.container)
        snowballHeader = toolbar
        snowballHeaderContainer = findViewById<ViewGroup>(R.id.toolbar_container)
        snowballHeader?.dividerView?.visibility = View.GONE
        // With no overlap, ScrollingViewBehavior lays the content out below the app bar; if the
        // container's params are not CoordinatorLayout params, nothing changes.
        if (!overlapToolbar()) {
            (container.layoutParams as? CoordinatorLayout.LayoutParams)?.setBehavior(
                AppBarLayout.ScrollingViewBehavior()
            )
        }
        // Starts with the close icon, which matches an empty back stack.
        showDismissNavigation()
        toolbar.toolbar.setNavigationContentDescription(R.string.close_button)
        // The navigation icon goes through onBackPressed, so it takes the same confirm, pop and
        // dismiss path as the back key.
        toolbar.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        // On recreation the saved parent, confirm flag and header height come back, and
        // onBackStackChanged brings the icon in line with the restored fragment back stack.
        if (savedInstanceState != null) {
            parentClass = savedInstanceState.getSerializable(STATE_PARENT_CLASS) as Class<*>?
            confirmEnabled = savedInstanceState.getBoolean(STATE_CONFIRM_ENABLED)
            previousHeaderHeight = savedInstanceState.getInt(STATE_PREVIOUS_HEADER_HEIGHT, 0)
            onBackStackChanged()
        }
        // Registered last, so icon updates after this point come only from later back stack
        // changes.
        supportFragmentManager.addOnBackStackChangedListener(this)
    }


    override fun setContentView(layoutResID: Int) {
        // The new content replaces whatever is in container, while the outer layout and the
        // toolbar stay.
        container.removeAllViews()
        layoutInflater.inflate(layoutResID, container, true)
    }

    override fun setContentView(view: View?) {
        container.removeAllViews()
        container.addView(view)
    }

    override fun setContentView(view: View?, params: ViewGroup.LayoutParams?) {
        container.removeAllViews()
        container.addView(view, params)
    }

    /**
     * Returning true leaves the content under the toolbar instead of below it; onCreate reads it
     * once.
     */
    protected open fun overlapToolbar(): Boolean {
        return false
    }

    /**
     * Called on dismiss (navigation arrow or on dismissActivity onBackPressed()) of
     * the activity.
     */
    protected open fun onDismiss() {
        trackDismiss()
        KeyboardUtil.hideKeyboard(this)
        // parentActivityIntent resolves through getParentActivityIntent below, so a class set by
        // supportThirdLevelNavigation counts as a parent too.
        if (parentActivityIntent != null) {
            dismissWithParentActivity()
        } else {
            supportFinishAfterTransition()
        }
    }

    protected open fun trackDismiss() {
        analyticsHelper.trackAction("Dismiss")
    }

    private fun dismissActivity() {
        // Both up-navigation cases exit with the slide animations, and the confirm flag is cleared
        // before leaving.
        if (parentActivityIntent != null || thirdLevelNavigationEnabled) {
            useThirdLevelAnimationsOnExit()
            disableConfirmPanel()
        }
        onDismiss()
    }

    private fun dismissWithParentActivity() {
        // Only reached after onDismiss has found a non-null parent intent.
        val upIntent = parentActivityIntent!!
        // Assigning replaces any flags already on the intent with these two, so an existing parent
        // instance is brought forward instead of a new one being stacked.
        upIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        startActivity(upIntent)
        finish()
    }

    /**
     * finish() passes these as the slide-in for the entering activity and the slide-out for this
     * one.
     */
    private fun setThirdLevelEntryExitAnimations() {
        finishExitAnimation = R.anim.slide_out_to_right
        finishEnterAnimation = R.anim.slide_in_from_left
    }

    /**
     *
     * This method allows the use of animations for the third level of navigation (slide from left exit down)
     *
     * If the app uses the native up navigation using the "parentActivityName" android tag:
     *
     * In this case you should not call it, because it will be automatically activated.
     *
     *
     *
     * If the app does not use the native up navigation:
     *
     * In this case you should call it in onCreate
     */
    @Deprecated("You can safely use Android's parent definitions for up navigation instead")
    protected open fun supportThirdLevelNavigation(parentActivityClass: Class<*>) {
        parentClass = parentActivityClass
        thirdLevelNavigationEnabled = true
    }

    /**
     * Kept only for existing callers; the body is empty.
     */
    @Deprecated("There is no longer swiping")
    protected fun disableSwipe(opacity: Float) {
    }

    @Deprecated("There is no longer swiping")
    protected fun enableSwipe() {
    }

    @Deprecated("This is no longer used")
    override fun disableTouchSlidingUpPanel(disableSlidingPanel: Boolean) {
    }

    override fun onBackPressed() {
        // Example: with confirm on, a back press only opens the dialog; with it off and two
        // fragments on the back stack, one is popped and the activity stays.
        if (confirmEnabled) {
            showConfirmPanel()
        } else {
            // popBackStackImmediate returns false when the stack is empty, and that is the only
            // case that dismisses.
            val handled = supportFragmentManager.popBackStackImmediate()
            if (!handled) {
                dismissActivity()
            }
        }
    }

    override fun finish() {
        super.finish()
        // The stored pair is used in both cases. It is the pull-down exit unless
        // useThirdLevelAnimationsOnExit chose the third-level animations.
        if (parentActivityIntent != null) {
            overridePendingTransition(finishEnterAnimation, finishExitAnimation)
        } else {
            overridePendingTransition(finishEnterAnimation, finishExitAnimation)
        }
    }

    @Deprecated("This is no longer needed, defaulting to true")
    protected fun isSlidingUpPanelExpanded(): Boolean {
        return true
    }

    override fun addContentView(view: View?, params: ViewGroup.LayoutParams?) {
        // With exactly one child in container, the new view replaces it through setContentView;
        // with zero or several children, the base class adds the view to the window.
        if (container.childCount == 1) {
            setContentView(view, params)
        } else {
            super.addContentView(view, params)
        }
    }

    override fun setTitle(title: CharSequence?) {
        // The header always shows the title, but the window title changes only when no toolbar
        // content description is set, so a description set by setContentDescription keeps being
        // announced.
        toolbar.setHeaderTitle(title)
        if (toolbar.contentDescription == null) {
            super.setTitle(title)
        }
    }

    @Deprecated(
        message = "Use Activity.setTitle()",
        replaceWith = ReplaceWith("setTitle(x)")
    )
    override fun setScreenTitle(title: CharSequence?) {
        setTitle(title)
    }

    override fun setTitle(titleId: Int) {
        // Assigning title goes through setTitle(CharSequence) above, so the same header and
        // content description rules apply.
        title = getString(titleId)
    }

    @Deprecated("I was told we don't really support this now and all text will be the same")
    override fun changeConfirmPanelTexts(title: Int, yesCancelButtonText: Int, noButtonText: Int) {
    }

    override fun attachActionListener(panelActions: ConfirmPanelListener?) {
        // This listener receives the dialog callbacks from showConfirmPanel; null turns them off.
        actionListener = panelActions
    }

    override fun enableConfirmPanel() {
        confirmEnabled = true
    }

    override fun disableConfirmPanel() {
        // dismissActivity also clears this when it leaves toward a parent.
        confirmEnabled = false
    }

    @Deprecated("This is no longer used")
    override fun disableHeaderAndSwipe(opacity: Float) {
    }

    @Deprecated("This is no longer used")
    override fun enableHeaderAndSwipe() {
    }

    @Deprecated("This is no longer used")
    override fun focusView(host: View?) {
    }

    @Deprecated("This was used to disable back press while confirm was on, which cannot happen since it is now a dialog")
    override fun preventBackPress(preventBackPress: Boolean) {
    }

    @Deprecated("Replace with setContentDescription", replaceWith = ReplaceWith("setContentDescription(title)"))
    override fun setScreenTitleContentDescription(title: String?) {
        // Routes to setContentDescription, which also sets the window title.
        setContentDescription(title)
    }

    @Deprecated("Because we use setTitle(), this should be handled by default, but in case it isn't I've left it here")
    override fun announceScreenName(msg: String?) {
    }

    @Deprecated("This is no longer used")
    override fun onPanelSlide(panel: View?, slideOffset: Float) {
    }

    @Deprecated("This is no longer used")
    override fun onPanelStateChanged(
        panel: View?, previousState: SlidingUpPanelLayout.PanelState?,
        newState: SlidingUpPanelLayout.PanelState?
    ) {
    }

    override fun setScreenTitleContentDescriptionWithoutHeading(contentDescription: String?) {
    }

    override fun onBackStackChanged() {
        if (disableAutoStackNavigation) {
            return
        }
        // The close icon shows only at the root of the stack; any pushed fragment removes it, and
        // back then pops that fragment.
        if (supportFragmentManager.backStackEntryCount == 0) {
            showDismissNavigation()
        } else {
            hideDismissNavigation()
        }
        // The soft keyboard is set to hidden after each back stack change that gets this far.
        KeyboardUtil.setSoftInputStateHidden(window)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // onCreate reads these keys back when the activity is recreated.
        outState.putSerializable(STATE_PARENT_CLASS, parentClass)
        outState.putBoolean(STATE_CONFIRM_ENABLED, confirmEnabled)
        outState.putInt(STATE_PREVIOUS_HEADER_HEIGHT, previousHeaderHeight)
    }

    fun setNavigationIcon(icon: Int) {
        toolbar.setNavigationIcon(icon)
    }

    fun setNavigationDrawable(d: Drawable?) {
        toolbar.setNavigationIcon(d)
    }

    override fun getParentActivityIntent(): Intent? {
        return if (parentClass != null) {
            // Built from the class set by supportThirdLevelNavigation.
            Intent(this, parentClass)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        } else {
            super.getParentActivityIntent()
        }
    }

    override fun getSupportParentActivityIntent(): Intent? {
        return if (parentClass != null) {
            Intent(this, parentClass)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        } else {
            super.getSupportParentActivityIntent()
        }
    }

    /**
     * This method can be used by activities where you don't want to automatically show and hide the navigation arrow when backstack changes.
     */
    fun disableAutoDismissNavigation() {
        // Affects only onBackStackChanged; explicit show and hide calls still work.
        disableAutoStackNavigation = true
    }

    /**
     * This method can be used by activities where you don't want to show the navigation arrow.
     */
    fun hideDismissNavigation() {
        // A null drawable removes the navigation icon.
        setNavigationDrawable(null)
    }

    /**
     * Shows the close icon as the navigation icon of the toolbar.
     */
    fun showDismissNavigation() {
        setNavigationDrawable(
            FontDrawable(this, R.font.peptasia, R.string.icon_close, 17f)
        )
    }

    fun setContentDescription(contentDescription: CharSequence?) {
        toolbar.contentDescription = contentDescription
        // Also sets the window title to the description, so it becomes the accessible screen
        // title, while setTitle only updates the header.
        super.setTitle(contentDescription)
    }

    fun setTitleAndContentDescription(title: CharSequence?, contentDescription: CharSequence?) {
        toolbar.setHeaderTitle(title)
        toolbar.contentDescription = contentDescription
        // The window title falls back to the visible title when no description is given.
        super.setTitle(contentDescription ?: title)
    }

    protected fun showConfirmPanel() {
        // onPanelOpened fires before the dialog is built. Cancel reports onNoReturn and closes
        // only the dialog, while Leave reports onYesCancel and onPanelClosed and then dismisses
        // the activity.
        actionListener?.onPanelOpened()
        AlertDialog.Builder(this)
            .setMessage(R.string.are_you_sure)
            .setNegativeButton(R.string.dialog_cancel) { it, _ ->
                actionListener?.onNoReturn()
                it.dismiss()
            }
            .setPositiveButton(R.string.dialog_leave) { it, _ ->
                actionListener?.onYesCancel()
                actionListener?.onPanelClosed()
                dismissActivity()
            }
            .show()
    }

    @Deprecated("This is no longer used")
    override fun setHeaderOpacity(opacity: Float) {
    }

    @Deprecated("This is no longer used")
    override fun showHeaderTitle() {
    }

    @Deprecated("This is no longer used")
    override fun hideHeaderTitle() {
    }

    override fun hideHeaderNoAnimation() {
        // Stops any running header animation and forgets it before resizing.
        headerAnimation?.cancel()
        headerAnimation = null
        // Throws when the header container or its layout params are missing.
        val params = snowballHeaderContainer?.layoutParams!!
        // Remember the height so showHeaderNoAnimation() can restore it
        if (params.height != 0) {
            previousHeaderHeight = params.height
        }
        // Example: a 56px header stores 56 and drops to 0; a second hide sees 0 and keeps the
        // stored 56.
        params.height = 0
        snowballHeaderContainer?.layoutParams = params
        // INVISIBLE rather than GONE, which showHeader still treats as not visible and animates
        // back.
        snowballHeaderContainer?.visibility = View.INVISIBLE
    }
    
    protected fun useThirdLevelAnimationsOnExit() {
        setThirdLevelEntryExitAnimations()
    }

    @Deprecated("This is no longer used")
    override fun hideHeaderDivider() {
    }

    @Deprecated("This is no longer used")
    override fun showHeaderDivider() {
    }

    override fun showHeader() {
        headerAnimation?.cancel()
        // Animates only when the container is not VISIBLE; the end listener then restores the
        // saved height and the visibility.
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
            // Stored so that a later show or hide call can cancel it.
            headerAnimation = set
        }
    }

    /**
     * JvmOverloads also gives Java callers a no-argument version that focuses the title.
     */
    @JvmOverloads
    fun showHeaderNoAnimation(focusTitleForAccessibility: Boolean = true) {
        headerAnimation?.cancel()
        headerAnimation = null
        val params = snowballHeaderContainer?.layoutParams!!
        // Continuing the example, the stored 56 is restored and then cleared to 0.
        if (previousHeaderHeight != 0) {
            params.height = previousHeaderHeight
        }
        // The saved height is consumed here, so it only holds a value between a hide and the next
        // show. Without a saved height, the current height is kept.
        previousHeaderHeight = 0
        snowballHeaderContainer?.layoutParams = params
        snowballHeaderContainer?.visibility = View.VISIBLE
        if (focusTitleForAccessibility) {
            snowballHeader?.focusTitleInAccessibilityMode()
        }
    }

    override fun hideHeader() {
        headerAnimation?.cancel()
        // Animates only a visible header; the end listener collapses it to zero height and saves
        // the old height.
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

    fun hideToolbarBackground() {
        // The toolbar background becomes transparent, and the container's state list animator is
        // removed, so view state changes no longer animate its properties.
        snowballHeader?.toolbar?.setBackgroundColor(
            ContextCompat.getColor(this, R.color.transparent)
        )
        snowballHeaderContainer?.stateListAnimator = null
    }

    companion object {
        /**
         * Bundle keys shared by onSaveInstanceState and onCreate.
         */
        private const val STATE_PARENT_CLASS = "parent_class"
        private const val STATE_CONFIRM_ENABLED = "confirm_enabled"
        private const val STATE_PREVIOUS_HEADER_HEIGHT = "previous_header_height"
    }
}
