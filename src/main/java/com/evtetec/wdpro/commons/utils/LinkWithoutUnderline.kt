package com.evtetec.wdpro.commons.utils

import android.text.TextPaint
import android.text.style.URLSpan

/**
 * A link span that opens its URL like [URLSpan] but is drawn without the underline.
 */
class LinkWithoutUnderline(url: String?) : URLSpan(url) {
    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
    }
}
