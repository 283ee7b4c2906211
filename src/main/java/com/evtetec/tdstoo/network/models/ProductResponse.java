/*
 * Gson model for a product listing or search result page: header text, a total count, the product
 * entries, and banner and facet lists. Only topBarrel starts as an empty list, so a response
 * without top_barrel still returns a non-null list. products, topBanner and bottomBanner stay null
 * when their keys are absent.
 */
package com.evtetec.tdstoo.network.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ProductResponse {

    @SerializedName("content_type")
    private String contentType;

    @SerializedName("pageHeader")
    private String pageHeader;

    @SerializedName("totalRecords")
    private int totalRecords;

    @SerializedName("searchReport")
    private SearchReport searchReport;

    @SerializedName("products")
    private List<Product> products;

    @SerializedName("top_barrel")
    private List<TopBarrel> topBarrel = new ArrayList<>();

    @SerializedName("bottom_banner")
    private List<BottomBanner> bottomBanner;

    @SerializedName("top_banner")
    private List<TopBanner> topBanner;

    public String getContentType() {
        return contentType;
    }

    public String getPageHeader() {
        return pageHeader;
    }

    public int getTotalRecords() {
        return totalRecords;
    }

    public List<Product> getProducts() {
        return products;
    }

    public List<TopBarrel> getTopBarrel() {
        return topBarrel;
    }

    public List<BottomBanner> getBottomBanner() {
        return bottomBanner;
    }

    public List<TopBanner> getTopBanner() {
        return topBanner;
    }

    public SearchReport getSearchReport() {
        return searchReport;
    }

    public class TopBanner {

        @SerializedName("iconUrl")
        private String iconUrl;

        @SerializedName("targetValue")
        private String targetValue;

        @SerializedName("text")
        private String text;

        public String getIconUrl() {
            return iconUrl;
        }

        public String getTargetValue() {
            return targetValue;
        }

        public String getText() {
            return text;
        }
    }

    /**
     * Declares no fields, so Gson parses the bottom_banner objects but keeps none of their
     * content.
     */
    private class BottomBanner {
    }

    /**
     * These fields have no SerializedName, so Gson matches JSON keys to the Java field names
     * exactly, such as displayName and parentFacetId.
     */
    public class TopBarrel {

        private int id;

        private String name;

        private String displayName;

        private String parentFacetName;

        private int parentFacetId;

        private String targetNavigation;

        public String getDisplayName() {
            return displayName;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getParentFacetId() {
            return parentFacetId;
        }

        public String getParentFacetName() {
            return parentFacetName;
        }

        public String getTargetNavigation() {
            return targetNavigation;
        }
    }

    /**
     * Empty like BottomBanner, so getSearchReport only shows whether the key was present: null or
     * an empty object.
     */
    public class SearchReport {
    }
}
