/*
 * Shows the saved-for-later count and products, with a divider drawn under each row. bind sets the
 * count text, then setupList installs the divider decoration once, along with a vertical
 * LinearLayoutManager and a new SflAdapter over the products and their load listener. The
 * decoration's offset and drawing share its spacing and divider fields, which getItemOffsets fills
 * in before onDraw uses them.
 */
package com.evtetec.tdstoo.ui.wedgits.bag.safeforlater

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SaveForLaterBinding
import app.resources.DimenIds
import app.resources.DrawableResources
import app.resources.StringRes
import sfl.OnLoadSflListener
import sfl.SflAdapter
import app.viewtypes.SaveForLaterViewType

class SaveForLaterListView
    constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

        private val binding = SaveForLaterBinding.inflate(LayoutInflater.from(context), this, true)

        class DividerItemDecoration : RecyclerView.ItemDecoration() {

            private var divider: Drawable? = null

            private var spacing = 0

            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State,
            ) {
                // Loaded on every offset call. The reserved bottom space is the spacing plus the
                // divider's height: for example, 40 px of spacing and a 2 px divider leave 42 px
                // under each row.
                spacing = view.resources.getDimensionPixelSize(DimenIds.dimen_20)
                divider =
                    ContextCompat.getDrawable(parent.context, DrawableResources.bag_divider)
                outRect.set(0, 0, 0, spacing + (divider?.intrinsicHeight ?: 0))
            }

            override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
                super.onDraw(c, parent, state)

                // Until getItemOffsets has run, no divider is loaded and nothing is drawn.
                if (divider == null) {
                    return
                }

                val childCount = parent.childCount
                for (i in 0 until childCount) {
                    val child = parent.getChildAt(i)

                    // The divider sits below the spacing, inside the space reserved under the
                    // child: with the numbers above, it covers child.bottom + 40 to child.bottom +
                    // 42, across the full width.
                    val dividerTop = child.bottom + spacing
                    val dividerBottom = dividerTop + (divider?.intrinsicHeight ?: 0)

                    divider?.setBounds(0, dividerTop, parent.width, dividerBottom)
                    divider?.draw(c)
                }
            }
        }

        private fun getItemDecoration(): RecyclerView.ItemDecoration {
            return DividerItemDecoration()
        }

        private fun setupList(
            items: List<*>,
            onLoadSFLListener: OnLoadSflListener,
        ) {
            binding.sflRecyclerView.apply {
                // Rebinding reuses the RecyclerView, so adding the decoration only when none
                // exists keeps the offsets from doubling.
                if (itemDecorationCount == 0) addItemDecoration(getItemDecoration())
                layoutManager = LinearLayoutManager(context)
                adapter = SflAdapter(items, onLoadSFLListener)
            }
        }

        private fun setItemsCount(sflItemsCount: Int) {
            binding.sflItemsCount.apply {
                // The count serves as both the plural selector and the format argument.
                text = context.resources.getQuantityString(StringRes.items_my_bag, sflItemsCount, sflItemsCount)
            }
        }

        fun bind(viewType: SaveForLaterViewType) {
            setItemsCount(viewType.sflItemsCount)
            setupList(viewType.sflProducts, viewType.onLoadSFLListener)
        }
    }
