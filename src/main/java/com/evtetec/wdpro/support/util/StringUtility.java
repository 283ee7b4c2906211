/*
 * Turns HTML strings into clickable spannable text for TextViews, and labels dates as today or
 * tomorrow. Each linkify path first normalizes the input: null becomes empty, a period followed by
 * an em dash gets a space, and list items become bullet lines. It then parses the HTML and runs
 * Linkify on a copy. Last, it puts the anchor links from the HTML back over the links Linkify
 * found. The TextView variants set the text and install LinkMovementMethod, which makes the spans
 * respond to taps. The date helpers use the supplied Time and fall back to a formatter.
 */
package com.evtetec.wdpro.support.util;

import android.content.Context;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.widget.TextView;

import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.support.R;
import com.google.common.base.Strings;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class StringUtility {

    private StringUtility() {

        // This Util class only has static methods
        throw new IllegalStateException("Utility class");
    }

    /**
     * Transforms an HTML string to Spannable with Linkify enabled for HTML links.
     *
     * @param htmlString
     * @return Spanned
     */
    public static Spannable linkifyHtml(String htmlString) {
        // Linkify.ALL asks Linkify to search for every pattern it supports, in addition to the
        // HTML anchors.
        return linkifyHtml(htmlString, Linkify.ALL);
    }

    public static Spannable linkifyHtml(String htmlString, int linkifyMask) {
        // A space goes between a period and an em dash, e.g. "Done.—Next" becomes "Done. —Next".
        String replaced = Strings.nullToEmpty(htmlString).replaceAll("[.][\u2014]", ". \u2014");
        // Each <li> becomes a line break, a bullet and two non-breaking spaces, and each </li> is
        // dropped, so list items show as bullet lines in legacy HTML mode.
        replaced = replaced.replace("<li>", "<br/>&#8226;&nbsp;&nbsp;");
        replaced = replaced.replace("</li>", "");

        Spanned htmlSpanned = Html.fromHtml(replaced, Html.FROM_HTML_MODE_LEGACY);
        // Linkify.addLinks removes URLSpans already in result, so the anchors are saved here
        // first. Their offsets are read from htmlSpanned, whose characters match result one for
        // one.
        URLSpan[] urls = htmlSpanned.getSpans(0, htmlSpanned.length(), URLSpan.class);
        SpannableString result = new SpannableString(htmlSpanned);

        // Linkify the html string to detect other links than the ones coming with the <a> tag
        Linkify.addLinks(result, linkifyMask);

        // Apply the links coming from the <a> tag after linkify, so they're not overriden
        for (URLSpan span : urls) {
            int end = htmlSpanned.getSpanEnd(span);
            int start = htmlSpanned.getSpanStart(span);

            result.setSpan(span, start, end, 0);
        }

        return result;
    }

    public static void linkifyHtmlToTextView(TextView textView, String htmlString) {
        linkifyHtmlToTextView(textView, htmlString, Linkify.ALL);
    }

    public static void linkifyHtmlToTextView(TextView textView, String htmlString, int linkifyMask) {
        Spannable sequence = linkifyHtml(htmlString, linkifyMask);
        textView.setText(sequence);
        // Without LinkMovementMethod the text is set but the link spans ignore taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public static void linkifyHtmlToTextViewWithListener(TextView textView, String htmlString,
                                                         URLSpanNotifier.Listener linkListener) {
        linkifyHtmlToTextViewWithListener(textView, htmlString, Linkify.ALL, linkListener);
    }

    public static void linkifyHtmlToTextViewWithListener(TextView textView, String htmlString,
                                                         int linkifyMask,
                                                         URLSpanNotifier.Listener linkListener) {
        Spannable sequence = linkifyHtmlWithListener(htmlString, linkifyMask, linkListener);
        textView.setText(sequence);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public static void linkifyHtmlToTextViewWithColor(TextView textView, String htmlString, int linkColor) {
        linkifyHtmlToTextViewWithColor(textView, htmlString, Linkify.ALL, linkColor);
    }

    public static void linkifyHtmlToTextViewWithColor(TextView textView, String htmlString,
                                                      int linkifyMask,
                                                      int linkColor) {
        Spannable sequence = linkifyHtml(htmlString, linkifyMask);
        // The color span runs from 0 to the full length, e.g. 0..20 for a 20-character text, so
        // plain text takes linkColor as well as the links.
        sequence.setSpan(new ForegroundColorSpan(linkColor), 0, sequence.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(sequence);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Runs the same pipeline as linkifyHtml, but each HTML anchor gets a URLSpanNotifier wired to
     * linkListener. Links that only Linkify detected carry no listener.
     */
    public static Spannable linkifyHtmlWithListener(String htmlString, int linkifyMask,
                                                    URLSpanNotifier.Listener linkListener) {
        String replaced = Strings.nullToEmpty(htmlString).replaceAll("[.][\u2014]", ". \u2014");
        replaced = replaced.replace("<li>", "<br/>&#8226;&nbsp;&nbsp;");
        replaced = replaced.replace("</li>", "");

        Spanned htmlSpanned = Html.fromHtml(replaced, Html.FROM_HTML_MODE_LEGACY);
        URLSpan[] urls = htmlSpanned.getSpans(0, htmlSpanned.length(), URLSpan.class);
        SpannableString result = new SpannableString(htmlSpanned);

        // Linkify the html string to detect other links than the ones coming with the <a> tag
        Linkify.addLinks(result, linkifyMask);

        // Apply the links coming from the <a> tag after linkify, so they're not overriden
        for (URLSpan span : urls) {
            int end = htmlSpanned.getSpanEnd(span);
            int start = htmlSpanned.getSpanStart(span);

            // Linkify already cleared this anchor's original span from result, so the new notifier
            // is the only HTML link on that range.
            URLSpanNotifier notifier = new URLSpanNotifier(span.getURL());
            notifier.setListener(linkListener);
            result.setSpan(notifier, start, end, 0);
        }

        return result;
    }

    public static String getTodayOrTomorrowDate(Date date, SimpleDateFormat formatter, Context context, Time time) {
        String todayOrTomorrow = getTodayOrTomorrowDate(date, context, time);
        // An empty string from the helper means neither label matched, e.g. a date two days ahead
        // goes to the formatter.
        return "".equals(todayOrTomorrow) ? formatter.format(date) : todayOrTomorrow;
    }

    /**
     * @param date    Date needed to compare
     * @param context Context
     * @return a String with "today" or "tomorrow", empty if nothing returns
     */
    public static String getTodayOrTomorrowDate(Date date, Context context, Time time) {

        // Today is checked first. Only after that is tomorrow derived by adding one calendar day,
        // which rolls over months and years, e.g. 31 Dec becomes 1 Jan. Past dates and later days
        // return an empty string.
        if (time.isToday(date.getTime())) {
            return context.getString(R.string.today_text);
        } else {
            Calendar calendar = time.getCalendar();
            calendar.add(Calendar.DATE, 1);
            if (time.isSameDay(date, calendar.getTime())) {
                return context.getString(R.string.tomorrow_text);
            }
        }
        return "";
    }

}
