/*
 * Reserves a gap after every RecyclerView item and paints a solid-color bar of the same thickness
 * into it. The constructor resolves the color and dimension resources to pixels once.
 * getItemOffsets then adds the thickness below each item for VERTICAL, or to its right for
 * HORIZONTAL. onDrawOver paints the bar for each attached child, inset at both ends by
 * paddingStart and paddingEnd. A VERTICAL list therefore gets horizontal lines, and a HORIZONTAL
 * list gets vertical ones.
 */
package com.evtetec.wdpro.support.decorators

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.HORIZONTAL
import androidx.recyclerview.widget.RecyclerView.VERTICAL

import com.evtetec.wdpro.support.R

/**
 * Customizable with thickness, color and start/end padding
 */
class RecyclerViewDivider(
    context: Context,
    private val orientation: Int = HORIZONTAL,
    @ColorRes colorResId: Int = R.color.transparent,
    @DimenRes thicknessResId: Int = R.dimen.recyclerview_divider_default_thickness,
    @DimenRes paddingStartResId: Int = R.dimen.zero_dimen,
    @DimenRes paddingEndResId: Int = R.dimen.zero_dimen) : RecyclerView.ItemDecoration() {

    /**
     * Pixel values fixed at construction; changing resources later has no effect on this instance.
     */
    private val divider: Drawable
    private val thickness: Int
    private val paddingStart: Int
    private val paddingEnd: Int

    init {

        // Only the two RecyclerView constants are accepted; any other value fails at construction.
        if (orientation != VERTICAL && orientation != HORIZONTAL) throw IllegalArgumentException("Invalid orientation. It should be either RecyclerView.VERTICAL or RecyclerView.HORIZONTAL")

        val styledAttributes = TypedValue()
        context.theme.resolveAttribute(android.R.attr.listDivider, styledAttributes, true)

        divider = ColorDrawable(ContextCompat.getColor(context, colorResId))
        // getDimensionPixelSize rounds to whole pixels and never returns 0 for a nonzero
        // dimension.
        thickness = context.resources.getDimensionPixelSize(thicknessResId)
        paddingStart = context.resources.getDimensionPixelSize(paddingStartResId)
        paddingEnd = context.resources.getDimensionPixelSize(paddingEndResId)
    }

    /**
     * Every item gets the gap, the last included. With thickness 2 in VERTICAL, each item's bottom
     * offset is 2 px.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) =
        if (orientation == VERTICAL) {
            outRect.set(0, 0, 0, thickness)
        } else {
            outRect.set(0, 0, thickness, 0)
        }

    /**
     * Drawing happens after the children are drawn, so a bar overlapping a child is painted on top
     * of it.
     */
    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) =
        if (orientation == VERTICAL) {
            drawVerticalDividers(c, parent)
        } else {
            drawHorizontalDividers(c, parent)
        }

    private fun drawHorizontalDividers(c: Canvas, parent: RecyclerView) {

        // In HORIZONTAL mode the start and end paddings inset the top and bottom. With parent
        // height 100, no parent padding, paddingStart 8 and paddingEnd 4, the bar spans y 8 to 96.
        val parentTop = parent.paddingTop + paddingStart
        val parentBottom = parent.height - parent.paddingBottom - paddingEnd

        val childCount = parent.childCount
        for (i in 0 until childCount) {

            val child = parent.getChildAt(i)
            // The cast holds for views that RecyclerView lays out, since their layout params are
            // RecyclerView.LayoutParams.
            val params = child.layoutParams as RecyclerView.LayoutParams

            // The bar starts just past the child's right margin, where the offset gap lies. With
            // right 200, rightMargin 10 and thickness 2, it spans x 210 to 212.
            val parentLeft = child.right + params.rightMargin
            val parentRight = parentLeft + thickness

            divider.setBounds(parentLeft, parentTop, parentRight, parentBottom)
            divider.draw(c)
        }
    }

    private fun drawVerticalDividers(c: Canvas, parent: RecyclerView) {

        // In VERTICAL mode the paddings inset the bar from the left and right edges instead.
        val left = parent.paddingLeft + paddingStart
        val right = parent.width - parent.paddingRight - paddingEnd

        val childCount = parent.childCount
        for (i in 0 until childCount) {

            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams

            // With bottom 300, bottomMargin 0 and thickness 2, the bar spans y 300 to 302.
            val top = child.bottom + params.bottomMargin
            val bottom = top + thickness

            divider.setBounds(left, top, right, bottom)
            divider.draw(c)
        }
    }
}
