package app.callbacks2;

/**
 * Used to notify a single callback
 */
public interface Callback2 {
    /**
     * Takes and returns nothing; the implementer decides what finishing means.
     */
    void onDone();
}
