/*
 * A flat recycler item built with 1004, holding a promo code config and a collapsed flag.
 */
package app.viewtypes

import com.evtetec.tdstoo.network.models.FlatRecyclerViewType
import promo.PromoConfig

data class EnterPromoCodeViewType(
    val promoConfig: PromoConfig,
    val isCollapsed: Boolean
): FlatRecyclerViewType(1004)
