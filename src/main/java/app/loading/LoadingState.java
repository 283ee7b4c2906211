/*
 * Contract for showing and hiding a loading indicator and asking whether loading is in progress.
 */
package app.loading;

public interface LoadingState {
    void showLoading();

    void hideLoading();

    boolean isLoading();
}
