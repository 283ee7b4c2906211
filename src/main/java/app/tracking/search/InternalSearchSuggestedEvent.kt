/*
 * Supplies constant ErrorResponse values for a suggested-search pick, with both Optionals always
 * present.
 */
package app.tracking.search

import app.analytics.event.ErrorResponse
import com.google.common.base.Optional

internal class InternalSearchSuggestedEvent : ErrorResponse {
  /**
   * Builds a new one-entry map per call, so any entries a caller adds stay in that caller's copy.
   */
  override fun getHeaders(): MutableMap<String, String> {
    return hashMapOf("link.category" to "Search")
  }

  override fun getBody(): String {
    return "InternalSearchSuggested"
  }

  override fun getContentType(): Optional<String> {
    return Optional.of("searchPage")
  }

  override fun getErrorBody(): Optional<String> {
    return Optional.of("searchResult")
  }
}
