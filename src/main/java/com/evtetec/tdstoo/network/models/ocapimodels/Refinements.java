/*
 * Models one refinement group from search results: an attribute id, a label and a tree of values,
 * where each value may hold nested values. When the JSON omits the id and label, the group
 * defaults to the category attribute labelled Category. An absent values list starts empty.
 */
package com.evtetec.tdstoo.network.models.ocapimodels;

import com.google.common.collect.Lists;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Refinements implements Serializable {

    @SerializedName("attribute_id")
    private String attributeId = ProductListResponse.CATEGORY_ID_KEY;
    @SerializedName("label")
    private String label = "Category";
    @SerializedName("values")
    private List<Refinements.Refinement> refinements = Lists.newArrayList();

    /**
     * At each level, follows the first value that has children and returns the list at the deepest
     * level reached. Example: A holding B, which holds leaf C, gives the list containing C.
     */
    @Deprecated
    private List<?> getRefinementItemList(List<Refinement> list) {
        for (Refinements.Refinement refinement : list) {
            if (refinement.areValuesValid()) {
                return getRefinementItemList(refinement.getValues());
            }
        }

        return list;
    }

    public String getAttributeId() {
        return attributeId;
    }

    public List<?> getChildItemList() {
        return getRefinementItemList(refinements);
    }

    public String getLabel() {
        return label;
    }

    public List<Refinements.Refinement> getRefinements() {
        return refinements;
    }

    public boolean isInitiallyExpanded() {
        return false;
    }


    public class Refinement implements Serializable {

        @SerializedName("label")
        private String label;
        @SerializedName("value")
        private String value;
        @SerializedName("values")
        private List<Refinements.Refinement> values;

        /**
         * False for both a null and an empty child list.
         */
        public boolean areValuesValid() {
            return values != null && !values.isEmpty();
        }

        public String getLabel() {
            return label;
        }

        public String getValue() {
            return value;
        }

        public List<Refinement> getValues() {
            return values;
        }
    }
}
