/*
 * Bag recommendations module, valid only when the title is non-empty and at least one item exists.
 */
package com.evtetec.tdstoo.network.models.recommendations

class RecommendationsBagModuleImpl(
    private val title: String,
    private val itemList: List<RecommendationsBagModuleItem>
) : RecommendationsModule {
    override fun getTitle(): String = title

    /**
     * T must be RecommendationsBagModuleItem or a supertype, or reading elements throws
     * ClassCastException.
     */
    override fun <T : Any> getItemList(): List<T> = itemList as List<T>

    override fun isValid(): Boolean = title.count() > 0 && itemList.isNotEmpty()
}
