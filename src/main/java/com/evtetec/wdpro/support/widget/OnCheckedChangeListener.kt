package com.evtetec.wdpro.support.widget

import android.view.View

/**
 * Told when a checkable pill button is selected or deselected.
 */
fun interface OnCheckedChangeListener {
    fun onSelectChanged(view: View, isSelected: Boolean)
}
