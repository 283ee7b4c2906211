/*
 * Static setters that fill in SearchActivity's hashed-product-id helper and its view-model
 * factory.
 */
package activities;

import com.evtetec.tdstoo.ui.activities.SearchActivity;

import app.checkout.ProductListViewModel;

import app.checkout2.GetVppaHashedProductId;

import dagger.MembersInjector;

public abstract class SearchActivityInjector implements MembersInjector<SearchActivity> {

  /**
   * Stores the GetVppaHashedProductId in getHashedProductId; despite the get prefix, that field
   * holds an object, not a method.
   */
  public static void injectSearchDependency(SearchActivity instance, GetVppaHashedProductId hashedProductId) {
    instance.getHashedProductId = hashedProductId;
  }

  public static void injectSearchFactory(
          SearchActivity instance,
          ProductListViewModel.ProductListViewModelFactory searchViewModelFactory) {
    instance.searchViewModelFactory = searchViewModelFactory;
  }
}
