package variants

import com.evtetec.tdstoo.network.models.ocapimodels.variants.IVariant
import java.io.Serializable

/**
 * What a complete selection answers when the product has no variant for it: it cannot be ordered.
 */
class MissingVariant : IVariant, Serializable {
    override fun getId(): String = IVariant.INVALID_VARIANT_ID

    override fun isOrderable(): Boolean = false

    override fun isSelectable(): Boolean = false

    override fun getPrice(): Double = 0.0
}
