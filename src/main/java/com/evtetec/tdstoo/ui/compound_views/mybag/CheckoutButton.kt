package com.evtetec.tdstoo.ui.compound_views.mybag

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

/**
 * The bag's start-checkout button, in the totals bar (layout_my_bag_totals).
 */
class CheckoutButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatButton(context, attrs)
