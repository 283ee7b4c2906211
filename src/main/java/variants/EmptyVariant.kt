package variants

import com.evtetec.tdstoo.network.models.ocapimodels.variants.IVariant
import java.io.Serializable

/**
 * What a selection answers while one of its values is still the empty placeholder: nothing chosen,
 * so it can be neither selected nor ordered.
 */
class EmptyVariant : IVariant, Serializable {
    override fun getId(): String = IVariant.EMPTY_VARIANT_ID

    override fun isOrderable(): Boolean = false

    override fun isSelectable(): Boolean = false

    override fun getPrice(): Double = 0.0
}
