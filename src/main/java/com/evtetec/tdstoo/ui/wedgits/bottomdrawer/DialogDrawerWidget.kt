/*
 * Shows a drawer as a dialog-style panel instead of a sliding sheet: it opens and closes by
 * toggling view visibility with an alpha fade-in, and it has no peek or height limits. init hands
 * the inflated views to the base class, and setupDrawer applies only the DrawerConfig fields this
 * panel uses. refreshLayout and dismiss open and close the panel while informing
 * drawerStateListener and bottomDrawerBehavior. isExpanded reads the drawer's visibility, so it
 * reflects only what those two methods have done.
 */
package com.evtetec.tdstoo.ui.wedgits.bottomdrawer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.extensions.animateAlphaAppear
import app.extensions.hide
import app.extensions.show
import app.resources.StringResources
import app.ui.binding.WidgetDialogDrawerBinding
import drawer.config.DrawerConfig

class DialogDrawerWidget(context: Context, val attrs: AttributeSet) : BaseBottomDrawer(context, attrs) {
    private val binding = WidgetDialogDrawerBinding.inflate(LayoutInflater.from(context), this)
    private val contentBinding = binding.dialogContent
    private val headerView = contentBinding.drawerHeader
    private val drawer = binding.drawer

    init {
        bottomDrawerLayout = contentBinding.bottomDrawerContent
        bottomDrawerLayout?.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
        bottomDrawerLayout?.contentDescription = context.getString(StringResources.accessibility_drawer)
        drawerHeader = headerView
        headerTitle = headerView.binding.title
        shadowBackground = binding.shadowBackground
        fragmentContainer = contentBinding.fragmentBottomDrawerContent
        bottomDrawerContainer = contentBinding.bottomDrawerContainer
    }

    override fun setupDrawer(config: DrawerConfig) {
        drawerStateListener = config.getBottomSheetListener()
        setMaxWidth(config.getMaxWidth())
        setHeaderHidden(config.isFullHeight())
        setDrawerBackground(config.getBackgroundRes())
        setDismissible(config.isPeekEnabled())
        drawerShadow = config.getShadowResId()
        withShadow = config.isHidden()
        setFragment(config.getFragmentAttrs())
    }

    override fun dismiss() {
        // The listener hears onCollapse before the views are hidden, and bottomDrawerBehavior is
        // told last.
        drawerStateListener?.onCollapse()
        drawer.hide()
        shadowBackground.hide()
        bottomDrawerBehavior?.dismiss()
    }

    override fun isExpanded() = drawer.visibility == VISIBLE

    override fun refreshLayout() {
        updateShadowVisibility()
        drawerStateListener?.onExpand()
        // show comes before the fade so the view is already visible while its alpha animates in.
        drawer.show()
        drawer.animateAlphaAppear()
        bottomDrawerBehavior?.setDrawer(this)
    }
}
