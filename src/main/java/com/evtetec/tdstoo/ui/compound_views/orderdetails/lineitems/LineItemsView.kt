package com.evtetec.tdstoo.ui.compound_views.orderdetails.lineitems

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.extensions.hide
import app.extensions.show
import app.orderhistory.tracking.TrackOrderEvent
import app.orderhistory.callback.LineItemListener
import app.orders2.OrderSummaryModel
import app.resources.StringResources
import app.ui.binding.LineItemsBinding
import decoration.ItemDecorationBuilder
import bag.BagProductViewHolder
import com.evtetec.tdstoo.network.models.ocapicommercemodels.orderhistory.models.ProductLineItem
import com.evtetec.tdstoo.network.models.ocapicommercemodels.orderhistory.models.ProductLineItems
import com.evtetec.tdstoo.ui.fragments.order.detail.views.adapter.OrderHistoryProduct
import com.evtetec.tdstoo.utils.accessibility.AccessibilityUtils
import com.evtetec.tdstoo.utils.prices.ProductPriceHelper
import order.history.adapters.OrderItemsAdapter
import app.orderhistory.OrderHistoryProductViewModel

class LineItemsView(context: Context) : ConstraintLayout(context) {

	private val productPriceHelper = ProductPriceHelper(ProductPriceHelper.DETAIL)
	val binding: LineItemsBinding = LineItemsBinding.inflate(LayoutInflater.from(context), this, true)

	private lateinit var lineItemListener: LineItemListener
	private lateinit var lineItemDetails: ProductLineItems
	private lateinit var orderHistoryDetails: OrderSummaryModel

	fun bind(
		lineItemDetails: ProductLineItems,
		lineItemListener: LineItemListener,
		orderHistoryDetails: OrderSummaryModel,
		shipmentPair: Pair<Int, Int>,
		showCancelOrderError: Boolean,
		productItemCallback: BagProductViewHolder.ProductOptionsListener?
	) {
		// Runs before the fields are stored and before any update step, so every later read of
		// lineItemDetails sees the fields filled from the carrier shipment data.
		lineItemDetails.populateCustomFields(orderHistoryDetails.getCarrierShipmentData())
		this.lineItemDetails = lineItemDetails
		this.lineItemListener = lineItemListener
		this.orderHistoryDetails = orderHistoryDetails
		// Every view hidden here is shown again only by a later step, so a rebind never keeps
		// visibility left over from the previous bind.
		hideActionItems()
		updateStatusHeader()
		setShipmentNumber(shipmentPair)
		updateStatusTimeline()
		updateAdditionalDetails()
		configureActionButtons()
		// Must follow configureActionButtons, because the suffix is built from the button text set
		// there.
		addAccessibilitySuffixes()
		setActionClickListeners()
		// Comes after the action and details steps so its hides override whatever they just
		// showed.
		setCancelOrderError(showCancelOrderError)
		populateProducts(lineItemDetails.products, lineItemDetails.status, productItemCallback)
		// Runs last and overrides updateStatusHeader and updateStatusTimeline. An empty header
		// hides both views, even when a status type exists.
		updateStatusVisibility()
	}

	private fun hideActionItems() {
		binding.actionItemOne.hide()
		binding.actionItemTwo.hide()
		binding.additionalDetails.hide()
		binding.cancelErrorText.hide()
		binding.shipmentNumber.hide()
	}

	private fun setActionClickListeners() {
		setOf(binding.actionItemOne, binding.actionItemTwo).forEach {
			it.setOnClickListener { view -> handleActionClick(view) }
		}
	}

	/**
	 * Adds an accessibility suffix to each action item in the line item details.
	 */
	private fun addAccessibilitySuffixes() {
		setOf(binding.actionItemOne, binding.actionItemTwo).forEach {
			AccessibilityUtils.addLinkSuffix(it, it.text.toString())
		}
	}

	/**
	 * Configures the action buttons displayed for the order, such as Cancel, Track, or Return.
	 */
	private fun configureActionButtons() {
		// The first matching branch wins. A cancelable order never shows track or return. Track
		// alone or return alone goes on actionItemTwo, leaving actionItemOne hidden.
		when {
			orderHistoryDetails.isCancelable() -> binding.actionItemOne.setCancelOrder()
			isTrackAndReturnAvailable() -> {
				binding.actionItemOne.setTrackOrder()
				binding.actionItemTwo.setReturnOrder()
			}
			isTrackable() -> binding.actionItemTwo.setTrackOrder()
			isReturnLinkEnabled() -> binding.actionItemTwo.setReturnOrder()
		}
	}

	/**
	 * Updates additional details for the order based on its status or properties, such as cancellation availability or custom messages.
	 */
	private fun updateAdditionalDetails() {
		with(binding.additionalDetails) {
			// The first match wins. An empty cancel message falls back to the default cancel
			// timing text.
			when {
				// If order can be cancelled, show cancellation message
				orderHistoryDetails.isCancelable() -> {
					text = orderHistoryDetails.getCancelMessage().ifEmpty { context.getString(StringResources.cancel_timing_text) }
					show()
				}
				// Show order canceled status if applicable
				isCancelledStatus(lineItemDetails.status) -> {
					text = context.getString(StringResources.order_canceled_text)
					show()
				}
				// Show subheader text if available
				hasSubHeaderText() -> {
					text = lineItemDetails.customShipmentStatusSubHeaderDisplayText
					show()
				}
			}
		}
	}

	/**
	 * Updates the status header in the UI with the header display text, or hides it if no header text is available.
	 */
	private fun updateStatusHeader() {
		with(binding.orderStatus) {
			lineItemDetails.customShipmentStatusHeaderDisplayText?.let {
				text = it
				show()
			} ?: hide()
		}
	}

	/**
	 * Populates the product list in the UI with the given product details, status, and listener for interactions.
	 *
	 * @param data List of product line items to display, or null/empty if no data.
	 * @param status Status of the line items, if applicable.
	 * @param productItemCallback Callback for interacting with the product options.
	 */
	private fun populateProducts(
		data: List<ProductLineItem>?,
		status: String?,
		productItemCallback: BagProductViewHolder.ProductOptionsListener?
	) {
		// A null or empty list leaves the recycler view untouched.
		data?.takeIf { it.isNotEmpty() }?.let { products ->
			val adapter = OrderItemsAdapter(products.map { OrderHistoryProduct(it) }.map { OrderHistoryProductViewModel(it, productPriceHelper) }, status, productItemCallback)
			with(binding.orderItemsRecyclerView) {
				// Add the item decoration once, so a rebind does not stack another one
				if (itemDecorationCount == 0) addItemDecoration(ItemDecorationBuilder(context).build())
				layoutManager = LinearLayoutManager(context)
				this.adapter = adapter
			}
		}
	}

	/**
	 * Updates the status timeline view with the shipment status type, or hides it if no status type is available.
	 */
	private fun updateStatusTimeline() {
		with(binding.statusTimeLine) {
			lineItemDetails.customShipmentStatusType?.let {
				bindShipmentStatus(it)
				show()
			} ?: hide()
		}
	}

	/**
	 * Updates the visibility of the order status and status timeline views based on whether status header text is available.
	 */
	private fun updateStatusVisibility() {
		when {
			lineItemDetails.customShipmentStatusHeaderDisplayText.isNullOrEmpty() -> hideOrderStatus()
			else -> showOrderStatus()
		}
	}

	/**
	 * Displays the order status view, and the status timeline view when a status type exists.
	 */
	private fun showOrderStatus() {
		binding.orderStatus.show()
		if (lineItemDetails.customShipmentStatusType != null) binding.statusTimeLine.show()
	}

	/**
	 * Hides the order status and status timeline views.
	 */
	private fun hideOrderStatus() {
		binding.orderStatus.hide()
		binding.statusTimeLine.hide()
	}

	private fun isCancelledStatus(status: String?): Boolean {
		// Matches any letter case, such as "CANCELLED". A null status is false.
		return status?.equals(other = "Cancelled", ignoreCase = true) ?: false
	}

	private fun TextView.setCancelOrder() {
		this.text = this.context?.getString(StringResources.cancel_order_action_text)
		this.tag = CANCEL_BUTTON
		this.show()
	}

	/**
	 * Displays an error indicator for a cancel action, hiding other information views if necessary.
	 *
	 * @param showCancelOrderError If true, shows the cancel order error UI and hides other views.
	 */
	private fun setCancelOrderError(showCancelOrderError: Boolean) {
		if (showCancelOrderError) {
			binding.cancelErrorText.show()
			binding.actionItemOne.hide()
			binding.additionalDetails.hide()
		}
	}

	private fun TextView.setReturnOrder() {
		this.text = this.context?.getString(StringResources.return_order_action_text)
		this.tag = RETURN_BUTTON
		this.show()
	}

	/**
	 * Sets the shipment number in the UI, displaying it only if the shipment count is greater than 1.
	 *
	 * @param shipmentPair A pair containing the shipment number (first) and the total shipment count (second).
	 */
	private fun setShipmentNumber(shipmentPair: Pair<Int, Int>) {
		with(binding.shipmentNumber) {
			// A pair of (2, 3) shows the text with 2 and 3 as arguments. With a total of 1 or less
			// the view stays hidden from hideActionItems.
			if (shipmentPair.second > 1) {
				text = context.getString(StringResources.shipment_count, shipmentPair.first, shipmentPair.second)
				show()
			}
		}
	}

	private fun TextView.setTrackOrder() {
		this.text = this.context?.getString(StringResources.track_order_action_text)
		this.tag = TRACK_BUTTON
		this.show()
	}

	private fun isReturnLinkEnabled(): Boolean {
		// A null flag counts as disabled.
		return lineItemDetails.customShipmentStatusDisplayReturnOrderLink ?: false
	}

	private fun hasSubHeaderText(): Boolean {
		return !lineItemDetails.customShipmentStatusSubHeaderDisplayText.isNullOrEmpty()
	}

	/**
	 * Checks if the order is trackable for these line items.
	 * @return True if the order is trackable
	 */
	private fun isTrackable(): Boolean {
		return orderHistoryDetails.isTrackable(lineItemDetails)
	}

	/**
	 * Checks if a return link is enabled and if the order is trackable.
	 * @return True if both tracking and return links are available
	 */
	private fun isTrackAndReturnAvailable(): Boolean {
		return isTrackable() && isReturnLinkEnabled()
	}

	private fun onCancelClicked() {
		lineItemListener.showCancelOrderDialog()
	}

	private fun onReturnClicked() {
		// Does nothing when no returns URL is present.
		orderHistoryDetails.getReturnsReboundURL()?.let { lineItemListener.openReturnUrl(it) }
	}

	private fun onTrackClicked() {
		// Only the first tracking entry is used. Without a URL, neither navigation nor the
		// analytics event fires.
		lineItemDetails.trackingURL?.firstOrNull()?.trackingURL?.let {
			lineItemListener.openTrackingUrl(it)
			lineItemListener.onReturnTypeSelected(orderHistoryDetails.getCreationDate(), TrackOrderEvent.TrackOrderType.BUTTON)
		}
	}

	private fun handleActionClick(view: View) {
		// Buttons are dispatched by the tag set in setTrackOrder, setReturnOrder or
		// setCancelOrder. A button with no tag does nothing.
		when (view.tag) {
			TRACK_BUTTON -> onTrackClicked()
			RETURN_BUTTON -> onReturnClicked()
			CANCEL_BUTTON -> onCancelClicked()
		}
	}

	private companion object {
		/**
		 * Private tag values used only to route clicks. They are never shown to the user.
		 */
		private const val TRACK_BUTTON = "TRACK_BUTTON"
		private const val RETURN_BUTTON = "RETURN_BUTTON"
		private const val CANCEL_BUTTON = "CANCEL_BUTTON"
	}
}
