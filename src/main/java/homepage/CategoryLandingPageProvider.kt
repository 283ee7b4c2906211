/*
 * Forwards a category ID to the content adapter's landing-page call and returns that result
 * unchanged.
 */
package homepage

import com.evtetec.tdstoo.network.ContentCustomControllerAdapter
import javax.inject.Inject

class CategoryLandingPageProvider @Inject constructor(
	private val contentCustomControllerAdapter: ContentCustomControllerAdapter,
) {
	fun getCategoryLandingPage(categoryId: String) = contentCustomControllerAdapter.getCategoryLandingPage(categoryId)

}
