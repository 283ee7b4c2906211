/*
 * Supplies fixed ErrorResponse values tied to the home landing page rather than the search page.
 */
package app.tracking.search

import app.analytics.event.ErrorResponse
import com.google.common.base.Optional

internal class HomeSearchEvent : ErrorResponse {
  /**
   * Each call builds a new mutable map holding only the search link category, so caller edits stay
   * local.
   */
  override fun getHeaders(): MutableMap<String, String> {
    return hashMapOf("link.category" to "Search")
  }

  override fun getBody(): String {
    return "Search"
  }

  override fun getContentType(): Optional<String> {
    return Optional.of("homeLandingPage")
  }

  override fun getErrorBody(): Optional<String> {
    return Optional.of("homeLandingPage:featured")
  }
}
