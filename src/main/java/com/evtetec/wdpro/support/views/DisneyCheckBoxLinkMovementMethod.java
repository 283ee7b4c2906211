/*
 * Link-aware scrolling movement method for a TextView that carries a left compound drawable.
 * Touches and arrow or enter keys select and click the ClickableSpans in the text, but a touch
 * whose x falls inside the drawable's intrinsic width goes to the listener instead of the span.
 * getInstance hands out one shared object, so the drawable width, last touch x and listener are
 * shared by every widget that uses it. initialize sets the width for the widget passed last.
 */
package com.evtetec.wdpro.support.views;

import android.text.Layout;
import android.text.NoCopySpan;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.MovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

public class DisneyCheckBoxLinkMovementMethod extends ScrollingMovementMethod {

    /**
     * Codes passed to action; they only tell its cases apart.
     */
    private static final int UP = 2;
    private static final int DOWN = 3;
    private static final int CLICK = 1;
    // Marks that focus entered the widget from below, so selection starts at the end of the text.
    private static final Object FROM_BELOW = new NoCopySpan.Concrete();
    private static DisneyCheckBoxLinkMovementMethod instance;
    private int drawableIntrinsicWidth;
    private OnLinkMovementMethodListener movementMethodListener;
    private int lastTouchX = -1;

    /**
     * Collects the ClickableSpans on the visible lines, puts the current selection into a min/max
     * form the finders expect, then runs the requested action.
     */
    private boolean action(int what, TextView widget, Spannable buffer) {
        int findEnd;
        int findStart;
        final Layout layout = widget.getLayout();
        final int paddingTop = widget.getTotalPaddingTop();
        final int paddingBottom = widget.getTotalPaddingBottom();
        final int verticalPadding = paddingTop + paddingBottom;

        final int scrollY = widget.getScrollY();
        final int scrollBottom = scrollY + widget.getHeight() - verticalPadding;

        final int startLine = layout.getLineForVertical(scrollY);
        final int endLline = layout.getLineForVertical(scrollBottom);

        final ClickableSpan[] spans;

        findStart = layout.getLineStart(startLine);
        findEnd = layout.getLineEnd(endLline);

        spans = buffer.getSpans(findStart, findEnd, ClickableSpan.class);

        int start = Selection.getSelectionStart(buffer);
        int end = Selection.getSelectionEnd(buffer);

        int min = Math.min(start, end);
        int max = Math.max(start, end);

        // No selection: if focus arrived from below, act as if the cursor sits at the end of the
        // text so UP reaches the last link first.
        if (min < 0) {
            final int len = buffer.length();
            if (buffer.getSpanStart(FROM_BELOW) >= 0) {
                min = max = len;
            }
        }

        // A selection below the visible area becomes MAX_VALUE on both ends, so actionUp takes the
        // last visible link and actionDown takes the first (min == max admits every link).
        if (min > findEnd) {
            min = max = Integer.MAX_VALUE;
        }

        // A selection above the visible area becomes -1, so actionDown picks the first visible
        // link.
        if (max < findStart) {
            min = max = -1;
        }

        switch (what) {
            case CLICK:
                actionClick(buffer, min, max, widget);
                // CLICK always reports unhandled, so handleMovementKey also passes the key to the
                // superclass afterwards.
                return false;
            case UP:
                return actionUp(spans, buffer, min, max);

            case DOWN:

                return actionDown(spans, buffer, min, max);
        }

        return false;
    }

    private void actionClick(Spannable buffer, int min, int max, TextView widget) {
        if (min == max) {
            return;
        }

        final ClickableSpan[] spans = buffer.getSpans(min, max, ClickableSpan.class);

        // Clicks only when exactly one span lies under the selection; none or overlapping spans do
        // nothing.
        if (spans.length != 1) {
            return;
        }

        handleTouch(widget, spans[0]);
    }

    /**
     * Picks the link with the smallest start after the selection start. For links [5,9] and
     * [12,20] with [5,9] selected, min is 5, the first is skipped and [12,20] is selected.
     */
    private boolean actionDown(ClickableSpan[] links, Spannable buffer, int min, int max) {
        int a = Integer.MAX_VALUE;
        int b = Integer.MAX_VALUE;

        for (ClickableSpan link : links) {
            int curStart = buffer.getSpanStart(link);

            if ((curStart > min || min == max) && curStart < b) {
                a = buffer.getSpanEnd(link);
                b = curStart;
            }
        }

        // lastTouchX starts at -1 and the drawable width is at least -1, so key navigation selects
        // nothing until a touch has landed right of the drawable.
        if (a < Integer.MAX_VALUE && shouldSelect()) {
            Selection.setSelection(buffer, b, a);
            return true;
        }
        return false;
    }

    /**
     * Picks the link ending before the selection end that ends last. It is selected from its end
     * back to its start.
     */
    private boolean actionUp(ClickableSpan[] links, Spannable buffer, int min, int max) {
        int a = -1;
        int b = -1;

        for (ClickableSpan link : links) {
            int curEnd = buffer.getSpanEnd(link);
            if (curEnd < max || min == max) {

                if (curEnd > b) {
                    a = buffer.getSpanStart(link);
                    b = curEnd;
                }
            }
        }

        if (a >= 0 && shouldSelect()) {
            Selection.setSelection(buffer, b, a);
            return true;
        }
        return false;
    }

    public static MovementMethod getInstance() {
        if (instance == null) {
            instance = new DisneyCheckBoxLinkMovementMethod();
        }
        return instance;
    }

    private void handleTouch(TextView widget, ClickableSpan span) {
        // Example: with a drawable 48 wide, a touch at x=30 goes to the listener and x=100 clicks
        // the span. x=48 clicks the span but is not selectable, since shouldSelect needs strictly
        // more.
        if (lastTouchX < drawableIntrinsicWidth && movementMethodListener != null) {
            movementMethodListener.onDrawableClick();
            // After a drawable click the stored x is dropped, so a later key-driven click is
            // judged by -1.
            lastTouchX = -1;
        } else {
            span.onClick(widget);
        }
    }

    private boolean shouldSelect() {
        return lastTouchX > drawableIntrinsicWidth;
    }

    @Override
    public boolean canSelectArbitrarily() {
        return true;
    }

    @Override
    protected boolean down(TextView widget, Spannable buffer) {
        if (action(DOWN, widget, buffer)) {
            return true;
        }

        return super.down(widget, buffer);
    }

    @Override
    protected boolean handleMovementKey(TextView widget, Spannable buffer, int keyCode, int movementMetaState,
            KeyEvent event) {
        switch (keyCode) {

            case KeyEvent.KEYCODE_ENTER:
            case KeyEvent.KEYCODE_DPAD_CENTER:
                if (KeyEvent.metaStateHasNoModifiers(movementMetaState)) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0 && action(CLICK,
                            widget, buffer)) {
                        return true;
                    }
                }
                break;


        }
        return super.handleMovementKey(widget, buffer, keyCode, movementMetaState, event);

    }

    @Override
    public void initialize(TextView widget, Spannable text) {
        Selection.removeSelection(text);
        text.removeSpan(FROM_BELOW);
        // Index 0 of getCompoundDrawables is the left drawable; -1 marks that there is none.
        this.drawableIntrinsicWidth =
            widget.getCompoundDrawables()[0] != null ? widget.getCompoundDrawables()[0].getIntrinsicWidth() : -1;
    }

    @Override
    protected boolean left(TextView widget, Spannable buffer) {

        if (action(UP, widget, buffer)) {
            return true;
        }

        return super.left(widget, buffer);

    }

    @Override
    public void onTakeFocus(TextView view, Spannable text, int dir) {
        Selection.removeSelection(text);

        // Backward focus sets a zero-width marker at 0 that action reads as "start from the end".
        if ((dir & View.FOCUS_BACKWARD) != 0) {
            text.setSpan(FROM_BELOW, 0, 0, Spannable.SPAN_POINT_POINT);
        } else {
            text.removeSpan(FROM_BELOW);
        }
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();

        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            int y = (int) event.getY();

            // Stored in raw view coordinates, left padding included, because it is compared with
            // the drawable width.
            lastTouchX = x;

            // Turns view coordinates into layout coordinates by removing padding and adding the
            // scroll, so the character offset under the finger can be found.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();

            x += widget.getScrollX();
            y += widget.getScrollY();

            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);

            ClickableSpan[] links = buffer.getSpans(off, off, ClickableSpan.class);

            // On release the first span under the finger is handled; on press it is only selected,
            // and only right of the drawable. Both are consumed. A touch away from any link clears
            // the selection and goes to the superclass.
            if (links.length > 0) {
                if (action == MotionEvent.ACTION_UP) {
                    handleTouch(widget, links[0]);
                } else if (shouldSelect()) {
                    Selection.setSelection(buffer, buffer.getSpanStart(links[0]), buffer.getSpanEnd(links[0]));
                }
                return true;
            } else {
                Selection.removeSelection(buffer);
            }
        }
        return super.onTouchEvent(widget, buffer, event);

    }

    @Override
    protected boolean right(TextView widget, Spannable buffer) {
        // Right behaves like down and left like up, so horizontal keys also step between links.
        if (action(DOWN, widget, buffer)) {
            return true;
        }

        return super.right(widget, buffer);
    }

    /**
     * The listener is stored on the shared instance and serves every widget that uses it.
     */
    public void setMovementMethodListener(OnLinkMovementMethodListener movementMethodListener) {
        this.movementMethodListener = movementMethodListener;
    }

    @Override
    protected boolean up(TextView widget, Spannable buffer) {

        if (action(UP, widget, buffer)) {
            return true;
        }

        return super.up(widget, buffer);

    }

    public interface OnLinkMovementMethodListener {
        void onDrawableClick();
    }
}
