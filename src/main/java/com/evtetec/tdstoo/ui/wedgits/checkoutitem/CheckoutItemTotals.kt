/*
 * Shows a basket's price breakdown: subtotal, total savings, shipping and handling, shipping
 * savings, sales tax and grand total. setSummary is the entry point. It takes values from the
 * basket and its ocapiBasketSummary, turns them into text with toString, and passes them to the
 * single-field setters. The two savings rows are shown only when their amount is not
 * ProductPrice.ZERO. The public setters can also be called on their own to change one field.
 */
package com.evtetec.tdstoo.ui.wedgits.checkoutitem

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.LayoutCheckoutItemTotalsBinding
import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiBasket
import com.evtetec.tdstoo.network.models.product.price.Price
import com.evtetec.tdstoo.network.models.product.price.ProductPrice

class CheckoutItemTotals(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

  private val totalPriceView: TextView
  private val subtotalPriceView: TextView
  private val totalSavingsView: TextView
  private val totalSavingsPriceView: TextView
  private val shippingHandlingPriceView: TextView
  private val shippingSavingsView: TextView
  private val shippingSavingsPriceView: TextView
  private val salesTaxPriceView: TextView

  init {
    val layout = LayoutCheckoutItemTotalsBinding.inflate(LayoutInflater.from(context), this)

    subtotalPriceView = layout.tvSubtotalPrice
    totalSavingsView = layout.tvTotalSavings
    totalSavingsPriceView = layout.tvTotalSavingsPrice
    shippingHandlingPriceView = layout.tvShippingHandlingPrice
    shippingSavingsView = layout.tvShippingSavings
    shippingSavingsPriceView = layout.tvShippingSavingsPrice
    salesTaxPriceView = layout.tvSalesTaxPrice
    totalPriceView = layout.tvTotalPrice
  }

  /**
   * Subtotal, tax and grand total come from the summary object, while the discount, shipping
   * discount and shipping-handling amounts are read from the basket itself.
   */
  fun setSummary(basket: OcapiBasket) {
    with(basket) {
      ocapiBasketSummary.let { summary ->
        setSubTotalPrice(summary.originalSubtotal.toString())
        setTotalSavings(basket.discount)
        setShippingSavings(basket.shippingDiscount)
        setShippingHandlingPrice(basket.shippingHandling.toString())
        setSalesTaxPrice(summary.totalEstimatedTax.toString())
        setTotalPrice(summary.orderGrandTotal.toString())
      }
    }
  }

  /**
   * Inside run, this is the Boolean result of the zero check, so the label and price are hidden
   * together when savings are zero. Otherwise both are shown and the price is filled in. When
   * hidden, the earlier price text stays in the view but is not displayed.
   */
  private fun setTotalSavings(totalSavings: Price) = with(totalSavings) {
    isNonZeroPrice(this).run {
      setTotalSavingsVisibility(this)
      if (this) {
        // this@with points back to the Price, because the bare this here is the Boolean.
        setTotalSavingsPrice(this@with.toString())
      }
    }
  }

  /**
   * Uses Kotlin's != against ProductPrice.ZERO, so the result depends on how Price defines
   * equality.
   */
  private fun isNonZeroPrice(price: Price) = price != ProductPrice.ZERO

  private fun setShippingSavings(shippingSavings: Price) = with(shippingSavings) {
    isNonZeroPrice(this).run {
      setShippingSavingsVisibility(this)
      if (this) {
        setShippingSavingsPrice(shippingSavings.toString())
      }
    }
  }

  fun setTotalPrice(text: String) = run { totalPriceView.text = text }

  fun setSubTotalPrice(text: String) = run { subtotalPriceView.text = text }

  fun setTotalSavingsPrice(text: String) = run { totalSavingsPriceView.text = text }

  fun setShippingHandlingPrice(text: String) = run { shippingHandlingPriceView.text = text }

  /**
   * GONE removes the label and price from layout, so the rows below move up and no blank gap is
   * left.
   */
  fun setShippingSavingsVisibility(isVisible: Boolean) = with(if (isVisible) View.VISIBLE else View.GONE) {
    shippingSavingsView.visibility = this
    shippingSavingsPriceView.visibility = this
  }

  fun setShippingSavingsPrice(text: String) = run { shippingSavingsPriceView.text = text }

  fun setSalesTaxPrice(text: String) = run { salesTaxPriceView.text = text }

  fun setTotalSavingsVisibility(isVisible: Boolean) = with(if (isVisible) View.VISIBLE else View.GONE) {
    totalSavingsView.visibility = this
    totalSavingsPriceView.visibility = this
  }
}
