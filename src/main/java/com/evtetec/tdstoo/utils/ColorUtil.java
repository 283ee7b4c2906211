/*
 * Converts color text in "#RGB" or "#RRGGBB" form, with or without the leading #, into Android
 * color ints, and inverts colors. parse adds a missing #, expands three-digit colors through
 * completeColor and hands the result to Color.parseColor, returning a fallback for empty text or
 * other lengths. colorHexaStringToColorInt performs the same expansion with a regex but requires
 * the # and applies no length limit.
 */
package com.evtetec.tdstoo.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import org.apache.commons.lang3.StringUtils;
import org.jetbrains.annotations.NotNull;

public class ColorUtil {

    private static final int LONG_COLOR_LENGTH = 7;
    private static final int SHORT_COLOR_LENGTH = 4;

    private static final String COLOR_HEX_REGEX_MATCH = "#([0-9a-fA-F])([0-9a-fA-F])([0-9a-fA-F])";
    private static final String COLOR_HEX_REGEX_REPLACEMENT = "#$1$1$2$2$3$3";

    private static final int MAX_COLOR_COMPONENT_VALUE = 255;

    public static int parse(String color) {
        return parse(color, null);
    }

    public static int parse(String color, Integer defaultColor) {
        if (!TextUtils.isEmpty(color)) {
            if (!color.startsWith("#")) {
                // Recursing with "#" prepended reuses the length checks below, so "abc" is handled
                // as "#abc".
                return parse("#".concat(color), defaultColor);
            }
            if (color.length() == SHORT_COLOR_LENGTH) {
                // The short form "#abc" is expanded to "#aabbcc" before parsing.
                return Color.parseColor(completeColor(color));
            }
            if (color.length() == LONG_COLOR_LENGTH) {
                return Color.parseColor(color);
            }
        }
        // Empty text, or a length other than 4 or 7 once # is present (such as an eight-digit ARGB
        // value), gives the default color, or 0 when no default was passed.
        return defaultColor != null ? defaultColor : 0;
    }

    @Nullable
    public static Integer colorHexaStringToColorInt(@NotNull final String colorHex) {
        if (colorHex.startsWith("#")) {
            // Any form Color.parseColor accepts after the # passes through; invalid hex digits
            // make parseColor throw IllegalArgumentException.
            return Color.parseColor(isThreeCharacterHex(colorHex) ? convertToSixCharacterHex(colorHex) : colorHex);
        } else {
            return null;
        }
    }

    public static int colorResourceToColorInt(final Context context, int colorRes) {
        return context.getResources().getColor(colorRes, null);
    }

    private static String completeColor(String color) {
        String newColor = "";
        // Keeps the # once and doubles every other character, so "#f0a" becomes "#ff00aa".
        for (char c : color.toCharArray()) {
            String s = String.valueOf(c);
            if (!"#".equals(s)) {
                s = StringUtils.repeat(s, 2);
            }
            newColor = newColor.concat(s);
        }
        return newColor;
    }

    private static String convertToSixCharacterHex(String color) {
        return color.replaceAll(COLOR_HEX_REGEX_MATCH, COLOR_HEX_REGEX_REPLACEMENT);
    }

    private static boolean isThreeCharacterHex(String color) {
        return color.length() == SHORT_COLOR_LENGTH;
    }

    public static int getInverseColor(int color) {
        // Each channel becomes 255 minus itself, so red 200 becomes 55; Color.rgb makes the result
        // fully opaque, so the input's alpha is dropped.
        return Color.rgb(MAX_COLOR_COMPONENT_VALUE - Color.red(color),
                MAX_COLOR_COMPONENT_VALUE - Color.green(color),
                MAX_COLOR_COMPONENT_VALUE - Color.blue(color));
    }
}
