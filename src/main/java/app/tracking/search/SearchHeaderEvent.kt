/*
 * Supplies fixed ErrorResponse values for a search started from the header on the shop page.
 */
package app.tracking.search

import app.analytics.event.ErrorResponse
import com.google.common.base.Optional

internal class SearchHeaderEvent : ErrorResponse {
  /**
   * Unlike the other search events, the link category is the header, in a new map each call.
   */
  override fun getHeaders(): MutableMap<String, String> {
    return hashMapOf("link.category" to "Header")
  }

  override fun getBody(): String {
    return "Search"
  }

  override fun getContentType(): Optional<String> {
    return Optional.of("shopPage")
  }

  override fun getErrorBody(): Optional<String> {
    return Optional.of("homeLandingPage:featured")
  }
}
