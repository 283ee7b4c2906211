/*
 * Bottom-drawer base built on CoordinatorLayout that holds a header, a shadow backdrop and a
 * fragment container, while subclasses supply setup, dismissal, the expanded check and relayout.
 * Subclasses must assign the lateinit views before any setter or helper runs, because withShadow,
 * withBackButton, withCloseButton and most helpers use them directly. The shadow's look depends on
 * two flags: withShadow chooses the tinted color, and dismissible decides whether a shadow-less
 * backdrop turns transparent or is hidden. ActionListener calls are passed on to drawerHeader.
 */
package com.evtetec.tdstoo.ui.wedgits.bottomdrawer

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentContainerView
import app.callback.ActionListener
import app.extensions.hide
import app.extensions.show
import app.resources.ColorResources
import app.resources.DimenResources
import com.evtetec.tdstoo.ui.compound_views.DrawerHeaderViewImp
import drawer.config.DrawerConfig
import drawer.config.DrawerFragmentAttrs

abstract class BaseBottomDrawer(context: Context, attrs: AttributeSet) : CoordinatorLayout(
  context,
  attrs
), ActionListener {

  protected open var bottomDrawerLayout: LinearLayout? = null
  protected open var drawerHeight: Int = 0
  protected open var heightLimit: Int = DimenResources.one_hundred_width_percent
  protected open var drawerShadow: Int = ColorResources.drawer_background_shadow
  /**
   * The setter paints from the incoming value and reads dismissible at that moment, so call
   * setDismissible first; a later setDismissible does not repaint.
   */
  protected var withShadow: Boolean = false
    set(value) {
      setShadowColor(value)
      field = value
    }
  private var dismissible: Boolean = true
  private var headerHidden: Boolean = true

  /**
   * Forwarded to the header at once, so drawerHeader must already be initialized.
   */
  open var withBackButton: Boolean = false
    set(value) {
      drawerHeader.withBackButton = value
      field = value
    }
  open var withCloseButton: Boolean = false
    set(value) {
      drawerHeader.withCloseButton = value
      field = value
    }

  protected open lateinit var headerTitle: TextView
  protected open lateinit var drawerHeader: DrawerHeaderViewImp
  protected open lateinit var bottomDrawerContainer: ConstraintLayout
  protected open lateinit var fragmentContainer: FragmentContainerView
  protected open lateinit var shadowBackground: View
  open var bottomDrawerBehavior: BottomDrawerListener? = null
  open var drawerStateListener: BottomDrawerStateListener? = null

  /**
   * Installed by setDismissible(true), so a backdrop tap calls the subclass's dismiss().
   */
  private fun onShadowClick(drawer: BaseBottomDrawer, view: View) {
    drawer.dismiss()
  }

  private fun applyShadowColor() {
    shadowBackground.setBackgroundColor(ContextCompat.getColor(context, drawerShadow))
  }

  // Without a shadow, a dismissible drawer keeps a transparent backdrop that still catches taps.
  private fun resetShadowColor() {
    if (dismissible) {
      shadowBackground.setBackgroundColor(
        ContextCompat.getColor(
          context,
          ColorResources.transparent
        )
      )
    } else {
      shadowBackground.hide()
    }
  }

  private fun setShadowColor(withShadow: Boolean) {
    if (withShadow) {
      applyShadowColor()
    } else {
      resetShadowColor()
    }
  }

  open fun addHeaderContent(view: View) {
    drawerHeader.addContent(view)
  }

  /**
   * Replaces the container's layout params entirely, filling the parent with only a bottom margin;
   * for example, an offset of 48 leaves 48 px free below the fragment.
   */
  protected fun setExpandedOffset(expandedOffset: Int) {
    val params = ConstraintLayout.LayoutParams(
      ViewGroup.LayoutParams.MATCH_PARENT,
      ViewGroup.LayoutParams.MATCH_PARENT
    )
    params.setMargins(0, 0, 0, expandedOffset)
    fragmentContainer.layoutParams = params
  }

  abstract fun setupDrawer(drawerConfig: DrawerConfig)

  open fun resetHeader() {
    drawerHeader.clearContent()
  }

  abstract fun dismiss()

  open fun allowsSwipeDismiss(): Boolean = false

  abstract fun isExpanded(): Boolean

  /**
   * Edits the existing params in place without requesting layout, so the new height appears on the
   * next layout pass.
   */
  protected fun expandFully() {
    fragmentContainer.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
    bottomDrawerContainer.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
  }

  open fun setHeaderAction(behavior: () -> Unit) {
    drawerHeader.setBackClickListener(behavior)
  }

  abstract fun refreshLayout()

  protected fun updateShadowVisibility() {
    if (withShadow || dismissible) {
      shadowBackground.show()
    } else {
      shadowBackground.hide()
    }
  }

  protected fun shrinkToContent() {
    fragmentContainer.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
    bottomDrawerContainer.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
  }

  override fun onConfirm(behavior: () -> Unit) {
    drawerHeader.onConfirm(behavior)
  }

  /**
   * An empty title only hides the title view and does not clear the header's text; a non-empty one
   * is shown and forwarded.
   */
  override fun showMessage(title: String) {
    if (title.isEmpty()) {
      headerTitle.hide()
    } else {
      headerTitle.show()
      drawerHeader.showMessage(title)
    }
  }

  /**
   * Does nothing if bottomDrawerLayout or its params are null; the params are assigned back so the
   * view picks up the new height before requestLayout.
   */
  protected fun setContainerHeight(height: Int) {
    val params = bottomDrawerLayout?.layoutParams
    params?.height = height
    bottomDrawerLayout?.layoutParams = params
    bottomDrawerLayout?.requestLayout()
  }

  /**
   * A listener is added only when the value is true, but the flag is always stored because the
   * shadow helpers read it.
   */
  protected fun setDismissible(value: Boolean) {
    if (value) {
      shadowBackground.setOnClickListener { onShadowClick(this, it) }
    }
    this.dismissible = value
  }

  protected fun setDrawerBackground(@DrawableRes backgroundRes: Int) {
    bottomDrawerLayout?.background = ContextCompat.getDrawable(context, backgroundRes)
  }

  /**
   * The container takes the fragment's id before addFragment runs, so the fragment is added to
   * this container.
   */
  protected fun setFragment(drawerFragmentAttrs: DrawerFragmentAttrs) {
    fragmentContainer.id = drawerFragmentAttrs.fragmentId
    drawerFragmentAttrs.addFragment(fragmentContainer.id)
  }

  protected fun setHeaderHidden(value: Boolean) {
    if (value) {
      drawerHeader.hide()
    } else {
      drawerHeader.show()
    }
    this.headerHidden = value
  }

  fun setHeaderTitleStyle(@StyleRes styleRes: Int) {
    headerTitle.setTextAppearance(styleRes)
  }

  /**
   * Unlike setContainerHeight, this does not call requestLayout; assigning the params back is the
   * only trigger.
   */
  protected fun setMaxWidth(width: Int) {
    val params = bottomDrawerLayout?.layoutParams
    params?.width = width
    bottomDrawerLayout?.layoutParams = params
  }
}
