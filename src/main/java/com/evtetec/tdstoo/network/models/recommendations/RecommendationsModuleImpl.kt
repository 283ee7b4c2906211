/*
 * Data-class recommendations module; equality covers title and items, and validity needs both to
 * be non-empty.
 */
package com.evtetec.tdstoo.network.models.recommendations

data class RecommendationsModuleImpl(
    private val title: String,
    private val itemList: List<RecommendationsModuleItem>
) : RecommendationsModule {
    override fun getTitle(): String = title
    /**
     * The cast holds only when T matches RecommendationsModuleItem.
     */
    override fun <T : Any> getItemList(): List<T> = itemList as List<T>
    override fun isValid() = title.count() > 0 && itemList.isNotEmpty()
}
