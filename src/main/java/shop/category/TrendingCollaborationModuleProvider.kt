/*
 * Builds the trending collaboration shop-tab module from the remote configuration cache. The title
 * comes from the module JSON, and each tile asset becomes one item. Missing configuration gives an
 * empty title and an empty item list instead of failing.
 */
package shop.category

import com.evtetec.tdstoo.managers.remoteConfiguration.RemoteConfigurationCache
import com.evtetec.tdstoo.network.models.shoptabmodule.ShopTabModule
import com.evtetec.tdstoo.network.models.shoptabmodule.TrendingCollaborationItem
import com.evtetec.tdstoo.network.models.shoptabmodule.TrendingCollaborationModule
import javax.inject.Inject

class TrendingCollaborationModuleProvider @Inject constructor(
    private val remoteConfigStore: RemoteConfigurationCache
) : CategoryCacheProvider {

    override fun invoke(): ShopTabModule {
        return TrendingCollaborationModule(
            title = getModuleTitle(),
            itemList = buildTrendingItems()
        )
    }

    private fun buildTrendingItems(): List<TrendingCollaborationItem> {
        // Copies each tile asset field into the matching item field. A missing module or asset
        // list gives an empty list.
        return remoteConfigStore.shopTabModule?.tileAssets?.map { tileAsset ->
            TrendingCollaborationItem(
                imageTitle = tileAsset.mainText,
                imageId = tileAsset.mobileImage,
                accessibilityText = tileAsset.altText,
                linkTargetType = tileAsset.linkTargetType,
                linkTarget = tileAsset.linkTarget
            )
        } ?: emptyList()
    }


    private fun getModuleTitle(): String {
        // Falls back to an empty title when the module or its JSON is absent.
        return remoteConfigStore.shopTabModule?.moduleJSON?.title ?: ""
    }
}
