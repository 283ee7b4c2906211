/*
 * Immutable holder that pairs text with a style resource and a Typeface.
 * DisneyFonts.createSpannableStringBuilder reads all three getters to style each segment it
 * appends.
 */
package com.evtetec.wdpro.support.font;

import android.graphics.Typeface;

/** String object that holds text, font style and font type information. */
public final class DisneyFontCustomString {

    private final String text;
    /**
     * A style resource id, not a Typeface style flag: getStyledSpannableString passes it to
     * obtainStyledAttributes to read textSize and textColor.
     */
    private final int fontStyle;
    private final Typeface fontTypeface;

    public DisneyFontCustomString(String text, int fontStyle, Typeface fontTypeface) {
        this.text = text;
        this.fontStyle = fontStyle;
        this.fontTypeface = fontTypeface;
    }

    public int getFontStyle() {
        return fontStyle;
    }

    public Typeface getFontTypeface() {
        return fontTypeface;
    }

    public String getText() {
        return text;
    }
}
