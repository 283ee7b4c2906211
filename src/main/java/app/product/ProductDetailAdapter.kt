/*
 * Builds and maintains the rows of a product detail screen, handing each row kind to a sub-adapter
 * registered under its view type. bind clears the list, adds the badge, personalization, variants,
 * promotions, detail, shipping, rating and more-details rows, then sorts every row by view type,
 * so screen order follows view type rather than the order rows were added. Variant choices come
 * back through variantsSelectedListener, which rebuilds the variants row and refreshes only that
 * position. The class also answers the cart state queries by asking the variants and
 * personalization sub-adapters. bind must run first because it sets the context and product that
 * the other helpers read.
 */
package app.product

import android.content.Context

import androidx.collection.SparseArrayCompat

import com.evtetec.tdstoo.network.models.ocapimodels.OcApiProductDetail
import com.evtetec.tdstoo.network.models.ocapimodels.ProductPersonalization
import com.evtetec.tdstoo.network.models.ocapimodels.ProductPromotion
import com.evtetec.tdstoo.network.models.ocapimodels.Variant
import com.evtetec.tdstoo.network.models.product.badges.InformationBadge
import com.evtetec.tdstoo.network.models.viewtypes.product.detail.PDPRecommendationsViewType
import com.evtetec.tdstoo.network.models.viewtypes.product.detail.PersonalizationItemViewType
import com.evtetec.tdstoo.network.models.viewtypes.product.detail.VariantsItemViewType
import com.evtetec.tdstoo.ui.models.productdetailpage.mapper.ProductVariantsMapper
import com.evtetec.tdstoo.ui.models.productdetailpage.variant.VariantSelected
import com.evtetec.tdstoo.utils.product.ProductDetailHtmlUtil

import app.fragments.args.ProductDetailSection
import app.adapter.DelegateAdapter
import app.adapter.ViewTypeProvider
import app.flatitem.ClickableItem
import app.flatitem.ProductDetailsItem
import app.flatitem.ReviewsItem
import app.flatitem.ShippingItem
import app.productdetail.adapters.MoreDetailsAdapter
import app.productdetail.adapters.MultipleVariantsAdapter
import app.productdetail.adapters.PersonalizationAdapter
import app.productdetail.adapters.ProductInfoAdapter
import app.productdetail.adapters.PromotionAdapter
import app.productdetail.adapters.RecommendationsAdapter
import app.productdetail.adapters.ShareButtonAdapter
import app.pritazo.BadgeLabelMapper
import app.sizeinfo.SizeInfoConfig
import shop.product.view.ErrorView

import app.promotion.PromotionConfig
import app.promotion.PromotionItemState

import java.math.BigDecimal

/**
 * Acts as both the CartStateSource and its CartState, so callers read availability, add-to-cart
 * readiness and personalized values from this one object.
 */
class ProductDetailAdapter : DelegateAdapter(), CartStateSource, CartStateSource.CartState {

	/**
	 * Set only in bind; any helper that builds a row from it before bind throws
	 * UninitializedPropertyAccessException.
	 */
	private lateinit var context: Context
	private var productDetail: OcApiProductDetail? = null
	private var variants: List<Variant>? = null
	private var variantSelected: VariantSelected? = null
	/**
	 * Assigned only when the product has personalization, which is why updatePersonalizationInfo
	 * checks isInitialized before using it.
	 */
	private lateinit var personalizationItemViewType: PersonalizationItemViewType

	/**
	 * Kept as fields, not only as delegates, because the state queries and getItems call them
	 * directly.
	 */
	private val personalizationAdapter = PersonalizationAdapter()
	private val multipleVariantsAdapter = MultipleVariantsAdapter()

	/**
	 * Last attribute-to-value selection from the variants row; it is passed back into each rebuilt
	 * SizeInfoConfig so the new row keeps the current choices.
	 */
	private var selectedVariants: HashMap<String, String> = hashMapOf()

	private var onClickAction: (ProductDetailSection) -> Unit = {}

	private var allVariantsSelected: (HashMap<String, String>) -> Unit = {}

	/**
	 * Called with the personalization adapter's price flag and price when the selection becomes
	 * empty.
	 */
	private var onNoVariantSelected: (Boolean, BigDecimal) -> Unit = { _, _ -> }

	override fun getItems() = personalizationAdapter.getSelectedPersonalizedValues()

	init {
		// Row kinds are keyed by view type; the three MoreDetailsAdapter keys each get their own
		// instance.
		delegates = SparseArrayCompat()
		delegates.put(2403, PromotionAdapter())
		delegates.put(2404, MoreDetailsAdapter())
		delegates.put(2405, MoreDetailsAdapter())
		delegates.put(2406, MoreDetailsAdapter())
		delegates.put(2408, RecommendationsAdapter())
		delegates.put(2401, multipleVariantsAdapter)
		delegates.put(2402, personalizationAdapter)
		delegates.put(2407, ShareButtonAdapter())
		delegates.put(2400, ProductInfoAdapter())
	}


	/**
	 * Maps the promotions that can display a long callout into a PromotionViewType
	 * of at most four items, or null when none of them qualify
	 */
	private fun buildPromotionItems(promotions: List<ProductPromotion>, action: (PromotionConfig) -> Unit): PromotionAdapter.PromotionViewType? =
			promotions
					.filter { it.longCalloutCanDisplay() }
					.mapIndexed { index, promotion ->
						PromotionItemState(promotion, index == 0, action)
					}.take(4).takeIf { it.isNotEmpty() }?.let { PromotionAdapter.PromotionViewType(it) }

	private fun createVariantsSelector(
			hasSizeInfo: Boolean,
			onDetailsClick: (ProductDetailSection) -> Unit,
			allSelected: (HashMap<String, String>) -> Unit,
			variantSelectedListener: (HashMap<String, String>) -> Unit,
			selectedVariants: HashMap<String, String>
	): SizeInfoConfig {
		return SizeInfoConfig(hasSizeInfo, onDetailsClick, allSelected, variantSelectedListener, selectedVariants)
	}

	/**
	 * Does nothing when there is no product or it has no variants; otherwise removes the old
	 * variants row so only one exists, and ends with a partial refresh.
	 */
	private fun addVariants()
	{
		productDetail?.run {
			if (hasVariants()) {
				// Remove the variants if available and add new
				items.removeAll { it is VariantsItemViewType }
				productDetail?.getVariantAttributes()?.let {
					// Each attribute is mapped with the current variantSelected, so a rebuild
					// after a selection shows that selection.
					val mapper = it.map { item ->
						ProductVariantsMapper(variantSelected).apply(item)
					}

					// The method reference routes every selection made in the row back to
					// variantsSelectedListener.
					val sizeInfoConfig = createVariantsSelector(
						productDetail?.hasSizeInfo() == true,
						onClickAction,
						allVariantsSelected,
						this@ProductDetailAdapter::variantsSelectedListener,
						selectedVariants
					)
					items.add(VariantsItemViewType(mapper, sizeInfoConfig))
				}
				refreshItems(true)
			}
		}
	}

	/**
	 * Expects a ProductDetailsItem in the list, since the unchecked cast fails otherwise; returns
	 * true only when the row was expanded and has been collapsed.
	 */
	private fun collapseProductDetails(): Boolean {
		val productDetailViewType = items.firstOrNull { it is ProductDetailsItem } as ProductDetailsItem
		var detailsAreExpanded = false

		if (productDetailViewType.isExpanded) {
			// Removing and re-adding moves the row behind others; the stable sort in moveItemToEnd
			// then puts it back in its view type slot, last among rows of the same type.
			items.remove(productDetailViewType)
			productDetailViewType.isExpanded = false
			items.add(productDetailViewType)
			moveItemToEnd(productDetailViewType)
			detailsAreExpanded = true
		}
		return detailsAreExpanded
	}

	private fun collapseShippingDetails(): Boolean {
		// The safe cast lets a product without a shipping row skip the collapse.
		val shippingDetail = items.firstOrNull { it is ShippingItem } as? ShippingItem
		shippingDetail?.also {
			if (it.isExpanded) {
				items.remove(it)
				it.isExpanded = false
				items.add(it)
				moveItemToEnd(it)
			}
		}
		return false
	}

	/**
	 * False when the product is not personalizable, has no personalization, has no fields, or none
	 * of its fields is mandatory.
	 */
	private fun hasMandatoryPersonalization() = productDetail?.takeIf { it.isPersonalizable() }
			?.getProductPersonalization()
			?.getFields()
			?.any { it.isMandatory() } ?: false

	/**
	 * The error check runs only when applying the optional options returns false.
	 */
	private fun canAddWithPersonalization() = personalizationAdapter.applyPersonalizationOptions(isOptional = true) ||
			personalizationAdapter.hasPersonalizationErrors()

	private fun canAddWithoutPersonalization() = personalizationAdapter.applyPersonalizationSelection() ||
			personalizationAdapter.hasPersonalizationErrors()

	/**
	 * Example: rows of view types 1, 2, 3 with the type-2 row re-added become 1, 3, 2, and sorting
	 * gives 1, 2, 3 again; only the moved row gets a change notification.
	 */
	private fun moveItemToEnd(item: ViewTypeProvider) {
		items.sortedWith(compareBy { it.viewType }).also {
			items.clear()
			items.addAll(it)
		}
		notifyItemChangedFor(item)
	}

	/**
	 * Holds the adapter's monitor while reordering and notifying; the variants path updates just
	 * the first VariantsItemViewType position instead of redrawing everything.
	 */
	@Synchronized
	private fun refreshItems(variantsRefresh: Boolean) {
		items.sortedWith(compareBy { it.viewType }).also {
			items.clear()
			items.addAll(it)

			if (variantsRefresh) {
				notifyItemChanged(items.indexOfFirst { it is VariantsItemViewType })
			} else {
				notifyDataSetChanged()
			}
		}
	}

	/**
	 * A non-empty map builds a VariantSelected from it and the stored variants; an empty one
	 * clears the selection and reports the personalized price before the row is rebuilt.
	 */
	private fun variantsSelectedListener(selected: HashMap<String, String>) {
		selectedVariants = selected

		if (selectedVariants.isNotEmpty()) {
			variantSelected = VariantSelected(selectedVariants, variants)
		} else {
			variantSelected = null
			onNoVariantSelected(
					personalizationAdapter.hasPersonalizedPrice(),
					personalizationAdapter.getPersonalizedPrice()
			)
		}

		addVariants()
	}

	private fun addDetailInfo(detail: OcApiProductDetail, callback: (ProductDetailSection) -> Unit) {
		// Relies on context already being set by bind.
		items.add(createDetailInfoConfig(detail, context, callback))
	}

	private fun addPersonalization(
			productPersonalization: ProductPersonalization?,
			callback: (ProductDetailSection) -> Unit,
			productDetailButtonActionListener: ErrorView
	) {
		// Replacing the old personalization row keeps repeated calls from adding duplicates; the
		// full refresh below runs even when there is no personalization.
		productPersonalization?.let {
			items.removeAll { it is PersonalizationItemViewType }
			personalizationItemViewType = PersonalizationItemViewType(it, callback = callback, productDetailButtonActionListener = productDetailButtonActionListener)
			items.add(personalizationItemViewType)
		}
		refreshItems(false)
	}

	private fun addInformationBadge(badge: InformationBadge?, mapper: BadgeLabelMapper) {
		ProductInfoAdapter.ProductInfoViewType(mapper.createLabel(badge)).also {
			// A badge whose label text is empty adds no row.
			if (it.textLabelColor.text.isNotEmpty()) {
				items.add(it)
			}
		}
	}

	private fun addPromotions(
			detail: OcApiProductDetail,
			action: (PromotionConfig) -> Unit
	) {
		// Both hasPromotions and a non-null list are needed; with six promotions of which five can
		// show a long callout, only the first four go into a single row, the first built with
		// true.
		if (!detail.hasPromotions()) return
		detail.promotions?.let {
			buildPromotionItems(it, action)?.let { items.add(it) }
		}
	}

	private fun addRating(detail: OcApiProductDetail, callback: (ProductDetailSection) -> Unit) {
		if (detail.hasRating()) {
			items.add(createRatingConfig(context, detail, callback))
		}
	}

	private fun addMoreDetails(
			detail: OcApiProductDetail,
			moreDetailsListener: ProductDetailListener
	) {
		// Clicking this row hands the whole product to onProductDetailLoaded.
		items.add(ClickableItem { moreDetailsListener.onProductDetailLoaded(detail) })
	}

	private fun addShippingDetails(detail: OcApiProductDetail, callback: (ProductDetailSection) -> Unit) {
		if (detail.hasShippingDetails()) items.add(createShippingConfig(context, detail, callback))
	}

	/**
	 * The callbacks are stored before addVariants because the rebuilt variants row captures the
	 * current onClickAction and allVariantsSelected; variants keeps its old list when getVariants
	 * returns null.
	 */
	private fun updateCallbacks(
			onClick: (ProductDetailSection) -> Unit,
			selectedListener: (HashMap<String, String>) -> Unit,
			onNoVariantSelected: (Boolean, BigDecimal) -> Unit
	) {
		allVariantsSelected = selectedListener
		this.onNoVariantSelected = onNoVariantSelected
		onClickAction = onClick
		productDetail?.run {
			this.getVariants()?.let {
				variants = it
			}
		}
		addVariants()
	}

	/**
	 * The three row builders below share one pattern: the row's click reports its own
	 * ProductDetailSection to the given callback.
	 */
	private fun createDetailInfoConfig(
			ocApiProductDetail: OcApiProductDetail,
			context: Context,
			callback: (ProductDetailSection) -> Unit
	) = ProductDetailsItem(context,
			ocApiProductDetail.hasSafetyWarnings(),
			ProductDetailHtmlUtil().composeDetailInfo(ocApiProductDetail, context)) {
		callback(ProductDetailSection.PRODUCT_DETAIL)
	}

	private fun createRatingConfig(
			context: Context,
			detail: OcApiProductDetail,
			callback: (ProductDetailSection) -> Unit
	) = ReviewsItem(context, detail) {
		callback(ProductDetailSection.PRODUCT_REVIEW)
	}

	private fun createShippingConfig(
			context: Context,
			detail: OcApiProductDetail,
			callback: (ProductDetailSection) -> Unit
	) = ShippingItem(
			context,
			detail.shippingRestrictions,
			ProductDetailHtmlUtil().composeShippingInfo(detail)
	) {
		callback(ProductDetailSection.SHIPPING_DETAIL)
	}

	/**
	 * isActive in turn runs the personalization adapter's apply methods; the results are not
	 * returned.
	 */
	fun refreshState() {
		isAvailable()
		isActive()
	}

	/**
	 * SHIPPING_DETAIL collapses the product details row and any other section collapses the
	 * shipping row.
	 */
	fun collapseExpandedDetails(fragmentType: ProductDetailSection): Boolean {
		return when (fragmentType) {
			ProductDetailSection.SHIPPING_DETAIL -> collapseProductDetails()
			else -> collapseShippingDetails()
		}
	}

	/**
	 * Updates the personalization row in place only while it is still in the list, and refreshes
	 * just that position.
	 */
	fun updatePersonalizationInfo(info: String?) {
		if (::personalizationItemViewType.isInitialized) {
			items.indexOf(personalizationItemViewType).takeIf { it >= 0 }?.let {
				val viewType = items.get(it) as PersonalizationItemViewType
				viewType.personalizationInfo = info
				notifyItemChanged(it)
			}
		}
	}

	override fun isAvailable() = multipleVariantsAdapter.isAvailable()
	/**
	 * A complete personalization with no mandatory field goes through the optional apply path;
	 * otherwise the selection path decides.
	 */
	override fun isActive() = if (!personalizationAdapter.isPersonalizationIncomplete() && !hasMandatoryPersonalization()) {
		canAddWithPersonalization()
	} else {
		canAddWithoutPersonalization()
	}

	/**
	 * An invalid module leaves the list and screen untouched; a valid one replaces any previous
	 * recommendations row and is appended without sorting until the next refreshItems.
	 */
	fun setRecommendations(pdpRecommendationsViewType: PDPRecommendationsViewType) {
		if (pdpRecommendationsViewType.recommendationsModule.isValid()) {
			items.removeAll { it is PDPRecommendationsViewType }
			items.add(pdpRecommendationsViewType)
		} else {
			return
		}
		notifyDataSetChanged()
	}

	fun bind(
			context: Context,
			productDetail: OcApiProductDetail,
			moreDetailsListener: ProductDetailListener,
			getProductTextLabelColors: BadgeLabelMapper,
			badge: InformationBadge?,
			onClickAction: (ProductDetailSection) -> Unit,
			allVariantsSelected: (HashMap<String, String>) -> Unit,
			productDetailButtonListener: ErrorView,
			onNoVariantSelected: (Boolean, BigDecimal) -> Unit
	) {
		// Clearing first makes bind a full rebuild, so rebinding the same adapter does not stack
		// rows.
		items.clear()
		this.context = context
		this.productDetail = productDetail

		addInformationBadge(badge, getProductTextLabelColors)
		addPersonalization(productDetail.getProductPersonalization(), onClickAction, productDetailButtonListener)
		// Runs after productDetail is assigned because it reads the product's variants and builds
		// the variants row.
		updateCallbacks(onClickAction, allVariantsSelected, onNoVariantSelected)
		// A promotion click is passed on as onProductDetailFailed with PROMOTIONS_DETAIL and the
		// clicked promotion.
		addPromotions(productDetail) { promotion ->
			moreDetailsListener.onProductDetailFailed(ProductDetailSection.PROMOTIONS_DETAIL, promotion)
		}
		addDetailInfo(productDetail, onClickAction)
		addShippingDetails(productDetail, onClickAction)
		addRating(productDetail, onClickAction)
		addMoreDetails(productDetail, moreDetailsListener)

		// One full refresh sorts all rows added above by view type and redraws the list.
		refreshItems(false)
	}
}
