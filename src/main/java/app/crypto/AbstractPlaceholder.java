package app.crypto;

// CHECKSTYLE:SKIP file

/**
 * Non-instantiable base class.
 */
public abstract class AbstractPlaceholder {
}
