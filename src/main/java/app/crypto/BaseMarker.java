package app.crypto;

// CHECKSTYLE:SKIP file

/**
 * Base marker interface.
 */
public interface BaseMarker {
    // empty
}
