/*
 * Turns a list of RefinementInformation into row view types and holds them in the inherited items
 * list, with a delegate registered in init for each kind of row. Each refinement type is paired
 * with its own callback or behavior when its row is built. RefinementDelegate reports a focus
 * selection through its lambda into activeSelection, and the next updateRefinements both passes
 * that selection into generic rows and reports its index through focusRefinementListener.
 * clearAppliedRefinements drops applied rows and the selection, and runPendingAction fires
 * whatever reset callback the price delegate currently holds.
 */
package app.adapter

import androidx.collection.SparseArrayCompat

import app.searcher.SearcherRefinementBehavior
import app.sort.SortOptionSelectedListener
import app.ui.listeners.AppliedRefinementDelegate
import app.ui.listeners.FranchiseDelegate
import app.ui.listeners.PriceRangeDelegate
import app.ui.listeners.RefinementDelegate
import app.ui.listeners.RefinementListener
import app.ui.listeners.SearcherRefinementDelegate
import app.ui.listeners.SortRefinementDelegate

import com.evtetec.tdstoo.network.models.PriceOptionsConfig
import com.evtetec.tdstoo.network.models.viewtypes.refinement.AppliedRefinementViewType
import com.evtetec.tdstoo.network.models.viewtypes.refinement.FranchiseRefinementViewType
import com.evtetec.tdstoo.network.models.viewtypes.refinement.PriceRangeViewType
import com.evtetec.tdstoo.network.models.viewtypes.refinement.RefinementViewType
import com.evtetec.tdstoo.network.models.viewtypes.refinement.SearcherRefinementViewType
import com.evtetec.tdstoo.network.models.viewtypes.refinement.SortRefinementViewType
import com.evtetec.tdstoo.ui.models.productlistpage.refinements.RefinementInformation

import taldalin.RefinementFocusState

class RefinementAdapter(
    private val onRefinementClick: (RefinementInformation.Value, Boolean) -> Unit,
    private val onPriceRangeModified: (RefinementInformation.Value) -> Unit,
    private val onFranchiseUpdated: (RefinementInformation.Value, Boolean) -> Unit,
    private val appliedRefinementBehavior: RefinementListener,
    private val searcherRefinementBehavior: SearcherRefinementBehavior,
    private val sortOptionSelectedListener: SortOptionSelectedListener,
    private val focusRefinementListener: (Int) -> Unit,
    config: PriceOptionsConfig?
) : BaseDelegateAdapter() {

    /**
     * Written only by the RefinementDelegate lambda and cleared by clearAppliedRefinements, so a
     * selection survives across updateRefinements calls until one of these changes it.
     */
    private var activeSelection: RefinementFocusState? = null
    /**
     * Kept as a field so runPendingAction can reach the price delegate after construction.
     */
    private val priceOptionsHandler: PriceRangeDelegate

    init {
        delegates = SparseArrayCompat<Any>().apply {
            put(2302, AppliedRefinementDelegate())
            put(2304, SortRefinementDelegate())
            // Assigned inside the apply block, which still runs within init, so the val is set
            // before any method can use it.
            priceOptionsHandler = PriceRangeDelegate(config)
            put(2301, priceOptionsHandler)
            put(2305, FranchiseDelegate())
            put(2303, SearcherRefinementDelegate())
            put(2300, RefinementDelegate { selection ->
                activeSelection = selection
            })
        }
    }

    /**
     * Rebuilds every row from scratch on each call, so rows from the previous list never survive.
     */
    fun updateRefinements(refinementInformationList: List<RefinementInformation>) {
        items.clear()
        // Any type not matched below becomes a generic RefinementViewType that receives the
        // current activeSelection.
        refinementInformationList.forEach { refinement ->
            items.add(
                when (refinement.type) {
                    RefinementInformation.Type.APPLIED ->
                        AppliedRefinementViewType(refinement, appliedRefinementBehavior)
                    RefinementInformation.Type.SORT ->
                        SortRefinementViewType(refinement, sortOptionSelectedListener)
                    RefinementInformation.Type.PRICE ->
                        PriceRangeViewType(refinement, onPriceRangeModified)
                    RefinementInformation.Type.SEARCHER ->
                        SearcherRefinementViewType(refinement, searcherRefinementBehavior)
                    RefinementInformation.Type.FRANCHISE ->
                        FranchiseRefinementViewType(refinement, onFranchiseUpdated)
                    else -> RefinementViewType(refinement, activeSelection, onRefinementClick)
                }
            )
        }
        notifyDataSetChanged()
        // Runs after the data-set refresh, so the index is looked up in the new rows; with no
        // selection, null is what indexOfItem is given.
        focusRefinementListener(indexOfItem(activeSelection?.refinementViewType))
    }

    fun clearAppliedRefinements() {
        // Only applied rows are removed; sort, price, searcher, franchise and generic rows stay in
        // place.
        items.removeAll { it is AppliedRefinementViewType }
        activeSelection = null
        notifyDataSetChanged()
    }

    fun runPendingAction() {
        // The safe call makes this do nothing while the price delegate holds no reset callback.
        priceOptionsHandler.resetCallback?.invoke()
    }
}
