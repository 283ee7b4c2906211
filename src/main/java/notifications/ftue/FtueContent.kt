package notifications.ftue

import app.analytics.event.ErrorResponse
import com.google.common.base.Optional

/**
 * Shared analytics defaults for first-run screens. Subclasses supply the event name.
 */
abstract class FtueContent : ErrorResponse {
  override fun getPageName(): Optional<*> {
    return Optional.of("ftue:welcome")
  }

  override fun getContextData(): Map<String, String> {
    return mutableMapOf("link.category" to "FTUE")
  }
  
  override val contentType: Optional<*>
    get() = Optional.of("ftue")

}
