package app.editproduct.decor

import androidx.collection.SparseArrayCompat
import app.adapter.BaseDelegateAdapter
import app.adapter.ViewTypeProvider
import app.cart.VariantAttributeMapper
import app.editproduct.EditProductConfig
import app.fragments.args.ProductDetailSection
import com.evtetec.tdstoo.network.models.ocapimodels.variants.IVariantValue
import app.productdetail.adapters.MultipleVariantsAdapter
import app.productdetail.adapters.PersonalizationAdapter
import app.sizeinfo.SizeInfoConfig
import com.evtetec.tdstoo.network.models.ocapimodels.OcApiProductDetail
import com.evtetec.tdstoo.network.models.ocapimodels.product.detail.IProductDetail
import com.evtetec.tdstoo.network.models.viewtypes.product.detail.PersonalizationItemViewType
import com.evtetec.tdstoo.network.models.viewtypes.product.detail.VariantsItemViewType
import com.evtetec.tdstoo.ui.models.productdetailpage.mapper.ProductVariantsMapper
import com.evtetec.tdstoo.ui.models.productlistpage.refinements.RefinementInformation
import shop.product.view.ProductView

/** [ProductDetailAdapter] is a composite adapter responsible for managing variant attributes and personalization fields.
 *  It aggregates custom adapters for variant selection and personalization handling and handles the validation logic,
 *  CTA updates, and configuration bindings.
 * */
class ProductDetailAdapter(
    onPersonalizationMandatoryFieldsFilled: (Boolean) -> Unit
) : BaseDelegateAdapter() {

    private val personalizationEnabled = MultipleVariantsAdapter()
    private val personalizationState = PersonalizationAdapter(onPersonalizationMandatoryFieldsFilled)
    private var personalizationItemViewType: PersonalizationItemViewType? = null
    private lateinit var editProductConfig: EditProductConfig

    /**
     * Both delegates are created once and reused across every rebind.
     */
    init {
        delegates = SparseArrayCompat<Any>()
        delegates.put(2401, personalizationEnabled)
        delegates.put(2402, personalizationState)
    }

    /**
     * Binds product detail, product view, and CTA update logic.
     */
    fun bindEditProductConfig(
        editProductConfig: EditProductConfig,
        flattenedVariations: Boolean,
        toStorefront: Boolean
    ) {
        // Assigned first: addPersonalizationItem and the later submitEdit callback read this
        // lateinit field.
        this.editProductConfig = editProductConfig
        addVariantItems(
            detail = editProductConfig.productDetail,
            view = editProductConfig.productView,
            flattenedVariations = flattenedVariations,
            toStorefront = toStorefront
        )
        // Called after the variant items so the personalization item follows them in the list.
        addPersonalizationItem()
    }

    /**
     * Updates the personalization info of the personalization item.
     */
    fun updatePersonalizationInfo(personalizationInfo: String) {
        personalizationItemViewType?.let { item ->
            val index = items.indexOf(item)
            (items[index] as PersonalizationItemViewType).apply {
                this.personalizationInfo = personalizationInfo
            }
            // The item is mutated in place, so only its own position is redrawn.
            notifyItemChanged(index)
        }
    }

    /**
     * Returns the selection map for users personalized values.
     */
    fun getSelectionMap(): Map<String, String> = personalizationState.getSelectedPersonalizedValues().orEmpty()

    /**
     * Checks the whole edit before it is sent: the variants and the personalization fields, with
     * missing fields flagged.
     */
    fun validateFields(): Boolean = isAddToCartEnabled(editProductConfig.productDetail, true)

    /**
     * Validates the current variant selection.
     */
    fun isPersonalizationEnabled(): Boolean = personalizationEnabled.validateSelection(false)

    /**
     * Builds a map of the selected variants.
     */
    fun buildSelectedMap(): HashMap<String, IVariantValue> {
        return VariantAttributeMapper().apply(personalizationEnabled.getSelectedVariants())
    }

    /**
     * Validates if the selected item is eligible to be added to the cart based on
     * variant selection and personalization rules.
     */
    fun isAddToCartEnabled(oCProductDetail: OcApiProductDetail, enableCta: Boolean): Boolean {
        // Needs personalization only when personalizable and productPersonalization is non-null
        // with isPersonalizationIncluded false; a null productPersonalization counts as not
        // needed.
        return if (oCProductDetail.needsPersonalization()) {
            isMandatoryMet(enableCta)
        } else {
            isValidWithoutPersonalization(enableCta)
        }
    }

    /**
     * Returns whether the given product detail qualifies for items to be added to the cart
     * based on variant selection and personalization options.
     */
    fun canAddToCart(oCProductDetail: OcApiProductDetail): Boolean {
        // Same as !hasVariants() || isPersonalizationEnabled(): products without variants always
        // qualify.
        return (oCProductDetail.hasVariants() && isPersonalizationEnabled()) || !oCProductDetail.hasVariants()
    }

    /**
     * Updates the CTA state when [canAddToCart] is true, either showing it or hiding, updating and enabling it.
     */
    private fun submitEdit(
        canAddToCart: Boolean,
        toStorefront: Boolean,
    ) {
        val productCta = editProductConfig.productCta

        if (canAddToCart) {
            // Passes false as the indicator flag while checking.
            if (isPersonalizationEnabled() && isAddToCartEnabled(editProductConfig.productDetail, false)) {
                // When both checks pass the CTA is shown and left otherwise unchanged.
                productCta.showCta()
                return
            }
            // Storefront edits skip hiding and relabelling but are still enabled below.
            if (!toStorefront) {
                productCta.hideCta()
                productCta.updateButtonCta(false)
            }
            productCta.enableCta()
        }
    }

    /**
     * Adds variant attribute items and size info configuration to the adapter.
     */
    private fun addVariantItems(
        detail: IProductDetail,
        view: ProductView,
        flattenedVariations: Boolean,
        toStorefront: Boolean
    ) {
        if (detail.hasVariants()) {
            // Removed first so rebinding leaves at most one variants item; if getVariantAttributes
            // is null, none remains.
            items.removeAll(VariantsFilter::matches)

            val variantAttributes = detail.getVariantAttributes()?.map { ProductVariantsMapper().apply(it) }

            variantAttributes?.let {
                // detail must be an OcApiProductDetail here, or the cast below throws.
                VariantsItemViewType(
                    singleVariantInformationList = it,
                    sizeInfoItem = createVariantsConfig(
                        hasSizeInfo = !flattenedVariations && detail.hasSizeInfo(),
                        onDetailsClick = view::setStockStatus,
                        onScreenLoaded = view::setPageProperties,
                        submitEdit = { submitEdit(flattenedVariations, toStorefront) },
                        variationsList = buildVariationMap(detail as OcApiProductDetail)
                    )
                ).also { items.add(it) }
            }
        }
    }

    /**
     * Adds a personalization item to the adapter if personalization options are available.
     */
    private fun addPersonalizationItem() {
        // When null, nothing is removed, so the previous personalization item and its reference
        // stay.
        editProductConfig.productPersonalization?.let { personalizationField ->
            items.removeAll(PersonalizationFilter::matches)

            val productView = editProductConfig.productView
            val cta = editProductConfig.productCta
            val personalizationInfo = editProductConfig.personalization

            PersonalizationItemViewType(
                productPersonalization = personalizationField,
                onDetailsClick = productView::setStockStatus,
                updateButtonListener = cta,
                personalization = personalizationInfo,
            ).also { personalizationItemViewType = it; items.add(it) }
        }
    }

    private fun createVariantsConfig(
        hasSizeInfo: Boolean,
        onDetailsClick: (ProductDetailSection) -> Unit,
        onScreenLoaded: (HashMap<String, RefinementInformation.Value>) -> Unit,
        submitEdit: (HashMap<String, RefinementInformation.Value>) -> Unit,
        variationsList: HashMap<String, RefinementInformation.Value>?,
    ): SizeInfoConfig {
        return SizeInfoConfig(
            hasSizeInfo = hasSizeInfo,
            onDetailsClick = onDetailsClick,
            allVariantsSelected = onScreenLoaded,
            variantSelectedListener = submitEdit,
            variantSelectedList = variationsList
        )
    }

    // Builds a map of variation values using key-value pairs
    private fun buildVariationMap(
        detail: OcApiProductDetail
    ): HashMap<String, RefinementInformation.Value>? {
        // Example: {"Size" to "M"} becomes {"Size" to Value(attributeId = "M", id = "Size",
        // label = "M")}.
        return detail.getVariationValues()?.let { variationValues ->
            // Convert VariationValues (map of keys to values) into a map of String keys and Value objects
            variationValues.mapValues { (key, value) ->
                // Create a Value object for each variation: the attribute as its id, the chosen
                // value as its value id and label
RefinementInformation.Value(
                    attributeId = value,
                    id = key,
                    label = value
                )
            }.let {
                // Copies into a LinkedHashMap, keeping key order and giving the HashMap type
                // SizeInfoConfig takes.
                LinkedHashMap(it)
            }
        }
    }

    // Extension function that checks if an OCProductDetail needs personalization
    private fun OcApiProductDetail.needsPersonalization(): Boolean {
        return isPersonalizable() && productPersonalization?.isPersonalizationIncluded == false
    }

    // Checks whether the mandatory personalization fields have been filled in.
    private fun isMandatoryMet(showPersonalizationFieldsIndicator: Boolean): Boolean {
        val hasMissingPersonalization = personalizationState.run {
            // Missing only when a view exists, the options were not applied and no errors are
            // reported; no personalization view means the check passes.
            hasPersonalizationView() && !applyPersonalizationOptions(showPersonalizationFieldsIndicator) && !hasPersonalizationErrors()
        }

        return !hasMissingPersonalization
    }

    /**
     * Same rule as isMandatoryMet but via applyPersonalizationSelection; the flag defaults to
     * true.
     */
    fun isValidWithoutPersonalization(showPersonalizationFieldsIndicator: Boolean = true): Boolean {
        val hasMissingPersonalization = personalizationState.run {
            hasPersonalizationView() && !applyPersonalizationSelection(showPersonalizationFieldsIndicator) && !this.hasPersonalizationErrors()
        }

        return !hasMissingPersonalization
    }

    /**
     * Predicate for removeAll; drops every VariantsItemViewType, not just the first.
     */
    private object VariantsFilter {
        fun matches(item: Any?): Boolean {
            return item is VariantsItemViewType
        }
    }

    private object PersonalizationFilter {
        fun matches(item: Any?): Boolean {
            return item is PersonalizationItemViewType
        }
    }
}
