/*
 * Callback interface with a single no-argument, no-result method, onReady.
 */
package activities;

public interface ScreenReadyListener {

    void onReady();
}
