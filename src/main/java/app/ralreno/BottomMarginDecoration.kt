/*
 * Adds a bottom offset, read from a dimension resource, only under the last adapter item of a
 * RecyclerView, so the list ends with extra space.
 */
package app.ralreno

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.resources.DimenIds

class BottomMarginDecoration : RecyclerView.ItemDecoration() {

    private var bottomMargin: Int = 0

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // The margin is read from resources again on every call, before the last-item check.
        bottomMargin = view.resources.getDimensionPixelOffset(DimenIds.recycler_view_bottom_margin)
        applyLastItemMargin(outRect, view, parent)
    }

    private fun applyLastItemMargin(outRect: Rect, view: View, parent: RecyclerView) {
        if (isLastItem(parent, view)) {
            outRect.bottom = bottomMargin
        }
    }

    private fun countItems(view: RecyclerView): Int = view.adapter?.itemCount ?: 0

    /**
     * With 5 items, only the child at adapter position 4 matches.
     */
    private fun isLastItem(view: RecyclerView, child: View): Boolean =
            view.getChildAdapterPosition(child) == countItems(view) - 1
}
