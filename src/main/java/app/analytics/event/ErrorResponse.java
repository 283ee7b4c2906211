/*
 * Marker for error service responses; adds nothing beyond ServiceResponse.
 */
package app.analytics.event;

public interface ErrorResponse extends ServiceResponse {

}
