/*
 * Binds one bag product line into the item_my_bag row and forwards row actions to a Callback. bind
 * stores the product and callback, then bindAll fills the image, name, quantity, messages, prices,
 * variants and personalization, wires the click listeners, and finally applies the product's
 * visibility set. Price texts are written only for the case that applies (regular, sale with
 * strikethrough, or promotion), and visibility decides which price views show. Subclasses supply
 * the move CTA text and bindTypeSpecificDetails. Two private extensions at the end pick the
 * regular and sale price depending on whether the line offers its own prices.
 */
package app.listeners

import android.graphics.Typeface
import android.text.Html
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.teldezo.ProductLine as BagProduct
import app.resources.ColorResources
import app.resources.DrawableResources
import app.resources.StringResources
import app.ui.binding.ItemMyBagBinding
import app.ui.interaction.DeviceUtils2 as ImageUrlHelper
import com.evtetec.tdstoo.network.models.ocapimodels.OcapiAttributes
import com.evtetec.tdstoo.network.models.product.price.Price
import com.evtetec.tdstoo.network.models.product.price.ProductPrice
import com.evtetec.tdstoo.network.models.request.PersonalizationAttribute
import com.evtetec.tdstoo.ui.models.ProductViewVisibility
import com.evtetec.tdstoo.utils.PicassoHelper
import com.evtetec.tdstoo.utils.StringUtil
import com.evtetec.tdstoo.utils.accessibility.AccessibilityUtils

/**
 * Subclasses supply moveCtaText and bindTypeSpecificDetails; both are used only from bind, after
 * the subclass is fully constructed, so they may rely on subclass state.
 */
abstract class BagItemViewHolder(private val bagBinding: ItemMyBagBinding) : RecyclerView.ViewHolder(bagBinding.root) {

    /**
     * These initializers can read binding because its getter returns the constructor property
     * bagBinding, which is set before any body initializer runs.
     */
    private val productImage: ImageView = binding.imgProductImage
    private val productName: TextView = binding.tvProductName
    private val additionalMessage: TextView = binding.tvAdditionalMessage
    private val quantityButton: ImageButton = binding.btnQuantity
    private val redPriceTag: ImageView = binding.imgRedPriceTag
    private val additionalCharges: TextView = binding.tvAdditionalCharges
    private val moveCta: TextView = binding.tvMoveCta
    private val moveToWishListCta: TextView = binding.tvMoveToWishList
    abstract val moveCtaText: String
    private val deleteButton: ImageButton = binding.btnDelete
    private val giftOptionsButton: Button = binding.btnGiftOptions
    private val youPay: TextView = binding.tvYouPay
    private val nowAmount: TextView = binding.tvNowAmount
    private val middleAmount: TextView = binding.tvMiddleAmount
    private val wasAmount: TextView = binding.tvWasAmount
    private val personalizeButton: Button = binding.btnPersonalized
    private val personalizationText: TextView = binding.tvPersonalization
    private val itemLayout: ConstraintLayout = binding.layout
    /**
     * Baseline for personalization checks: bindExtraPrice shows a charge only above it, and
     * bindSinglePersonalization picks the priced string for any value not equal to it.
     */
    private val zeroPrice: ProductPrice = ProductPrice.ZERO

    val binding: ItemMyBagBinding
        get() = bagBinding
    /**
     * Both lateinit fields are set only by bind; a click handler or bind step that reaches them
     * earlier throws UninitializedPropertyAccessException.
     */
    protected lateinit var callback: Callback
    protected lateinit var product: BagProduct

    interface Callback {
        /**
         * destination is the product's getMoveDestination() for the move CTA and the fixed value 3
         * for the wish list CTA.
         */
        fun onMove(product: BagProduct, destination: Int)
        fun onDelete(product: BagProduct)
        fun onQuantityChange(product: BagProduct)
        fun onProductClick(productId: String)
    }

    /**
     * Listeners are reattached on every bind, so they act on the current product. applyVisibility
     * runs last: the price and message steps write text only when their condition holds, and the
     * product's visibility set decides which of those views show.
     */
    private fun bindAll() {
        bindGiftOptionsAccessibility()
        bindImage()
        bindName()
        bindQuantity()
        bindAdditionalMessage()
        bindMoveCtaText()
        bindExtraPrice()
        setupMoveCtaClick()
        setupMoveToWishListClick()
        setupDeleteClick()
        bindPromotion()
        bindRegularPrice()
        bindStrikethroughPrice()
        bindSalePrice()
        bindTypeSpecificDetails()
        bindVariants()
        bindPersonalization()
        setupItemClick()
        setupQuantityClick()
        applyVisibility()
    }

    private fun setupMoveCtaClick() {
        moveCta.setOnClickListener { onMoveCtaClicked(it) }
    }

    private fun onMoveCtaClicked(view: View) {
        callback.onMove(product, product.getMoveDestination())
    }

    private fun setupMoveToWishListClick() {
        moveToWishListCta.setOnClickListener { onMoveToWishListClicked(it) }
    }

    private fun onMoveToWishListClicked(view: View) {
        callback.onMove(product, 3)
    }

    abstract fun bindTypeSpecificDetails()

    private fun bindExtraPrice() {
        val additionalPrice = product.getPersonalizationPrice()

        if (additionalPrice.isGreaterThan(zeroPrice)) {
            showExtraPrice(additionalPrice)
        }
    }

    private fun bindImage() {
        // The image path goes through buildImageUrl first. fit() makes Picasso wait for the view's
        // size, and the grid placeholder shows until the image loads.
        val imageUrl = ImageUrlHelper.buildImageUrl(product.getImageUrl())

        PicassoHelper.getPicasso()
                .load(imageUrl)
                .fit()
                .centerInside()
                .placeholder(DrawableResources.image_placeholder_grid)
                .into(productImage)
    }

    private fun bindName() {
                // The name is parsed as HTML, so tags and entities in it are rendered rather than
                // shown literally.
                productName.text = Html.fromHtml(product.getName())
    }

    private fun bindQuantity() {
        itemView.apply {
            val qty = product.getQuantity()
            val quantityTextView = binding.tvQuantity

            // The same quantity fills a short visible string and a longer description read by
            // screen readers.
            quantityTextView.text = resources.getString(StringResources.product_quantity_short, qty)
            quantityTextView.contentDescription = resources.getString(StringResources.product_quantity, qty)
        }
    }

    private fun bindAdditionalMessage() {
        val shippingMsg = product.getShippingMessage()
        val shippingRestrictions = product.getShippingRestrictions()
        val handlingMessage = product.getHandlingCharge()

        // The three texts are read up front but written only when hasAdditionalMessage holds;
        // otherwise the message view keeps its current text.
        if (product.hasAdditionalMessage()) {
            bindShippingMessage(shippingRestrictions, shippingMsg, handlingMessage)
        }
    }

    private fun bindVariants() {
        val hasVariants = product.hasVariants()

        binding.apply {
            // Uses GONE when there are no variants, so the row gives up the space; the cast runs
            // only when variants exist.
            setVariantsVisible(hasVariants)

            if (hasVariants) {
                val ocapiAttributes = product.getVariants() as OcapiAttributes<String, String>
                tvAttributes.text =  formatVariants(ocapiAttributes)
            }
        }
    }

    private fun bindRegularPrice() {
        val hasSale = product.hasSale()
        val hasPromotion = product.hasPromotion()

        // The regular price fills youPay only when neither a sale nor a promotion applies;
        // getRegularPrice is the private extension at the end of the file.
        if (!hasSale && !hasPromotion) {
            val price = product.getRegularPrice()

            youPay.text = price.toString()
        }
    }

    private fun bindStrikethroughPrice() {
        val hasSale = product.hasSale()

        if (hasSale) {
            val sellString = product.getOriginalPriceText()

            // An empty original price text leaves middleAmount unchanged instead of showing an
            // empty strikethrough.
            if (sellString.isNotEmpty()) {
                middleAmount.text = StringUtil.getTextStrikethrough(sellString)
            }
        }
    }

    private fun bindSalePrice() {
        val hasSale = product.hasSale()
        val hasPromotion = product.hasPromotion()

        // A promotion takes precedence: the sale price and its red color go to wasAmount only for
        // a sale without a promotion.
        if (!hasPromotion && hasSale) {
            val price = product.getSalePrice()

            wasAmount.text = price.toString()

            applySaleTextColor(hasSale, hasPromotion)
        }
    }

    private fun bindPromotion() {
        val hasPromotion = product.hasPromotion()
        val price = product.getPromotionPrice()

        // Bold is applied before the promotion price is shown, so a null promotion price leaves
        // the bold style but sets no new text.
        if (hasPromotion) {
            makeNowAmountBold()

            showNowPrice(price)
        }
    }

    private fun makeNowAmountBold() {
        // Passing the current typeface keeps its family and only adds the bold style.
        nowAmount.setTypeface(nowAmount.typeface, Typeface.BOLD)
    }

    private fun showNowPrice(price: Price?) {
        if (price != null) {
            nowAmount.text = price.toString()
        }
    }

    private fun setupDeleteClick() {
        deleteButton.setOnClickListener { onDeleteClicked(it) }
    }

    private fun onDeleteClicked(view: View) {
        callback.onDelete(product)
    }

    private fun setupQuantityClick() {
        quantityButton.setOnClickListener { onQuantityClicked(it) }
    }

    private fun onQuantityClicked(view: View) {
        // Taps on a line whose quantity is not editable are ignored here; the button's visibility
        // is set separately in applyVisibility.
        if (product.isQuantityEditable()) {
            callback.onQuantityChange(product)
        }
    }

    /**
     * Protected so subclasses can reapply the text; the span underlines the whole CTA string.
     */
    protected fun bindMoveCtaText() {
        moveCta.text = StringUtil.getUnderlineSpannable(moveCtaText)
    }

    private fun setupItemClick() {
        itemLayout.setOnClickListener { onItemClicked(it) }
    }

    private fun onItemClicked(view: View) {
        // Mobile-excluded and bonus product lines do not open product details; all other lines
        // report their product id.
        if (!product.isMobileExcluded() && !product.isBonusProductLineItem()) {
            callback.onProductClick(product.getProductId())
        }
    }

    private fun bindPersonalization() {
        if (product.hasPersonalization()) {
            val personalizations = product.getPersonalizationAttributes()

            bindPersonalizations(personalizations)
        }
    }

    /**
     * Nothing is written when the first attribute is missing or its value is null or empty. A
     * personalization price different from ZERO picks the text string, otherwise the name string
     * is used; the second format argument is empty.
     */
    private fun bindSinglePersonalization(personalization: PersonalizationAttribute?) {
        if (personalization == null ||
            personalization.getValue().isNullOrEmpty()) {
            return
        }

        var resId = StringResources.my_bag_personalized_name

        if (product.getPersonalizationPrice() != zeroPrice) {
            resId = StringResources.my_bag_personalized_text
        }

        setPersonalizationText(resId, personalization.getValue(), EMPTY)
    }

    private fun bindTwoPersonalizations(personalizations: List<PersonalizationAttribute>) {
        var line1 = EMPTY
        var line2 = EMPTY

        // Only indices 0 and 1 are read, and empty values are skipped: values ["AB", "", "CD"]
        // give line1 "AB" and an empty line2, and the third entry is ignored.
        for ((i, personalization) in personalizations.withIndex()) {
            if (personalization.getValue().isNotEmpty() &&
                    i == FIRST_ATTR_INDEX) {
                line1 = personalizations[i].getValue()
            } else if (personalization.getValue().isNotEmpty() &&
                    i == SECOND_ATTR_INDEX) {
                line2 = personalizations[i].getValue()
            }
        }

        setPersonalizationText(StringResources.my_bag_personalized_two_lines, line1, line2)
    }

    private fun bindPersonalizations(personalizations: List<PersonalizationAttribute>) {
        // The product's line count, not the list size, chooses the layout; counts other than 1 or
        // 2 write nothing.
        val parameterCount = product.getPersonalizationLineCount()

        when (parameterCount) {
            PERSONALIZATION_ONE -> bindSinglePersonalization(personalizations.firstOrNull())
            PERSONALIZATION_TWO -> bindTwoPersonalizations(personalizations)
        }
    }

    private fun setPersonalizationText(resId: Int, line1: String, line2: String) {
        // When both lines are empty, the view keeps its current text.
        if (line1.isNotEmpty() || line2.isNotEmpty()) {
            itemView.apply {
                personalizationText.text = resources.getString(resId, line1, line2)
            }
        }
    }

    private fun showExtraPrice(price: Price) {
        itemView.apply {
            // The Price object itself is passed as the format argument to the extra-price string.
            val message = resources.getString(StringResources.my_bag_personalized_extra_price, price)

            additionalCharges.text = message
        }
    }

    private fun bindGiftOptionsAccessibility() {
        AccessibilityUtils.addButtonSuffix(giftOptionsButton, StringResources.gift_options)
    }

    /**
     * Restrictions and message each get a trailing space only when non-empty, and the handling
     * text is appended as is. For example, "A", null and "B" give "A B". The joined text is parsed
     * as HTML.
     */
    private fun bindShippingMessage(
        restrictions: String?,
        message: String?,
        handlingMessage: String?
    ) {
        val formattedRestriction = if (!restrictions.isNullOrEmpty()) "$restrictions " else EMPTY
        val formattedMessage = if (!message.isNullOrEmpty()) "$message " else EMPTY
        val formattedHandlingMessage = handlingMessage ?: EMPTY

        additionalMessage.text =
                Html.fromHtml("$formattedRestriction$formattedMessage$formattedHandlingMessage")
    }

    /**
     * Each entry becomes "key: value", or just the key when the value is null or empty. Entries
     * are joined with the default ", " separator, so {Color=Red, Gift=""} gives "Color: Red,
     * Gift".
     */
    private fun formatVariants(variants: OcapiAttributes<String, String>): String {
        return variants.entries
            .map{ entry ->
                if (entry.value.isNullOrEmpty()) entry.key else ("${entry.key}: ${entry.value}") }
            .joinToString()
    }

    private fun applyVisibility() {
        // Every flag here comes from the product's ProductViewVisibility; tvAttributes is not set
        // here because bindVariants sets it.
        val visibility = product.buildVisibility()

        moveCta.visibility = visibility.moveProductCTA
        deleteButton.visibility = visibility.btnDelete
        quantityButton.visibility = visibility.btnQuantity
        redPriceTag.visibility = visibility.imgRedPriceTag
        giftOptionsButton.visibility = visibility.giftOptionsButton
        personalizeButton.visibility = visibility.btnPersonalized
        personalizationText.visibility = visibility.tvPersonalization
        additionalCharges.visibility = visibility.additionalCharge
        youPay.visibility = visibility.tvYouPay
        middleAmount.visibility = visibility.tvMiddleAmount
        nowAmount.visibility = visibility.tvNowAmount
        wasAmount.visibility = visibility.tvWasAmount
        additionalMessage.visibility = visibility.additionalMessage
    }

    /**
     * Grey only when there is a promotion and no sale; any other combination, including the
     * sale-only call from bindSalePrice, gives sale red.
     */
    private fun pickSaleColor(hasSale: Boolean, hasPromotion: Boolean): Int {
        val context = itemView.resources
        val defaultColor = context.getColor(ColorResources.product_sale_red, null)

        return if (!hasSale && hasPromotion) context.getColor(ColorResources.product_was_grey, null) else defaultColor

    }

    private fun applySaleTextColor(hasSale: Boolean, hasPromotion: Boolean) {
        val textColor =  pickSaleColor(hasSale, hasPromotion)

        wasAmount.setTextColor(textColor)
    }

    private fun setVariantsVisible(isVisible: Boolean) {
        val visibility = if (isVisible) View.VISIBLE else View.GONE

        binding.tvAttributes.visibility = visibility
    }

    /**
     * If either argument is null, the whole bind is skipped and the fields and views stay as they
     * were.
     */
    fun bind(product: BagProduct?, callback: Callback?) {
        if(product != null && callback != null) {
            this.product = product
            this.callback = callback

            bindAll()
        }
    }

    /**
     * The attribute indices pick personalization values by position; PERSONALIZATION_ONE and
     * PERSONALIZATION_TWO match getPersonalizationLineCount results.
     */
    companion object {
        private const val EMPTY = ""
        private const val FIRST_ATTR_INDEX = 0
        private const val SECOND_ATTR_INDEX = 1
        private const val PERSONALIZATION_ONE = 1
        private const val PERSONALIZATION_TWO = 2
    }
}

// ProductLine cannot carry these two as defaults (its PricesOffered2 side has them, and a line
// implementing both would inherit two defaults): lines with offered prices answer them, others
// fall back to the line's price.
private fun BagProduct.getRegularPrice(): Price = (this as? BagProduct.PricesOffered2)?.getRegularPrice() ?: getPrice()
/**
 * For PricesOffered2 lines the smart cast makes getSalePrice() the interface member, which takes
 * precedence over this extension, so the call does not recurse. Other lines fall back to
 * getPrice() when hasSale() is true and to null otherwise.
 */
private fun BagProduct.getSalePrice(): Price? =
    if (this is BagProduct.PricesOffered2) getSalePrice() else if (hasSale()) getPrice() else null
