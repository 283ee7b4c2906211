/*
 * getItemOffsets and onDraw both ask isDivided, so the strip reserved under a row and the icon
 * painted into it always match; onDraw fills the gap getItemOffsets leaves below each laid-out
 * child.
 */
package divider

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.indicator.StatusIndicator

/**
 * Draws the spec's icon as a divider, getIconRes() pixels high, under every row but the last, while
 * the spec is enabled.
 */
class DividerDecoration(private val spec: StatusIndicator) : RecyclerView.ItemDecoration() {

    private fun isDivided(view: View, parent: RecyclerView): Boolean {
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        // With five items, positions 0 to 3 get a divider and 4 does not; a missing adapter (count
        // 0) or a child without an adapter position gets none.
        return spec.isEnabled() && position != RecyclerView.NO_POSITION && position < count - 1
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (isDivided(view, parent)) {
            outRect.bottom = spec.getIconRes()
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (isDivided(child, parent)) {
                spec.getIcon().apply {
                    // Spans the padded width, starting at the child's bottom.
                    setBounds(parent.paddingLeft, child.bottom, parent.width - parent.paddingRight, child.bottom + spec.getIconRes())
                    draw(canvas)
                }
            }
        }
    }
}
