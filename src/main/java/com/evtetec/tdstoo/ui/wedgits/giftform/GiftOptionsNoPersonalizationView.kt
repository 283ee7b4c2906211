package com.evtetec.tdstoo.ui.wedgits.giftform

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.GiftWrapNoMessageBinding

/**
 * What the gift option drawer shows instead of the form when the option takes no personalization:
 * the gift wrap picture.
 */
class GiftOptionsNoPersonalizationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : ConstraintLayout(context, attrs, defStyle) {

    private val binding = GiftWrapNoMessageBinding.inflate(LayoutInflater.from(context), this, true)
}
