package com.evtetec.wdpro.support.util;

import android.view.View;

import com.google.common.collect.Lists;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Collects ViewCleaners so that all registered views can be released together with one
 * cleanViews() call.
 */
public class ViewCleanerUtil {

    private List<ViewCleaner> viewCleaners = Lists.newArrayList();

    /**
     * Adds a ViewCleaner to the list to make possible the final clean in the {@link ViewCleanerUtil#cleanViews()}
     * method.
     *
     * @param viewCleaner
     */
    public void addViewCleaner(ViewCleaner viewCleaner) {
        viewCleaners.add(viewCleaner);
    }

    /**
     * Calls each ViewCleaner's {@link #cleanViews()} method to cleaning the resources associated with the views.
     */
    public void cleanViews() {
        // Cleaners run in the order they were added.
        for (ViewCleaner viewCleaner : viewCleaners) {
            viewCleaner.cleanViews();
        }
    }

    /**
     * Returns the live internal list, so changes made by callers affect later cleanViews() calls.
     */
    public List<ViewCleaner> getViewCleaners() {
        return viewCleaners;
    }

    /**
     * Holds views only through weak references, so registering a view does not keep it from being
     * garbage collected.
     */
    public static class ViewCleaner<T extends View> {

        List<WeakReference<T>> viewsReferences;
        ViewCleanerDelegate<T> cleanerDelegate;

        /**
         * Creates a ViewCleaner for using in {@link ViewCleanerUtil#cleanViews()} without the need
         * of holding the references for the views.
         *
         * @param cleanerDelegate
         */
        public ViewCleaner(ViewCleanerDelegate<T> cleanerDelegate) {
            viewsReferences = Lists.newArrayList();
            this.cleanerDelegate = cleanerDelegate;
        }

        /**
         * Returns the cleaner itself so several views can be added in a chain.
         */
        public ViewCleaner addViewToClean(T view) {
            viewsReferences.add(new WeakReference<>(view));
            return this;
        }

        public void cleanViews() {
            for (WeakReference<T> viewsReference : viewsReferences) {
                // Views that have already been collected are skipped. The delegate only ever sees
                // non-null views.
                T view = viewsReference.get();
                if (view != null) {
                    cleanerDelegate.cleanView(view);
                }
            }
        }

    }


    public interface ViewCleanerDelegate<T extends View> {

        void cleanView(T view);

        int getId();
    }
}
