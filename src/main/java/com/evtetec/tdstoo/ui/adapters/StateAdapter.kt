/*
 * Backs a list of State items for a selection widget, letting callers replace the whole list and
 * look up the position of a given state.
 */
package com.evtetec.tdstoo.ui.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.evtetec.tdstoo.ui.models.State

class StateAdapter(context: Context, attrs: Int, private val states: MutableList<State>) : ArrayAdapter<State>(context, attrs, states) {

    fun indexOfState(state: State?):Int {
        // Gives -1 when the state is null or not in the list.
        return states.indexOf(state)
    }

    fun updateStates(states: List<State>) {
        clear()
        // The base adapter edits the same list passed in as states, so indexOfState and getView
        // see the new items.
        addAll(states)
        notifyDataSetChanged()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val tv = super.getView(position, convertView, parent) as TextView
        tv.text = states[position].component1()
        return tv
    }
}
