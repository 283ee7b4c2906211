// Stand-in for the Evergage (Marketing Cloud Personalization) Android SDK: com.evergage.android.Screen.
package com.evergage.android;

import com.evergage.android.promote.Category;
import com.evergage.android.promote.Item;
import com.evergage.android.promote.LineItem;
import com.evergage.android.promote.Order;

public interface Screen {
    void viewItem(Item item);

    void viewItemDetail(Item item, String actionName);

    void viewCategory(Category category);

    void removeFromCart(LineItem lineItem);

    void viewCart(Order order);

    void purchase(Order order);

    void favorite(Item item);

    void share(Item item);

    void trackAction(String action);
}
