package callbacks

/**
 * Events of the refinement sheet's search view: the back control leaves the search.
 */
interface RefinementSheetCallback {
    fun onBack()
}
