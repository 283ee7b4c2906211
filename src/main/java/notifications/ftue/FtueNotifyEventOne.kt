/*
 * Extends FtueContent, overriding getBody to return the fixed text "Notify_Event_One".
 */
package notifications.ftue

class FtueNotifyEventOne : FtueContent() {
  override fun getBody() = "Notify_Event_One"
}
