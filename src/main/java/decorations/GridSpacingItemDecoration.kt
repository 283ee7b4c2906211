package decorations

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resources.DimenIds

/**
 * Spacing of the wish list grid: tiles that take one of spanCount columns get the default item
 * margin on the grid's outer edges and half the inner margin between neighbouring columns.
 * Full-width rows (toolbar, header, recommendations) keep their own offsets.
 */
class GridSpacingItemDecoration(private val spanCount: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val params = view.layoutParams as? GridLayoutManager.LayoutParams ?: return
        if (spanCount < 1 || params.spanSize != 1) return
        val outerMargin = view.resources.getDimensionPixelOffset(DimenIds.wish_list_default_item_margin)
        val innerMargin = view.resources.getDimensionPixelOffset(DimenIds.wish_list_inner_half_item_margin)
        val column = params.spanIndex
        outRect.left = if (column == 0) outerMargin else innerMargin
        outRect.right = if (column == spanCount - 1) outerMargin else innerMargin
        outRect.bottom = outerMargin
    }
}
