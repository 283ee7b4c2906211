/*
 * Tells whether a loaded page has data and where it sits.
 */
package paging

sealed class PagingState {
  data class DataAvailable(val isFirstPage: Boolean, val isLastPage: Boolean): PagingState()
  data class DataUnavailable(val isFirstPage: Boolean): PagingState()
}
