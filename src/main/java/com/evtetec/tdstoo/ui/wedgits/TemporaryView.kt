package com.evtetec.tdstoo.ui.wedgits

import android.content.Context
import android.widget.LinearLayout
import app.resources.Layout2

class TemporaryView(context: Context) : LinearLayout(context) {
    init {
        // The layout's views are attached as children of this LinearLayout.
        inflate(context, Layout2.layout_temporary_view, this)
    }
}
