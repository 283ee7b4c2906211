/*
 * Adapts a Product into a module item that supplies its image link, name, lowest list price and a
 * navigation bundle keyed by PRODUCT_ID. It also builds a ProductItemView bound to itself. Layout
 * type, aspect ratio and asset id are always null, the text position is always "bottom", and main
 * navigation is always enabled.
 */
package com.evtetec.tdstoo.ui.models;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;

import com.evtetec.tdstoo.network.models.ocapimodels.Product;
import com.evtetec.tdstoo.network.models.product.price.Price;
import com.evtetec.tdstoo.ui.wedgits.modules.ProductItemView;
import com.evtetec.tdstoo.ui.wedgits.modules.ModuleItemBuilder;

import androidx.annotation.Nullable;

public class ProductViewModel implements ModuleItemViewModel {

    private Product product;

    public ProductViewModel(Product product) {
        this.product = product;
    }

    @Override
    public int getType() {
        return PRODUCT;
    }

    public String getImageUrl() {
        return product.getImage().getLink();
    }

    @Override
    public boolean hasValidImageUrl() {
        // A null or empty link is replaced with "" so the matcher gets non-null input. "" does not
        // match a web URL, so such products report false.
        String link = TextUtils.isEmpty(product.getImage().getLink()) ? "" : product.getImage().getLink();
        return Patterns.WEB_URL.matcher(link).matches();
    }

    @Nullable
    @Override
    public Integer getLayoutType() {
        return null;
    }

    @Nullable
    @Override
    public String getAspectRatio() {
        return null;
    }

    @Nullable
    @Override
    public String getAssetId() {
        return null;
    }

    @Override
    public String getMobileTextPosition() {
        return "bottom";
    }

    @Override
    public boolean isMainNavigationEnable() {
        return true;
    }

    public String getName() {
        return product.getName();
    }

    /**
     * Uses the minimum list price among the offered prices.
     */
    public Price getPrice() {
        return product.getPricesOffered().getListMin();
    }

    @Override
    public Bundle getNavigationInfo() {
        Bundle bundle = new Bundle();
        bundle.putString("PRODUCT_ID", product.getId());
        return bundle;
    }

    @Override
    public View getView(Context context, ModuleItemBuilder builder) {
        // A new view is created on each call, and the builder argument is not used.
        ProductItemView view = new ProductItemView(context);
        view.bindProduct(this);
        return view;
    }
}
