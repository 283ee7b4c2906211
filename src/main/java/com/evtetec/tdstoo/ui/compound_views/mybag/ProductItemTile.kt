/*
 * Renders one product line as a tile for the bag, the save-for-later list or order history. The
 * tile is reused across products. bind stores the view model, callback, view type and product in
 * fields, then runs a fixed sequence of binders. Every binder reads those fields and sets the
 * visibility, text, alpha or listeners of the views in the inflated binding. Clicks do nothing
 * here except pass the product and a DrawerFragmentType to the optional ProductOptionsListener, so
 * that callback owns every action. bind must run before anything reads the lateinit fields.
 */
package com.evtetec.tdstoo.ui.compound_views.mybag

import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import bag.BagProductViewHolder.BagProductType
import bag.BagProductViewHolder.ProductOptionsListener
import app.teldezo.ProductLine
import app.bottomdrawer.DrawerFragmentType
import com.evtetec.tdstoo.network.models.ocapimodels.OcapiAttributes
import com.evtetec.tdstoo.ui.wedgits.bag.productoptions.ProductOptionsItemView
import com.evtetec.tdstoo.ui.wedgits.bag.promotion.promotionlist.BagPromotionListView
import com.evtetec.tdstoo.utils.PicassoHelper
import com.evtetec.tdstoo.utils.accessibility.AccessibilityUtils
import app.ui.binding.ProductItemTileBinding
import app.extensions.enable
import app.extensions.hide
import app.extensions.joinChars
import app.extensions.makeInvisible
import app.extensions.show
import menu.GiftMenuItem
import menu.TitledMenuItem
import menu.TruckMenuItem
import app.orderhistory.OrderHistoryProductViewModel
import app.promotions.PromotionConfig
import app.resources.ColorResources
import app.resources.DrawableResources
import app.resources.StringResources
import validation.DateValidator

class ProductItemTile(context: Context) : ConstraintLayout(context) {
    /**
     * Inflated with attachToRoot true, so the layout's views become children of this
     * ConstraintLayout.
     */
    var binding: ProductItemTileBinding =
        ProductItemTileBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * These lateinit fields are set only by bind; reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var tileDetails: OrderHistoryProductViewModel
    /**
     * When this is null, every click handler below becomes a no-op.
     */
    private var itemCallback: ProductOptionsListener? = null
    private lateinit var product: ProductLine
    private lateinit var viewType: BagProductType

    fun bind(
        tileDetails: OrderHistoryProductViewModel,
        itemCallback: ProductOptionsListener?,
        viewType: BagProductType,
        isCanceledStatus: Boolean = false
    ) {
        this.tileDetails = tileDetails
        this.itemCallback = itemCallback
        this.viewType = viewType
        // product must be set before the binders run, because most of them read it through the is*
        // helpers.
        this.product = tileDetails.product()

        // The remove-product label is taken from the button's current text, as loaded from the
        // layout.
        setupAccessibility()

        loadImage()
        bindDescription()
        bindProductId()
        bindVariants()
        bindBadgeVisibility()
        bindQuantityLimit()

        // Price Section
        setQuantityCount(isCanceledStatus)
        // bindPriceAccessibility runs after this and sets the content description even when a
        // canceled item hides the price.
        setItemPrice(isCanceledStatus)
        bindPriceAccessibility()
        bindPriceLabel()
        bindPromotions()
        bindDetailRows()

        //Container Section
        setTileClickListener(isSflView())
        // This has to follow setTileClickListener, because setOnClickListener makes a view
        // clickable again; running it earlier would let excluded tiles react to taps.
        disableTileClick()

        //Kebab Section
        setEditOptionsVisibility(isSflView())
        setEditOptionsListener(isSflView())

        //Save for later and remove Section
        bindMoveToBagListener()
        // This runs after setEditOptionsVisibility, so an out-of-stock product hides the kebab
        // whatever that step decided. It also runs before bindStockStatus, which sets
        // quantityCount colour while this step sets alpha; the two set different properties and
        // don't clash.
        applyStockStyle()
        bindStockStatus()
        bindStatusMessage()
        setMoveToBagVisibility(isSflView())
        setRemoveProductListener(isSflView())
    }

    private fun setupAccessibility() {

        // Generate both moveToBag and remove product accessibility areas

        with(AccessibilityUtils) {

            val moveToBagTitle = context.getString(StringResources.accessibility_move_to_bag)

            val buttonText = context.getString(StringResources.accessibility_button_suffix)

            val moveToBagParams = AccessibilityUtils.Builder(binding.moveToBag, moveToBagTitle)

                .withActionClickLabel(moveToBagTitle)

                .withRole(buttonText)

                .build()

            addAccessibilityDelegateParameters(moveToBagParams)

            val removeProductTitle = binding.removeProduct.text.toString()

            val removeProductParams = AccessibilityUtils.Builder(binding.removeProduct, removeProductTitle)

                .withRole(buttonText)

                .build()

            addAccessibilityDelegateParameters(removeProductParams)
        }

    }

    private fun bindDescription() {

        binding.productName.text = tileDetails.description()
    }

    private fun loadImage() {

        PicassoHelper.getPicasso()
            .load(tileDetails.imageUrl())
            .fit()
            .centerInside()
            .placeholder(DrawableResources.image_placeholder_grid)
            .into(binding.productImage)
    }

    private fun bindProductId() {

        with(binding.productId) {

            val productId = product.productId

            // The id row appears only in order history and only for a non-empty id; any other view
            // type hides it.
            if (isOrderHistoryView() && productId.isNotEmpty()) {

                this.show()
                text = context.getString(StringResources.product_Id, productId)
                //the content description spells the id with separated characters
                contentDescription =
                    context.getString(StringResources.product_Id, productId.joinChars(","))

            } else {
                this.hide()
            }
        }
    }

    private fun bindVariants() {

        val variants = tileDetails.variants()
        if (variants != null) {
            setVariantsVisibility(true)
            binding.productVariantsDetails.text = formatVariants(variants)
        } else {
            setVariantsVisibility(false)
        }
    }

    private fun bindBadgeVisibility() {
        with(binding.personalizationStatus) {
            if (tileDetails.hasBadge()) {
                this.show()
            } else {
                this.hide()
            }
        }
    }

    /**
     * quantityLimit() returns -1 when there is no limit, and hasValidQuantityLimit then hides the
     * row. Any other value, including 0, is shown and also becomes the row's content description.
     */
    private fun bindQuantityLimit() {
        with(binding.quantityLimit) {
            val limit = tileDetails.quantityLimit()
            if (hasValidQuantityLimit(limit)) {
                val limitText = context.getString(StringResources.product_tile_quantity_limit, limit)
                this.show()
                text = limitText
                contentDescription = limitText
            } else {
                this.hide()
            }
        }
    }

    private fun setQuantityCount(isCanceled: Boolean) {
        when {
            isCanceled -> {
                with(binding.quantityCount) {
                    this.hide()
                }
            }
            else -> {
                // The short visible text and the longer spoken description are both formatted with
                // tileDetails.quantity().
                val quantity = getFormattedString(StringResources.product_quantity_short)
                val contentDescription = getFormattedString(StringResources.product_quantity)
                with(binding.quantityCount) {
                    this.show()
                    text = quantity
                    this.contentDescription = contentDescription
                }
            }
        }
    }

    private fun setItemPrice(isCanceled: Boolean) {
        when {
            isCanceled -> {
                with(binding.itemPrice) {
                    this.hide()
                }
            }
            else -> {
                val priceText = tileDetails.formatPrice(context)
                with(binding.itemPrice) {
                    this.show()
                    text = priceText
                }

            }
        }
    }

    private fun bindPriceAccessibility() {

        with(binding.itemPrice) {
            val contentDescription = tileDetails.getPrice(
                context,
                true
            )
            this.contentDescription = contentDescription
        }
    }

    private fun bindPriceLabel() {
        with(binding.priceForEach) {
            // The per-item price is shown only when quantity is above 1, the price is non-null and
            // the view is not order history. For example, a quantity of 1 hides it even when a
            // price exists.
            val price = tileDetails.forEachPrice(context)
            val contentDescription = tileDetails.forEachPriceDescription(
                context,
                true
            )
            if (shouldShowPrice(price)) {
                this.show()
                text = price
                this.contentDescription = contentDescription
            } else {
                this.hide()
            }
        }
    }

    private fun bindPromotions() {

        // The list is copied so that promotions can be inserted at the front without changing the
        // view model's list.
        val allPromotions = tileDetails.promotions().toMutableList()

        context?.let { context ->

            if (isInStock()) {
                // The bag promotion is added only for in-stock products.
                tileDetails.bagPromotion(context)?.let {
                        bagPromotion -> allPromotions.add(0, bagPromotion)

                }
            }

            // The order promotion is inserted at index 0 after the bag promotion, so the final
            // order is order, bag, then the view model's own promotions.
            tileDetails.orderPromotion(context)?.let {
                    orderPromotion -> allPromotions.add(0, orderPromotion)

            }
        }

        with(binding.promotionsView) {
            // Out-of-stock products never show promotions, even when the list is not empty.
            // removeAllViews prevents duplicate lists when a reused tile is bound again.
            if (allPromotions.isNotEmpty() && isInStock()) {
                this.show()
                removeAllViews()
                addView(createPromotionView(allPromotions))
            } else {
                this.hide()
            }
        }
    }

    private fun bindDetailRows() {

        with(binding.disclosureItems) {
            // The rows container is shown when needsExtraRows is true. Inside it, each row is
            // added on its own condition, so the container can end up empty.
            if (needsExtraRows()) {
                this.show()
                removeAllViews()

                val editTitle = tileDetails.editOptionsTitle(context)
                val hasShippingNote = tileDetails.hasShippingNote()
                val message = tileDetails.message()

                // The gift action row is added only when the edit title passes
                // DateValidator.isValidDate.
                if (DateValidator.isValidDate(editTitle)) {
                    addView(createActionView(editTitle))
                }
                if (hasShippingNote) {
                    addView(getShippingNoticeView())
                }
                // The message row is added for any non-null message, even one that failed the
                // validity check in needsExtraRows.
                if (message != null) {
                    addView(createMessageView(message))
                }
            } else {
                this.hide()
            }
        }
    }

    private fun setTileClickListener(isSFLView: Boolean) {

        with(binding.productTileId) {
            // The listener is attached to every tile, but mobile-excluded, bonus and ModZazzle
            // products do not forward the toggle.
            setOnClickListener {
                if (!isMobileExcludedOrBonus() && !isModZazzle()) {
                    itemCallback?.onToggleChanged(product.productId, isSFLView)
                }
            }
        }
    }

    private fun disableTileClick() {

        when {
            isMobileExcludedOrBonus() || isModZazzle() -> {
                with(binding.productTileId) {
                    this.isClickable = false
                    // The tile stays focusable but not clickable, so accessibility focus can still
                    // reach it.
                    this.isFocusable = true
                }
            }
        }
    }

    private fun setEditOptionsVisibility(isSfl: Boolean) {

        // In save-for-later the kebab's visibility is left unchanged by this method.
        if (isSfl) return

        with(binding.moreActionKebab) {
            if (tileDetails.isEditable() || isOrderHistoryView()) {
                // makeInvisible is used instead of hide for editable or order-history items.
                this.makeInvisible()
            } else {
                this.show()
            }
        }
    }

    private fun setEditOptionsListener(isSflView: Boolean) {

        with(binding.moreActionKebab) {
            setOnClickListener {
                // The same kebab opens a different drawer depending on the list the tile is in.
                val type = if (isSflView) {
                    DrawerFragmentType.SAVE_FOR_LATER_ITEM
                } else {
                    DrawerFragmentType.PRODUCT_ITEM
                }
                itemCallback?.onOptionsClicked(product, type, binding.moreActionKebab)
            }
        }
    }

    private fun setMoveToBagVisibility(isSflView: Boolean) {

        with(binding.moveToBag) {
            when {
                isSflView -> {
                    when {
                        // Move to bag is shown only in save-for-later, and only for an in-stock
                        // product that is not excluded, not a bonus item and not release-soon.
                        // Every other view type hides it.
                        isMobileExcludedOrBonus() ||
                                !isInStock() ||
                                isReleaseSoon() -> this.hide()
                        else -> this.show()
                    }
                }
                else -> this.hide()
            }
        }
    }

    private fun bindMoveToBagListener() {

        binding.moveToBag.setOnClickListener {
            itemCallback?.onProductSelected(product)
        }
    }

    private fun setRemoveProductListener(isSflView: Boolean) {

        with(binding.removeProduct) {
            setOnClickListener {
                val type = if (isSflView) {
                    DrawerFragmentType.REMOVE_PRODUCT_SFL
                } else {
                    DrawerFragmentType.REMOVE_PRODUCT_BAG
                }
                itemCallback?.openDrawer(product, type)
            }
        }
    }

    private fun bindStockStatus() {
        when {
            // The low-stock warning also recolours the quantity text, so the else branch must
            // restore the default colour on a reused tile.
            isLowStock() -> {
                showLowStockWarning()
            }
            else -> {
                clearLowStockWarning()
            }
        }
    }

    private fun showLowStockWarning() {

        with(binding.productLowStock) {
            this.show()
        }

        with(binding.quantityCount) {
            setTextColor(
                resources.getColor(
                    ColorResources.global_error_background,
                    null
                )
            )
        }
    }

    private fun clearLowStockWarning() {

        with(binding.productLowStock) {
            this.hide()
        }
        with(binding.quantityCount) {
            setTextColor(resources.getColor(ColorResources.black_title, null))
        }
    }

    private fun applyStockStyle() {

        when {
            isInStock() -> applyInStockStyle()
            else -> applyOutOfStockStyle()
        }
    }

    /**
     * enable() is called on the kebab but it is not shown here, so its visibility stays as
     * setEditOptionsVisibility set it.
     */
    private fun applyInStockStyle() {

        binding.outOfStockLabel.hide()
        binding.removeProduct.hide()
        binding.moreActionKebab.enable()

        with(binding) {
            productImage.alpha = ENABLED
            moreActionKebab.alpha = ENABLED
            productName.alpha = ENABLED
            productVariantsDetails.alpha = ENABLED
            quantityLimit.alpha = ENABLED
            quantityCount.alpha = ENABLED
            priceForEach.alpha = ENABLED
            itemPrice.alpha = ENABLED
        }
    }

    /**
     * Out-of-stock tiles show the label and the remove button, hide the kebab and dim the main
     * content to the DIMMED alpha.
     */
    private fun applyOutOfStockStyle() {

        binding.outOfStockLabel.show()
        binding.removeProduct.show()
        binding.moreActionKebab.hide()

        with(binding) {
            productImage.alpha = DIMMED
            moreActionKebab.alpha = DIMMED
            productName.alpha = DIMMED
            productVariantsDetails.alpha = DIMMED
            quantityLimit.alpha = DIMMED
            quantityCount.alpha = DIMMED
            priceForEach.alpha = DIMMED
            itemPrice.alpha = DIMMED
        }
    }

    private fun setVariantsVisibility(hasVariants: Boolean) {

        with(binding.productVariantsDetails) {
            if (hasVariants) {
                this.show()
            } else {
                this.hide()
            }
        }
    }

    /**
     * Each attribute becomes "key: value", or just the key when the value is null or empty, and
     * the parts are joined with the default ", " separator. For example, {Color=Red, Gift=""}
     * becomes "Color: Red, Gift".
     */
    private fun formatVariants(variants: OcapiAttributes<String, String>): String =
        variants.entries.map { entry ->
            if (!entry.value.isNullOrEmpty()) {
                "${entry.key}: ${entry.value}"
            } else {
                entry.key
            }
        }.joinToString()

    /**
     * The quantity is the only format argument passed, so the string resource must take exactly
     * one placeholder.
     */
    private fun getFormattedString(stringId: Int): String =
        context.getString(stringId, tileDetails.quantity())

    private fun isMobileExcludedOrBonus() = product.isMobileExcluded() || product.isBonusProductLineItem()

    private fun isModZazzle() = product.isModZazzleProduct()

    private fun isSflView() = (viewType == BagProductType.SFL_PRODUCT)

    private fun isOrderHistoryView() =
        (viewType == BagProductType.ORDER_HISTORY_PRODUCT)

    private fun hasValidQuantityLimit(limit: Int): Boolean =
        limit != -1

    private fun hasMultipleQuantity(): Boolean =
        tileDetails.quantity() > 1

    private fun isReleaseSoon() = product.isReleaseSoon()

    private fun isLowStock() = product.isLowStock()

    /**
     * A force-sell-out product counts as out of stock even when isOutOfStock is false.
     */
    private fun isInStock() = !product.isOutOfStock() && !product.isForceSellOut()

    private fun getStatusMessage() = product.shippingRestrictions

    /**
     * Extra rows are needed for a personalized in-stock product, or when the message passes
     * DateValidator.isValidDate.
     */
    private fun needsExtraRows(): Boolean {
        val message = tileDetails.message()
        val hasValidMessage = DateValidator.isValidDate(message)
        val showPersonalization = tileDetails.isPersonalized() && isInStock()
        return showPersonalization || hasValidMessage
    }

    private fun createActionView(text: String): ProductOptionsItemView =

        ProductOptionsItemView(context).apply {
            // Tapping the gift row opens the gifting drawer for this tile's product. The
            // order-history flag is passed through to the item view.
            bindOption(
                GiftMenuItem(
                    text
                ) { showGiftingOptions(product) },
                isOrderHistoryView()
            )
        }

    private fun getShippingNoticeView(): ProductOptionsItemView {

        val shippingView = ProductOptionsItemView(
            context
        )

        val shippingText = context.resources.getString(StringResources.shipping_note)

        // Tapping the truck row opens the shipping-note drawer.
        shippingView.bindOption(
            TruckMenuItem(
                shippingText
            ) { showShippingNote() }
        )

        return shippingView
    }

    private fun createMessageView(message: String): ProductOptionsItemView =

        ProductOptionsItemView(context).apply {
            bindOption(TitledMenuItem(message))
        }

    private fun createPromotionView(list: List<PromotionConfig>): BagPromotionListView =

        BagPromotionListView(context).apply {
            // An empty string is passed as the first argument of bindPromotions.
            bindPromotions("", list)
        }

    private fun showShippingNote() =
        itemCallback?.openDrawer(product, DrawerFragmentType.SHIPPING_NOTE)

    private fun showGiftingOptions(product: ProductLine) =
        itemCallback?.openDrawer(product, DrawerFragmentType.GIFTING_OPTIONS)

    private fun bindStatusMessage() {
        with(binding.stateShippingRestriction) {
            val message = getStatusMessage()
            // A null shippingRestrictions hides the row, and any non-null value is shown as it is.
            message?.let {
                this.show()
                text = message
            } ?: this.hide()
        }
    }

    private fun shouldShowPrice(price: CharSequence?) =
        hasMultipleQuantity() && price != null && !isOrderHistoryView()

    companion object {
        // These are alpha values: 1.0 is fully opaque, and 0.6 dims out-of-stock content.
        private const val ENABLED = 1.0F
        private const val DIMMED = 0.6F
    }
}
