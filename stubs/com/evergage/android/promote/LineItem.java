// Stand-in for the Evergage (Marketing Cloud Personalization) Android SDK: com.evergage.android.promote.LineItem.
package com.evergage.android.promote;

public class LineItem {
    public final Product product;
    public final Integer quantity;

    public LineItem(Product product, Integer quantity) {
        this.product = product;
        this.quantity = quantity;
    }
}
