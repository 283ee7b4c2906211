package callbacks;

/**
 * The outcome a {@link Callback2} is handed when the work it waits for finishes.
 */
public interface CallbackResult {
}
