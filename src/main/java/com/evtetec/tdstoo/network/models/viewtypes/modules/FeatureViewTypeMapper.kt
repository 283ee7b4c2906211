package com.evtetec.tdstoo.network.models.viewtypes.modules

import androidx.recyclerview.widget.RecyclerView
import com.evtetec.tdstoo.network.models.FlatRecyclerViewType
import com.evtetec.tdstoo.network.models.ocapimodels.ModuleJSON
import com.evtetec.tdstoo.network.models.ocapimodels.promotion.PromotionHeader
import com.evtetec.tdstoo.network.models.viewtypes.banner.BlueBannerView
import com.evtetec.tdstoo.ui.models.HomepageViewModel
import com.evtetec.tdstoo.ui.models.ModuleItemListener
import com.evtetec.tdstoo.ui.wedgits.promotion.PromotionBanner.OnPromotionClickListener as ContactInfoHandler
import app.functional.CategoryMapper

/**
 * This class provides a common means by which feature view types can be found and returned.
 *
 * @param[moduleItemListener] The listener passed to the module views.
 * @param[listener] The listener passed to the fallback banner view.
 * @param[clpCategoryId] The optional category id to use in CLP.
 *
 * @property[viewPool] The pool of cached views that we draw from.
 */
class FeatureViewTypeMapper(
    private val moduleItemListener: ModuleItemListener,
    private val listener: ContactInfoHandler?,
    private val clpCategoryId: String?
): CategoryMapper<List<HomepageViewModel>, List<FlatRecyclerViewType>> {

    /**
     * One pool per mapper, shared by every carousel it creates so they can reuse recycled views.
     */
    private val viewPool = RecyclerView.RecycledViewPool()

    /**
     * Maps a list of [HomepageViewModel] into a list of [FlatRecyclerViewType].
     *
     * @param homepages The list of [HomepageViewModel] to map.
     * @return The list of [FlatRecyclerViewType]s.
     * @see CategoryMapper.apply
     */
    override fun apply(homepages: List<HomepageViewModel>): List<FlatRecyclerViewType> {
        // One view per model, in input order; empty input gives an empty list.
        return homepages.map {
            getModuleView(it, it.type)
        }
    }

    /**
     * Builds the view type for a single module.
     *
     * @param[homePage] The HomepageViewModel instance attributable to the item.
     * @param[moduleType] The module type to use.
     * @return The instantiated view type instance.
     */
    private fun getModuleView(homePage: HomepageViewModel, moduleType: Int): FlatRecyclerViewType {
        return when (moduleType) {
            ModuleJSON.SQUARE_CAROUSEL -> SquareCarouselView(viewPool, homePage, clpCategoryId, moduleItemListener)
            ModuleJSON.SQUARE_STACKED -> SquareStackedView(homePage, moduleItemListener)
            // Type 3 maps to banner module 4, while types 7, 8 and 9 map to modules 1, 2 and 3.
            ModuleJSON.SHORT_FLEXIBLE -> BannerView(homePage, moduleItemListener, bannerViewModule = 4)
            ModuleJSON.TWO_UP_SHORT -> TwoUpShortView(homePage, moduleItemListener)
            ModuleJSON.THREE_UP_RECTANGLE -> ThreeUpRectangleView(homePage, moduleItemListener)
            ModuleJSON.EXTRA_TALL -> BannerView(homePage, moduleItemListener, bannerViewModule = 1)
            ModuleJSON.TALL -> BannerView(homePage, moduleItemListener, bannerViewModule = 2)
            ModuleJSON.MEDIUM -> BannerView(homePage, moduleItemListener, bannerViewModule = 3)
            // The trailing 1 or 2 picks the variant of the same layout.
            ModuleJSON.TWO_UP_OFFSET -> TwoUpOffsetView(homePage, moduleItemListener, 1)
            ModuleJSON.TWO_UP_OFFSET_RIGHT -> TwoUpOffsetView(homePage, moduleItemListener, 2)
            ModuleJSON.ONE_FOUR_UP_SQUARE -> OneFourUpSquareView(homePage, moduleItemListener)
            ModuleJSON.FOUR_ONE_UP_SQUARE -> FourOneUpSquareView(homePage, moduleItemListener)
            ModuleJSON.THREE_UP_OFFSET -> ThreeUpOffsetView(homePage, moduleItemListener, 1)
            ModuleJSON.THREE_UP_OFFSET_RIGHT -> ThreeUpOffsetView(homePage, moduleItemListener, 2)
            else -> {
                // Any type not matched above, including 4 and anything outside 1 to 15, falls back
                // to a blue banner. The header is passed as a lambda, so it is only built when
                // invoked, and the listener may be null.
                BlueBannerView(
                    { PromotionHeader(homePage.homepage) },
                    listener
                )
            }
        }
    }
}
