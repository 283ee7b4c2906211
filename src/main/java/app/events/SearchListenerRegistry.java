/*
 * Receives page sync events through one callback each for loading, error and success states.
 */
package app.events;

import app.checkout.state.PageSyncEvent;

public interface SearchListenerRegistry {
    void onPageLoading(PageSyncEvent.PageLoadingEvent state);
    void onPageSyncError(PageSyncEvent.PageSyncErrorEvent state);
    void onPageSyncSuccess(PageSyncEvent.PageSyncSuccessEvent state);
}
