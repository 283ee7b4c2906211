/*
 * Finds a node in Compose content by its semantics and taps it with real touch events. find walks
 * each semantics owner's unmerged tree depth first, children in order, and returns the first node
 * whose text or content description equals the label. tap sends a down event and an up event at
 * that node's centre and lets the main looper run between and after them, so the click's handlers
 * have run before tap returns.
 */
package com.evtetec.tdstoo;

import android.os.SystemClock;
import android.view.MotionEvent;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.platform.AbstractComposeView;
import androidx.compose.ui.platform.AbstractComposeView_androidKt;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsOwner;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.semantics.SemanticsPropertyKey;
import androidx.compose.ui.text.AnnotatedString;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.robolectric.shadows.ShadowLooper;

/** Finds what a ComposeView's content shows (its semantics: texts and content descriptions) and taps it. */
public final class ComposeNodes {
    private ComposeNodes() {}

    /** The first node of the view's content whose text or content description is {@code label}, or null. */
    public static SemanticsNode find(AbstractComposeView view, String label) {
        // Posted main-thread work runs for up to a second first, so semantics a recomposition has
        // queued are up to date before they are read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        for (SemanticsOwner owner : AbstractComposeView_androidKt.semanticsOwners(view)) {
            SemanticsNode found = find(owner.getUnmergedRootSemanticsNode(), label);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static SemanticsNode find(SemanticsNode node, String label) {
        SemanticsConfiguration config = node.getConfig();
        List<AnnotatedString> texts = value(config, SemanticsProperties.INSTANCE.getText());
        List<String> descriptions = value(config, SemanticsProperties.INSTANCE.getContentDescription());
        // The match is whole and exact: a text "Add to bag" does not match the label "Add".
        if ((texts != null && texts.stream().anyMatch(text -> text.getText().equals(label)))
                || (descriptions != null && descriptions.contains(label))) {
            return node;
        }
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = find(child, label);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Gives null when the configuration lacks the key, so callers test for null instead of reading
     * a property the node doesn't have.
     */
    private static <T> T value(SemanticsConfiguration config, SemanticsPropertyKey<T> key) {
        return config.contains(key) ? config.get(key) : null;
    }

    /** Taps the middle of the node labelled {@code label} with a finger on the view, as a user would. */
    public static void tap(AbstractComposeView view, String label) {
        SemanticsNode node = find(view, label);
        if (node == null) {
            throw new AssertionError("nothing labelled " + label);
        }
        Rect bounds = node.getBoundsInRoot();
        // Bounds are relative to the compose root, and the code adds the view's padding to reach
        // view coordinates: a node from 0 to 100 across, with 16 left padding, is tapped at x 66.
        float x = (bounds.getLeft() + bounds.getRight()) / 2 + view.getPaddingLeft();
        float y = (bounds.getTop() + bounds.getBottom()) / 2 + view.getPaddingTop();
        long down = SystemClock.uptimeMillis();
        MotionEvent press = MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0);
        view.dispatchTouchEvent(press);
        press.recycle();
        // The finger is held for 50 ms of looper time, which matches the up event's time of down +
        // 50.
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        MotionEvent release = MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0);
        view.dispatchTouchEvent(release);
        release.recycle();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }
}
