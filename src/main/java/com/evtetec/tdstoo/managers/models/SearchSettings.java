/*
 * Gson-serialized model holding the recent search terms, newest first.
 */
package com.evtetec.tdstoo.managers.models;

import java.util.List;

public class SearchSettings {
    public List<String> recentSearches;
}
