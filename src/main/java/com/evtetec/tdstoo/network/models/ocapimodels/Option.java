package com.evtetec.tdstoo.network.models.ocapimodels;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A product option of the OCAPI product detail (personalization, gift wrap...), with the values it
 * offers; the value "none" means the option is not chosen.
 */
public class Option implements Serializable {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("values")
    private List<Value> values = new ArrayList<>();

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<Value> getValues() {
        return values != null ? values : new ArrayList<>();
    }

    public static class Value implements Serializable {

        @SerializedName("id")
        private String id;

        @SerializedName("name")
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
