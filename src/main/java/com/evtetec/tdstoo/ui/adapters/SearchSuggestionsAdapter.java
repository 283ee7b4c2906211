/*
 * Shows search suggestions as a mixed list of section headers and clickable category, search-term
 * and product rows, with the typed query in bold inside each row's text. setSuggestions stores the
 * list and the query together and redraws. Each suggestion's type number picks both the row layout
 * and how its text is built. Item rows pass their suggestion to the listener when tapped, if one
 * is set, and header rows only show a title taken from a string resource.
 */
package com.evtetec.tdstoo.ui.adapters;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evtetec.tdstoo.R;
import com.evtetec.tdstoo.network.models.ocapimodels.suggestions.CategorySuggestion;

import java.util.ArrayList;
import java.util.List;

import ng.CategoryItem;
import ng.HeaderSuggestion;
import ng.ProductSuggestion;
import ng.SearchTermSuggestion;
import ng.Suggestion;

public class SearchSuggestionsAdapter extends RecyclerView.Adapter<SearchSuggestionsAdapter.BaseSearchSuggestionViewHolder> {

    /**
     * Held by reference from setSuggestions, so clear empties that same list.
     */
    private List<? extends Suggestion> suggestions = new ArrayList<>();
    SuggestionClickListener listener;
    /**
     * Must be set by setSuggestions before any row binds, because highlightQuery lowercases it.
     */
    private String query;

    /**
     * Bolds the query, then applies the header style from categoryText's length to the end of the
     * label. For a top-level category both strings are the category name, so for "Shoes" the range
     * is 5 to 5. For a child category, the styled part is whatever the localized string holds
     * after the first name-length characters.
     */
    private SpannableString buildCategoryLabel(Context context, String localisedLabelText, String categoryText) {
        SpannableString originalString = highlightQuery(context, localisedLabelText);

        if (!localisedLabelText.isEmpty()) {
            originalString.setSpan(new TextAppearanceSpan(context, R.style.TextViewSuggestionHeader), categoryText.length(), localisedLabelText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return originalString;
    }

    /**
     * The match ignores case and marks only the first occurrence. With query "sh" and label "Red
     * Shoes", the lowercase label "red shoes" has the match at index 4, so characters 4 to 6
     * ("Sh") get the bold style.
     */
    private SpannableString highlightQuery(Context context, String localisedLabelText) {

        SpannableString originalString = new SpannableString(localisedLabelText);
        String lowercaseLabel = localisedLabelText.toLowerCase();
        String lowercaseQuery = query.toLowerCase();

        if (!lowercaseLabel.isEmpty() && lowercaseLabel.contains(lowercaseQuery)) {
            int start = lowercaseLabel.indexOf(lowercaseQuery);
            int end = start + lowercaseQuery.length();
            originalString.setSpan(new TextAppearanceSpan(context, R.style.TextViewBlackSixteenSpBold), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return originalString;
    }

    /**
     * Empties the list passed to setSuggestions itself, so the caller sees it emptied too.
     */
    public void clear() {
        suggestions.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(BaseSearchSuggestionViewHolder holder, int position) {
        Context context = holder.textView.getContext();
        Suggestion suggestion = suggestions.get(position);

        // Type 1 is a category, 2 a search term and 3 a product. Any other type is treated as a
        // header and cast to HeaderSuggestion.
        switch (getItemViewType(position)) {
            case 1: {
                CategoryItem categoryItem = (CategoryItem) suggestion;
                CategorySuggestion.Category category = categoryItem.getCategory();
                // A top-level category shows only its name; any other category uses a localized
                // string built from its name and its parent's name.
                SpannableString spannableString =
                        categoryItem.isTopLevel() ?
                                buildCategoryLabel(context, category.getName(), category.getName()) :
                                buildCategoryLabel(context, context.getString(R.string.search_in_categories, category.getName(), category.getParentName()), category.getName());
                holder.bindItem(suggestion, spannableString);
                break;
            }
            case 2: {
                SearchTermSuggestion searchTermSuggestion = (SearchTermSuggestion) suggestion;
                holder.bindItem(suggestion, highlightQuery(context, searchTermSuggestion.getSearchTerm().getTerm()));
                break;
            }
            case 3: {
                holder.bindItem(suggestion, highlightQuery(context, ((ProductSuggestion) suggestion).getProduct().getName()));
                break;
            }
            default: {
                HeaderSuggestion header = (HeaderSuggestion) suggestion;
                holder.bindHeader(context.getString(header.getTitleRes()));
                break;
            }
        }
    }

    @Override
    public BaseSearchSuggestionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        // view type 4 is a section header
        if (viewType == 4) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_suggestion_header, parent, false);
        } else {
            // Every type other than 4, including types 1 to 3, uses the item layout.
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_suggestion_item, parent, false);
        }

        return new BaseSearchSuggestionViewHolder(v);
    }

    /**
     * The list and the query are replaced together, so the highlighting matches the current
     * results.
     */
    public void setSuggestions(List<? extends Suggestion> suggestions, String query) {
        this.suggestions = suggestions;
        this.query = query;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The null check lets setSuggestions accept null, which then shows as an empty list.
        return suggestions != null ? suggestions.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The type comes from each suggestion, so the list decides which layout and which bind
        // path each row gets.
        return suggestions.get(position).getType();
    }

    public void setListener(SuggestionClickListener listener) {
        this.listener = listener;
    }

    public interface SuggestionClickListener {
        void onSuggestionSelected(Suggestion result);
    }

    class BaseSearchSuggestionViewHolder extends RecyclerView.ViewHolder {

        @BindView(butterknife.R.id.text)
        TextView textView;

        BaseSearchSuggestionViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


        /**
         * Taps are ignored while no listener is set.
         */
        private void onItemClick(Suggestion suggestion, View v) {
            if (listener != null) {
                listener.onSuggestionSelected(suggestion);
            }
        }

        /**
         * Sets the text as spannable so the styles stay in place, and ties the click to this
         * suggestion, replacing any listener a recycled row had before.
         */
        void bindItem(Suggestion suggestion, SpannableString italicized) {
            textView.setText(italicized, TextView.BufferType.SPANNABLE);
            textView.setOnClickListener((v) -> onItemClick(suggestion, v));
        }

        /**
         * Header rows get no click listener here.
         */
        void bindHeader(String text) {
            textView.setText(text);
        }
    }
}
