/*
 * Gives an expandable view's click action an accessibility label that says whether activating it
 * will expand or collapse the view.
 */
package com.evtetec.wdpro.support.accessibility.delegate

import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat
import com.evtetec.wdpro.support.R
import com.evtetec.wdpro.support.widget.ExpandableView

class ExpandableViewCustomA11yActionDelegate(private val expandableView: ExpandableView) :
        AccessibilityDelegateCompat() {

    // Label for the click action, describing what a click will do next
    private val actionSuffix: CharSequence
        get() = expandableView.context.run {
            // Evaluated on every read, so the label follows the state at the moment node info is
            // built rather than when the delegate was created.
            if (expandableView.isExpanded) {
                getString(R.string.accessibility_expandable_custom_action_collapse)
            } else {
                getString(R.string.accessibility_expandable_custom_action_expand)
            }
        }

    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        // Reusing the standard click id with a label lets accessibility services announce this
        // wording for the ordinary click instead of listing a separate action.
        info.addAction(
            AccessibilityActionCompat(
                AccessibilityNodeInfo.ACTION_CLICK,
                actionSuffix
            )
        )
    }
}
