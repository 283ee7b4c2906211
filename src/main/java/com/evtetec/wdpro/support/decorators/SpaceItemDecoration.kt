package com.evtetec.wdpro.support.decorators

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * This class aims to add space between items in a RecyclerView for both vertical and horizontal spacing
 * to the values passed in through the constructor in pixels. It will not center items, but will add space
 * between both items.
 */
class SpaceItemDecoration(
    private val verticalSpaceHeightTop: Int = 0,
    private val verticalSpaceHeightBottom: Int = 0,
    private val horizontalSpaceHeightLeft: Int = 0,
    private val horizontalSpaceHeightRight: Int = 0
) : RecyclerView.ItemDecoration() {

    /**
     * All four sides are assigned on every call, overwriting whatever the base call left. Adjacent
     * items get one item's bottom plus the next one's top, e.g. 8 + 8 = 16 px between them.
     */
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)

        outRect.bottom = verticalSpaceHeightBottom
        outRect.top = verticalSpaceHeightTop

        outRect.left = horizontalSpaceHeightLeft
        outRect.right = horizontalSpaceHeightRight
    }
}
