/*
 * Decides, per view, whether a click should be acted on. A click passes when the view has no
 * recorded click, when more than the minimum interval has gone by since the last accepted click,
 * or when the accessibility helper reports voice-over on. Only passing clicks record their time.
 */
package com.evtetec.wdpro.support.views;

import android.os.SystemClock;
import android.view.View;

import com.evtetec.wdpro.support.util.AccessibilityUtil;

import java.util.Map;
import java.util.WeakHashMap;

public class DebounceClick {
    private Map<View, Long> lastClickMap;
    private long minimumInterval;

    public DebounceClick(long minimumInterval) {
        this.minimumInterval = minimumInterval;
        // Weak keys let a detached view be garbage-collected instead of being held alive by this
        // map.
        lastClickMap = new WeakHashMap<View, Long>();
    }

    public boolean debounceClick(View clickedView) {
        AccessibilityUtil accessibilityUtil = AccessibilityUtil.getInstance(clickedView.getContext());

        Long previousClickTimestamp = lastClickMap.get(clickedView);
        long currentTimestamp = SystemClock.uptimeMillis();

        // With an interval of 1000 and a click accepted at 5000, a click at 5800 is rejected and
        // not stored, so the next click passes only after 6000 (strictly greater).
        if (previousClickTimestamp == null
                || (currentTimestamp - previousClickTimestamp) > minimumInterval
                || (accessibilityUtil.isVoiceOverEnabled())) {
            lastClickMap.put(clickedView, currentTimestamp);
            return true;
        }

        return false;

    }
}
