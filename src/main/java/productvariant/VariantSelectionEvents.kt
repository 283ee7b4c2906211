package productvariant

import com.evtetec.tdstoo.ui.models.productlistpage.refinements.RefinementInformation

/** What a variant row reports when one of its values is chosen or cleared; id names the variant. */
interface VariantSelectionEvents {
    fun onVariantSelected(value: RefinementInformation.Value, id: String)
    fun onVariantRemoved(value: RefinementInformation.Value, id: String)
}
