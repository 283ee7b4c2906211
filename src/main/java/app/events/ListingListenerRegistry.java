/*
 * Receives category sync events, with one callback each for loading, success and error states.
 */
package app.events;

import app.checkout.state.CategorySyncEvent;

public interface ListingListenerRegistry {
    void onCategoryLoading(CategorySyncEvent.LoadingEvent state);
    void onSyncSuccess(CategorySyncEvent.SyncSuccessEvent state);
    void onCategorySyncError(CategorySyncEvent.SyncErrorEvent state);
}
