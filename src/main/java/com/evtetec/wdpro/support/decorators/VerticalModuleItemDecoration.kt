/*
 * Converts four dp spacing values to whole pixels once, at construction, and then sets each item's
 * offsets on every layout pass of the RecyclerView. Items whose adapter view type maps to the
 * vertical-module template get only half the bottom margin and no other spacing. All other items
 * get the full margin on every side. The adapter's view type is used as an index into
 * CardItem.Template, so the adapter must return template ordinals.
 */
package com.evtetec.wdpro.support.decorators

import android.content.Context
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.wdpro.support.dashboard.CardAdapter
import com.evtetec.wdpro.support.dashboard.CardItem

/**
 * Adds spacing (given in dp) around card items; vertical modules only get half of the bottom spacing.
 */
class VerticalModuleItemDecoration(
    private val context: Context,
    private val verticalSpaceHeightTop: Float = 0f,
    private val verticalSpaceHeightBottom: Float = 0f,
    private val horizontalSpaceHeightLeft: Float = 0f,
    private val horizontalSpaceHeightRight: Float = 0f,
    private val cardAdapter: CardAdapter
) : RecyclerView.ItemDecoration() {

    /**
     * Pixel margins, assigned in init from the dp arguments and only read afterwards.
     */
    private var marginTop: Int

    private var marginLeft: Int

    private var marginRight: Int

    private var marginBottom: Int

    init {
        context.resources.displayMetrics.also {
            // applyDimension returns a float and toInt truncates it, so 5dp at a density of 2.625
            // gives 13.125, which becomes 13 pixels.
            marginTop = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, verticalSpaceHeightTop, it
            ).toInt()

            marginLeft = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, horizontalSpaceHeightLeft, it
            ).toInt()

            marginRight = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, horizontalSpaceHeightRight, it
            ).toInt()

            marginBottom = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, verticalSpaceHeightBottom, it
            ).toInt()
        }
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        parent.getChildAdapterPosition(view).also {
            // Views that are being removed or are not yet bound report NO_POSITION, so their
            // offsets stay as super left them.
            if (it == RecyclerView.NO_POSITION) return
            val itemViewType = cardAdapter.getItemViewType(it)
            // values()[itemViewType] throws if the view type is negative or past the last
            // template.
            if (CardItem.Template.values()[itemViewType] == CardItem.Template.VERTICAL_MODULE) {
                // Clears whatever super set, so only the bottom offset remains for vertical
                // modules.
                outRect.setEmpty()
                // Integer division halves the margin rounding down, so a 21 pixel margin gives 10.
                outRect.also { itModified -> itModified.bottom = marginBottom / 2 }
            } else {
                // Every side is assigned here, so nothing from super survives for other templates.
                outRect.also { itModified ->
                    itModified.bottom = marginBottom
                    itModified.top = marginTop
                    itModified.left = marginLeft
                    itModified.right = marginRight
                }
            }
        }
    }
}
