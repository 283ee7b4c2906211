/*
 * Stores a search term in the repository as soon as this is called, before any subscription, then
 * returns an Observable emitting Unit once.
 */
package search

import com.evtetec.tdstoo.repository.search.SearchRepository
import javax.inject.Inject
import rx.Observable

class SearchTermSaver @Inject constructor(
  private val searchRepository: SearchRepository
) {
  fun saveSearchTerm(searchTerm: String): Observable<Unit>  {
   searchRepository.addSearch(searchTerm)
    return Observable.just(Unit)
  }
}
