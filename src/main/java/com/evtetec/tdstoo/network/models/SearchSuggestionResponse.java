/*
 * Gson model for search suggestions: the typed phrase and a Suggestion holding a list of Keyphrase
 * texts, exposed as public fields with no getters.
 */
package com.evtetec.tdstoo.network.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchSuggestionResponse {

    @SerializedName("orig_keyphrase")
    public String origKeyphrase;

    @SerializedName("suggestions")
    public Suggestion suggestions;

    public class Suggestion{
        @SerializedName("keyphrase")
        public List<Keyphrase> keyphrase;
    }

    public class Keyphrase{
        @SerializedName("text")
        public String text;
    }
}
