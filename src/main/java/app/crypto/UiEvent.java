package app.crypto;

// CHECKSTYLE:SKIP file

/**
 * Marker interface.
 */
public interface UiEvent extends BaseMarker {
    // marker
}
