/*
 * Renders one row of a search suggestion list. bind copies the query, model and click callback
 * from a SuggestionsViewType into fields, then picks a category, product, phrase or header path by
 * the model's type. The three suggestion paths build a SpannableString whose first
 * case-insensitive match of the query is bold, and category rows get a second span. All three then
 * go through showSearchText, which makes the row clickable. The header path instead clears the
 * listener and clickability, so a reused row changes mode on each bind.
 */
package com.evtetec.tdstoo.ui.compound_views

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.evtetec.tdstoo.ui.models.CategorySuggestionViewModel
import com.evtetec.tdstoo.ui.models.HeaderDividerViewModel
import com.evtetec.tdstoo.ui.models.ProductPhraseSuggestionViewModel
import com.evtetec.tdstoo.ui.models.ProductSuggestionViewModel
import com.evtetec.tdstoo.ui.models.SuggestionViewModel

import app.resources.StringResources
import app.resources.StyleResources
import app.search.SuggestionsViewType
import app.ui.binding.ItemSearchSuggestionBinding

import java.util.Locale

class SearchSuggestionItemView(context: Context) : ConstraintLayout(context) {

    /**
     * Inflated with attachToParent true, so the layout's views become children of this row as soon
     * as it is built.
     */
    val binding = ItemSearchSuggestionBinding.inflate(LayoutInflater.from(context), this, true)
    private var suggestionViewModel: SuggestionViewModel? = null
    private var highlightQuery: String? = null
    /**
     * Assigned only in setItemViewData, so bind must run before a click can reach onItemClicked.
     */
    private lateinit var onSuggestionClick: (SuggestionViewModel) -> Unit

    private val searchText: TextView get() = binding.searchText

    private fun bindCategorySuggestion() {
        // The first two components of category are skipped. The third is the display name and the
        // fourth the id, and both go into the formatted string for non-root categories.
        val model = suggestionViewModel as CategorySuggestionViewModel
        val (_, _, categoryName, categoryId) = model.category
        val suggestion = if (model.isRoot) {
            categoryName
        } else {
            context.getString(StringResources.search_in_categories, categoryName, categoryId)
        }

        showSearchText(buildCategoryHighlightedText(context, suggestion, categoryName))
    }

    private fun bindHeaderDivider() {
        val text = context.getString((suggestionViewModel as HeaderDividerViewModel).titleIdRes)
        showHeaderText(text)
    }

    private fun bindProductPhraseSuggestion() {
        val suggestion = (suggestionViewModel as ProductPhraseSuggestionViewModel).suggestedPhrase.phrase
        showSearchText(buildHighlightedText(context, suggestion))
    }

    private fun setItemViewData(suggestionsViewType: SuggestionsViewType) {
        suggestionViewModel = suggestionsViewType.suggestionViewModel
        highlightQuery = suggestionsViewType.queryTerm
        onSuggestionClick = suggestionsViewType.onSuggestionClick
    }

    private fun bindProductSuggestion() {
        val suggestion = (suggestionViewModel as ProductSuggestionViewModel).product.name
        showSearchText(buildHighlightedText(context, suggestion))
    }

    /**
     * Sets the listener on every call because showHeaderText removes it, so a row bound as a
     * header and later as a suggestion becomes clickable again.
     */
    private fun showSearchText(spannableString: SpannableString) {
        searchText.setTextAppearance(StyleResources.SearchSuggestionContent)
        searchText.setText(spannableString, TextView.BufferType.SPANNABLE)
        setOnClickListener { onItemClicked() }
    }
    private fun onItemClicked() {
        suggestionViewModel?.let { onSuggestionClick.invoke(it) }
    }
    private fun showHeaderText(text: String) {
        setOnClickListener(null)
        isClickable = false
        searchText.setTextAppearance(StyleResources.SearchSuggestionHeader)
        searchText.isAllCaps = true
        searchText.text = text
    }

    /**
     * Bolds only the first occurrence, found by comparing copies lowercased with the default
     * locale while the original casing is kept. For example, text "Red Shoes" with query "SHOE"
     * gives start 4 and end 8, so "Shoe" is bold.
     */
    private fun buildHighlightedText(context: Context, text: String?): SpannableString {
        val spannableString = SpannableString(text)
        val lowerCaseText: CharSequence = text?.lowercase(Locale.getDefault()).orEmpty()
        val lowerCaseQuery: String = highlightQuery?.lowercase(Locale.getDefault()).orEmpty()

        if (lowerCaseText.isNotEmpty() && lowerCaseText.contains(lowerCaseQuery)) {
            val startIndex = lowerCaseText.indexOf(lowerCaseQuery)
            val endIndex = startIndex + lowerCaseQuery.length

            val boldTypeFaceSpan = TextAppearanceSpan(context, StyleResources.TextViewBlackSixteenSpBold)
            spannableString.setSpan(boldTypeFaceSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        return spannableString
    }

    /**
     * Applies the query bolding first, then styles from index categoryName.length to the end of
     * text. With a five-letter name and a 20-character string, that is indices 5 to 20, and a null
     * name starts the span at 0.
     */
    private fun buildCategoryHighlightedText(
        context: Context,
        text: String?,
        categoryName: String?
    ): SpannableString {
        val spannableString = buildHighlightedText(context, text)

        if (!text.isNullOrEmpty()) {
            val startIndex = categoryName?.length ?: 0
            val endIndex = text.length

            spannableString.setSpan(
                TextAppearanceSpan(context, StyleResources.SearchSuggestionMatchedContent),
                startIndex,
                endIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        return spannableString
    }

    /**
     * Called on each bind of the row, so every field and listener is overwritten from the new
     * SuggestionsViewType.
     */
    fun bind(suggestionsViewType: SuggestionsViewType) {
        setItemViewData(suggestionsViewType)
        // Type 1 is a category, 3 a product, 2 a suggested phrase; anything else is a header
        when {
            suggestionViewModel?.type == SuggestionViewModel.CATEGORY -> bindCategorySuggestion()
            suggestionViewModel?.type == SuggestionViewModel.PRODUCT -> bindProductSuggestion()
            suggestionViewModel?.type == SuggestionViewModel.PRODUCT_PHRASE -> bindProductPhraseSuggestion()
            else -> bindHeaderDivider()
        }
    }
}
