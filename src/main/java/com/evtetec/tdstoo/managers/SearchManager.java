/*
 * Keeps up to ten recent search terms, newest first, as JSON in SharedPreferences under one key.
 * getSearchSettings loads the settings on first use and caches them in a field. addSearchTerm
 * edits that cached object and saves it through setSearchSettings, and hasRecentSearches reads it.
 */
package com.evtetec.tdstoo.managers;

import android.content.SharedPreferences;

import com.evtetec.tdstoo.managers.models.SearchSettings;
import com.evtetec.tdstoo.utils.GsonHelper;
import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;

import javax.inject.Singleton;

@Singleton
@Instrumented
public class SearchManager {

    private final Gson gson;
    SharedPreferences preferences;
    /**
     * Filled on the first getSearchSettings call and returned as-is by every later call.
     */
    private SearchSettings settings;

    public SearchManager(SharedPreferences preferences) {
        this.preferences = preferences;
        this.gson = GsonHelper.getGson();
    }

    public void addSearchTerm(String term) {
        SearchSettings settings = getSearchSettings();

        // Null or empty terms are ignored and nothing is written.
        if (term != null && !term.isEmpty()) {
            if (settings.recentSearches.contains(term)) {
                // Dropping the old copy keeps each term unique: with [a, b, c], adding b gives [a,
                // c], then [b, a, c].
                settings.recentSearches.remove(term);
            }
            settings.recentSearches.add(0, term);

            // Removes from the tail, where the oldest entries are; ten stored plus a new term
            // makes eleven, so the last one is dropped.
            while (settings.recentSearches.size() > 10) {
                settings.recentSearches.remove(settings.recentSearches.size() - 1);
            }

            setSearchSettings(settings);
        }
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }

    public SearchSettings getSearchSettings() {

        if (settings != null) {
            return settings;
        }

        String json = preferences.getString("search_Settings", "");
        settings = gson.fromJson(json, SearchSettings.class);
        // If nothing is stored, or the JSON parses to null, a fresh empty settings object is used.
        if (settings == null) {
            settings = new SearchSettings();
        }

        // Ensures the list is never null, which addSearchTerm and hasRecentSearches both rely on.
        if (settings.recentSearches == null) {
            settings.recentSearches = new ArrayList<>();
        }

        return settings;
    }

    public boolean hasRecentSearches() {
        SearchSettings settings = getSearchSettings();

        return settings.recentSearches.size() > 0;
    }

    public void setSearchSettings(SearchSettings settings) {
        String json = gson.toJson(settings);
        preferences.edit().putString("search_Settings", json).apply();
    }

}
