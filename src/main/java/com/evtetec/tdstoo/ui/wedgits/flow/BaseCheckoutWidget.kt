/*
 * Abstract base for checkout step screens that manages the shared parts around their content: a
 * toolbar with back navigation, a loader overlay and a global error layout. Subclasses must assign
 * the lateinit views and the accessibility manager before these methods run. They must also call
 * setupNavigation so toolbar back taps reach navigationCallback. Back-button state, guest entry
 * and errors arrive through the FlowView and FlowErrorHandler overrides; guest entry hides the
 * toolbar and then hands off to onGuestEntryChanged.
 */
package com.evtetec.tdstoo.ui.wedgits.flow

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import app.resources.MipmapResources
import app.ui.interaction.DeviceUtils2
import com.evtetec.tdstoo.managers.accessibility.IAccessibilityManager
import com.evtetec.tdstoo.ui.wedgits.GlobalErrorLayout
import com.evtetec.tdstoo.ui.wedgits.ShopDisneyLoader

abstract class BaseCheckoutWidget
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CoordinatorLayout(context, attrs, defStyleAttr), FlowView , FlowErrorHandler {

    protected lateinit var shopDisneyLoader: ShopDisneyLoader
    protected lateinit var globalErrorLayout: GlobalErrorLayout
    protected lateinit var toolbar: Toolbar
    protected lateinit var toolbarDivider: View
    protected lateinit var closeAccessibility: View
    protected var isEntryScreen = false

    protected lateinit var accessibilityManager: IAccessibilityManager
    // The private setter means this changes only through setBackButtonEnable, which also swaps the
    // toolbar icon.
    var isBackButtonEnabled: Boolean = true
        private set

    var navigationCallback: NavigationCallback? = null

    interface NavigationCallback {
        fun onStepChanged(currentStepIndex: Int)
        fun onBackClicked()
    }

    interface CheckoutProgressListener {
        fun showCheckoutProgress(isScrollToTopNeeded: Boolean = false)
        fun hideCheckoutProgress(listener: ShopDisneyLoader.OnChangeStateListener? = null)
    }

    interface VisibilityListener {
        fun onVisibilityChanged(isVisible: Boolean)
    }

    companion object

    private fun updateNavigationIcon(isEnabled: Boolean) {
        // Disabling removes the navigation icon entirely instead of showing a disabled one.
        toolbar.navigationIcon = if (isEnabled) ContextCompat.getDrawable(context, MipmapResources.back_nav) else null
    }


    private fun setToolbarVisibility(isVisible: Boolean) {
        val visibility = if (isVisible) View.VISIBLE else View.GONE
        toolbar.visibility = visibility
        toolbarDivider.visibility = visibility
    }

    fun isContentEnabled(): Boolean {
        // Returns false in payment mode or while the back button is disabled.
        return !isPaymentMode() && isBackButtonEnabled
    }

    abstract fun isPaymentMode(): Boolean

    abstract fun bindContent()

    fun hideLoader(listener: ShopDisneyLoader.OnChangeStateListener? = null) = shopDisneyLoader.hide(listener)

    protected fun setupNavigation() {
        toolbar.setNavigationOnClickListener {
            navigationCallback?.onBackClicked()
        }
    }

    protected fun updateCloseAccessibility(isGuestEntry: Boolean) {
        // Visible only when accessibility is not disabled and the screen is a guest entry; every
        // other combination hides it.
        closeAccessibility.visibility = if (accessibilityManager.isAccessibilityDisabled || !isGuestEntry) View.GONE else View.VISIBLE
    }

    protected fun hideGlobalError() {
        globalErrorLayout.enableLinks()
    }

    protected fun centerLoader() {
        // Converts 30dp to pixels and sets it as the loader's elevation on a clone of its parent's
        // constraints. The cast requires the loader's direct parent to be a ConstraintLayout, or
        // it throws ClassCastException.
        val px = DeviceUtils2.dpToPx(shopDisneyLoader.context, 30)
        val set = ConstraintSet()
        val constraintSet = shopDisneyLoader.parent as ConstraintLayout
        set.clone(constraintSet)
        set.setElevation(shopDisneyLoader.id, px.toFloat())
        set.applyTo(constraintSet)
    }

    fun setContentHidden(hidden: Boolean) {
        shopDisneyLoader.show(hidden)
    }

    abstract fun onLayoutChanged()

    abstract fun onGuestEntryChanged(isGuestEntry: Boolean)

    override fun setLoading(withAnimation: Boolean) {
        globalErrorLayout.hideWithAnimation(withAnimation)
    }

    override fun setErrorListener(errorData: GlobalErrorLayout.ErrorData) {
        globalErrorLayout.showError(errorData)
    }

    override fun setBackButtonEnable(isEnable: Boolean) {
        isBackButtonEnabled = isEnable
        updateNavigationIcon(isEnable)
    }

    override fun setGuestEntryPointView(isGuestEntry: Boolean) {
        // The flag is stored before onGuestEntryChanged, so subclasses that read isEntryScreen
        // there see the new value. The toolbar is shown only for non-guest entry.
        isEntryScreen = isGuestEntry
        setToolbarVisibility(!isGuestEntry)
        onGuestEntryChanged(isGuestEntry)
    }
}
