/*
 * Shared, always-enabled button whose text is StringResources.add_to_bag.
 */
package com.evtetec.tdstoo.network.models.ocapimodels.product.detail.cta

import app.resources.StringResources

object DefaultButtonCTA : IProductButtonCTA {

    override val text = StringResources.add_to_bag

    override fun isEnabled(): Boolean = true
}
