/*
 * Loads hero details for a category id by passing the request straight to the content controller
 * adapter.
 */
package category.data

import com.evtetec.tdstoo.network.ContentCustomControllerAdapter
import javax.inject.Inject

class HeroDetailsProvider @Inject constructor(
  private val contentCustomController: ContentCustomControllerAdapter
) {
  fun getCategoryHeroDetails(categoryId: String) = contentCustomController.getHeroDetails(categoryId)
}
