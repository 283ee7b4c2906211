package com.evtetec.tdstoo.network.models;

import com.evtetec.tdstoo.network.models.ocapimodels.Homepage;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * This class is to fetch items from the home page
 * feature.
 */
public class FeatureResponse {

    /**
     * Keys of the "result" object become map keys; the map is null when result is missing.
     */
    @SerializedName("result")
    private Map<String, Homepage> homepageMap;

    public Map<String, Homepage> getHomepageMap() {
        return homepageMap;
    }
}
