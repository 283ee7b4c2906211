/*
 * Header for the order history screen, showing a title and a bag icon with an item count, and
 * forwarding taps to an OrderHistoryListener. bind stores the data and the listener and wires up
 * the click handlers, so it has to run before any tap. The handlers read the lateinit listener and
 * would throw if it were still unset.
 */
package com.evtetec.tdstoo.ui.compound_views.orderhistory.header

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import listeners.OrderHistoryListener

import app.ui.binding.OrderHistoryHeaderBinding

import app.extensions.hide
import app.extensions.show

class OrderHistoryHeaderView : ConstraintLayout {

    private val binding: OrderHistoryHeaderBinding
    private lateinit var headerData: OrderHistoryHeaderModel.Data
    private lateinit var listener: OrderHistoryListener

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = OrderHistoryHeaderBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * A tap on the icon's animation view and a tap caught by the icon's own click listener both
     * report onBagClicked. The separate bag button reports onBagIconClicked instead.
     */
    private fun onLottieClicked(view: View) = listener.onBagClicked()

    private fun onBagIconClicked(view: View) = listener.onBagIconClicked()

    private fun setupBagIconClick() = binding.bagButton.setOnClickListener(::onBagIconClicked)

    private fun bindTitle() {
        binding.titleView.text = headerData.title
    }

    fun bind(headerData: OrderHistoryHeaderModel.Data, listener: OrderHistoryListener) {
        this.headerData = headerData
        this.listener = listener

        bindTitle()
        setupBagIconClick()
        setBagButtonClickListener()
        setTextVisibility(headerData.visibility)
    }

    fun setBagCount(bagIconCount: Int) {
        binding.bagIconView.setCount(bagIconCount)


        // Registered again on every count update, replacing the earlier listener. A tap here
        // before bind would throw, because the listener is not yet set.
        binding.bagIconView.lottieView.setOnClickListener(::onLottieClicked)
    }

    fun setBagButtonClickListener() = binding.bagIconView.setBagIconClickListener {
        listener.onBagClicked()
    }

    fun setTextVisibility(visibility: Boolean) {
        val titleView = binding.titleView
        when {
            visibility -> titleView.show()
            else -> titleView.hide()
        }
    }

    fun setBasketItemCount(basketItemCount: Int) {
        binding.bagIconView.apply {
            // Unlike setBagCount, this also enables the icon before setting the count.
            isEnabled = true
            setCount(basketItemCount)
        }
    }

    fun resetBagIcon() = binding.bagIconView.hideBagCount()
}
