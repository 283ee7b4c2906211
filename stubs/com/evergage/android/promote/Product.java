// Stand-in for the Evergage (Marketing Cloud Personalization) Android SDK: com.evergage.android.promote.Product.
package com.evergage.android.promote;

public class Product extends Item {
    public Double price;

    public Product(String id) {
        super(id);
    }
}
