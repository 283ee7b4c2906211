package com.evtetec.tdstoo.ui.wedgits

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

/**
 * A title that shrinks its text, uniformly, until it fits the space it is given (long toolbar
 * titles on small screens).
 */
class AutoResizeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextView(context, attrs, defStyleAttr) {

    init {
        setAutoSizeTextTypeWithDefaults(AUTO_SIZE_TEXT_TYPE_UNIFORM)
    }
}
