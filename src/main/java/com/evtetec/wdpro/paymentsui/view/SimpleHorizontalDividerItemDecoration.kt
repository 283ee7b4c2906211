/*
 * A vertical-list divider using the gray line drawable, keeping the default divider when that
 * drawable cannot be loaded.
 */
package com.evtetec.wdpro.paymentsui.view

import android.content.Context
import androidx.recyclerview.widget.DividerItemDecoration
import com.evtetec.wdpro.R

class SimpleHorizontalDividerItemDecoration(context: Context) : DividerItemDecoration(context, DividerItemDecoration.VERTICAL) {
    init {
        context.getDrawable(R.drawable.payment_list_gray_line_separator)?.let {
            setDrawable(it)
        }
    }
}
