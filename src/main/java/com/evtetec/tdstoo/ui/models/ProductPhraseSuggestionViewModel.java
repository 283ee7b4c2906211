/*
 * Wraps a suggested search phrase as a non-root suggestion whose navigation bundle holds the
 * phrase under TERM_ARG.
 */
package com.evtetec.tdstoo.ui.models;

import android.os.Bundle;

import com.evtetec.tdstoo.network.models.ocapimodels.SuggestedPhrases;

import java.io.Serializable;

public class ProductPhraseSuggestionViewModel implements SuggestionViewModel, Serializable {
  private SuggestedPhrases suggestedPhrase;

  public ProductPhraseSuggestionViewModel(SuggestedPhrases suggestedPhrase) {
    this.suggestedPhrase = suggestedPhrase;
  }

  @Override public int getType() {
    return PRODUCT_PHRASE;
  }

  @Override public boolean isRoot() {
    return false;
  }

  /**
   * A new Bundle is built on each call and holds only the phrase text.
   */
  @Override public Bundle getNavigationInfo() {
    Bundle bundle = new Bundle();
    bundle.putString(TERM_ARG, suggestedPhrase.getPhrase());
    return bundle;
  }

  public SuggestedPhrases getSuggestedPhrase() {
    return suggestedPhrase;
  }
}
