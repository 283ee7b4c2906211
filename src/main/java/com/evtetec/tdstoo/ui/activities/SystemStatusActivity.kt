/*
 * Shows a maintenance screen filled from the remote configuration's system status details, and
 * leaves for the main screen once the system is available again. onCreate binds the current
 * details. onRemoteConfigReady rebinds them and navigates onward when isSystemAvailable() is true,
 * unless the from_queue_it extra was set. Between onResume and onStop, a 30-second poll forces
 * configuration updates. The screen stays while the kill switch reports status 0, and any other
 * status or a missing kill switch ends the poll and navigates. No poll starts in the queue case.
 */
package com.evtetec.tdstoo.ui.activities

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import com.evtetec.tdstoo.managers.remoteConfiguration.RemoteConfiguration
import com.evtetec.tdstoo.ui.wedgits.toolbar.CompactToolBarState
import com.evtetec.tdstoo.utils.PicassoHelper
import app.resources.DrawableResources
import app.resources.StringResources
import app.extensions.setHtmlText
import app.ui.interaction.ActivityUtils
import app.ui.interaction.ProductImageUrl
import app.ui.binding.SystemStatusErrorActivityBinding
import rx.Observable
import rx.subscriptions.CompositeSubscription
import java.util.concurrent.TimeUnit

class SystemStatusActivity : BaseActivity() {

	private lateinit var binding: SystemStatusErrorActivityBinding

	/**
	 * Read from the from_queue_it intent extra. When true, the activity neither polls nor
	 * navigates from onRemoteConfigReady.
	 */
	private var fromQueueIt = false

	/**
	 * Created in onCreate and only cleared in onStop, so each onResume can add a fresh poll to the
	 * same container.
	 */
	private var subscriptions: CompositeSubscription? = null

	private fun navigateOnward() {
		getNavigator().openMainAfterPurchase(this)
		finish()
	}

	/**
	 * Each tick forces an update, and flatMap does not wait for the previous one, so slow updates
	 * may overlap. The poll ends when takeWhile returns false or when onStop clears it.
	 */
	private fun subscribeToRemoteConfig() {
		subscriptions?.add(
			Observable.interval(
				30L,
				TimeUnit.SECONDS
			)
				.flatMap {
					getRemoteConfigurationManager().forceRemoteConfigurationsUpdateObservable()
				}
				.takeWhile { (killSwitch) ->
					// A system status of 0 keeps the maintenance screen up
					if (killSwitch != null && killSwitch.systemStatus == 0) {
						// The stream may run off the main thread, so binding goes through
						// runOnUiThread.
						bindStatusOnUiThread()
						true
					} else {
						navigateOnward()
						false
					}
				}
				.subscribe()
		)
	}

	private fun setupToolbar() {
		binding.toolbar.setProperties(CompactToolBarState())
	}

	override fun getToolbar(): Toolbar {
		return binding.toolbar
	}

	override fun getBackButton(): ImageView = binding.toolbar.backButton

	override fun createContentView(): View {
		binding = SystemStatusErrorActivityBinding.inflate(layoutInflater)
		return binding.root
	}

	private fun readFromQueueExtra() {
		fromQueueIt = intent.getBooleanExtra("from_queue_it", false)
	}

	private fun loadImage(imageId: String) {
		val imageUrl = ProductImageUrl(imageId).pngAlphaUrl
		PicassoHelper.getPicasso()
			.load(imageUrl)
			.error(DrawableResources.ic_site_maintenance_default)
			.into(binding.maintenanceImage)
	}

	private fun bindStatusDetails(remoteConfiguration: RemoteConfiguration) {
		remoteConfiguration.systemStatusDetails()?.apply {
			// Empty title or message fall back to string resources. An empty imageId skips loading
			// and leaves the image view as it is.
			val title = title.ifEmpty { getString(StringResources.maintenance_title) }
			val message = message.ifEmpty { getString(StringResources.maintenance_subtitle) }
			if (imageId.isNotEmpty()) {
				loadImage(imageId)
			}
			binding.maintenanceTitle.text = title
			binding.maintenanceMessage.setHtmlText(message, true, this@SystemStatusActivity)
		}
	}

	private fun bindStatusOnUiThread() {
		runOnUiThread { bindStatusDetails(getRemoteConfiguration()) }
	}

	override fun onRemoteConfigReady() {
		bindStatusDetails(getRemoteConfiguration())
		if (isSystemAvailable()) {
			if (!fromQueueIt) {
				navigateOnward()
			}
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		ActivityUtils.configure(this)
		subscriptions = CompositeSubscription()
		readFromQueueExtra()
		setupToolbar()
		bindStatusOnUiThread()
	}

	override fun onResume() {
		super.onResume()
		if (fromQueueIt) {
			return
		}
		subscribeToRemoteConfig()
	}

	override fun onStop() {
		super.onStop()
		subscriptions?.clear()
	}
}
