/*
 * Data-class button whose text and enabled state are chosen by the caller; toString prints enabled
 * under the label isEnabled.
 */
package com.evtetec.tdstoo.network.models.ocapimodels.product.detail.cta

data class ProductButtonCTA(
        override val text: Int,
        private val enabled: Boolean
) : IProductButtonCTA {

    override fun isEnabled(): Boolean = enabled

    override fun toString(): String = "ProductButtonCTA(text=$text, isEnabled=$enabled)"
}
