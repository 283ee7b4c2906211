/*
 * Holds screen-reader focus on a confirm panel's yes button or title. A focus-cleared event
 * records which of those two views lost focus. A later focused event on the pulldown button (after
 * yes), or on the title or go-back touch area (after title), makes
 * ConfirmPanelAccessibilityActions refocus the recorded view. The host differs between those
 * events, so one delegate instance must be shared by all these views for its flags to carry over.
 */
package com.evtetec.wdpro.support.accessibility;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import androidx.core.view.AccessibilityDelegateCompat;

import com.evtetec.wdpro.support.R;

@Deprecated
public class ConfirmPanelAccessibilityDelegate extends AccessibilityDelegateCompat {
    private ConfirmPanelAccessibilityActions actions;
    private View title;
    private View yesButton;
    private boolean wasYesButtonFocused;
    private boolean wasTitleButtonFocused;

    public ConfirmPanelAccessibilityDelegate(ConfirmPanelAccessibilityActions actions) {
        this.actions = actions;
    }


    @Override
    public void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
        int currentFocusedId = host.getId();
        // For a focused event the remembered yes button takes precedence over the title. Both
        // flags can be true together because each cleared branch below sets only its own flag.
        if (event.getEventType() == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED) {
            // Move focus back to the view that held it before
            if (wasYesButtonFocused) {
                if (currentFocusedId == R.id.img_pulldown_button) {
                    actions.focusView(yesButton);
                    // Returning here skips super, so the default initialization of this event is
                    // not done when focus is redirected.
                    return;
                }
            } else if (wasTitleButtonFocused) {
                if (currentFocusedId == R.id.confirm_panel_title ||
                        currentFocusedId == R.id.panel_go_back_touch) {
                    actions.focusView(title);
                    return;
                }
            }

        } else if (event.getEventType() == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUS_CLEARED) {
            // Remember which view lost the focus
            if (currentFocusedId == R.id.confirm_panel_yes) {
                wasYesButtonFocused = true;
                yesButton = host;
            } else if (currentFocusedId == R.id.confirm_panel_title) {
                wasTitleButtonFocused = true;
                title = host;
            } else {
                wasYesButtonFocused = false;
                wasTitleButtonFocused = false;
            }
        }
        super.onInitializeAccessibilityEvent(host, event);
    }
}
