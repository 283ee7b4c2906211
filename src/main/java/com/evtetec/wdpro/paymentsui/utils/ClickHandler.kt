/*
 * A clickable text span that runs a callback on tap and can suppress the default link underline.
 */
package com.evtetec.wdpro.paymentsui.utils

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class ClickHandler(
    private val handler: () -> Unit,
    private val drawUnderline: Boolean
) : ClickableSpan() {
    override fun onClick(widget: View) {
        handler()
    }

    override fun updateDrawState(ds: TextPaint) {
        if (drawUnderline) {
            super.updateDrawState(ds)
        } else {
            // Skipping super also skips the link colour.
            ds.isUnderlineText = false
        }
    }
}
