package app.callbacks2;

/**
 * Used to notify a single callback
 */
public interface DoneCallback {
    /**
     * Takes and returns nothing; the implementer decides what finishing means.
     */
    void onDone();
}
