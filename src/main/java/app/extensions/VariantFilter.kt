/*
 * Filters product variants against refinement values, using each variant's values map keyed by
 * section id.
 */
package app.extensions

import com.evtetec.tdstoo.network.models.ocapimodels.Variant
import com.evtetec.tdstoo.network.models.ocapimodels.variants.IVariantValue
import com.evtetec.tdstoo.ui.models.productlistpage.refinements.RefinementInformation

fun List<Variant?>.filterByRefinementLabel(
    sectionId: String,
    value: RefinementInformation.Value
) = filter { it?.values?.get(sectionId) == value.label }

/**
 * Uses the first variant whose value for the section equals the value's name. If no variant
 * matches, the value's own isOrderable decides.
 */
fun List<Variant?>.isOrderableForValue(sectionId: String, value: IVariantValue) =
    firstOrNull { value.name == it?.values?.get(sectionId) }?.isOrderable() ?: value.isOrderable()
