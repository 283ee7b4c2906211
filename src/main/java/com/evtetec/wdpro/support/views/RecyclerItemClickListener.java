/*
 * Detects single taps on RecyclerView children by passing intercepted touches to a
 * GestureDetector, lets an optional DebounceClick hold back repeated taps, and reports the child
 * and its adapter position. It never claims the touch stream, so scrolling and the children's own
 * touch handling go on as normal.
 */
package com.evtetec.wdpro.support.views;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evtetec.wdpro.support.R;
import com.google.common.annotations.VisibleForTesting;

/**
 * RecyclerView OnItemTouchListener that fires an OnItemClickListener when a child is clicked.
 */
public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

  private final OnItemClickListener itemClickListener;

  private final GestureDetector gestureDetector;

  /**
   * Stays null when the test constructor is used; clicks are then never debounced.
   */
  private DebounceClick debounceClick;

  public interface OnItemClickListener {
    /**
     * Callback invoked when the given child view is clicked.
     *
     * @param view The view which is clicked
     * @param position The position of the child that was clicked.
     */
    void onItemClick(View view, int position);
  }

  public RecyclerItemClickListener(final Context context, final OnItemClickListener itemClickListener) {
    // The debounce interval comes from the integer resource recycler_item_click_interval.
    this(context, itemClickListener, context.getResources().getInteger(R.integer.recycler_item_click_interval));
  }

  public RecyclerItemClickListener(final Context context, final OnItemClickListener itemClickListener, final long throttleTime) {
    // onSingleTapUp returning true makes onTouchEvent true only for the up event that ends a tap.
    this(new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
      @Override
      public boolean onSingleTapUp(MotionEvent e) {
        return true;
      }
    }), itemClickListener);
    // Assigned after delegating to the test constructor, which leaves it unset.
    debounceClick = new DebounceClick(throttleTime);
  }

  @VisibleForTesting
  RecyclerItemClickListener(final GestureDetector gestureDetector, final OnItemClickListener itemClickListener) {
    super();
    this.gestureDetector = gestureDetector;
    this.itemClickListener = itemClickListener;
  }

  @Override
  public boolean onInterceptTouchEvent(final RecyclerView recyclerView, final MotionEvent event) {

    final View childView = recyclerView.findChildViewUnder(event.getX(), event.getY());
    // The detector sees an event only when a child is under it and a listener exists; the debounce
    // is consulted only once a tap is recognised.
    if (childView != null && itemClickListener != null && gestureDetector.onTouchEvent(event)
        && (debounceClick == null || debounceClick.debounceClick(recyclerView))) {
      final int position = recyclerView.getChildAdapterPosition(childView);
      if (position >= 0) { // skip children without an adapter position
        itemClickListener.onItemClick(childView, position);
      }
    }

    // Returning false leaves every event with RecyclerView and its children, so onTouchEvent here
    // is never reached.
    return false;
  }

  @Override
  public void onTouchEvent(final RecyclerView rv, final MotionEvent e) {}

  @Override
  public void onRequestDisallowInterceptTouchEvent(final boolean disallowIntercept) {
    // don't care
  }
}
