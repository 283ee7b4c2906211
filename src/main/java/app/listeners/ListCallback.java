/*
 * Delivers list result: onLoaded gets the items, onError the failure.
 */
package app.listeners;

import java.util.List;

public interface ListCallback {
    void onLoaded(List items);
    void onError(Throwable t);
}
