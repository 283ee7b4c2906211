/*
 * Single-method callback that callers invoke when a refresh is wanted.
 */
package app.ui.callback;

public interface RefreshListener {

    void onRefresh();

}
