/*
 * Provides a reusable, subclassable checkout row with three text cells and a forward arrow. Its
 * accessibility description joins a string resource with the current text of the second and third
 * cells.
 */
package com.evtetec.tdstoo.ui.wedgits.checkoutitem

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.CheckoutItemTwoCellsThreeTextBinding

open class CheckoutItemTwoCellsThreeTextView(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs) {

  /**
   * These fields are protected vars so subclasses can reach or replace the inflated views.
   */
  protected var text1: TextView
  protected var text2: TextView
  protected var text3: TextView
  protected var arrow: ImageView

  init {
    val layout = CheckoutItemTwoCellsThreeTextBinding.inflate(LayoutInflater.from(context), this)
    text1 = layout.tvCell1
    text2 = layout.tvCell2
    text3 = layout.tvCell3
    arrow = layout.imgArrowForward
  }

  fun setText1(text: String) = run {
    text1.text = text
  }
  fun setText2(text: String) = run {
    text2.text = text
  }
  fun setText3(text: String) = run {
    text3.text = text
  }

  /**
   * Reads text2 and text3 when called, so it should run after setText2 and setText3. For example,
   * a resource "Shipping" with cells "Standard" and "$5" gives "Shipping. Standard $5". text1 is
   * left out of the description.
   */
  open fun setAccessibilityDescription(resId: Int) =
      with(context.getString(resId) + "." + " " + text2.text + " " + text3.text) {
        contentDescription = this
      }
}
