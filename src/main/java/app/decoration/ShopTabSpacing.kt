package app.decoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.resources.DimenIds

/**
 * Spaces the items of a horizontal shop tab carousel (shop tab modules, recently viewed,
 * recommendations): every item but the last gets the separation margin on its right.
 */
class ShopTabSpacing(context: Context) : RecyclerView.ItemDecoration() {

    private val separation = context.resources.getDimensionPixelSize(DimenIds.shop_tab_item_separation_margin)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val lastPosition = (parent.adapter?.itemCount ?: 0) - 1
        if (parent.getChildAdapterPosition(view) < lastPosition) {
            outRect.right = separation
        }
    }
}
