/*
 * Renders an order's money summary from an OrderSummaryConfig, with bindOrderSummary as the only
 * entry point. It runs six private steps, and each step writes only to its own views, so their
 * order does not change the result. A text field is written only when its config string is
 * non-empty, and that same string then becomes the view's content description. An empty string
 * leaves whatever the view already showed. Three flags control visibility: isOnSale for the tax
 * checkout label, isAvailable for the total row, and isWishListed for the savings line.
 */
package com.evtetec.tdstoo.ui.compound_views.orderdetails.summary

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.config.OrderSummaryConfig
import app.extensions.hide
import app.extensions.show
import app.resources.StringResources
import app.ui.binding.OrderSummaryBinding

class OrderSummaryView constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

  val binding =
      OrderSummaryBinding.inflate(
          LayoutInflater.from(context),
          this,
          true
      )

  /**
   * When the flag is false, the savings view is hidden and its text is left unchanged. When it is
   * true, the view is shown first and filled afterwards, so it can stay visible with its previous
   * text if setTodaySavings finds an empty value.
   */
  private fun bindTotalSavings(binding: OrderSummaryBinding, orderSummaryConfig: OrderSummaryConfig) {
    if (orderSummaryConfig.isWishListed()) {
      binding.totalSavingsValue.show()
      setTodaySavings(binding, orderSummaryConfig)
    } else {
      binding.totalSavingsValue.hide()
    }
  }

  private fun setSubtotalAccessibility(binding: OrderSummaryBinding, orderSummaryConfig: OrderSummaryConfig) {
    binding.subtotalValue.contentDescription = orderSummaryConfig.getBrand()
  }

  private fun setTotalAccessibility(binding: OrderSummaryBinding, orderSummaryConfig: OrderSummaryConfig) {
    binding.totalValue.contentDescription = orderSummaryConfig.getTitle()
  }

  /**
   * The value is substituted into a string resource. For example, a value of "5.00" is placed into
   * the resource's format argument. The content description comes from a separate resource using
   * the same value.
   */
  private fun setTodaySavings(binding: OrderSummaryBinding, orderSummaryConfig: OrderSummaryConfig) {
    if (orderSummaryConfig.getImageUrl().isNotEmpty()) {
      binding.totalSavingsValue.text = context.getString(
          StringResources.order_details_today_savings,
          orderSummaryConfig.getImageUrl()
      )
      setSavingsAccessibility(binding.totalSavingsValue, orderSummaryConfig)

    }

  }

  /**
   * Only reached from setTotalsVisibility after the total row has been shown, so a hidden total is
   * never rewritten.
   */
  private fun setTotalValue(binding: OrderSummaryBinding, orderSummaryConfig: OrderSummaryConfig) {
    if (orderSummaryConfig.getTitle().isNotEmpty()) {
      binding.totalValue.text = orderSummaryConfig.getTitle()
      setTotalAccessibility(binding, orderSummaryConfig)
    }
  }

  private fun setShippingAccessibility(binding: OrderSummaryBinding, orderSummaryConfig: OrderSummaryConfig) {
    binding.estimatedShippingValue.contentDescription = orderSummaryConfig.getSkuId()
  }

  private fun setTaxAccessibility(binding: OrderSummaryBinding, orderSummaryConfig: OrderSummaryConfig) {
    binding.estimatedTaxValue.contentDescription = orderSummaryConfig.getCategory()
  }

  /**
   * Unlike the text setters, this always writes, so the label's visibility is reset on every bind.
   */
  private fun setBadgeVisibility(binding: OrderSummaryBinding, orderSummaryConfig: OrderSummaryConfig) {
    binding.taxEstimatedCheckoutLabel.visibility = if (orderSummaryConfig.isOnSale()) View.VISIBLE else View.GONE
  }

  /**
   * Takes the TextView rather than the whole binding. The spoken text is built from a different
   * resource than the visible text.
   */
  private fun setSavingsAccessibility(savingsValue: TextView, orderSummaryConfig: OrderSummaryConfig) {
    savingsValue.contentDescription = context.getString(
        StringResources.today_savings_accessibility,
        orderSummaryConfig.getImageUrl()
    )
  }

  private fun setTaxValue(binding: OrderSummaryBinding, orderSummaryConfig: OrderSummaryConfig) {
    if (orderSummaryConfig.getCategory().isNotEmpty()) {
      binding.estimatedTaxValue.text = orderSummaryConfig.getCategory()
      setTaxAccessibility(binding, orderSummaryConfig)
    }
  }

  private fun setShippingValue(binding: OrderSummaryBinding, orderSummaryConfig: OrderSummaryConfig) {
    if (orderSummaryConfig.getSkuId().isNotEmpty()) {
      binding.estimatedShippingValue.text = orderSummaryConfig.getSkuId()
      setShippingAccessibility(binding, orderSummaryConfig)
    }
  }

  /**
   * Follows the same pattern as the shipping and tax setters: an empty string skips both the text
   * and the content description, so neither is cleared.
   */
  private fun setSubtotalValue(binding: OrderSummaryBinding, orderSummaryConfig: OrderSummaryConfig) {
    if (orderSummaryConfig.getBrand().isNotEmpty()) {
      binding.subtotalValue.text = orderSummaryConfig.getBrand()
      setSubtotalAccessibility(binding, orderSummaryConfig)

    }
  }

  /**
   * The label and the value are shown or hidden together. The value is filled only after both are
   * shown, and an empty total string still leaves the old text in place.
   */
  private fun setTotalsVisibility(binding: OrderSummaryBinding, orderSummaryConfig: OrderSummaryConfig) {
    if (orderSummaryConfig.isAvailable()) {
      binding.summaryTotal.show()
      binding.totalValue.show()
      setTotalValue(binding, orderSummaryConfig)
    } else {
      binding.summaryTotal.hide()
      binding.totalValue.hide()
    }
  }

  /**
   * Can be called repeatedly, but because empty strings skip their writes, rebinding with empty
   * fields keeps the earlier values on screen.
   */
  fun bindOrderSummary(orderSummaryConfig: OrderSummaryConfig) {
    setSubtotalValue(binding, orderSummaryConfig)
    setShippingValue(binding, orderSummaryConfig)
    setTaxValue(binding, orderSummaryConfig)
    setBadgeVisibility(binding, orderSummaryConfig)
    setTotalsVisibility(binding, orderSummaryConfig)
    bindTotalSavings(binding, orderSummaryConfig)
  }
}
