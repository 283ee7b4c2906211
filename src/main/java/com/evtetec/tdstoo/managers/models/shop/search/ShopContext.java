/*
 * Holds the current search mode, which starts as text mode, and forwards each find request to it.
 * The mode then decides the next mode through setState.
 */
package com.evtetec.tdstoo.managers.models.shop.search;

public class ShopContext {

    private SearchState state;

    public ShopContext() {
        state = new TextSearchState();
    }

    public void findByImage() {
        state.searchByImage(this);
    }

    public void findByText() {
        state.searchByText(this);
    }

    public void setState(SearchState state) {
        this.state = state;
    }

    public String status() {
        return state.getCurrentSearchMethod();
    }

}
