package com.evtetec.tdstoo.network.models.ocapimodels;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One sorting option of a product search ("sorting_options" of ProductListResponse): the id sent
 * back to sort by it and the label shown for it.
 */
public class SortingOptions implements Serializable {

    @SerializedName("id")
    private String id;

    @SerializedName("label")
    private String label;

    public String getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }
}
