package com.evtetec.tdstoo.ui.models.productdetailpage.variant

import com.evtetec.tdstoo.network.models.ocapimodels.Variant
import com.evtetec.tdstoo.network.models.ocapimodels.variants.IVariantValue
import com.evtetec.tdstoo.ui.models.productlistpage.refinements.RefinementInformation
import app.extensions.filterByRefinementLabel
import app.extensions.isOrderableForValue

/**
 * selectedVariants is keyed by attribute id, e.g. "size" mapped to the chosen value.
 */
class VariantSelected(
    val selectedVariants: HashMap<String, RefinementInformation.Value>,
    val allVariantList: List<Variant>?
) {
    /***
     * Filter `selectedVariants` to find the Key != `attributeId`
     * @return Chosen {<Attribute Id, RefinementInformation.Value> : Ex: {Size : Small}}
     *
     * However, If no key in `selectedVariants` differs from `attributeId` we will return `null`
     ***/


    private fun filterSelectedVariantListByKey(
        selectedVariants: HashMap<String, RefinementInformation.Value>,
        attributeId: String
    ) = selectedVariants.asSequence().find { it.key != attributeId }

    /***
     *  If `variantListByKey` is Not null & `allVariantList` is Not null
     *  We will Filter `allVariantList` by the `chosen KEY & value`
     *
     *  @return  Filtered List<Variant> --> Ex: List<Small>
     *
     *  @see <key, value>  Key is the chosen AttributeId, Value is the RefinementInformation.Value Ex: <size, small>
     *  If `variantListByKey` is null  OR When `allVariantList` is null It will return `null`
     */

    private fun filterVariantListById(
        variantListByKey: Map.Entry<String, RefinementInformation.Value>?,
        allVariantList: List<Variant>?
    ): List<Variant?>? {
        return if (variantListByKey != null && allVariantList != null) {
            allVariantList.filterByRefinementLabel(variantListByKey.key, variantListByKey.value)
        } else {
            null
        }
    }

    /***
     * If `filterVariantListById` is Not null
     *
     * We will have filtered List<Variants> based on the other variants chosen.
     * We will find `isOrderableForValue` of `currentValue` {Ex: M/white} in the filtered List<Variants>
     *
     * If not, it will return the `currentValue` orderable status
     *
     * @see currentValue --> size: M,
     *                   --> color : white
     */

    private fun isVariantOrderable(currentValue: IVariantValue, attributeId: String): Boolean {
        // Only one other selected attribute narrows the list. With several, HashMap iteration
        // order picks which one. Example: with {size: M, color: white}, checking color white first
        // keeps the size-M variants.
        val filterVariantListById =
            filterVariantListById(
                filterSelectedVariantListByKey(selectedVariants, attributeId),
                allVariantList
            )

        // With no selection on another attribute, or no variant list, the value's own flag is
        // used.
        return filterVariantListById?.let {
            it.isOrderableForValue(
                attributeId, currentValue
            )
        } ?: currentValue.isOrderable()
    }

    /**
     * Without allVariantList no filtering is attempted and the value's own flag decides.
     */
    fun isOrderable(currentValue: IVariantValue, attributeId: String): Boolean {
        return allVariantList?.let { _ ->
            isVariantOrderable(currentValue, attributeId)
        }
            ?: currentValue.isOrderable()
    }
}
