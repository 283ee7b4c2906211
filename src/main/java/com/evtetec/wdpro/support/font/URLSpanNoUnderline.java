package com.evtetec.wdpro.support.font;

import android.text.TextPaint;
import android.text.style.URLSpan;
import android.view.View;

/**
 * Class to handle URLSpan without hyperlink underlines
 */
public class URLSpanNoUnderline extends URLSpan {

    /**
     * Interface to handle url clicks.
     */
    public interface OnCustomUrlClickListener {
        /**
         * Url spans custom click listener
         * @param view
         * view clicked
         * @param url
         * target url
         */
        void onUrlClickListener(View view, String url);
    }

    /**
     * Null when built with the one-argument constructor. Clicks then fall back to URLSpan's own
     * handling.
     */
    private OnCustomUrlClickListener urlClickListener;

    public URLSpanNoUnderline(String url) {
        super(url);
    }

    public URLSpanNoUnderline(String url, OnCustomUrlClickListener onFooterUrlClickedListener) {
        super(url);
        urlClickListener = onFooterUrlClickedListener;
    }

    @Override
    public void onClick(View widget) {
        // Called on hyperlink click. If a customUrlClickListener exists, handle click appropriately.
        // Else default is used.
        if (urlClickListener != null) {
            // The listener takes the place of the default handling and receives this span's URL.
            urlClickListener.onUrlClickListener(widget, getURL());
        } else {
            super.onClick(widget);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // super sets the link color and underline first, so the underline must be turned off after
        // this call.
        super.updateDrawState(ds);
        // Removes hyperlink underline functionality
        ds.setUnderlineText(false);
    }
}
