/*
 * Reads search history from the repository at call time, not on subscription, and wraps it in an
 * Observable that emits that one value and completes.
 */
package search

import com.evtetec.tdstoo.network.models.search.RecentSearchTerms
import com.evtetec.tdstoo.repository.search.SearchRepository
import javax.inject.Inject
import rx.Observable

class RecentSearchTermsProvider @Inject constructor(
  private val searchRepository: SearchRepository,
) {
  fun fetchRecentSearchTerms(): Observable<RecentSearchTerms> {
    val recentSearchTerms = searchRepository.getSearchHistory()
    return Observable.just(recentSearchTerms)
  }
}
