/*
 * Carries one page of product search results as parsed by Gson: hits, paging counters, refinement
 * groups, selected refinements and sorting options. Several getters derive views instead of
 * returning raw fields. getRefinements drops groups with no values, and getSelectedRefinementList
 * flattens pipe-joined selections. The sort label and id getters build and cache arrays in the
 * order of sortingOptionsList, so index i in both refers to the same option.
 */
package com.evtetec.tdstoo.network.models.ocapimodels;

import com.evtetec.tdstoo.utils.Util;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

public class ProductListResponse implements Serializable {

    public static final String CATEGORY_ID_KEY = "cgid";

    @SerializedName("count")
    private int count;
    @SerializedName("hits")
    private List<Product> hits;
    @SerializedName("query")
    private String query;
    @SerializedName("refinements")
    private List<Refinements> refinements;
    /**
     * Gson accepts either the camel-case or the snake-case key for the suggestions.
     */
    @SerializedName(value = "search_phraseSuggestions", alternate = "search_phrase_suggestions")
    private SearchPhraseSuggestions searchPhraseSuggestions;
    @SerializedName("selected_refinements")
    private Map<String, String> selectedRefinements;
    @SerializedName("selected_sorting_option")
    private String selectedSortingOption;
    @SerializedName("sorting_options")
    private List<SortingOptions> sortingOptionsList;
    @SerializedName("start")
    private int start;
    @SerializedName("total")
    private int total;
    /**
     * Filled lazily by getSortOptionsLabels. sortWordIds is likewise built on first use and then
     * reused.
     */
    private final ArrayList<String> sortOptionsLabels = new ArrayList<>();
    private String[] sortWordIds;

    /**
     * Passing through a HashSet drops repeats but does not keep the input order.
     */
    private List<String> removeDuplicatedSelectedRefinements(Collection<String> refinements) {
        Set<String> set = new HashSet<>(refinements);
        return new ArrayList<>(set);
    }

    /**
     * Removes, in place on the given list, each group whose own value list is null or empty. The
     * index steps back after a removal so that the element shifted into that slot is checked too.
     * A null or empty input gives an immutable empty list.
     */
    private List<Refinements> removeEmptyRefinements(List<Refinements> refinements) {
        if (!Util.isArrayNullOrEmpty(refinements)) {
            for (int i = 0; i < refinements.size(); i++) {

                if (Util.isArrayNullOrEmpty(refinements.get(i).getRefinements())) {
                    refinements.remove(i);
                    i--;
                }
            }

            return refinements;
        }

        return Collections.emptyList();
    }

    private void setSortOptionsLabels() {
        for (SortingOptions sort : sortingOptionsList) {
            sortOptionsLabels.add(sort.getLabel());
        }
    }

    private void setSortWordsIds() {
        sortWordIds = new String[sortingOptionsList.size()];
        for (int i = 0; i < sortingOptionsList.size(); i++) {
            sortWordIds[i] = sortingOptionsList.get(i).getId();
        }
    }

    public int getCount() {
        return count;
    }

    public List<Product> getProducts() {
        return hits;
    }

    public String getQuery() {
        return query;
    }

    public List<Refinements> getRefinements() {
        return removeEmptyRefinements(refinements);
    }

    public SearchPhraseSuggestions getSearchPhraseSuggestions() {
        return searchPhraseSuggestions;
    }

    /**
     * Splits pipe-joined values into separate entries before removing repeats. Example: values
     * "shoes", "S|M" and "M" give shoes, S and M, in no fixed order.
     */
    public List<String> getSelectedRefinementList() {
        final List<String> selectedRefinementList = new ArrayList<>();

        for (String item : selectedRefinements.values()) {
            if (item.contains("|")) {
                Collections.addAll(selectedRefinementList, item.split("\\|"));
            } else {
                selectedRefinementList.add(item);
            }

        }

        return removeDuplicatedSelectedRefinements(selectedRefinementList);
    }

    public Map<String, String> getSelectedRefinements() {
        return selectedRefinements;
    }

    @Nullable
    public String getSelectedSortingOption() {
        return selectedSortingOption;
    }

    /**
     * Labels are built only while the list is empty, so later calls return the same list without
     * rebuilding it.
     */
    public ArrayList<String> getSortOptionsLabels() {
        if (sortOptionsLabels.isEmpty()) {
            setSortOptionsLabels();
        }

        return sortOptionsLabels;
    }

    public String[] getSortWordIds() {
        if (sortWordIds == null) {
            setSortWordsIds();
        }

        return sortWordIds;
    }

    public List<SortingOptions> getSortingOptionsList() {
        return sortingOptionsList;
    }

    public int getStart() {
        return start;
    }

    public int getTotal() {
        return total;
    }
}
