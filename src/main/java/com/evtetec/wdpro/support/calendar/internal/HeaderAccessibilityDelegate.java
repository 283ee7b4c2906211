/*
 * Adds a component's custom accessibility actions to a header view and forwards performed actions
 * to that component, on top of the parent delegate's hint handling. The component may be null, in
 * which case only the parent's behaviour runs.
 */
package com.evtetec.wdpro.support.calendar.internal;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.StringRes;

import com.evtetec.wdpro.support.util.AccessibilityUtil;

public class HeaderAccessibilityDelegate extends AccessibilityUtil.HintAccessibilityDelegate {

    private AccessibilityComponent accessibilityComponent;

    public HeaderAccessibilityDelegate(Context context, AccessibilityComponent component, @StringRes int hint) {
        super(context, hint);
        accessibilityComponent = component;
    }

    /**
     * Sets the actions defined by the accessibility component's
     * {@code initializeActions} implementation
     */
    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        if (accessibilityComponent != null) {
            accessibilityComponent.initializeActions(info);
        }
        // Component actions are added before the parent fills in the node info.
        super.onInitializeAccessibilityNodeInfo(host, info);
    }

    /**
     * Performs the scroll action defined by the accessibility component's
     * {@code performScrollAction()} implementation
     */
    @Override
    public boolean performAccessibilityAction(View host, int action, Bundle args) {
        if (accessibilityComponent != null) {
            accessibilityComponent.performScrollAction(action);
        }
        // The component's result is ignored; the parent's return value decides whether the action
        // counts as handled.
        return super.performAccessibilityAction(host, action, args);
    }

}
