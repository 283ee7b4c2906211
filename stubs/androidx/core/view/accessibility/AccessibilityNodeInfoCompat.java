// Stand-in for androidx.core:core (AccessibilityNodeInfoCompat): wraps android AccessibilityNodeInfo.
package androidx.core.view.accessibility;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import java.util.ArrayList;
import java.util.List;

public class AccessibilityNodeInfoCompat {
    public static final int ACTION_FOCUS = AccessibilityNodeInfo.ACTION_FOCUS;
    public static final int ACTION_CLICK = AccessibilityNodeInfo.ACTION_CLICK;
    public static final int ACTION_LONG_CLICK = AccessibilityNodeInfo.ACTION_LONG_CLICK;
    public static final int ACTION_ACCESSIBILITY_FOCUS = AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS;
    public static final int ACTION_SCROLL_FORWARD = AccessibilityNodeInfo.ACTION_SCROLL_FORWARD;
    public static final int ACTION_SCROLL_BACKWARD = AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD;
    public static final int ACTION_EXPAND = AccessibilityNodeInfo.ACTION_EXPAND;
    public static final int ACTION_COLLAPSE = AccessibilityNodeInfo.ACTION_COLLAPSE;

    private final AccessibilityNodeInfo mInfo;

    private AccessibilityNodeInfoCompat(AccessibilityNodeInfo info) {
        mInfo = info;
    }

    public static AccessibilityNodeInfoCompat wrap(AccessibilityNodeInfo info) {
        return new AccessibilityNodeInfoCompat(info);
    }

    public AccessibilityNodeInfo unwrap() {
        return mInfo;
    }

    public void addAction(int action) {
        mInfo.addAction(action);
    }

    public void addAction(AccessibilityActionCompat action) {
        mInfo.addAction(action.mAction);
    }

    public boolean removeAction(AccessibilityActionCompat action) {
        return mInfo.removeAction(action.mAction);
    }

    public List<AccessibilityActionCompat> getActionList() {
        List<AccessibilityNodeInfo.AccessibilityAction> actions = mInfo.getActionList();
        List<AccessibilityActionCompat> result = new ArrayList<>();
        for (AccessibilityNodeInfo.AccessibilityAction a : actions) {
            result.add(new AccessibilityActionCompat(a));
        }
        return result;
    }

    public int getActions() {
        return mInfo.getActions();
    }

    public void setTraversalAfter(View view) {
        mInfo.setTraversalAfter(view);
    }

    public void setTraversalBefore(View view) {
        mInfo.setTraversalBefore(view);
    }

    public void setHeading(boolean isHeading) {
        mInfo.setHeading(isHeading);
    }

    public boolean isHeading() {
        return mInfo.isHeading();
    }

    public void setClassName(CharSequence className) {
        mInfo.setClassName(className);
    }

    public CharSequence getClassName() {
        return mInfo.getClassName();
    }

    public void setContentDescription(CharSequence contentDescription) {
        mInfo.setContentDescription(contentDescription);
    }

    public CharSequence getContentDescription() {
        return mInfo.getContentDescription();
    }

    public void setText(CharSequence text) {
        mInfo.setText(text);
    }

    public CharSequence getText() {
        return mInfo.getText();
    }

    public void setRoleDescription(CharSequence roleDescription) {
        mInfo.getExtras().putCharSequence("AccessibilityNodeInfo.roleDescription", roleDescription);
    }

    public void setClickable(boolean clickable) {
        mInfo.setClickable(clickable);
    }

    public void setCheckable(boolean checkable) {
        mInfo.setCheckable(checkable);
    }

    public void setChecked(boolean checked) {
        mInfo.setChecked(checked);
    }

    public void setSelected(boolean selected) {
        mInfo.setSelected(selected);
    }

    public void setEnabled(boolean enabled) {
        mInfo.setEnabled(enabled);
    }

    public void setFocusable(boolean focusable) {
        mInfo.setFocusable(focusable);
    }

    public void setHintText(CharSequence hintText) {
        mInfo.setHintText(hintText);
    }

    public void setStateDescription(CharSequence stateDescription) {
        mInfo.setStateDescription(stateDescription);
    }

    public void setCollectionInfo(Object collectionInfo) {
        // This stub casts the argument to the platform CollectionInfo, whereas androidx expects a
        // CollectionInfoCompat and unwraps it, so an object built for either one fails the cast in
        // the other.
        mInfo.setCollectionInfo((AccessibilityNodeInfo.CollectionInfo) collectionInfo);
    }

    public static class AccessibilityActionCompat {
        public static final AccessibilityActionCompat ACTION_CLICK =
                new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_CLICK);
        public static final AccessibilityActionCompat ACTION_LONG_CLICK =
                new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_LONG_CLICK);
        public static final AccessibilityActionCompat ACTION_EXPAND =
                new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_EXPAND);
        public static final AccessibilityActionCompat ACTION_COLLAPSE =
                new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_COLLAPSE);

        final AccessibilityNodeInfo.AccessibilityAction mAction;

        public AccessibilityActionCompat(int actionId, CharSequence label) {
            this(new AccessibilityNodeInfo.AccessibilityAction(actionId, label));
        }

        AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction action) {
            mAction = action;
        }

        public int getId() {
            return mAction.getId();
        }

        public CharSequence getLabel() {
            return mAction.getLabel();
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof AccessibilityActionCompat && mAction.equals(((AccessibilityActionCompat) o).mAction);
        }

        @Override
        public int hashCode() {
            return mAction.hashCode();
        }
    }
}
