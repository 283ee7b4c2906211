package com.evtetec.wdpro.support.accessibility;

import android.view.View;

/**
 * Lets the confirm panel's accessibility delegate move accessibility focus.
 */
public interface ConfirmPanelAccessibilityActions {

    void focusView(View view);
}
