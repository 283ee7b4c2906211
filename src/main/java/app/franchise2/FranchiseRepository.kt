/*
 * Lookup layer over the injected franchise catalog: it resolves a franchise id to its label and
 * lists franchises, filtered by label when labels are given.
 */
package app.franchise2

import com.evtetec.tdstoo.data.local.model.FranchiseItem
import franchise.FranchiseCatalog
import javax.inject.Inject

class FranchiseRepository @Inject constructor(
    private val franchisesDataSet:FranchiseCatalog,
){
    fun getFranchiseName(franchiseId: String): String? {
        return franchisesDataSet.getLabelById(franchiseId)
    }

    /**
     * A null list returns the whole catalog, while an empty non-null list still goes to the label
     * filter.
     */
    fun filterFranchises(labels: List<String>? = null): List<FranchiseItem> {
        return labels?.let { franchisesDataSet.filterByLabels(it) }
            ?: franchisesDataSet.getFranchises()
    }
}
