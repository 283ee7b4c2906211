/*
 * Franchise tiles are turned into FranchiseViewType items and shown through a delegate adapter in
 * one horizontal row. Each setFranchises call maps the whole list and replaces the adapter's
 * items, so the row shows the latest list. The click overload takes its multi-select flag from the
 * layout attribute, while the selection overload always passes true.
 */
package com.evtetec.tdstoo.ui.wedgits.franchise

import android.content.Context
import android.util.AttributeSet
import androidx.collection.SparseArrayCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseDelegateAdapter
import app.decoration.FranchiseTouchListener
import app.franchise.FranchiseViewBinder
import app.resources.StyleableIds
import com.evtetec.tdstoo.data.local.model.FranchiseItem
import com.evtetec.tdstoo.network.models.viewtypes.franchise.FranchiseViewType
import com.evtetec.tdstoo.ui.models.productlistpage.refinements.RefinementInformation

/**
 * A horizontal row of franchise tiles. With multi_select (or a selection callback) a tap toggles
 * the tile and reports the refinement value; otherwise a tap reports the franchise id.
 */
class FranchiseListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    private val multiSelect: Boolean
    /**
     * Initialized before the init block below runs, so it is ready to be set as the adapter there.
     */
    private val franchiseAdapter = FranchiseAdapter()

    init {
        // multi_select defaults to false when the layout leaves it out; the typed array is
        // recycled once read.
        val typedArray = context.obtainStyledAttributes(attrs, StyleableIds.FranchiseListView, defStyle, 0)
        multiSelect = typedArray.getBoolean(StyleableIds.FranchiseListView_multi_select, false)
        typedArray.recycle()
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        addOnItemTouchListener(FranchiseTouchListener())
        adapter = franchiseAdapter
    }

    fun setFranchises(franchises: List<FranchiseItem>, onClick: (id: String) -> Unit) {
        franchiseAdapter.setFranchises(franchises.map { toViewType(it, multiSelect, onClick, null) })
    }

    fun setFranchises(
        franchises: List<FranchiseItem>,
        onSelected: (refinementValue: RefinementInformation.Value, isSelected: Boolean) -> Unit
    ) {
        // Here onClick is null and onSelected is set; the other overload passes the reverse.
        franchiseAdapter.setFranchises(franchises.map { toViewType(it, true, null, onSelected) })
    }

    private fun toViewType(
        item: FranchiseItem,
        multiSelect: Boolean,
        onClick: ((id: String) -> Unit)?,
        onSelected: ((value: RefinementInformation.Value, isSelected: Boolean) -> Unit)?
    ) = FranchiseViewType(
        id = item.id,
        isSelected = item.isSelected,
        franchiseValue = item.franchiseValue,
        accessibilityTextRes = item.accessibilityTextRes,
        imageDrawable = item.imageDrawable,
        multiSelect = multiSelect,
        onClick = onClick,
        onSelected = onSelected
    )

    private class FranchiseAdapter : BaseDelegateAdapter() {
        init {
            // The delegate map set here holds a single entry, FranchiseViewBinder.
            delegates = SparseArrayCompat<Any>().apply { put(2001, FranchiseViewBinder()) }
        }

        @Suppress("UNCHECKED_CAST")
        fun setFranchises(franchises: List<FranchiseViewType>) {
            (items as MutableList<Any>).run {
                clear()
                addAll(franchises)
            }
            notifyDataSetChanged()
        }
    }
}
