/*
 * Sets how many grid columns each item in the browse list occupies, based on the item's view type
 * from the adapter and the span count given at construction.
 */
package com.evtetec.tdstoo.ui.wedgits.categories

import app.adapter.BrowseTabAdapter
import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

class CategoriesLayoutManager(
  context: Context?,
  private val gridSpan: Int,
  private val browseAdapter: BrowseTabAdapter,
) : GridLayoutManager(context, gridSpan) {

  private val isSingleColumn: Boolean
    get() = gridSpan == 1

  /**
   * The lookup is installed during construction, so it is in place before the first layout pass
   * asks for span sizes.
   */
  init {
    configureSpanSizeLookup()
  }

  private fun configureSpanSizeLookup() {
    spanSizeLookup = object : SpanSizeLookup() {
      override fun getSpanSize(position: Int): Int =
        when {
          // GridLayoutManager rejects a span size larger than the span count, so a single column
          // forces every item to 1. For example, an item of type 2004 in a one-column grid still
          // gets 1.
          isSingleColumn -> 1
          // These view types take two spans
          browseAdapter.getItemViewType(position).let { it == 2002 || it == 2004 || it == 2005 } -> 2
          else -> 1
        }
    }
  }
}
