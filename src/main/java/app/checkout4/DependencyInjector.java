/*
 * Sets CheckoutFragment's basket-cache holder; both classes share this package, so the field needs
 * only package access.
 */
package app.checkout4;

import app.checkout2.ViewModelHolder;

import dagger.MembersInjector;

public abstract class DependencyInjector implements MembersInjector<CheckoutFragment> {

  public static void injectDependency(CheckoutFragment instance, ViewModelHolder basketCacheState) {
    instance.getBasketCacheState = basketCacheState;
  }
}
