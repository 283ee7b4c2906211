/*
 * Declares what a stacked screen host offers its screens for driving one shared header toolbar:
 * its title, showing or hiding it with or without animation, the navigation icon, and
 * accessibility text. It also takes the confirm panel configuration and back stack change
 * callbacks, so an implementer is told whenever the fragment back stack changes.
 */
package com.evtetec.wdpro.support.activities

import android.graphics.drawable.Drawable
import android.view.View
import androidx.fragment.app.FragmentManager
import com.evtetec.wdpro.support.activities.confirm_panel.ConfirmPanelConfiguration
import com.evtetec.wdpro.support.widget.SnowballHeader

interface StackComponent : ConfirmPanelConfiguration, FragmentManager.OnBackStackChangedListener {
    fun setToolbarTitle(title: CharSequence)
    fun hideHeaderNoAnimation()
    fun hideHeader()
    fun showHeader()
    /**
     * The flag defaults to true, so callers that leave it out ask for title focus.
     */
    fun showHeaderNoAnimation(focusTitleForAccessibility: Boolean = true)

    /**
     * Disables navigation drawable changing state based on back stack.
     */
    fun disableAutoDismissNavigation()

    /**
     * Hides dismiss (close X icon) navigation drawable.
     */
    fun hideDismissNavigation()

    /**
     * Shows dismiss (close X icon) navigation drawable.
     */
    fun showDismissNavigation()

    fun setNavigationDrawable(d: Drawable?)

    fun setNavigationIcon(icon: Int)

    fun getToolbar(): SnowballHeader
    fun hideToolbarBackground()
    fun setContentDescription(contentDescription: CharSequence?)
    fun setTitleAndContentDescription(title: CharSequence?, contentDescription: CharSequence?)
    fun addToolbarRightView(view: View)
}
