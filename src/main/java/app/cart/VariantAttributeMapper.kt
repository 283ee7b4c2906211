/*
 * Turns each selected refinement value into a variant value attribute kept under the same key. The
 * result is a new map, so the input map is left unchanged.
 */
package app.cart

import app.functional.CategoryMapper
import com.evtetec.tdstoo.network.models.ocapimodels.VariantValueAttribute
import com.evtetec.tdstoo.network.models.ocapimodels.variants.IVariantValue
import com.evtetec.tdstoo.ui.models.productlistpage.refinements.RefinementInformation

class VariantAttributeMapper: CategoryMapper<HashMap<String, RefinementInformation.Value>, HashMap<String, IVariantValue>> {
    override fun apply(selectedVariants: HashMap<String, RefinementInformation.Value>): HashMap<String, IVariantValue> {
        val map = HashMap<String, IVariantValue>()
        selectedVariants.forEach() { (key, value) ->
            map?.put(
                key, VariantValueAttribute(
                    value.attributeId,
                    false,
                    value.label
                )
            )
        }
        return map
    }
}
