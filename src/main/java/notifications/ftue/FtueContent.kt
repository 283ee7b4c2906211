/*
 * Base for first-run content events. It supplies a fixed error body, the FTUE link category header
 * and the content type, and leaves getBody to subclasses.
 */
package notifications.ftue

import app.analytics.event.ErrorResponse
import com.google.common.base.Optional

abstract class FtueContent : ErrorResponse {
  override fun getErrorBody(): Optional<*> {
    return Optional.of("ftue:welcome")
  }

  override fun getHeaders(): Map<String, String> {
    return mutableMapOf("link.category" to "FTUE")
  }
  
  override fun getContentType(): Optional<*>
    = Optional.of("ftue")

}
