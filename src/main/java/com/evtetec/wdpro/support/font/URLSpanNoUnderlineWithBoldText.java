/*
 * Link span that keeps URLSpanNoUnderline's underline removal and optional custom click listener,
 * and also draws the link text in fake bold.
 */
package com.evtetec.wdpro.support.font;

import android.text.TextPaint;

public class URLSpanNoUnderlineWithBoldText extends URLSpanNoUnderline {

    public URLSpanNoUnderlineWithBoldText(String url) {
        super(url);
    }

    public URLSpanNoUnderlineWithBoldText(String url, OnCustomUrlClickListener onFooterUrlClickedListener) {
        super(url, onFooterUrlClickedListener);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // The parent runs first, so the inherited link styling and underline removal are applied
        // before bolding.
        super.updateDrawState(ds);
        // Set the text to bold
        ds.setFakeBoldText(true);
    }
}
