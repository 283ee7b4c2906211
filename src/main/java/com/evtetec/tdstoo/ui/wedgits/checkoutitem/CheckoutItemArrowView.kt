/*
 * Builds a checkout row that shows one title from an inflated layout and sets its accessibility
 * text through a shared helper. Callers fill the row with setTitle and setAccessibilityText after
 * it is created.
 */
package com.evtetec.tdstoo.ui.wedgits.checkoutitem

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.LayoutCheckoutItemTextArrowBinding
import com.evtetec.tdstoo.utils.accessibility.AccessibilityUtils

class CheckoutItemArrowView(context: Context, attrs: AttributeSet) :
  ConstraintLayout(context, attrs) {

  private val titleView: TextView

  init {
    // Inflating with this view as the parent puts the layout's views inside this ConstraintLayout,
    // and only the title reference is kept.
    val layout = LayoutCheckoutItemTextArrowBinding.inflate(LayoutInflater.from(context), this)
    titleView = layout.tvTitle
  }

  /**
   * Passes this view and the caller's text to AccessibilityUtils.addButtonSuffix; the title text
   * is not used here.
   */
  fun setAccessibilityText(accessibilityText: String) {
    AccessibilityUtils.addButtonSuffix(this, accessibilityText)
  }

  fun setTitle(title: String) {
    titleView.text = title
  }
}
