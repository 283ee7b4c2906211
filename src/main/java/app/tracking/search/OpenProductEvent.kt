/*
 * Reports opening a product from search: the body and page values are fixed, while the headers
 * carry the hashed product id and a products string built from that id and the price.
 */
package app.tracking.search

import app.analytics.event.ErrorResponse
import app.checkout2.GetVppaHashedProductId
import com.google.common.base.Optional

internal class OpenProductEvent(
  private val getHashedProductId: GetVppaHashedProductId,
  private val productId: String,
  private val price: String,
) : ErrorResponse {
  /**
   * The product id is hashed twice per call, once here and once inside buildProductsValue.
   */
  override fun getHeaders(): MutableMap<String, String> {
    return hashMapOf(
      "link.category" to "Search",
      "category.contentModule" to "recommendation/" + getHashedProductId.hashProductId(productId),
      "&&products" to buildProductsValue(),
    )
  }

  override fun getBody(): String {
    return "OpenProduct_new-trending"
  }

  override fun getContentType(): Optional<String> {
    return Optional.of("searchPage")
  }

  override fun getErrorBody(): Optional<String> {
    return Optional.of("searchResult")
  }

  /**
   * Strips dollar signs and commas, so price "$1,299.00" gives "merch;<hash>;;1299.00".
   */
  private fun buildProductsValue() =
    "merch;" + getHashedProductId.hashProductId(productId) + ";;" + price.replace("$", "").replace(",", "")
}
