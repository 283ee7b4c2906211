package app.analytics3;

import android.view.MotionEvent;

/** A touch WindowCallbackObserver passes on: the event, whether it is a move (1) and its touch type. */
final class MotionEventHolder {
    final MotionEvent event;
    final int move;
    final int touchType;

    MotionEventHolder(MotionEvent event, int move, int touchType) {
        this.event = event;
        this.move = move;
        this.touchType = touchType;
    }
}
