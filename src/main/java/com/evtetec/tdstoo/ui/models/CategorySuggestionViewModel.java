/*
 * Wraps a category from search suggestions as a suggestion list item whose navigation info leads
 * to that category.
 */
package com.evtetec.tdstoo.ui.models;

import android.os.Bundle;

import com.evtetec.tdstoo.network.models.ocapimodels.suggestions.CategorySuggestion;

import java.io.Serializable;

public class CategorySuggestionViewModel implements SuggestionViewModel, Serializable {
    private CategorySuggestion.Category category;
    /**
     * Reported by isRoot exactly as passed to the constructor.
     */
    private boolean isRoot;

    public CategorySuggestionViewModel(CategorySuggestion.Category category, boolean isRoot) {
        this.category = category;
        this.isRoot = isRoot;
    }

    @Override
    public int getType() {
        return CATEGORY;
    }

    /**
     * Puts the category's name under TERM and its id under CATEGORY_ID; category must be non-null
     * here, since both values are read from it.
     */
    @Override
    public Bundle getNavigationInfo() {
        Bundle bundle = new Bundle();
        bundle.putString("TERM", category.getName());
        bundle.putString("CATEGORY_ID", category.getId());
        return bundle;
    }

    public CategorySuggestion.Category getCategory() {
        return category;
    }

    @Override
    public boolean isRoot() {
        return isRoot;
    }
}
