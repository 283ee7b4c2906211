/*
 * Bundles a category, franchise list, shop tab module and recommendations response into one
 * BrowseTabData, as a four-argument function value fit for Observable.zip.
 */
package app.browse

import com.evtetec.tdstoo.data.local.model.FranchiseItem
import com.evtetec.tdstoo.network.einstein.responses.EinsteinRecommendationsResponse
import com.evtetec.tdstoo.network.models.BrowseTabData
import com.evtetec.tdstoo.network.models.Category
import com.evtetec.tdstoo.network.models.shoptabmodule.ShopTabModule

internal class BrowseTabCombiner : (Category, List<FranchiseItem>, ShopTabModule, EinsteinRecommendationsResponse) -> BrowseTabData {
    override fun invoke(category: Category, franchiseList: List<FranchiseItem>, shopTabModule: ShopTabModule, recommendationsResponse: EinsteinRecommendationsResponse): BrowseTabData {
        // Arguments pass through unchanged, in declared order.
        return BrowseTabData(category, franchiseList, shopTabModule, recommendationsResponse)
    }

    //SINGLETON--------------------------------------------------
    companion object {
        /**
         * One shared instance suffices because the combiner holds no state.
         */
        val instance = BrowseTabCombiner()
    }
}
