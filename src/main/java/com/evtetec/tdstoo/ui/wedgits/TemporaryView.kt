/*
 * Inflates a fixed layout into itself at construction and adds no behavior of its own.
 */
package com.evtetec.tdstoo.ui.wedgits

import android.content.Context
import android.widget.LinearLayout
import app.resources.LayoutResources

class TemporaryView(context: Context) : LinearLayout(context) {
    init {
        inflate(context, LayoutResources.layout_temporary_view, this)
    }
}
