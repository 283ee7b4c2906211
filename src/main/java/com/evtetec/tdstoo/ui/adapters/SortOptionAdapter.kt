/*
 * Shows sort options in a drop-down, setting each drop-down row's text to the option's label; the
 * collapsed view is not overridden and keeps the base adapter's rendering.
 */
package com.evtetec.tdstoo.ui.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.evtetec.tdstoo.ui.models.productlistpage.refinements.RefinementInformation.Value

class SortOptionAdapter(context: Context, attrs: Int, private val sortOptions: List<Value>) : ArrayAdapter<Value>(context, attrs, sortOptions) {

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        // The base adapter builds or recycles the row, and the cast requires the attrs layout to
        // produce a TextView.
        val tv = super.getDropDownView(position, convertView, parent) as TextView
        val value = getOption(position)
        tv.text = value.label
        return tv
    }

    // Positions past the end of the list fall back to the first option
    private fun getOption(position: Int): Value {
        return if (position < sortOptions.size) {
            sortOptions[position]
        } else {
            sortOptions[0]
        }
    }
}
