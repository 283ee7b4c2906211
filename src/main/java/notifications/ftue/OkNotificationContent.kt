/*
 * Names the OK notification body and narrows the inherited error body to "ftue".
 */
package notifications.ftue

import com.google.common.base.Optional

class OkNotificationContent : FtueContent() {
  override fun getErrorBody(): Optional<*> = Optional.of("ftue")
  override fun getBody() = "Ok_Notification"
}
