/*
 * Text search mode: it reports "Organic", stays active on a text request and installs a new image
 * mode on an image request.
 */
package com.evtetec.tdstoo.managers.models.shop.search;

public class TextSearchState implements SearchState {

    @Override
    public String getCurrentSearchMethod() {
        return "Organic";
    }

    @Override
    public void searchByImage(ShopContext context) {
        context.setState(new ImageSearchState());
    }

    @Override
    public void searchByText(ShopContext context) {
        context.setState(this);
    }
}
