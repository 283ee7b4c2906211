/*
 * Wraps a suggested product as a non-root suggestion whose navigation bundle holds the product
 * name under TERM_ARG and its id under ID_ARG.
 */
package com.evtetec.tdstoo.ui.models;

import android.os.Bundle;

import com.evtetec.tdstoo.network.models.ocapimodels.suggestions.ProductSuggestion;

import java.io.Serializable;

public class ProductSuggestionViewModel implements SuggestionViewModel, Serializable {
  /**
   * Bundle key for the product id, stored next to TERM_ARG.
   */
  public static final String ID_ARG = "ID";
  private ProductSuggestion.Product product;

  public ProductSuggestionViewModel(ProductSuggestion.Product product) {
    this.product = product;
  }

  @Override public int getType() {
    return PRODUCT;
  }

  @Override public boolean isRoot() {
    return false;
  }

  @Override public Bundle getNavigationInfo() {
    Bundle bundle = new Bundle();
    bundle.putString(TERM_ARG, product.getName());
    bundle.putString(ID_ARG, product.getId());
    return bundle;
  }

  public ProductSuggestion.Product getProduct() {
    return product;
  }
}
