/*
 * Shows a purchase-with-purchase module as a title, a subtitle and a list of items. bind fills all
 * three from the module and passes parentWidth to a new PurchaseWithPurchaseAdapter. The list's
 * spacing decoration and touch listener are set once, when the view is built.
 */
package com.evtetec.tdstoo.ui.wedgits.bag.pwp

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.tdstoo.network.models.pwp.PurchaseWithPurchaseModule
import com.evtetec.tdstoo.network.models.pwp.PurchaseWithPurchaseModuleItem
import app.ui.binding.PurchaseWithPurchaseBinding
import app.decoration.FranchiseTouchListener
import app.decoration.ShopTabSpacing
import app.syvidex.PurchaseWithPurchaseAdapter

class PurchaseWithPurchaseView constructor(
    context: Context,
) : ConstraintLayout(context) {

    private val binding: PurchaseWithPurchaseBinding = PurchaseWithPurchaseBinding.inflate(LayoutInflater.from(context), this, true)
    private val titleView: TextView = binding.title
    private val subtitleView: TextView = binding.subtitle
    private val recyclerView: RecyclerView = binding.recyclerView

    /**
     * Added once here, not in bind, so binding the view again does not stack spacing or touch
     * listeners on the same RecyclerView.
     */
    init {
        recyclerView.apply {
            addItemDecoration(ShopTabSpacing(this.context))
            addOnItemTouchListener(FranchiseTouchListener())
        }
    }

    private fun setItems(items: List<PurchaseWithPurchaseModuleItem>, parentWidth: Int) {
        // A fresh adapter on each bind replaces the previous items wholesale.
        recyclerView.adapter = PurchaseWithPurchaseAdapter(items, parentWidth)
    }

    private fun setSubtitleText(text: String?) {
        subtitleView.text = text
    }

    private fun setTitleText(text: String?) {
        titleView.text = text
    }

    fun bind(data: PurchaseWithPurchaseModule, parentWidth: Int) {
        importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
        setTitleText(data.getTitle())
        setSubtitleText(data.subtitle)
        setItems(data.getItemList(), parentWidth)
    }

    fun setContainerBackground(background: Drawable) {
        // The background goes on the binding's root rather than on this layout.
        binding.root.background = background
    }
}
