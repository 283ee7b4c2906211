/*
 * Shows a vertical list of payment methods. The constructor inflates the layout into this
 * ConstraintLayout and keeps its RecyclerView. setPaymentMethods then gives that RecyclerView a
 * linear layout manager and a new PaymentMethodsAdapter built from the given list.
 */
package com.evtetec.tdstoo.ui.compound_views.orderdetails.payment

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.PaymentCardListBinding
import payment.PaymentMethodConfig
import order.history.adapters.PaymentMethodsAdapter
import order.history.adapters.SpacingItemDecoration

class PaymentCardListView constructor(
    context: Context, attrs: AttributeSet?
  ) : ConstraintLayout(context, attrs) {

  private var binding: PaymentCardListBinding? = null
  private var recyclerView: RecyclerView? = null

  init {
    binding = PaymentCardListBinding.inflate(LayoutInflater.from(context), this)
    recyclerView = binding?.paymentCardRecyclerView
  }

  private fun setAdapter(paymentMethodConfig: List<PaymentMethodConfig>) {
    // The decoration is attached only when none is present, so repeated binds do not stack
    // spacing.
    if (recyclerView?.itemDecorationCount == 0) recyclerView?.addItemDecoration(SpacingItemDecoration())
    recyclerView?.adapter = PaymentMethodsAdapter(paymentMethodConfig)
  }

  /**
   * Safe to call again with a new list, because each call replaces both the layout manager and the
   * adapter instead of updating the old adapter. An empty list produces an empty list view.
   */
  fun setPaymentMethods(paymentMethodConfig: List<PaymentMethodConfig>) {
    recyclerView?.layoutManager = LinearLayoutManager(context)
    setAdapter(paymentMethodConfig)
  }
}
