package com.evtetec.wdpro.support.views;

import android.view.View;

/**
 * Abstract bridge class for using {@link DebounceClick}
 * <p>
 * Sub classes should subclass this abstract class instead of directly
 * implementing {@link View.OnClickListener} in their View widget to debounce their
 * click listener actions.
 */
public abstract class DebouncedOnClickListener implements View.OnClickListener {

    /**
     * In milliseconds, compared against SystemClock.uptimeMillis().
     */
    public static final int DEFAULT_MINIMUM_INTERVAL = 1000;

    private DebounceClick debounceClick = null;

    protected DebouncedOnClickListener(long minimumInterval) {
        debounceClick = new DebounceClick(minimumInterval);
    }

    protected DebouncedOnClickListener() {
        this(DEFAULT_MINIMUM_INTERVAL);
    }

    @Override
    public void onClick(View clickedView) {
        // Each listener owns its own DebounceClick, so two listeners on the same view debounce
        // independently. Only accepted clicks reach onDebouncedClick.
        if (debounceClick.debounceClick(clickedView)) {
            onDebouncedClick(clickedView);
        }
    }

    /**
     * This will get called when the click event is considered valid.
     * the extended classes will override this method instead of using onClick
     *
     * @param clickedView the view that was clicked
     */
    public abstract void onDebouncedClick(View clickedView);
}
