package shop.category

import com.evtetec.tdstoo.network.models.shoptabmodule.ShopTabModule

/**
 * Supplies the shop tab's module (UseCaseModule binds it to [TrendingCollaborationModuleProvider]);
 * callers invoke it directly, e.g. `getShopTabModule()`.
 */
interface CategoryCacheProvider {
    operator fun invoke(): ShopTabModule
}
