// Stand-in for the Evergage (Marketing Cloud Personalization) Android SDK: com.evergage.android.promote.Order.
package com.evergage.android.promote;

import java.util.List;

public class Order {
    public final String orderId;
    public final List<LineItem> lineItems;
    public final Double totalValue;

    public Order(String orderId, List<LineItem> lineItems, Double totalValue) {
        this.orderId = orderId;
        this.lineItems = lineItems;
        this.totalValue = totalValue;
    }
}
