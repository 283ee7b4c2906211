package com.evtetec.tdstoo.network.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * This class is to fetch the items from
 * shop categories.
 */
public class ShopResponse {

    /**
     * Null, not empty, when the response has no categories key.
     */
    @SerializedName("categories")
    private List<Category> categories;

    public List<Category> getCategories() {
        return categories;
    }
}
