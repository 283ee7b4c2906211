/*
 * Builds a checkout row with two text cells that are set from string resource ids, plus a forward
 * arrow that can be hidden.
 */
package com.evtetec.tdstoo.ui.wedgits.checkoutitem

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.CheckoutItemTwoCellsBinding

class CheckoutItemTwoCellsView(context: Context, attrs: AttributeSet) :
  ConstraintLayout(context, attrs) {

  private val text1View: TextView
  private val text2View: TextView
  private val arrowView: ImageView

  init {
    val layout = CheckoutItemTwoCellsBinding.inflate(LayoutInflater.from(context), this)
    text1View = layout.tvCell1
    text2View = layout.tvCell2
    arrowView = layout.imgArrowForward
  }

  /**
   * Takes a resource id rather than a String, so the text is looked up from the view's resources.
   */
  fun setText1(textId: Int) {
    text1View.setText(textId)
  }

  fun setText2(textId: Int) {
    text2View.setText(textId)
  }

  /**
   * INVISIBLE keeps the arrow's space in the layout, so hiding it does not shift the text cells.
   */
  fun setArrowVisibility(isVisible: Boolean) = with(if (isVisible) View.VISIBLE else View.INVISIBLE) {
    arrowView.visibility = this
  }
}
