/*
 * Pairs a product detail with a price value.
 */
package app.productvariant

import com.evtetec.tdstoo.network.models.ocapimodels.product.detail.IProductDetail

data class ProductVariant(val product: IProductDetail, val price: Double)
