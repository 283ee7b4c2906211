package com.evtetec.wdpro.support.views;

import android.view.View;
import android.widget.AdapterView;

/**
 * There is no default constructor, so subclasses must pass an interval in milliseconds.
 */
public abstract class DebouncedOnItemClickListener implements AdapterView.OnItemClickListener {
    private DebounceClick debounceClick = null;

    protected DebouncedOnItemClickListener(long minimumInterval) {
        debounceClick = new DebounceClick(minimumInterval);
    }

    /**
     * This will get called when the click event is considered valid.
     * the extended classes will override this method instead of using onItemClick
     *
     * @param view the view that was clicked
     * @param position the position of the view that was clicked
     */
    public abstract void onDebouncedClick(AdapterView<?> adapterView, View view, int position, long id);

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Timing is kept per item view, so clicks on different rows inside the interval all pass.
        if (debounceClick.debounceClick(view)) {
            onDebouncedClick(adapterView, view, position, id);
        }
    }
}
