/*
 * A flat recycler item built with 1006 for save-for-later rows, whose count is stored apart from
 * sflProducts, so it need not equal the list size.
 */
package app.viewtypes

import com.evtetec.tdstoo.network.models.FlatRecyclerViewType
import sfl.OnLoadSflListener

data class SaveForLaterViewType(
    val sflItemsCount: Int,
    val sflProducts: List<BagProductViewType>,
    val onLoadSFLListener: OnLoadSflListener
) : FlatRecyclerViewType(1006)
