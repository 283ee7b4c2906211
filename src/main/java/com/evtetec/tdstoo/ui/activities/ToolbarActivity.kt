/*
 * Base for screens whose toolbar shows a bag icon with an item count. onCreate injects
 * dependencies, then builds the ToolbarViewModel from the injected factory, which must already be
 * set, and wires clicks. It seeds the count from the basket manager. On each resume the view model
 * subscribes to its bus and its state is re-observed: Success updates the count, Loading shows a
 * spinner and Error shows a message. Subclasses supply the bag views and may override the anchor
 * view and open hooks.
 */
package com.evtetec.tdstoo.ui.activities

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.airbnb.lottie.LottieAnimationView
import com.evtetec.tdstoo.ui.wedgits.BagIconView
import app.checkout.ToolbarViewModel
import app.checkout.state.DataState as Result
import app.tracking.search.HomeSearchEvent
import app.tracking.search.SearchHeaderEvent
import app.extensions.setDebouncedClickListener
import app.ui.interaction.ActivityUtils
import javax.inject.Inject

abstract class ToolbarActivity : BaseActivity() {

	@Inject
	lateinit var toolbarViewModelFactory: ToolbarViewModel.ToolbarViewModelFactory

	private lateinit var toolbarViewModel: ToolbarViewModel

	/**
	 * Never assigned here, so the default getAnchorView returns null and no anchor click is wired
	 * unless a subclass overrides it.
	 */
	private var anchor: View? = null

	protected abstract fun getBagIconView(): BagIconView

	protected abstract fun getBagAnimationView(): LottieAnimationView

	protected open fun getAnchorView(): View? {
		return anchor
	}

	/**
	 * Tracks which tab was used, then opens search with an empty query.
	 */
	open fun openBagWithTracking(isFeaturedTab: Boolean) {
		trackTabSelection(isFeaturedTab)
		getNavigator().openSearch(this, false, "")
	}

	open fun openBagPage() {
		getNavigator().openBag(this)
	}

	private fun trackTabSelection(isFeaturedTab: Boolean) {
		if (isFeaturedTab) {
			getAnalyticsManager().track(HomeSearchEvent())
		} else {
			getAnalyticsManager().track(SearchHeaderEvent())
		}
	}

	open fun refreshBadge() {
		getBagBadgeManager().refresh()
	}

	open fun observeToolbarViewModel() {
		// Removing first stops repeated onResume calls from stacking observers on the same state.
		toolbarViewModel.state.removeObservers(this)
		toolbarViewModel.state.observe(this, ::handleRefreshBagStateResult)
	}

	private fun handleRefreshBagStateResult(resultState: Result<*>) {
		when (resultState) {
			is Result.Success<*> -> {
				// A Success result carries the bag count as an Int.
				updateBasketCount(resultState.data as Int)
				hideLoading()
			}
			is Result.Loading -> {
				showLoading()
			}
			is Result.Error -> {
				showError(resultState.errorMessage)
				hideLoading()
			}
		}
	}

	private fun updateBasketCount(basketItemCount: Int) {
		getBagIconView().setEnabled(true)
		getBagIconView().setCount(basketItemCount)
		onBagCountUpdated()
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		ActivityUtils.configure(this)
		getAppComponent().inject(this)
		toolbarViewModel = ViewModelProvider(this, toolbarViewModelFactory)[ToolbarViewModel::class.java]
		setupClickListeners()
		getBagIconView().setCount(getBasketManager().getItemCount())
	}

	private fun setupClickListeners() {
		getBagAnimationView().setDebouncedClickListener {
			openBagPage()
		}
		// The anchor always reports the featured-tab event.
		getAnchorView()?.setOnClickListener {
			openBagWithTracking(true)
		}
	}

	override fun onResume() {
		super.onResume()

		toolbarViewModel.subscribeToBus()
		getBagIconView().resetAnimationFrame()
		observeToolbarViewModel()
	}
}
