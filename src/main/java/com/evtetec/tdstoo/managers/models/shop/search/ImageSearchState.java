/*
 * Image-scan search mode: it reports "Scan", stays active on an image request and switches the
 * context to text mode on a text request.
 */
package com.evtetec.tdstoo.managers.models.shop.search;

public class ImageSearchState implements SearchState{

    @Override
    public String getCurrentSearchMethod() {
        return "Scan";
    }

    @Override
    public void searchByImage(ShopContext context) {
        context.setState(this);
    }

    @Override
    public void searchByText(ShopContext context) {
        context.setState(new TextSearchState());
    }
}
