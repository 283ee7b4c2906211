/*
 * Extends FtueContent, overriding getBody to return the fixed text "Notify_Event_Two".
 */
package notifications.ftue

class FtueNotifyEventTwo : FtueContent() {
  override fun getBody() = "Notify_Event_Two"
}
