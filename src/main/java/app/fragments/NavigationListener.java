/*
 * Declares two no-argument callbacks, onBack and onRetry, for an implementer to handle.
 */
package app.fragments;

public interface NavigationListener {
    void onBack();

    void onRetry();
}
