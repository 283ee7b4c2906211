/*
 * Answers every CacheableResponse method with a fixed value; both Optionals returned here are
 * always present.
 */
package app.tracking.appicon

import app.analytics.event.CacheableResponse
import com.google.common.base.Optional

internal class CustomAppIconEvent : CacheableResponse {
  /**
   * A new empty map is built on each call, so a caller that adds entries changes only its own
   * copy.
   */
  override fun getHeaders(): MutableMap<String, String> {
    return mutableMapOf()
  }

  override fun getBody(): String {
    return "tools/account/customappicon"
  }

  override fun getContentType(): Optional<String> {
    return Optional.of("sectionPage")
  }

  override fun getErrorBody(): Optional<String> {
    return Optional.of("account:customappicon")
  }
}
