/*
 * Lets the user edit a product's options in a ProductDetailAdapter list and confirm them with a
 * single update button. setupEditOptionsView must run first. It stores the product, flow and mode,
 * binds the list, sets the button text and enabled state, creates the VariantsManager and wires
 * the click. It then posts a snapshot of the starting personalization values. The adapter reports
 * mandatory-field changes through a callback, which enables or disables the button in the wishlist
 * flow. On click, validated selections go either to the wishlist listeners or back to the
 * ProductView, together with a code saying how the personalization changed.
 */
package com.evtetec.tdstoo.ui.wedgits.bag.editProduct

import app.editproduct.decor.ProductDetailAdapter
import app.editproduct.decor.ProductDividerDecoration
import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import com.evtetec.tdstoo.managers.VariantsManager
import com.evtetec.tdstoo.network.models.ocapimodels.OcApiProductDetail
import com.evtetec.tdstoo.network.models.ocapimodels.product.detail.ProductDetailVariant
import com.evtetec.tdstoo.utils.CustomTypefaceSpan
import com.evtetec.tdstoo.utils.SpannableUtil.Companion.spansAppend
import com.evtetec.tdstoo.utils.plus
import com.evtetec.tdstoo.utils.prices.ProductPriceHelper
import app.editproduct.EditProductConfig
import app.pritazo.ProductCtaResolver
import app.ui.binding.EditProductOptionsViewBinding
import app.extensions.disable
import app.extensions.enable
import app.extensions.hide
import app.extensions.parsePrice
import app.extensions.show
import editoptions.EditOptionsListener
import shop.product.view.ProductView
import app.resources.FontResources
import app.resources.StringResources
import app.resources.StyleResources

class EditProductOptionsView(context: Context) : ConstraintLayout(context) {
    private val priceHelper = ProductPriceHelper(ProductPriceHelper.LIST)
    /**
     * Both lateinit fields are assigned only inside setupEditOptionsView. Reading them before that
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var variantsManager: VariantsManager
    private lateinit var productDetail: OcApiProductDetail
    private var wishListFlow = false
    private var editMode = false

    /**
     * Baseline selection captured one queued message after setup. While it is still null,
     * pzActionValue treats it as empty text.
     */
    private var initialPzValues: Map<String, String>? = null
    /**
     * Read live from the adapter on every access, so it always reflects the current edits.
     */
    private val pzSelectedValues: Map<String, String>
        get() = editProductAdapter.getSelectionMap()
    private val pzActionValue: Int
        get() {
            // Values are joined in map order and trimmed, so only the combined text is compared,
            // not individual keys.
            val initial = initialPzValues?.values?.joinToString("")?.trim().orEmpty()
            val current = pzSelectedValues.values.joinToString("").trim()

            // Example: joined initial "Ann" with current "" gives CUSTOM_TO_STANDARD (-1). Initial
            // "" with current "Bo" gives CUSTOM_TO_CUSTOM (1). Identical text, including null
            // versus empty, gives SAME_PZ_VALUES (0).
            return when {
                initial == current -> SAME_PZ_VALUES
                initial.isNotEmpty() && current.isEmpty() -> CUSTOM_TO_STANDARD
                else -> CUSTOM_TO_CUSTOM
            }
        }

    val binding = EditProductOptionsViewBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * The adapter calls back into onPersonalizationMandatoryFieldsFilled. It is created at
     * construction but receives its config only in setupAdapter.
     */
    val editProductAdapter = ProductDetailAdapter(::onPersonalizationMandatoryFieldsFilled)

    fun hasEditableOptions(): Boolean {
        return editProductAdapter.isPersonalizationEnabled()
    }

    fun isValidSelection(productDetail: OcApiProductDetail, showError: Boolean): Boolean {
        return editProductAdapter.isAddToCartEnabled(productDetail, showError)
    }

    fun isReadyToUpdate(productDetail: OcApiProductDetail): Boolean {
        return editProductAdapter.canAddToCart(productDetail)
    }

    /**
     * True when the product has variants but no variation values are chosen yet.
     */
    private fun hasMissingVariantValues(): Boolean {
        return productDetail.hasVariants() &&
            productDetail.variationValues.isNullOrEmpty()
    }

    private fun setupAdapter(editProductConfig: EditProductConfig) {
        editProductAdapter.bindEditProductConfig(editProductConfig, wishListFlow, editMode)
        binding.editProductOptionsRecyclerView.adapter = editProductAdapter
        binding.editProductOptionsRecyclerView.addItemDecoration(ProductDividerDecoration(editProductAdapter))
    }

    private fun addRemoveMessage() {
        RemoveMessageView(context).also {
            binding.removeProductViewContainer.addView(it)
        }
    }

    /**
     * Acts only in the wishlist flow. Outside edit mode, the label is the plain CTA when
     * variations are missing. Otherwise it is the CTA plus the price, and the parsed price is also
     * pushed to the ProductView. In both modes the button starts disabled while variants are
     * unchosen or included personalization has mandatory fields.
     */
    private fun setupUpdateButton(editProductOptionsListener: ProductView) {
        if (wishListFlow) {
            if (!editMode) {
                if (hasMissingVariantValues()) {
                    setInitialCtaToUpdateButton()
                } else {
                    // The list price string is cleaned by formatPrice before it is both displayed
                    // and parsed.
                    val price = formatPrice(priceHelper.productListApplyPriceLogic(context, productDetail.getPricesOffered(), false).toString())
                    editProductOptionsListener.setPrice(price.parsePrice())
                    setCtaWithPriceToUpdateButton(price)
                }
            }

            binding.updateProductButton.run {
                if (hasMissingVariantValues() || hasIncludedPersonalization()) disable()
                else enable()
            }
        }
    }

    /**
     * Enables only when the adapter reports the mandatory fields are filled and canAddToCart also
     * passes. Both branches do nothing outside the wishlist flow.
     */
    private fun onPersonalizationMandatoryFieldsFilled(enableButton: Boolean) {
        if (enableButton && isReadyToUpdate(productDetail)) showUpdateButton()
        else hideUpdateButton()
    }

    private fun postInitialPzValues() {
        // Deferred to the message queue, so the snapshot is taken after the current setup pass
        // instead of immediately.
        post { initialPzValues = pzSelectedValues }
    }

    private fun setupUpdateClick(
        editOptionsListener: EditOptionsListener?,
        editProductOptionsListener: ProductView,
        productDetail: OcApiProductDetail
    ) {
        binding.updateProductButton.setOnClickListener { onUpdateClicked(productDetail, editOptionsListener, editProductOptionsListener) }
    }

    private fun onUpdateClicked(
        productDetail: OcApiProductDetail,
        editOptionsListener: EditOptionsListener?,
        editProductOptionsListener: ProductView
    ) {
        // validateFields gates the whole click; when it returns false nothing else happens.
        val isReadyToUpdate = editProductAdapter.validateFields()
        if (isReadyToUpdate) {
            if (wishListFlow) {
                // For a variant product in wishlist edit mode, the selected options map is
                // resolved to a concrete variant id through VariantsManager.
                if (productDetail.hasVariants() && editMode) {
                    val variant = ProductDetailVariant(variantsManager.getProduct(editProductAdapter.buildSelectedMap()).id!!, productDetail)
                    editOptionsListener?.onEditWishlist(productDetail)
                    editOptionsListener?.onProductUpdated(variant, productDetail.getId())
                } else {
                    editProductOptionsListener.setAnalyticsData(pzSelectedValues)
                }
                // Loading is hidden after either wishlist branch.
                editProductOptionsListener.hideLoading()
            } else {
                // Outside the wishlist flow, selections are written onto the product, which is
                // returned with the pzActionValue code.
                productDetail.setSelectedValues(pzSelectedValues)
                editProductOptionsListener.showProductDetail(productDetail, pzActionValue)
            }
        }
    }

    /**
     * Returns the string resource id of the CTA resolved for the product and the optional variant.
     */
    private fun getVariantTitleResId(productDetail: OcApiProductDetail, variantId: String?): Int {
        return ProductCtaResolver().resolve(productDetail, variantId).text
    }

    /**
     * Joins two styled segments: the CTA title in the heavy font and " - price" in the roman font.
     * Each falls back to Typeface.DEFAULT when its font cannot be loaded.
     */
    private fun buildPriceSpannable(price: String, variantId: String?): Spannable {
        val textBuilder = SpannableStringBuilder().spansAppend(
            context.getString(getVariantTitleResId(productDetail, variantId)),
            TextAppearanceSpan(context, StyleResources.edit_product_first_text_style),
            CustomTypefaceSpan(ResourcesCompat.getFont(context, FontResources.inspire_heavy) ?: Typeface.DEFAULT)
        )
        return textBuilder + SpannableStringBuilder().spansAppend(
            " - $price",
            TextAppearanceSpan(context, StyleResources.edit_product_second_text_style),
            CustomTypefaceSpan(ResourcesCompat.getFont(context, FontResources.inspire_twdc_roman_family) ?: Typeface.DEFAULT)
        )
    }

    // With more than one dollar sign, only the text after the double space is kept
    private fun formatPrice(originalPrice: String): String {
        val dollarSigns = originalPrice.filter { it == '$' }
        // Example: "$20.00  $15.00" has two dollar signs and becomes "$15.00", while "$15.00" is
        // returned unchanged. With no double space, substringAfter returns the whole string.
        return if (dollarSigns.length > 1) {
            originalPrice.substringAfter("  ")
        } else {
            originalPrice
        }
    }

    /**
     * True only when personalization is marked included and at least one mandatory field exists;
     * null personalization counts as false.
     */
    private fun hasIncludedPersonalization() =
        productDetail.productPersonalization?.isPersonalizationIncluded == true &&
            hasMandatoryPersonalizationFields()

    private fun hasMandatoryPersonalizationFields() = productDetail.isPersonalizable() &&
        productDetail.productPersonalization?.fields?.any { it.isMandatory } ?: false

    fun showEditMode() {
        binding.editProductOptionsRecyclerView.show()
        binding.removeProductViewContainer.hide()
        binding.updateProductButton.text = context.getString(StringResources.update)
    }

    fun setUpdateButtonText() {
        binding.updateProductButton.text = context.getString(StringResources.update)
    }

    /**
     * Swaps which child is visible and relabels the button; showEditMode does the reverse.
     */
    fun showRemoveMode() {
        binding.editProductOptionsRecyclerView.hide()
        binding.removeProductViewContainer.show()
        binding.updateProductButton.text = context.getString(StringResources.remove)
    }

    fun hideUpdateButton() {
        // Only the wishlist flow changes the enabled state; in other flows the button is left as
        // it is.
        if (wishListFlow) binding.updateProductButton.disable()
    }

    fun showUpdateButton() {
        if (wishListFlow) binding.updateProductButton.enable()
    }

    fun setCtaWithPriceToUpdateButton(price: String, variantId: String? = null) {
        binding.updateProductButton.text = buildPriceSpannable(price, variantId)
    }

    fun setInitialCtaToUpdateButton() {
        binding.updateProductButton.text = context.getString(getVariantTitleResId(productDetail, null))
    }

    fun setTextToUpdateButton(price: String) {
        // Uses the update_with_price format string with the price as its argument.
        binding.updateProductButton.text = context.getString(StringResources.update_with_price, price)
    }

    fun setupEditOptionsView(
        editProductConfig: EditProductConfig,
        isWishListFlow: Boolean,
        editMode: Boolean
    ) {
        // Assigned before the helpers below, because the adapter binding and the button setup read
        // these fields.
        this.productDetail = editProductConfig.productDetail
        this.wishListFlow = isWishListFlow
        this.editMode = editMode

        addRemoveMessage()
        setupAdapter(editProductConfig)
        setupUpdateButton(editProductConfig.productView)
        // Created after the button setup and used only when the update button is clicked.
        variantsManager = VariantsManager(productDetail)
        setupUpdateClick(
            editProductConfig.editOptionsListener,
            editProductConfig.productView,
            editProductConfig.productDetail
        )
        postInitialPzValues()
    }

    companion object {
        const val MAX_ITEMS = 8
        /**
         * Codes passed to showProductDetail as the personalization action value.
         */
        private const val SAME_PZ_VALUES: Int = 0
        private const val CUSTOM_TO_CUSTOM: Int = 1
        private const val CUSTOM_TO_STANDARD: Int = -1
    }
}
