/*
 * Shows each City in an ArrayAdapter row, replacing the row's text with the value of the City's
 * component1.
 */
package com.evtetec.tdstoo.ui.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.evtetec.tdstoo.ui.models.City

class CityArrayAdapter(context: Context, resource: Int, private val cities: List<City>) :
    ArrayAdapter<City>(context, resource, cities) {
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val row = super.getView(position, convertView, parent)
        // The cast requires the inflated resource to be a TextView.
        val city = row as TextView
        val position1 = position
        city.text = cities[position1].component1()
        return city
    }
}
