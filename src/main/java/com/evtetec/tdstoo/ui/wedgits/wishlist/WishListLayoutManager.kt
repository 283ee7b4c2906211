/*
 * Lays out the wish list on a grid of gridSpan columns, sizing each item from its adapter view
 * type.
 */
package com.evtetec.tdstoo.ui.wedgits.wishlist

import app.adapter.WishListAdapter
import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

class WishListLayoutManager(
    context: Context?,
    private val gridSpan: Int,
    private val adapter: WishListAdapter,
) : GridLayoutManager(context, gridSpan) {
    init {
        setupSpanSizeLookup()
    }

    private fun setupSpanSizeLookup() {
        spanSizeLookup =
            object : SpanSizeLookup() {
                // Items of view type 2202 fill a single column; every other type spans the whole row.
                override fun getSpanSize(position: Int): Int =
                    when (adapter.getItemViewType(position)) {
                        // With gridSpan 2, two consecutive 2202 items share a row, while any other
                        // item takes a full row.
                        2202 -> 1
                        else -> gridSpan
                    }
            }
    }
}
