package app.decorations

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BrowseTabAdapter
import app.resources.DimenIds

/**
 * The tablet browse grid's gutter: category tiles (view type 2003) sharing a row get half the
 * browse margin on their inner sides, so two columns are split by one margin. Full-width rows
 * (franchises, modules, recently viewed) keep their own offsets.
 */
class BrowseGridDecoration(private val browseAdapter: BrowseTabAdapter) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION || browseAdapter.getItemViewType(position) != CATEGORY_VIEW_TYPE) return
        val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        if (spanCount < 2) return
        val halfGutter = view.resources.getDimensionPixelOffset(DimenIds.browse_recycler_margin) / 2
        val column = categoryIndex(position) % spanCount
        if (column > 0) outRect.left = halfGutter
        if (column < spanCount - 1) outRect.right = halfGutter
    }

    /** The tile's index among the category tiles directly before it. */
    private fun categoryIndex(position: Int): Int {
        var first = position
        while (first > 0 && browseAdapter.getItemViewType(first - 1) == CATEGORY_VIEW_TYPE) first--
        return position - first
    }

    private companion object {
        const val CATEGORY_VIEW_TYPE = 2003
    }
}
