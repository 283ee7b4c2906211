/*
 * Wraps another Window.Callback, forwarding every callback to it unchanged, while also turning
 * touch events into MotionEventHolder notifications for Observers. dispatchTouchEvent copies each
 * event and maps its masked action to a touch type: 2 for down and pointer-down, 1 for move, 3 for
 * up and pointer-up. postTouch then notifies on the shared dispatch thread when threadingEnabled
 * is set and the thread is alive, otherwise on the calling thread. Each notification sets
 * SessionTimer.forceFlag and idleCounter to 1, which MotionSensorListener reads so it can emit a
 * sensor sample early.
 */
package app.analytics3;

import apistats.StringDecoder;
import apistats.ExceptionLogger;

import android.os.Handler;
import android.os.HandlerThread;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import java.util.Observable;

public class WindowCallbackObserver extends Observable implements Window.Callback {
    /**
     * Any value other than 3300 sends the move branch of notifyTouch into the loop below.
     */
    public static int threshold = 3300;
    /**
     * One thread is shared by all instances; the constructor starts it only if threadingEnabled is
     * true and it is not already alive, since a thread can be started only once.
     */
    private static final HandlerThread dispatchThread = new HandlerThread(StringDecoder.decodeString(""));
    private static boolean threadingEnabled = false;
    private final Window.Callback wrappedCallback;

    @Override
    public boolean onSearchRequested() {
        return this.wrappedCallback.onSearchRequested();
    }

    @Override
    public ActionMode onWindowStartingActionMode(ActionMode.Callback callback) {
        return this.wrappedCallback.onWindowStartingActionMode(callback);
    }

    @Override
    public boolean onSearchRequested(SearchEvent searchEvent) {
        return this.wrappedCallback.onSearchRequested(searchEvent);
    }

    @Override
    public ActionMode onWindowStartingActionMode(ActionMode.Callback callback, int type) {
        return this.wrappedCallback.onWindowStartingActionMode(callback, type);
    }

    WindowCallbackObserver(Window.Callback callback) {
        this.wrappedCallback = callback;
        if (threadingEnabled && !dispatchThread.isAlive()) {
            dispatchThread.start();
        }
    }

    private void notifyTouch(final MotionEvent event, final int touchType) {
        // Setting idleCounter to 1 lets MotionSensorListener emit its next sample at once, marked
        // as mode 2, instead of waiting 100 ms.
        SessionTimer.forceFlag = 1;
        SessionTimer.idleCounter = 1;
        setChanged();
        // The holder's second value is 1 only for moves (type 1), and 0 for presses and releases.
        boolean isMove = true;
        if (touchType != 1) {
            isMove = false;
        } else if ((threshold ^ 3300) != 0) {
            // Never returns once threshold differs from 3300
            while (true) {
                int current = threshold;
                if (current + 26 != 35) {
                    continue;
                }
                threshold = ((current >> 25) ^ 5145) % 96;
            }
        }
        notifyObservers(new MotionEventHolder(event, isMove ? 1 : 0, touchType));
    }

    private void postTouch(final MotionEvent motionEvent, final int touchType) {
        try {
            // Without the dispatch thread, observers run synchronously on the thread delivering
            // the touch, before the wrapped callback sees it.
            if (!threadingEnabled || !dispatchThread.isAlive()) {
                notifyTouch(motionEvent, touchType);
            } else {
                // A new Handler is created for each event, and the Runnable captures the final
                // parameters.
                new Handler(dispatchThread.getLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        WindowCallbackObserver.this.notifyTouch(motionEvent, touchType);
                    }
                });
            }
        } catch (Exception e) {
            ExceptionLogger.logException(e);
        }
    }

    public static boolean isThreadingEnabled() {
        return threadingEnabled;
    }

    @Override
    public boolean dispatchGenericMotionEvent(MotionEvent motionEvent) {
        return this.wrappedCallback.dispatchGenericMotionEvent(motionEvent);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent keyEvent) {
        return this.wrappedCallback.dispatchKeyEvent(keyEvent);
    }

    @Override
    public boolean dispatchKeyShortcutEvent(KeyEvent keyEvent) {
        return this.wrappedCallback.dispatchKeyShortcutEvent(keyEvent);
    }

    @Override
    public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
        return this.wrappedCallback.dispatchPopulateAccessibilityEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Masking with 255 (MotionEvent.ACTION_MASK) drops the pointer index, leaving codes 0
        // down, 1 up, 2 move, 5 pointer down and 6 pointer up; other codes, such as 3 cancel, are
        // not posted.
        int action = event.getAction() & 255;
        // A copy is taken because the framework can recycle the original event after dispatch,
        // while observers may read it later on another thread.
        MotionEvent obtain = MotionEvent.obtain(event);
        if (action != 0) {
            if (action != 1) {
                if (action != 2) {
                    if (action != 5) {
                        if (action == 6) {
                            postTouch(obtain, 3);
                        }
                    } else {
                        postTouch(obtain, 2);
                    }
                } else {
                    postTouch(obtain, 1);
                }
            } else {
                postTouch(obtain, 3);
            }
        } else {
            postTouch(obtain, 2);
        }
        // The original event, not the copy, goes to the wrapped callback, and its result is
        // returned unchanged.
        return this.wrappedCallback.dispatchTouchEvent(event);
    }

    @Override
    public boolean dispatchTrackballEvent(MotionEvent motionEvent) {
        return this.wrappedCallback.dispatchTrackballEvent(motionEvent);
    }

    @Override
    public void onActionModeFinished(ActionMode actionMode) {
        this.wrappedCallback.onActionModeFinished(actionMode);
    }

    @Override
    public void onActionModeStarted(ActionMode actionMode) {
        this.wrappedCallback.onActionModeStarted(actionMode);
    }

    @Override
    public void onAttachedToWindow() {
        this.wrappedCallback.onAttachedToWindow();
    }

    @Override
    public void onContentChanged() {
        this.wrappedCallback.onContentChanged();
    }

    @Override
    public boolean onCreatePanelMenu(int featureId, Menu menu) {
        return this.wrappedCallback.onCreatePanelMenu(featureId, menu);
    }

    @Override
    public View onCreatePanelView(int featureId) {
        return this.wrappedCallback.onCreatePanelView(featureId);
    }

    @Override
    public void onDetachedFromWindow() {
        this.wrappedCallback.onDetachedFromWindow();
    }

    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem menuItem) {
        return this.wrappedCallback.onMenuItemSelected(featureId, menuItem);
    }

    @Override
    public boolean onMenuOpened(int featureId, Menu menu) {
        return this.wrappedCallback.onMenuOpened(featureId, menu);
    }

    @Override
    public void onPanelClosed(int featureId, Menu menu) {
        this.wrappedCallback.onPanelClosed(featureId, menu);
    }

    @Override
    public boolean onPreparePanel(int featureId, View view, Menu menu) {
        return this.wrappedCallback.onPreparePanel(featureId, view, menu);
    }

    @Override
    public void onWindowAttributesChanged(WindowManager.LayoutParams layoutParams) {
        this.wrappedCallback.onWindowAttributesChanged(layoutParams);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        this.wrappedCallback.onWindowFocusChanged(hasFocus);
    }
}
