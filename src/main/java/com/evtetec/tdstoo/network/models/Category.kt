/*
 * Holds one node of a category tree parsed from JSON by Gson, with nested children in
 * subcategories. Call levelCategories on the root before getName, because getName chooses between
 * the plain and the alternative names by the depth that call stores. cleanCategories prunes a
 * mutable list of categories in place. The image id getters fall back to imageAllId, and
 * getImageUrl passes this category to CategoryImageUrlFactory.
 */
package com.evtetec.tdstoo.network.models

import com.evtetec.tdstoo.network.models.category.CategoryImageUrlFactory
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Category(
    @SerializedName("name") private val name: String = "",
    @SerializedName("id") val id: String = "",
    @SerializedName("searchTerm") val searchTerm: String? = null,
    @SerializedName("parent_category_id") val parentCategory: String? = null,
    @SerializedName("c_showSubMenu") val showSubMenu: Boolean = false,
    @SerializedName("c_showInMobileMainMenu") val showInMobileMainMenu: Boolean = false,
    @SerializedName("categories") var subcategories: MutableList<Category>? = null,
    @SerializedName("c_alternativeCategoryID") val alternateCategoryId: String? = null,
    @SerializedName("c_alt_category_name") val alternativeCategoryName: String? = null,
    @SerializedName("c_alt_display_name_left_nav") val alternativeDisplayCategoryName: String? = null,

    @SerializedName("c_filterAllScene7ID") val imageAllId: String = "",
    @SerializedName("c_filterWomenScene7ID") private val imageWomenId: String = "",
    @SerializedName("c_filterMenScene7ID") private val imageMenId: String = "",
    @SerializedName("c_filterKidsScene7ID") private val imageKidsId: String = "",

    @SerializedName("c_showCLP") private val showCLP: Boolean? = null,

    @SerializedName("c_breadcrumbsByCategoryName")
    private val breadcrumbs: String? = null
) : Serializable {

    /**
     * Stays 0 until levelCategories runs, and at level 0 getName returns the plain name.
     */
    private var level = 0

    /**
     * Gives an empty list when subcategories is null, so callers need no null check.
     */
    val childItemList get() = subcategories ?: listOf()

    fun isInitiallyExpanded() = false

    fun hasAlternateCategoryId() = !alternateCategoryId.isNullOrEmpty()

    fun getBreadcrumbs() = breadcrumbs

    /**
     * An empty women id falls back to imageAllId, and the men and kids getters below do the same.
     */
    fun getImageWomenId() = when (isImageIdValid(imageWomenId)) {
        true -> imageWomenId
        else -> imageAllId
    }

    fun getImageMenId() = when (isImageIdValid(imageMenId)) {
        true -> imageMenId
        else -> imageAllId
    }

    fun getImageKidsId() = when (isImageIdValid(imageKidsId)) {
        true -> imageKidsId
        else -> imageAllId
    }

    /**
     * Quick refinements or level 2 and deeper use alternativeDisplayCategoryName, and level 1 uses
     * alternativeCategoryName. Each falls back to name when null or empty; for example, level 1
     * with an empty alternative name returns name.
     */
    fun getName(fromQuickRefinements: Boolean = false): String {
        return if (fromQuickRefinements || isSecondLevelOrHigher()) getSecondLevelOrHigherAlternateName() else {
            when (isFirstLevel()) {
                true -> getFirstLevelAlternateName()
                else -> name
            }
        }
    }

    fun getImageUrl(idFilterTabSelected: String): String = CategoryImageUrlFactory().getImageUrl(idFilterTabSelected, this)

    /**
     * Works only on the given list, not on this category. A null list does nothing. Removal comes
     * before recursion, so the children of a dropped category are never visited.
     */
    fun cleanCategories(categories: MutableList<Category>?) {
        // Remove categories without a name or hidden from the mobile main menu
        removeInvalidCategories(categories)
        categories?.forEach { category ->
            if (!category.subcategories.isNullOrEmpty()) {
                cleanCategories(category.subcategories)
            }
        }
    }

    private fun isImageIdValid(imageId: String) = !imageId.isNullOrEmpty()

    private fun removeInvalidCategories(categoryList: MutableList<Category>?) = categoryList?.removeIf { isInvalidCategory(it) }

    /**
     * A category with valid subcategories is still dropped if its own name is empty or
     * showInMobileMainMenu is false.
     */
    private fun isInvalidCategory(category: Category) = category.name.isEmpty() || !category.showInMobileMainMenu

    private fun getSecondLevelOrHigherAlternateName() = if (!alternativeDisplayCategoryName.isNullOrEmpty()) alternativeDisplayCategoryName else name

    private fun getFirstLevelAlternateName() = if (!alternativeCategoryName.isNullOrEmpty()) alternativeCategoryName else name

    private fun isSecondLevelOrHigher() = level >= 2

    private fun isFirstLevel() = level == 1

    /**
     * A missing showCLP value counts as false.
     */
    fun isCLP() = showCLP ?: false

    /**
     * Calling with 0 on the root gives its children level 1 and its grandchildren level 2,
     * recursing once per tree depth.
     */
    fun levelCategories(level: Int) {
        this.level = level
        subcategories?.forEach { category ->
            category.levelCategories(level + 1)
        }
    }
}
