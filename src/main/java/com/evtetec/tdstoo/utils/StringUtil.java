/*
 * Shared string constants (separators, regular expressions, date and number patterns) and
 * stateless static helpers. The helpers parse numbers, build spannable text, strip HTML,
 * pretty-print JSON and test strings as URLs, phone numbers or product ids. The spannable, URL and
 * HTML helpers treat null as empty, while trimString, isProductIdValid, isPhone and
 * replaceEmojisInHintForAccessibility throw NullPointerException on it.
 */
package com.evtetec.tdstoo.utils;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.text.style.UnderlineSpan;
import android.util.Patterns;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.annotation.Nullable;

import org.apache.commons.lang3.StringUtils;

@Instrumented
public class StringUtil {

    public static final String HASH = "#";
    public static final String UNDERSCORE = "_";
    public static final String ONLY_YEAR_DATE_FORMAT = "yyyy";
    public static final String ONLY_DATE_DATE_FORMAT = "ddMMyyyy";
    public static final String DOUBLE_CURLY_BRACE_CLOSE = "}}";
    public static final String FOR_API_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZZZZZ";
    public static final String FOR_FILTERS_DATE_FORMAT = "yyyy-MM-dd";
    /**
     * The quoted 'at' is literal text; hh pads the hour to two digits and h does not, so 9 AM
     * prints as "09" here and "9" in the confirmation format.
     */
    public static final String FOR_ORDER_HISTORY_DATE_FORMAT = "MM/dd/yyyy 'at' hh:mm a";
    public static final String ORDER_CONFIRMATION_DATE_FORMAT = "MM/dd/yyyy 'at' h:mm a z";
    public static final String ORDER_DATE_FORMAT = "MM/dd/yyyy hh:mm a z";
    public static final String HTML_TAG_REGEX = "<.*?>";
    public static final String LETTER_X = "x";
    public static final String CANADA_POSTAL_REGEX = "[a-zA-Z0-9 ]+";
    public static final String AMPERSAND = "&";
    public static final String DOT_REGEX = "\\.";
    /**
     * Matches leading whitespace, the quoted conversation_id key, a colon and a quoted value, then
     * either a comma or, through a lookahead that consumes nothing, whitespace before a closing
     * brace, so removing a match keeps the brace.
     */
    public static final String REMOVE_KEY_VALUE_REGEX = "\\s*\\\"conversation_id\\\" *: *\\\".*\\\"(,|(?=\\s+\\}))";
    /**
     * Matches a run of zeros at a word start that does not reach the end of the string;
     * backtracking leaves the last digit, so "007" becomes "7" and "000" becomes "0".
     */
    public static final String REMOVE_LEADING_ZEROS_REGEX = "\\b0+(?!$)";
    public static final String EMPTY_DOUBLE_SPACE = "  ";
    /**
     * A String.format template taking one value v three times; it matches "|v", then "v|", then
     * bare "v", so removing it from "a|v|b" also drops one adjoining pipe, giving "a|b".
     */
    public static final String REFINEMENT_CONCAT_REGEX = "\\|%s|%s\\||%s";
    public static final String TWO_STRINGS_FORMAT = "%s%s";
    public static final String COMMA_SEPARATOR_PLUS_RIGHT_SPACE = ", ";
    public static final String COLON_SEPARATOR_PLUS_RIGHT_SPACE = ": ";
    public static final String STAR = "*";
    public static final String SMILEY_FACE = ":)";
    public static final String SEMICOLON_AND_CLOSED_PARENTHESIS = ": )";
    public static final String HTML_LINE_BREAK = "<br>";
    public static final String SEMICOLON_SEPARATOR = ";";
    public static final String DOUBLE_SEMICOLON_SEPARATOR = ";;";
    public static final String SLASH_SEPARATOR = "/";
    public static final String COMMA_SEPARATOR = ",";
    public static final String COLON_SEPARATOR = ":";
    public static final String PIPE_SEPARATOR = "|";
    public static final String DOUBLE_LINE_BREAK = "\n\n";
    public static final String BR_BR ="<br><br>";
    public static final String LINE_BREAK = "\n";
    public static final String CURLY_BRACE_OPEN = "{";
    public static final String CURLY_BRACE_CLOSE = "}";
    public static final String REMOVE_REGEX_DASH = "[-]";
    public static final String TEXT_PLAIN = "text/plain";
    public static final String HTML_EXTENSION = ".html";
    public static final String OPEN_PARENTHESIS = "(";
    public static final String CLOSE_PARENTHESIS = ")";
    public static final String DOT = ".";
    public static final String EMPTY_STRING = "";
    public static final String EQUALS = "=";
    public static final String NULL = "null";
    public static final String HTML_STRONG = "<strong>%s</strong>";
    public static final String EMPTY_SPACE = " ";
    /**
     * As a DecimalFormat pattern this prints at most three fraction digits and no trailing zeros,
     * so 2.12345 gives "2.123" and 0.5 gives ".5", since no integer digit is required.
     */
    public static final String NUMBER_WITH_3_DECIMALS = "###.###";
    public static final String DIGITS_REGEX = "\\d";
    public static final String ONLY_ALPHA_REGEX = "[a-zA-Z]";
    /**
     * These are negated classes: each matches one character outside its set, so replaceAll with an
     * empty string keeps only allowed characters, e.g. INT_REGEX turns "(555) 123" into "555123".
     */
    public static final String ALPHA_REGEX = "[^A-Za-z]";
    public static final String ALPHANUMERIC_REGEX = "[^-a-zA-Z0-9 ]";
    public static final String INT_REGEX = "[^0-9]";
    public static final String ALPHANUMERIC_WITH_WHITE_SPACE_REGEX = "^[a-zA-Z0-9 ]*$";
    /**
     * One or more digits, then exactly two letters or digits: "12345AB" passes, "AB123" fails, and
     * the shortest valid id is three characters.
     */
    public static final String VALID_PRODUCT_ID = "^[0-9]+[0-9a-zA-Z][0-9a-zA-Z]$";
    /**
     * Matches two whole numbers joined by two dots inside parentheses, such as "(10..50)".
     */
    public static final String PRICE_RANGE_REGEX = "^[(]\\d+[.]{2}\\d+[)]$";
    public static final String DASH = "-";

    public static void removeLastChar(StringBuilder str) {
        removeLastChar(str, new String[0]);
    }

    /**
     * Deletes the final character only when it equals one of the separators. It is compared as a
     * one-character string, so longer separators never match. A null array deletes it
     * unconditionally; "a,b," with "," becomes "a,b".
     */
    public static void removeLastChar(StringBuilder str, String... separators) {
        if(str.length() > 0) {
            int index = str.length() - 1;
            if (separators != null ) {
                String lastChar = str.substring(index);
                for (String separator : separators){
                    if(lastChar.equals(separator)){
                        str.deleteCharAt(index);
                    }
                }
            } else {
                str.deleteCharAt(index);
            }
        }
    }

    /**
     * Any failure, including null or "abc", yields null instead of throwing, so callers must check
     * the result.
     */
    public static @Nullable Float getFloatFromString(String parseString) {
        try {
            return Float.parseFloat(parseString);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * A decimal such as "3.0" or a value beyond the int range also yields null.
     */
    public static @Nullable Integer getIntegerFromString(String parseString) {
        try {
            return Integer.parseInt(parseString);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Utility method to handle the transformation of a simple
     * string value to a strikethrough-spannable.
     * @param input
     * @return strikethrough-spannable
     */
    public static SpannableString getTextStrikethrough(String input) {
        SpannableString spannable;
        // Null or empty input gives an empty spannable with no span. SPAN_EXCLUSIVE_EXCLUSIVE
        // keeps text later inserted at either edge from being struck through.
        if(TextUtils.isEmpty(input)) {
            spannable = new SpannableString(EMPTY_STRING);
        } else {
            spannable = new SpannableString(input);
            spannable.setSpan(new StrikethroughSpan(), 0, input.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    /**
     * Utility method to handle the transformation of a simple
     * string value to an underlined-spannable.
     * @param input
     * @return underline-spannable
     */
    public static SpannableString getUnderlineSpannable(String input){
        SpannableString spannable;
        if(TextUtils.isEmpty(input)){
            spannable = new SpannableString(EMPTY_STRING);
        }else{
            spannable = new SpannableString(input);
            spannable.setSpan(new UnderlineSpan(), 0, input.length(), 0);
        }
        return spannable;
    }

    public static String jsonToPrettyFormat(String jsonString) {
        // Only a JSON object is accepted: an array or a primitive makes getAsJsonObject throw
        // IllegalStateException.
        JsonObject json = JsonParser.parseString(jsonString).getAsJsonObject();
        Gson gson = new GsonBuilder().setPrettyPrinting().create();
        return gson == null ? gson.toJson(json) : GsonInstrumentation.toJson(gson, json);
    }

    public static boolean hasValidUrl(String url){
        // Null becomes "" so the matcher gets a string. matches() needs the whole string to be a
        // URL, so text that merely contains one fails.
        if(TextUtils.isEmpty(url)){
            url = "";
        }
        return Patterns.WEB_URL.matcher(url).matches();
    }

    public static String removeHTMLTags(String text){
		// The non-greedy pattern removes each tag on its own, so "<b>Hi</b> there" becomes "Hi
		// there" and the text between tags survives.
		if(text != null)
        	return text.replaceAll(HTML_TAG_REGEX, EMPTY_STRING);
        else
            return EMPTY_STRING;
    }

    public static String trimString(String inputString, int charLimit) {
        // A string no longer than charLimit is returned unchanged.
        if (inputString.length() > charLimit) {
            return inputString.substring(0, charLimit - 1);
        }
        return inputString;
    }

    public static boolean isProductIdValid(String productId) {
        return productId.matches(VALID_PRODUCT_ID);
    }

    public static Boolean isPhone(String phoneNumber) {
        // Any text containing "tel:" counts as a phone whatever follows it, so "tel:abc" returns
        // true.
        boolean isPrefix = phoneNumber.contains("tel:");
        String phone = StringUtils.substringAfterLast(phoneNumber, "tel:");
        boolean isMatches = Patterns.PHONE.matcher(phone).matches();
        return isPrefix || isMatches;
    }

    public static String replaceEmojisInHintForAccessibility(String hint){
        String updatedHint = hint;
        // String.replace changes every occurrence, so "Hi :) :)" becomes "Hi : ) : )".
        if (hint.contains(SMILEY_FACE)){
            updatedHint = hint.replace(SMILEY_FACE,SEMICOLON_AND_CLOSED_PARENTHESIS);
        }
        return updatedHint;
    }
}
