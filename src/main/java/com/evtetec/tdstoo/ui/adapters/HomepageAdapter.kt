/*
 * Builds the homepage list from HomepageViewModel entries. A FeatureViewTypeMapper turns them into
 * adapter items, and a table of delegates keyed by view type renders them. Clicks and analytics
 * from module items pass through HomepageModuleListener to the HomepageEventListener given to the
 * constructor. After construction, setModuleSeen and setAutoScroll change a homepage's state and
 * redraw the row at the same index.
 */
package com.evtetec.tdstoo.ui.adapters

import android.os.Bundle
import androidx.collection.SparseArrayCompat
import analytics.LandingContent
import app.adapter.DelegateAdapter
import com.evtetec.tdstoo.network.models.viewtypes.modules.FeatureViewTypeMapper
import ui.banner.BannerAdapter
import ui.homepage.modules.BannerDelegate
import ui.homepage.modules.FourOneUpSquareDelegate
import ui.homepage.modules.OneFourUpSquareDelegate
import ui.homepage.modules.SquareCarouselDelegate
import ui.homepage.modules.SquareStackedDelegate
import ui.homepage.modules.ThreeUpOffsetDelegate
import ui.homepage.modules.ThreeUpRectangleDelegate
import ui.homepage.modules.TwoUpOffsetDelegate
import ui.homepage.modules.TwoUpShortDelegate
import com.evtetec.tdstoo.ui.models.HomepageViewModel
import com.evtetec.tdstoo.ui.models.ModuleItemListener
import com.evtetec.tdstoo.ui.models.ModuleItemViewModel
import com.evtetec.tdstoo.ui.wedgits.promotion.PromotionBanner.OnPromotionClickListener as ContactInfoHandler
import promotion.BannerPromotion

class HomepageAdapter(
    private val homepages: List<HomepageViewModel>,
    private val pageConfig: ContactInfoHandler?,
    private val pageName: String?,
    event: HomepageEventListener
) : DelegateAdapter(), ItemSelectListener {
    private lateinit var viewTypeMapper: FeatureViewTypeMapper
    private lateinit var moduleItemListener: ModuleItemListener

    /**
     * Receiver for user actions and analytics from homepage modules; each click call carries the
     * homepage that holds the clicked item.
     */
    interface HomepageEventListener {
        fun onLinkClick(
            parent: HomepageViewModel,
            actionUrl: Bundle?,
            model: ModuleItemViewModel?
        )

        fun onItemClick(parent: HomepageViewModel, itemViewModel: ModuleItemViewModel?)
        fun onButtonClick(parent: HomepageViewModel, actionUrl: Bundle?)
        fun onAnalyticsTrack(analyticsModuleTrack: LandingContent?)
    }

    private fun initModuleListener(listener: HomepageEventListener) {
        moduleItemListener = HomepageModuleListener(listener)
    }

    // Maps each module view type to the delegate that renders it
    private fun registerDelegates() {
        delegateAdapters.put(2106, BannerDelegate())
        delegateAdapters.put(1301, BannerAdapter())
        delegateAdapters.put(2103, TwoUpShortDelegate())
        delegateAdapters.put(2104, TwoUpOffsetDelegate())
        delegateAdapters.put(2101, SquareStackedDelegate())
        delegateAdapters.put(2105, ThreeUpOffsetDelegate())
        delegateAdapters.put(2100, SquareCarouselDelegate())
        delegateAdapters.put(2108, OneFourUpSquareDelegate())
        delegateAdapters.put(2107, FourOneUpSquareDelegate())
        delegateAdapters.put(2102, ThreeUpRectangleDelegate())
    }

private fun initItems() {
    // Needs moduleItemListener to be assigned already, because reading a lateinit property before
    // assignment throws; the init block runs initModuleListener before this.
    viewTypeMapper = FeatureViewTypeMapper(moduleItemListener, pageConfig, pageName)
    items.addAll(viewTypeMapper.apply(homepages))
}

    override fun onItemSelected(item: BannerPromotion?) {}
    /**
     * Returns null when index is at or past the end of the list.
     */
    fun getHomepage(index: Int): HomepageViewModel? {
        return if (homepages.size > index) homepages[index] else null
    }

    fun setModuleSeen(index: Int, seen: Boolean) {
        val homepage = getHomepage(index)
        // Only homepages whose shouldScroll returns true are changed and redrawn; index serves
        // both as the list index and as the adapter position.
        if (homepage != null && homepage.shouldScroll()) {
            homepage.see(seen)
            notifyItemChanged(index)
        }
    }

    fun setAutoScroll(index: Int, scroll: Boolean) {
        val homepage = getHomepage(index)
        if (homepage != null) {
            // A homepage with a single item view model is left unchanged, so only modules with at
            // least two items can auto-scroll.
            if (homepage.getItemViewModels().size > 1) {
                if (homepage.shouldScroll()) {
                    homepage.setAutoScrollable(scroll)
                    notifyItemChanged(index)
                }
            }
        }
    }


    init {
        // The delegate table is created first, then the listener, then the items built with that
        // listener, and finally the delegates are added. Each put stores one delegate per key, so
        // a repeated key would replace the earlier delegate.
        delegateAdapters = SparseArrayCompat()
        initModuleListener(event)
        initItems()
        registerDelegates()
    }
}
