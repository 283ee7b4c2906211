/*
 * Pairs a BannerPromotion provider with an optional click handler as one item carrying the fixed
 * code 1301; the handler may be null.
 */
package com.evtetec.tdstoo.network.models.viewtypes.banner

import com.evtetec.tdstoo.network.models.FlatRecyclerViewType
import app.functional.ValueProvider
import promotion.BannerPromotion
import com.evtetec.tdstoo.ui.wedgits.promotion.PromotionBanner.OnPromotionClickListener as ContactInfoHandler

data class BlueBannerView(val promotionHeader: ValueProvider<BannerPromotion>, val listener: ContactInfoHandler?): FlatRecyclerViewType(1301)
