/*
 * Sets up the bag list when it is constructed: on tablets it adds bottom padding, and on every
 * device it attaches a decoration. The decoration spaces out the rows and draws a divider under
 * each visible child. getItemOffsets stores the spacing and divider drawable that onDraw later
 * reads, so no divider is drawn until offsets have been measured at least once.
 */
package com.evtetec.tdstoo.ui.activities.mybag

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import app.ui.interaction.DeviceUtils2
import app.resources.DimenIds
import app.resources.DrawableResources
import app.syritra.PurchaseWithPurchaseDelegate

class BagRecyclerSetup(bagRecyclerView: RecyclerView, bottomMargin: Int) {

    /**
     * The padding uses only the bottom edge and zeroes the other three, replacing any padding set
     * earlier.
     */
    init {
        if (DeviceUtils2.isTablet()) {
            applyBottomPadding(bagRecyclerView, bottomMargin)
        }
        addDecoration(bagRecyclerView)
    }

    private fun applyBottomPadding(bagRecyclerView: RecyclerView, bottomMargin: Int) {
        bagRecyclerView.setPadding(
            0,
            0,
            0,
            bottomMargin
        )
    }

    private fun addDecoration(
        bagRecyclerView: RecyclerView
    ) {

        val bagItemDecoration = createDecoration()
        bagRecyclerView.addItemDecoration(bagItemDecoration)
    }

    private fun createDecoration(): RecyclerView.ItemDecoration {
        return newDecoration()
    }

    private fun newDecoration(): BagItemDecoration {
        return BagItemDecoration()
    }

    class BagItemDecoration : RecyclerView.ItemDecoration() {
        private var divider: Drawable? = null
        private var spacing = 0

        /**
         * Both fields are re-read from resources on every call. onDraw depends on this because the
         * divider stays null until the first call here.
         */
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            spacing = view.resources.getDimensionPixelSize(DimenIds.dimen_20)
            divider = ContextCompat.getDrawable(parent.context, DrawableResources.bag_divider)
            val viewHolder = parent.getChildViewHolder(view)

            // Purchase-with-purchase rows get only vertical spacing, with no horizontal inset. All
            // other rows are inset on all four sides.
            if (viewHolder is PurchaseWithPurchaseDelegate.PurchaseWithPurchaseViewHolder) {
                outRect.setVerticalOffsets()
            } else {
                outRect.setDefaultOffsets(view)
            }
        }

        override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            super.onDraw(c, parent, state)

            divider?.let {
                val left = parent.resources.getDimensionPixelSize(DimenIds.bag_recycler_padding)
                // The right edge mirrors the left inset, so the divider is centered within the
                // recycler's width.
                val right = parent.width - left
                val childCount = parent.childCount
                for (i in 0 until childCount) {
                    val child = parent.getChildAt(i)

                    // The divider starts spacing pixels below the child. For example, a child
                    // bottom of 300, spacing of 40 and an intrinsic height of 2 give bounds from
                    // 340 to 342.
                    val top = child.bottom + spacing
                    val bottom = top + it.intrinsicHeight

                    it.setBounds(left, top, right, bottom)
                    it.draw(c)
                }
            }
        }

        private fun Rect.setDefaultOffsets(view: View) {
            left = view.resources.getDimensionPixelSize(DimenIds.bag_recycler_padding)
            right = view.resources.getDimensionPixelSize(DimenIds.bag_recycler_padding)
            top = view.resources.getDimensionPixelSize(DimenIds.dimen_20)
            bottom = view.resources.getDimensionPixelSize(DimenIds.dimen_20)
        }

        /**
         * Left and right keep the values RecyclerView passed in, which it resets to zero before
         * asking for offsets.
         */
        private fun Rect.setVerticalOffsets() {
            top = spacing
            bottom = spacing
        }
    }
}
