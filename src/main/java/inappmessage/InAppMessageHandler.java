/*
 * Marker interface adding nothing to InAppMessageListener's callbacks.
 */
package inappmessage;

public interface InAppMessageHandler extends InAppMessageListener {
}
