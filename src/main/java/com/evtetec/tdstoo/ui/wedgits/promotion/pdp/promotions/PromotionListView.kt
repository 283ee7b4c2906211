/*
 * Container that shows a vertical list of promotions in a RecyclerView. The spacing decoration is
 * added once at construction. Each showPromotions call installs a fresh LinearLayoutManager and a
 * new PromotionAdapter built from the given list, replacing any earlier ones.
 */
package com.evtetec.tdstoo.ui.wedgits.promotion.pdp.promotions

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.LayoutPromotionListViewBinding
import app.promotion.PromotionConfig
import adapter.PromotionAdapter
import adapter.PromotionSpacingDecoration

class PromotionListView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    private var binding: LayoutPromotionListViewBinding?
    private var recyclerView: RecyclerView?

    init {
        binding = LayoutPromotionListViewBinding.inflate(LayoutInflater.from(context), this)

        recyclerView = binding?.promotionRecyclerView
        // The decoration is added only in init, so calling showPromotions again does not stack
        // extra spacing.
        recyclerView?.addItemDecoration(PromotionSpacingDecoration())
    }

    private fun setAdapter(promotions: List<PromotionConfig>) {
        recyclerView?.adapter = PromotionAdapter(promotions)
    }

    fun showPromotions(promotions: List<PromotionConfig>) {
        // The layout manager is set before the adapter, so the list can be laid out as soon as the
        // adapter has items.
        recyclerView?.layoutManager = LinearLayoutManager(context)
        setAdapter(promotions)
    }
}
