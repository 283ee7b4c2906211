/*
 * Builds a checkout row with a title and a subtitle, filled through plain setters, and passes its
 * accessibility text to a shared helper.
 */
package com.evtetec.tdstoo.ui.wedgits.checkoutitem

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.CheckoutItemBinding
import com.evtetec.tdstoo.utils.accessibility.AccessibilityUtils

class CheckoutItemView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

  private val titleView: TextView
  private val subtitleView: TextView

  init {
    // The title and subtitle are kept as fields so the setters do not have to look them up again.
    val layout = CheckoutItemBinding.inflate(LayoutInflater.from(context), this)
    titleView = layout.tvTitle
    subtitleView = layout.tvSubtitle
  }

  /**
   * Sets only the accessibility text, using AccessibilityUtils.addButtonSuffix; the displayed
   * title and subtitle stay as they are.
   */
  fun setAccessibilityText(accessibilityText: String) {
    AccessibilityUtils.addButtonSuffix(this, accessibilityText)
  }

  fun setTitle(title: String) {
    titleView.text = title
  }

  fun setSubtitle(subtitle: String) {
    subtitleView.text = subtitle
  }
}
