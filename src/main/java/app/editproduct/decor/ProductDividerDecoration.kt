/*
 * Adds spacing around the items of a product-editing RecyclerView list and draws separators
 * between them. getItemOffsets runs for each child and stores the child's adapter position, the
 * two spacing sizes and the divider drawable in fields. It then sets uniform or left-inset
 * offsets, a smaller top for the first item and a larger bottom for the last. onDraw reads the
 * stored divider and spacing, so no lines are drawn until getItemOffsets has run at least once.
 */
package app.editproduct.decor

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.resources.ColorResources
import app.resources.DimenIds
import app.resources.DrawableResources

class ProductDividerDecoration(
    private val editProductAdapter: ProductDetailAdapter
) : RecyclerView.ItemDecoration() {

    private var divider: Drawable? = null

    private var spacing: Int = 0

    private var sideSpacing: Int = 0

    /**
     * This holds the position from the latest getItemOffsets call. isSpecialViewType reads it, so
     * it must be set before applyItemOffsets runs.
     */
    private var position: Int = 0



    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        position = getChildPosition(parent, view)

        spacing = view.resources.getDimensionPixelSize(DimenIds.margin_30)
        sideSpacing = view.resources.getDimensionPixelSize(DimenIds.margin_20)

        // The drawable is loaded again on every offset pass. The single instance is shared by all
        // the lines in onDraw, and its bounds are reset before each draw.
        divider = ContextCompat.getDrawable(parent.context, DrawableResources.divider)

        applyItemOffsets(outRect)
        // These run after applyItemOffsets so they override its top and bottom values only for the
        // first and last adapter items.
        applyFirstItemTopOffset(outRect, view, parent)
        applyLastItemBottomOffset(outRect, view, parent)
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(canvas, parent, state)

        divider?.let {
            // Both sides are inset by margin_20, the same dimension as sideSpacing. For example, a
            // list 1080 pixels wide with a 60-pixel margin gets lines from 60 to 1020.
            val offset = parent.resources.getDimensionPixelSize(DimenIds.margin_20)
            val left = offset
            val right = parent.width - offset

            val childCount = parent.childCount
            for (i in 0 until childCount) {
                // The last visible child gets no line. This counts attached children, not adapter
                // items.
                if (i < childCount - 1) {
                    val child = parent.getChildAt(i)

                    // child.bottom excludes the decoration offsets. When both this item's bottom
                    // offset and the next item's top offset equal spacing, the one-pixel line
                    // falls in the middle of the gap.
                    val dividerTop = child.bottom + spacing
                    val dividerBottom = dividerTop + 1

                    it.setBounds(left, dividerTop, right, dividerBottom)
                    it.setTint(parent.context.getColor(ColorResources.colorDivider))
                    it.draw(canvas)
                }
            }
        }
    }

    private fun applyItemOffsets(outRect: Rect) {
        if (isSpecialViewType()) {
            applyLeftInsetOffsets(outRect)
        } else {
            applyUniformOffsets(outRect)
        }
    }

    private fun applyLeftInsetOffsets(outRect: Rect) {
        // Only the left side differs from applyUniformOffsets: sideSpacing from margin_20 replaces
        // spacing from margin_30.
        outRect.left = sideSpacing
        outRect.right = spacing
        outRect.top = spacing
        outRect.bottom = spacing
    }

    private fun applyUniformOffsets(outRect: Rect) {
        outRect.left = spacing
        outRect.right = spacing
        outRect.top = spacing
        outRect.bottom = spacing
    }

    private fun applyFirstItemTopOffset(
        outRect: Rect,
        view: View,
        parent: RecyclerView
    ) {
        if (isFirstItem(parent, view)) {

            outRect.top = view.resources.getDimensionPixelOffset(
                DimenIds.margin_12
            )
        }
    }

    private fun applyLastItemBottomOffset(
        outRect: Rect,
        view: View,
        parent: RecyclerView
    ) {
        if (isLastItem(parent, view)) {

            // The last adapter item gets margin_130 below it in place of spacing. The check
            // compares against the adapter's count, so a child that is last on screen but not in
            // the adapter keeps spacing.
            outRect.bottom = view.resources.getDimensionPixelOffset(
                DimenIds.margin_130
            )
        }
    }

    // Items of view type 2401 get the narrower left inset
    private fun isSpecialViewType(): Boolean =
        editProductAdapter.getItemViewType(position) == 2401

    private fun isFirstItem(
        parent: RecyclerView,
        view: View
    ): Boolean =
        parent.getChildAdapterPosition(view) == 0

    private fun isLastItem(
        parent: RecyclerView,
        view: View
    ): Boolean =
        parent.getChildAdapterPosition(view) ==
                getItemCount(parent) - 1

    /**
     * A missing adapter counts as zero items.
     */
    private fun getItemCount(parent: RecyclerView): Int =
        parent.adapter?.itemCount ?: 0

    private fun getChildPosition(
        parent: RecyclerView,
        view: View
    ): Int =
        parent.getChildAdapterPosition(view)

}
