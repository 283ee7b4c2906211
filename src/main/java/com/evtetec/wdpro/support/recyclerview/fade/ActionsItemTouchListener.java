package com.evtetec.wdpro.support.recyclerview.fade;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 *  Listener to enable or disable click and scroll on RecyclerView items.
 */
public class ActionsItemTouchListener implements RecyclerView.OnItemTouchListener {
    private final boolean disableClicks;
    private final boolean disableAllActions;

    /**
     * It will just disable the actions (clicks) on the recyclerview items
     *
     * @param disableClicks flag to indicate if we should disable just the clicks over the items or not.
     */
    public ActionsItemTouchListener(boolean disableClicks) {
        this.disableClicks = disableClicks;
        // Only clicks can be blocked with this constructor; scrolling stays enabled.
        this.disableAllActions = false;
    }

    /**
     * Disable clicks over the items and / or disables the scroll action on the recyclerview
     *
     * @param disableClicks flag to indicate if we should disable just the click over the items or not.
     * @param disableAllActions flag to indicate if we should disable the scroll on the item or not.
     */
    public ActionsItemTouchListener(boolean disableClicks, boolean disableAllActions) {
        this.disableClicks = disableClicks;
        this.disableAllActions = disableAllActions;
    }

    /**
     * Intercepts action events over the item and disables the clicks or the scroll.
     *
     * @param rv Recycler view related with the event.
     * @param event details about the motion event being intercepted.
     *
     * @return true when the action event should be disabled, false otherwise.
     */
    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent event) {
        // ACTION_DOWN starts every gesture, so returning true there takes the whole gesture away
        // from the item views, which blocks clicks. Any later event (move, up) is intercepted only
        // when all actions are disabled, which also stops the scroll.
        return event.getAction() == MotionEvent.ACTION_DOWN ? disableClicks : disableAllActions;
    }

    /**
     * Intercepted events arrive here and are dropped on purpose, so nothing reacts to them.
     */
    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }
}
