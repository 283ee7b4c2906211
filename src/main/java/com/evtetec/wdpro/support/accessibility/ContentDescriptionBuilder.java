/*
 * Concatenates accessibility text into a SpannableStringBuilder. Every append overload ends in
 * append(CharSequence, String), which skips null or empty pieces and puts the separator only
 * between pieces, never before the first. Plain append uses the word_plus_white_space resource as
 * the separator, and appendWithSeparator uses accessibility_label_separator. For example,
 * append("Open"), then appendWithSeparator(null), then appendWithSeparator("Menu") gives Open, the
 * label separator, Menu.
 */
package com.evtetec.wdpro.support.accessibility;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

import com.evtetec.wdpro.support.R;
import com.google.common.base.Joiner;

import java.util.Arrays;
import java.util.List;

public class ContentDescriptionBuilder {

    private SpannableStringBuilder builder;
    private final Context context;

    public ContentDescriptionBuilder(Context context) {
        this.context = context;
        builder = new SpannableStringBuilder();
    }

    public ContentDescriptionBuilder append(String str) {
        return append(str, R.string.word_plus_white_space);
    }

    public ContentDescriptionBuilder append(Spanned spanned) {
        return append(spanned, R.string.word_plus_white_space);
    }

    public ContentDescriptionBuilder append(int resId) {
        return append(resId, R.string.word_plus_white_space);
    }

    public ContentDescriptionBuilder appendWithSeparator(String str) {
        return append(str, R.string.accessibility_label_separator);
    }

    public ContentDescriptionBuilder appendWithSeparator(Spannable str) {
        return append(str, R.string.accessibility_label_separator);
    }

    public ContentDescriptionBuilder appendWithSeparator(int resId) {
        return append(resId, R.string.accessibility_label_separator);
    }

    public ContentDescriptionBuilder append(int resId, int separatorResId) {
        return append(context.getString(resId), separatorResId);
    }

    public ContentDescriptionBuilder append(CharSequence str, String separator) {
        if (str != null && str.length() != 0) {
            if (builder.length() > 0) {
                builder.append(separator);
            }

            builder.append(str);
        }

        return this;
    }

    public ContentDescriptionBuilder append(CharSequence str, int separatorResId) {
        return append(str, context.getString(separatorResId));
    }

    public ContentDescriptionBuilder splitAndAppend(String str) {
        // String.split treats the letter_split resource as a regular expression. The pieces are
        // rejoined with the word separator and appended as one piece, so a null str throws instead
        // of being skipped.
        List<String> splits = Arrays.asList(str.split(context.getString(R.string.letter_split)));
        String finalString = Joiner.on(context.getString(R.string.word_plus_white_space)).join(splits);
        return append(finalString);
    }

    public ContentDescriptionBuilder appendPosition(int position, int of) {
        // Adds three pieces with the word separator. For example, appendPosition(2, 5) after
        // "Item" gives Item, 2, the of-suffix resource and 5, each separated by that resource.
        return append(String.valueOf(position)).append(R.string.accessibility_of_suffix).append(String.valueOf(of));
    }

    public CharSequence toCharSequence() {
        // Returns the live builder rather than a copy, so later appends show up in a value
        // returned earlier.
        return this.builder;
    }

    @Deprecated
    public String build() {
        return this.builder.toString();
    }

    @Override
    public String toString() {
        return this.builder.toString();
    }

}
