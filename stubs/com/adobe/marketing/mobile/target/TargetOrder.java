// Stand-in for the Adobe Target extension's com.adobe.marketing.mobile.target.TargetOrder.
package com.adobe.marketing.mobile.target;

import java.util.List;

public class TargetOrder {
    private final String id;
    private final double total;
    private final List<String> purchasedProductIds;

    public TargetOrder(String id, double total, List<String> purchasedProductIds) {
        this.id = id;
        this.total = total;
        this.purchasedProductIds = purchasedProductIds;
    }

    public String getId() {
        return id;
    }

    public double getTotal() {
        return total;
    }

    public List<String> getPurchasedProductIds() {
        return purchasedProductIds;
    }
}
