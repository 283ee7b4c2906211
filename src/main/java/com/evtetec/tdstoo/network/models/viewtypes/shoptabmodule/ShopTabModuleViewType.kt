/*
 * Pairs a shop tab module with a ShopTabModuleItemView.ClickBehavior as a flat recycler row of
 * view type 2004.
 */
package com.evtetec.tdstoo.network.models.viewtypes.shoptabmodule

import com.evtetec.tdstoo.network.models.FlatRecyclerViewType
import com.evtetec.tdstoo.network.models.shoptabmodule.ShopTabModule
import com.evtetec.tdstoo.ui.wedgits.shoptabmodule.ShopTabModuleItemView

class ShopTabModuleViewType(
    val shopTabModule: ShopTabModule,
    val behavior: ShopTabModuleItemView.ClickBehavior
) : FlatRecyclerViewType(2004)
