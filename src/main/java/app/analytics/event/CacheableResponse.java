/*
 * Marks cacheable service responses; isValid defaults to true unless overridden.
 */
package app.analytics.event;

public interface CacheableResponse extends ServiceResponse {
    default boolean isValid() {
        return true;
    }
}
