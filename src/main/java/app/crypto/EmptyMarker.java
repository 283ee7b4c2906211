package app.crypto;

// CHECKSTYLE:SKIP file

public interface EmptyMarker {
    // marker
}
