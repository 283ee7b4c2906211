/*
 * Turns a SearchSuggestions response into a flat list of row view models for a search screen. The
 * list holds a Suggested section of category and phrase rows, then a Top Products section, and
 * each section gets a header row only when it has entries. build is the entry point: it stores the
 * response, empties the output lists, records the root category ids, then fills Suggested before
 * Top Products. Each step reads the list size left by the earlier ones as its running count.
 * Suggested rows are also copied into a second list without headers, and the getters hand back the
 * live lists.
 */
package com.evtetec.tdstoo.managers;

import android.text.TextUtils;

import com.evtetec.tdstoo.network.models.Category;
import com.evtetec.tdstoo.network.models.ocapimodels.SuggestedPhrases;
import com.evtetec.tdstoo.network.models.ocapimodels.suggestions.CategorySuggestion;
import com.evtetec.tdstoo.network.models.ocapimodels.suggestions.ProductSuggestion;
import com.evtetec.tdstoo.network.models.ocapimodels.suggestions.SearchSuggestions;
import com.evtetec.tdstoo.ui.models.CategorySuggestionViewModel;
import com.evtetec.tdstoo.ui.models.HeaderDividerViewModel;
import com.evtetec.tdstoo.ui.models.ProductPhraseSuggestionViewModel;
import com.evtetec.tdstoo.ui.models.ProductSuggestionViewModel;
import com.evtetec.tdstoo.ui.models.SuggestionViewModel;
import com.evtetec.tdstoo.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.resources.StringResources;

public class SearchSuggestionManager {

    /**
     * Caps the first category pass at three rows. It is checked against the shared list size,
     * which starts at zero because build clears the list first.
     */
    private static final int CATEGORIES_SUGGESTION_LIMIT = 3;
    /**
     * The phrase loop stops once the full list holds six rows. Top-up categories use this as an
     * index bound. The Suggested header is inserted afterwards, so it is not counted.
     */
    private static final int SUGGESTED_SECTION_LIMIT = 6;
    /**
     * Counted per accepted product rather than by list size, because the list already holds the
     * Suggested rows by then.
     */
    private static final int TOP_PRODUCTS_SECTION_LIMIT = 4;

    /**
     * Response from the last build. It stays null until build runs, which is what
     * hasSearchSuggestions reports.
     */
    private SearchSuggestions searchSuggestions;

    // All suggestions
    private ArrayList<SuggestionViewModel> searchSuggestionsViewModel = new ArrayList<>();

    // Filtered suggested section
    private ArrayList<SuggestionViewModel> searchSuggestedSectionViewModel = new ArrayList<>();

    // Root categories
    private Set<String> rootCategoriesIds = new HashSet<>();

    /**
     * Sort through the searchSuggestions and add CategorySuggestionViewModels
     * to searchSuggestionsViewModel and searchSuggestedSectionViewModel
     */
    private void processCategoriesSuggestions() {

        // Set the categories to have correct isRoot property
        List<CategorySuggestion.Category> categories = searchSuggestions.getCategoriesSuggestions()
                .getCategories();
        if (categories != null) {
            for (CategorySuggestion.Category category : categories) {
                // Categories with empty names are skipped without counting toward the limit, so
                // later categories can take their place.
                if (searchSuggestionsViewModel.size() < CATEGORIES_SUGGESTION_LIMIT) {
                    // The root flag is a lookup in rootCategoriesIds, so processRootCategories
                    // must run before this.
                    CategorySuggestionViewModel categorySuggestionViewModel = new
                            CategorySuggestionViewModel(category, this.rootCategoriesIds.contains
                            (category.getId()));
                    if (!TextUtils.isEmpty(categorySuggestionViewModel.getCategory().getName())) {
                        searchSuggestionsViewModel.add(categorySuggestionViewModel);
                        searchSuggestedSectionViewModel.add(categorySuggestionViewModel);
                    }
                } else {
                    return;
                }
            }
        }
    }

    /**
     * Sort through the searchSuggestions and add ProductPhraseSuggestionViewModels
     * to searchSuggestionsViewModel and searchSuggestedSectionViewModel
     */
    private void processProductPhrasesSuggestions() {

        List<SuggestedPhrases> products = searchSuggestions.getProductSuggestion()
                .getSuggestedPhrases();
        List<CategorySuggestion.Category> categories = searchSuggestions.getCategoriesSuggestions()
                .getCategories();
        if (products != null) {

            // Fill with top categories
            int largestPhrasesLimit = 3;
            // Categories 3 to 5 fill the section only when there are fewer than three phrases.
            // Example: 2 phrases and 5 categories. The first pass added categories 0 to 2 (size
            // 3), and this loop adds 3 and 4 (size 5). The phrase loop then adds only the first
            // phrase before size 6 makes it return.
            if (products.size() < largestPhrasesLimit && categories != null &&
                    categories.size() > largestPhrasesLimit) {

                for (int i = largestPhrasesLimit; i < categories.size() &&
                        i < SUGGESTED_SECTION_LIMIT ; i++) {
                    CategorySuggestionViewModel categorySuggestionViewModel = new
                            CategorySuggestionViewModel(categories.get(i), this.rootCategoriesIds
                            .contains(categories.get(i).getId()));
                    if (!TextUtils.isEmpty(categorySuggestionViewModel.getCategory().getName())) {
                        searchSuggestionsViewModel.add(categorySuggestionViewModel);
                        searchSuggestedSectionViewModel.add(categorySuggestionViewModel);
                    }
                }
            }

            // Fill with product phrases
            for (SuggestedPhrases product : products) {
                // Stop once the suggested section is full
                if (searchSuggestionsViewModel.size() < SUGGESTED_SECTION_LIMIT) {
                    ProductPhraseSuggestionViewModel productPhraseSuggestionViewModel = new
                            ProductPhraseSuggestionViewModel(product);
                    // Phrases with empty text are dropped and do not use up a slot.
                    if (!TextUtils.isEmpty(productPhraseSuggestionViewModel.getSuggestedPhrase()
                            .getPhrase())) {
                        searchSuggestionsViewModel.add(productPhraseSuggestionViewModel);
                        searchSuggestedSectionViewModel.add(productPhraseSuggestionViewModel);
                    }
                } else {
                    return;
                }
            }
        }
    }

    /**
     * Process root categories before processing category suggestions
     * Making it easy to know if the suggested category is a root category or not when processing
     * in processCategoriesSuggestions()
     */
    private void processRootCategories(List<Category> rootCategories) {

        for (Category category : rootCategories) {
            // Collected in a set, so repeated ids in rootCategories collapse to one entry.
            this.rootCategoriesIds.add(category.getId());
        }
    }

    /**
     * Handles each section: Suggested and Top Products.
     */
    private void processSearchSuggestions() {
        // Order matters: the Top Products step takes its header position from the size the
        // Suggested step leaves behind.
        processSuggestedSection();
        processTopProductSection();
    }

    /**
     * Add category and product phrases to the Suggested section
     */
    private void processSuggestedSection() {
        processCategoriesSuggestions();
        processProductPhrasesSuggestions();
        if (!searchSuggestionsViewModel.isEmpty()) {
            // Inserted at index 0 after filling, so the header is outside the size limits above.
            // It goes only into the full list, not into the Suggested-section list.
            searchSuggestionsViewModel.add(0, new HeaderDividerViewModel(StringResources.search_suggested_section_header));
        }
    }

    /**
     * Add products to the Top Products section
     */
    private void processTopProductSection() {

        List<ProductSuggestion.Product> productSuggestions = searchSuggestions.getProductSuggestion().
                getProducts();
        if (productSuggestions != null && !productSuggestions.isEmpty()) {
            // Remembers where this section starts, so its header can be placed in front once
            // filtering shows whether any product qualifies.
            int topProductsHeaderIndex = searchSuggestionsViewModel.size();
            int count = 0;
            for (ProductSuggestion.Product product : productSuggestions) {
                if (count >= TOP_PRODUCTS_SECTION_LIMIT) {
                    break;
                }
                ProductSuggestionViewModel productSuggestionViewModel = new ProductSuggestionViewModel(product);
                ProductSuggestion.Product viewModelProduct = productSuggestionViewModel.getProduct();
                // A null id becomes an empty string, so isProductIdValid is always given a
                // non-null value.
                String id = product.getId() == null ? "" : product.getId();

                // Products need both a non-empty name and a valid id. Rejected ones do not raise
                // count, so a later product can fill the slot.
                if (!TextUtils.isEmpty(viewModelProduct.getName())
                        && StringUtil.isProductIdValid(id)) {
                    searchSuggestionsViewModel.add(productSuggestionViewModel);
                    count++;
                }
            }
            // No header when nothing passed. For example, four products that all have empty names
            // add no rows and no header.
            if (count > 0) {
                searchSuggestionsViewModel.add(topProductsHeaderIndex, new HeaderDividerViewModel(StringResources.search_top_products_section_header));
            }
        }
    }

    /**
     * Build the list of viewModels based on the given searchSuggestions
     */
    public void build(List<Category> rootCategories, SearchSuggestions
            searchSuggestions) {
        this.searchSuggestions = searchSuggestions;
        // The output lists are emptied before filling, so the size-based limits in the Suggested
        // steps start from zero.
        clearResults();
        processRootCategories(rootCategories);
        processSearchSuggestions();
    }

    public void clearResults() {
        searchSuggestionsViewModel.clear();
        searchSuggestedSectionViewModel.clear();
    }

    /**
     * @return List<ProductSuggestion.Product>
     */
    public List<ProductSuggestion.Product> getProductsSuggested() {
        // Returns the raw product list from the response, not filtered by name or id and not
        // capped at four like the Top Products rows.
        return getSearchSuggestionsResult().getProductSuggestion().getProducts();
    }

    /**
     * @return ArrayList<SuggestionViewModel>
     */
    public ArrayList<SuggestionViewModel> getSearchSuggestedSectionViewModel() {
        // Returns the field itself, so a later build or clearResults changes the caller's list in
        // place.
        return searchSuggestedSectionViewModel;
    }

    /**
     * @return ArrayList<SuggestionViewModel>
     */
    public ArrayList<SuggestionViewModel> getSearchSuggestions() {
        return searchSuggestionsViewModel;
    }

    /**
     * @return SearchSuggestions
     */
    public SearchSuggestions getSearchSuggestionsResult() {
        return searchSuggestions;
    }

    /**
     * @return boolean hasProductsSuggested
     */
    public boolean hasProductsSuggested() {
        // The && chain stops at hasSearchSuggestions, so the stored response is never dereferenced
        // while it is still null.
        return hasSearchSuggestions() && getSearchSuggestionsResult().hasProductSuggestion()
                && getSearchSuggestionsResult().getProductSuggestion().hasProducts();
    }

    /**
     * Do we have suggestions or not
     *
     * @return boolean hasSearchSuggestions
     */
    public boolean hasSearchSuggestions() {
        return searchSuggestions != null;
    }

}
