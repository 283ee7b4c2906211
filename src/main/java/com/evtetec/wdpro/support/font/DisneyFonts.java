package com.evtetec.wdpro.support.font;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.widget.TextView;

import androidx.annotation.FontRes;
import androidx.core.content.res.ResourcesCompat;

import com.evtetec.wdpro.support.R;

import java.util.List;

/**
 * Helpers to load the fonts shared across modules and apps, and to style text spans and links.
 */
public class DisneyFonts {

    /**
     * Gets the light font Typeface.
     *
     * @param ignored This parameter isn't used.
     * @deprecated Use the specific typeface getters of this class instead.
     */
    @Deprecated
    public static Typeface getTypeface(Context context, String ignored) {
        // The second argument is ignored, so this always returns the light font, the same as
        // getTWDCFontLightTypeface.
        return ResourcesCompat.getFont(context, R.font.twdc_font_light);
    }

    /**
     * Gets the roman font Typeface.
     */
    public static Typeface getTWDCFontRomanTypeface(Context context) {
        // R.font ids are ints, so this call resolves to the int overload below, not the deprecated
        // String one.
        return getTypeface(context, R.font.twdc_font_roman);
    }

    /**
     * Gets the light font Typeface.
     */
    public static Typeface getTWDCFontLightTypeface(Context context) {
        return getTypeface(context, R.font.twdc_font_light);
    }

    /**
     * Gets the heavy font Typeface.
     */
    public static Typeface getTWDCFontHeavyTypeface(Context context) {
        return getTypeface(context, R.font.twdc_font_heavy);
    }

    /**
     * Gets the medium font Typeface.
     */
    public static Typeface getTWDCFontMediumTypeface(Context context) {
        return getTypeface(context, R.font.twdc_font_medium);
    }

    /**
     * Gets the black 900 font Typeface.
     */
    public static Typeface getTWDCFontBlack900Typeface(Context context) {
        return getTypeface(context, R.font.twdc_font_black_900);
    }

    /**
     * Gets the Germania One font Typeface.
     */
    public static Typeface getGermaniaOneTypeface(Context context) {
        return getTypeface(context, R.font.germania_one);
    }

    /**
     * Loads the given font resource as a Typeface.
     */
    public static Typeface getTypeface(Context context, @FontRes int res) {
        return ResourcesCompat.getFont(context, res);
    }

    /**
     * Removes the underline in any links in CharSequence without custom click listeners. Used only for default link
     * functionality
     */
    public static Spannable removeLinkUnderlines(final CharSequence sequence) {
        // With null targets every link keeps the default click handling and only loses its
        // underline.
        return removeLinkUnderlines(sequence, null, null);
    }

    /**
     * Removes the underline and styling in any links in CharSequence with custom click listeners. Use if you want to
     * override the on click listener for URLSpans.
     *
     * @param sequence          CharSequence to change
     * @param targetUrls        String list of target urls to override with custom listeners. Others will have default
     *                          functionality with no underline/styling.
     * @param urlClickListener  Custom listener
     */
    public static Spannable removeLinkUnderlines(final CharSequence sequence, final List<String> targetUrls,
            URLSpanNoUnderline.OnCustomUrlClickListener urlClickListener) {
        // valueOf returns the same object when the input already is a SpannableString, so the
        // caller's text is changed in place. Any other CharSequence is copied.
        SpannableString s = (SpannableString.valueOf(sequence));
        URLSpan[] spans = s.getSpans(0, s.length(), URLSpan.class);

        for (URLSpan span : spans) {
            // Read the range before removeSpan, because a removed span no longer reports a start
            // or end.
            int start = s.getSpanStart(span);
            int end = s.getSpanEnd(span);
            s.removeSpan(span);
            // contains matches whole URL strings with equals. A URL missing from the list, or a
            // null list, gets the default click handling.
            if (targetUrls != null && targetUrls.contains(span.getURL())) {
                span = new URLSpanNoUnderline(span.getURL(),  urlClickListener);
            } else {
                span = new URLSpanNoUnderline(span.getURL());
            }
            s.setSpan(span, start, end, 0);
        }
        return s;
    }

    /**
     * Removes any underlines on the target TextView and removes the base styling
     *
     * @param textView
     *          target TextView
     */
    public static void removeUnderlines(TextView textView) {
        // Reads the current text and sets the restyled copy back. Links then open with the default
        // handling.
        textView.setText(removeLinkUnderlines(textView.getText()));
    }


    /**
     * Removes any underlines on the target TextView and removes the base styling. Also applies custom listeners to
     * targetUrls in textview
     *
     * @param textView
     *          TextView to alter
     * @param targetUrls
     *          Target urls to apply custom click listeners to
     * @param urlClickListener
     *          Custom click listener
     */
    public static void removeUnderlines(TextView textView, List<String> targetUrls,
            URLSpanNoUnderline.OnCustomUrlClickListener urlClickListener) {
        textView.setText(removeLinkUnderlines(textView.getText(), targetUrls, urlClickListener));
    }

    private DisneyFonts() {
    }

    /**
     * Builds a SpannableString with the given typeface and the text color and text size of the given style.
     */
    public static SpannableString getStyledSpannableString(final Context context, final String inputString, final int style,
            final Typeface font) {
        // look for the style in attributes and get its given info to apply to the theme in text
        TypedArray a = context.obtainStyledAttributes(style, SUB_TITLE_STYLE_ATTRS);
        // If the style lacks textSize or textColor, the value 0 is used for the pixel size or the
        // color.
        int textSize = a.getDimensionPixelSize(TEXT_SIZE, 0);
        int textColor = a.getColor(TEXT_COLOR, 0);
        // Recycle only after both values are read. The array must not be used after this.
        a.recycle();

        DisneyTypefaceSpan span = new DisneyTypefaceSpan("", font);

        // inputString must not be null. The length used for every span range comes from it.
        SpannableString spanString = new SpannableString(inputString);
        // EXCLUSIVE_INCLUSIVE lets text inserted at the end take on the typeface and size. The
        // color span below is EXCLUSIVE_EXCLUSIVE, so it does not grow.
        spanString.setSpan(span, 0, inputString.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spanString.setSpan(new ForegroundColorSpan(textColor), 0, inputString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanString.setSpan(new AbsoluteSizeSpan(textSize), 0, inputString.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        return spanString;
    }

    /**
     * Attributes read from the given style: text size and text color.
     */
    private static final int[] SUB_TITLE_STYLE_ATTRS = new int[]{
            android.R.attr.textSize,
            android.R.attr.textColor
    };

    /**
     * These indexes point into SUB_TITLE_STYLE_ATTRS and must follow its order: textSize at 0,
     * textColor at 1.
     */
    private static final int TEXT_SIZE = 0;
    private static final int TEXT_COLOR = 1;

    /**
     * Joins the pieces in list order, each styled from its own style resource and typeface. An
     * empty list gives an empty builder; a null list throws.
     */
    public static SpannableStringBuilder createSpannableStringBuilder(Context context,
            List<DisneyFontCustomString> customStrings) {
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        for (DisneyFontCustomString customString : customStrings) {
            SpannableString spannableString = DisneyFonts.getStyledSpannableString(context,
                    customString.getText(),
                    customString.getFontStyle(),
                    customString.getFontTypeface());
            stringBuilder.append(spannableString);
        }
        return stringBuilder;
    }
}
