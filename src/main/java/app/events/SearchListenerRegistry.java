package app.events;

import app.checkout.state.PageSyncEvent;

/**
 * Query, result and suggestion listeners take loading, error and success types respectively.
 */
public interface SearchListenerRegistry {
    void addQueryListener(PageSyncEvent.PageLoadingEvent listener);
    void addResultListener(PageSyncEvent.PageSyncErrorEvent listener);
    void addSuggestionListener(PageSyncEvent.PageSyncSuccessEvent listener);
}
