package app.resources

/**
 * How many products a search found, put in the product list's arguments under
 * "search_results_count" when SearchActivity opens it.
 */
object SearchResultsCount {
    enum class SearchResultsType { IsSingle, IsMultiple }
}
