/*
 * Adds horizontal spacing between carousel items: every item gets a right offset, and in carousels
 * with more than five items the first item also gets a left offset.
 */
package ui.carousel

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.resources.DimenIds

class CarouselSpacingDecoration(
    context: Context
) : RecyclerView.ItemDecoration() {

    /**
     * Both margins are read once, as whole pixels, when the decoration is built.
     */
    private val rightMargin = context.resources.getDimensionPixelSize(DimenIds.image_carousel_right_separation_margin)
    private val leftMargin = context.resources.getDimensionPixelSize(DimenIds.image_carousel_left_separation_margin)

    private fun Rect.applyLeftMargin(position: Int) {
        // Only adapter position 0 gets the left offset; other items keep the left value of zero
        // set by the superclass call.
        if (position == 0) {
            left = leftMargin
        }
    }

    private fun Rect.applyRightMargin() {
        right = rightMargin
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // With no adapter attached, size is null and the offsets stay at zero.
        val size = parent.adapter?.itemCount
        val position = parent.getChildAdapterPosition(view)
        // Example: with 6 items the first gets left and right offsets and the rest only right;
        // with 5 items all get only the right offset.
        size?.let {
            with(outRect) {
                applyRightMargin()
                // the first item only gets a left margin in carousels with more than five items
                if (it > 5) {
                    applyLeftMargin(position)
                }
            }
        }
    }
}
