/*
 * Builds the navigation arguments Bundle for a typed link target, with type deciding the key under
 * which value is stored.
 */
package app.ui.interaction

import android.os.Bundle
import java.util.Locale

object NavigationBundleFactory {

  private const val CLP = "CLP"
  private const val CATEGORY = "category"
  private const val PRODUCT = "product"
  private const val QUERY = "query"
  private const val CATEGORY_ID = "CATEGORY_ID"
  private const val PRODUCT_ID = "PRODUCT_ID"
  private const val QUERY_KEY = "QUERY"
  private const val NO_NAV = "NO_NAV"
  private const val CATEGORY_NAME = "category_name"
  private const val TARGET_TYPE = "TARGET_TYPE"

  @JvmStatic
  fun createBundle(
    type: String?,
    value: String?,
    categoryName: String?
  ): Bundle {

    val bundle = Bundle()
    var keyType = NO_NAV
    var actualValue = value

    // "CLP" and "clp" count as a category page, the same as "category". For example, type "clp",
    // value "42" and name "Shoes" give TARGET_TYPE=clp, category_name=Shoes and CATEGORY_ID=42.
    val isCLP = type == CLP || type == CLP.lowercase(Locale.ROOT)
    val isCategory = isCLP || type == CATEGORY

    when {
      isCategory -> {
        keyType = CATEGORY_ID
        bundle.putString(CATEGORY_NAME, categoryName)
      }
      type == PRODUCT -> keyType = PRODUCT_ID
      type == QUERY -> keyType = QUERY_KEY
      else -> {
        // An unrecognised or null type stores "NO_NAV" under the NO_NAV key.
        actualValue = NO_NAV
      }
    }

    bundle.putString(TARGET_TYPE, type)

    // A known type with a null or empty value falls back to the NO_NAV key. For example, product
    // with "" gives NO_NAV="".
    bundle.putString(resolveKey(keyType, actualValue), actualValue)

    return bundle
  }

  private fun resolveKey(keyType: String, actualValue: String?) =
    if (hasValue(actualValue)) keyType else NO_NAV

  private fun hasValue(value: String?) = !(value == null || value.isEmpty())
}
