/*
 * Gives franchise and category rows equal left and right insets, reading the size from a dimension
 * resource on each offset pass; any other row keeps the zero offsets RecyclerView passes in.
 */
package app.browse2

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.resources.DimenIds
import ui.adapters.CategoriesItemDelegate
import ui.adapters.FranchisesDelegate

class BrowseMarginDecoration(private val context: Context) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        when (parent.getChildViewHolder(view)) {
            is FranchisesDelegate.FranchisesViewHolder, is CategoriesItemDelegate.CategoriesViewHolder -> {
                applyMargin(outRect)
            }
        }
    }

    private fun applyMargin(outRect: Rect) {
        outRect.left = context.resources.getDimensionPixelOffset(DimenIds.browse_recycler_margin)
        // The right inset copies the left one just set above, so the two sides stay the same.
        outRect.right = outRect.left
    }
}
