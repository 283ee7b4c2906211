package app.functional;

/**
 * Turns two inputs into one result (the two-argument form of CategoryMapper).
 */
public interface BiTransformer<A, B, R> {
    R apply(A first, B second);
}
