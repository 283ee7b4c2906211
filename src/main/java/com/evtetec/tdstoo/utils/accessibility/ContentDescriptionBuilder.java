/*
 * Builds an accessibility content description by chaining non-empty pieces into one
 * SpannableStringBuilder, so their spans are kept. A piece can be plain text, styled text or a
 * string resource id. Every overload ends in append(CharSequence, String). The shorter overloads
 * pick the word_plus_white_space or accessibility_label_separator resource as the separator and
 * resolve ids through the held Context.
 */
package com.evtetec.tdstoo.utils.accessibility;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;

import com.google.common.base.Joiner;

import app.resources.StringResources;

public class ContentDescriptionBuilder {

    private final Context context;
    private SpannableStringBuilder builder;

    public ContentDescriptionBuilder(Context context) {
        this.context = context;
        builder = new SpannableStringBuilder();
    }

    public ContentDescriptionBuilder append(String str) {
        return append(str, StringResources.word_plus_white_space);
    }

    public ContentDescriptionBuilder append(Spanned spanned) {
        return append(spanned, StringResources.word_plus_white_space);
    }

    public ContentDescriptionBuilder append(int stringResId) {
        return append(stringResId, StringResources.word_plus_white_space);
    }

    /**
     * Null or empty pieces are skipped, and a separator is added only when the buffer already
     * holds text, so none leads or doubles: appending "A", "", then "B" gives "A", separator, "B".
     */
    public ContentDescriptionBuilder append(CharSequence charSequence, String separator) {
        if (!TextUtils.isEmpty(charSequence)) {
            if (builder.length() > 0) {
                builder.append(separator);
            }
            builder.append(charSequence);
        }
        return this;
    }

    public ContentDescriptionBuilder append(CharSequence charSequence, int separatorResId) {
        return append(charSequence, context.getString(separatorResId));
    }

    public ContentDescriptionBuilder append(int stringResId, int separatorResId) {
        return append(context.getString(stringResId), separatorResId);
    }

    public ContentDescriptionBuilder splitAndAppend(String str) {
        // letter_split is used as a regular expression, since String.split takes one; the pieces
        // are rejoined with the word_plus_white_space text.
        String[] split = str.split(context.getString(StringResources.letter_split));
        return append(Joiner.on(context.getString(StringResources.word_plus_white_space)).join(split));
    }

    public ContentDescriptionBuilder appendWithSeparator(String str) {
        return append(str, StringResources.accessibility_label_separator);
    }

    public ContentDescriptionBuilder appendWithSeparator(Spannable spannable) {
        return append(spannable, StringResources.accessibility_label_separator);
    }

    public ContentDescriptionBuilder appendWithSeparator(int stringResId) {
        return append(stringResId, StringResources.accessibility_label_separator);
    }

    public ContentDescriptionBuilder appendPosition(int position, int max) {
        // Position 2 of max 5 gives "2", the accessibility_of_suffix text and "5", each joined by
        // the word separator.
        return append(String.valueOf(position))
              .append(StringResources.accessibility_of_suffix)
              .append(String.valueOf(max));
    }

    @Override
    public String toString() {
        return builder.toString();
    }

    public CharSequence toCharSequence() {
        // Returns the live builder, not a copy, so spans stay and later appends show up in it.
        return builder;
    }

    /**
     * This should be use with caution!! Use {@link #toCharSequence()} to avoid losing style
     */
    @Deprecated
    public String build() {
        return builder.toString();
    }

}
