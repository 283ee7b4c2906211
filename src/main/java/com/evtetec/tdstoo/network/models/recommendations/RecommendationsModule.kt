/*
 * Contract for a titled, validated item list that is read back as an element type the caller
 * chooses.
 */
package com.evtetec.tdstoo.network.models.recommendations

interface RecommendationsModule {
    fun isValid(): Boolean
    fun getTitle(): String
    fun <T : Any> getItemList(): List<T>
}
