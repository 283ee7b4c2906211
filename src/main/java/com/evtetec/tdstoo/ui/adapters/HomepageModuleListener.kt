/*
 * Adapts homepage module callbacks to the adapter's HomepageEventListener by forwarding each call
 * with the same arguments. Parameters that are non-null here reach the listener's nullable
 * parameters unchanged, so the listener never receives null through this path.
 */
package com.evtetec.tdstoo.ui.adapters

import android.os.Bundle
import analytics.LandingContent
import com.evtetec.tdstoo.ui.models.HomepageViewModel
import com.evtetec.tdstoo.ui.models.ModuleItemListener
import com.evtetec.tdstoo.ui.models.ModuleItemViewModel

class HomepageModuleListener(private val listener: HomepageAdapter.HomepageEventListener) : ModuleItemListener {
    override fun onLinkClick(
        parent: HomepageViewModel,
        navigationInfo: Bundle,
        model: ModuleItemViewModel?
    ) = listener.onLinkClick(parent, navigationInfo, model)

    override fun onItemClick(parent: HomepageViewModel, itemViewModel: ModuleItemViewModel) =
        listener.onItemClick(parent, itemViewModel)

    override fun onButtonClick(parent: HomepageViewModel, navigationInfo: Bundle) =
        listener.onButtonClick(parent, navigationInfo)

    override fun onAnalyticsTrack(analyticsModuleTrack: LandingContent) =
        listener.onAnalyticsTrack(analyticsModuleTrack)
}
