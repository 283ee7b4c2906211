// Stand-in for the Adobe Target extension's com.adobe.marketing.mobile.target.TargetProduct.
package com.adobe.marketing.mobile.target;

public class TargetProduct {
    private final String id;
    private final String categoryId;

    public TargetProduct(String id, String categoryId) {
        this.id = id;
        this.categoryId = categoryId;
    }

    public String getId() {
        return id;
    }

    public String getCategoryId() {
        return categoryId;
    }
}
