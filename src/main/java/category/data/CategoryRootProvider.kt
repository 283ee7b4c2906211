/*
 * Fetches the root category shop list from the service one page at a time, starting at page 1 by
 * default.
 */
package category.data

import app.api.ShopListService
import javax.inject.Inject

class CategoryRootProvider @Inject constructor(
  private val categoryRepository: ShopListService
) {

  fun getRootCategories(page: Int = 1) = categoryRepository.fetchShopList("root", page)
}
