/*
 * Edits search history: a non-null term removes that entry and a null term clears all history. The
 * repository's result is emitted once through an Observable.
 */
package search

import com.evtetec.tdstoo.network.models.search.RecentSearchTerms
import com.evtetec.tdstoo.repository.search.SearchRepository
import javax.inject.Inject
import rx.Observable

class SearchTermsProvider @Inject constructor(
  private val searchRepository: SearchRepository,
) {
  fun fetchSearchTerms(searchTerm: String?): Observable<RecentSearchTerms?> {
    val recentSearchTerms = searchTerm?.let {
      searchRepository.removeSearch(it)
    } ?: searchRepository.clearHistory()

    // The repository work has already run before subscription, and the emitted value may be null.
    return Observable.just(recentSearchTerms)
  }
}
