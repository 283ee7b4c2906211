package com.evtetec.tdstoo.network.models.ocapimodels.variants.value

import com.evtetec.tdstoo.network.models.ocapimodels.variants.IVariantValue
import java.io.Serializable

/**
 * The placeholder put first in a variant's value list: nothing chosen yet, so it can be neither
 * selected nor ordered.
 */
class EmptyVariantValue : IVariantValue, Serializable {
    override fun getName(): String = ""

    override fun getValue(): String = ""

    override fun getVariantDescription(): String = ""

    override fun isSelectable(): Boolean = false

    override fun isOrderable(): Boolean = false
}
