/*
 * Drives the totals drawer held by the binding from the list's scrolling: once scrolling stops
 * with the list unable to move further down, the drawer's layout is refreshed, and an upward
 * scroll while the last item is visible dismisses it.
 */
package com.evtetec.tdstoo.ui.activities.mybag

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.BagBinding

class BottomDrawerScrollListener(private val fragment: BagBinding?) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        onScrolledUpAtEnd(recyclerView, dy)
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        onIdleAtEnd(recyclerView, newState)
    }

    private fun onIdleAtEnd(recyclerView: RecyclerView, newState: Int) {
        if (!recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
            fragment?.totalsDrawer?.refreshLayout()
        }
    }

    private fun onScrolledUpAtEnd(recyclerView: RecyclerView, dy: Int) {
        // This cast requires a LinearLayoutManager; any other layout manager makes it throw.
        val layoutManager: LinearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
        val totalItemCount: Int = layoutManager.itemCount
        // With an empty list itemCount is 0 and findLastVisibleItemPosition returns NO_POSITION
        // (-1), so this is still true.
        val isLastItemVisible = layoutManager.findLastVisibleItemPosition() == totalItemCount - 1
        if (dy < 0 && isLastItemVisible) {
            fragment?.totalsDrawer?.dismiss()
        }
    }

}
