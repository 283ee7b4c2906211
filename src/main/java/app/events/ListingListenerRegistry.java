package app.events;

import app.checkout.state.CategorySyncEvent;

/**
 * Filter, sort and page listeners take LoadingEvent, SyncSuccessEvent and SyncErrorEvent
 * respectively.
 */
public interface ListingListenerRegistry {
    void addFilterListener(CategorySyncEvent.LoadingEvent listener);
    void addSortListener(CategorySyncEvent.SyncSuccessEvent listener);
    void addPageListener(CategorySyncEvent.SyncErrorEvent listener);
}
