/*
 * A search mode names itself and, for each kind of request, chooses the context's next mode.
 */
package com.evtetec.tdstoo.managers.models.shop.search;

public interface SearchState {

    String getCurrentSearchMethod();

    void searchByImage(ShopContext shopContext);
    void searchByText(ShopContext shopContext);
}
