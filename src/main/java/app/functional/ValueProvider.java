package app.functional;

/**
 * Supplies a value when asked, so it is only read when needed.
 */
public interface ValueProvider<T> {
    T get();
}
