/*
 * Dagger members injector that sets the getHashedProductId field of CheckoutValues from a
 * provider.
 */
package com.evtetec.tdstoo.managers.models;

import app.checkout2.GetVppaHashedProductId;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class CheckoutValues_MembersInjector implements MembersInjector<CheckoutValues> {
  private final Provider<GetVppaHashedProductId> getHashedProductIdProvider;

  public CheckoutValues_MembersInjector(
      Provider<GetVppaHashedProductId> getHashedProductIdProvider) {
    this.getHashedProductIdProvider = getHashedProductIdProvider;
  }

  public static MembersInjector<CheckoutValues> create(
      Provider<GetVppaHashedProductId> getHashedProductIdProvider) {
    return new CheckoutValues_MembersInjector(getHashedProductIdProvider);
  }

  @Override
  public void injectMembers(CheckoutValues instance) {
    // Resolves the provider again on every injection.
    injectGetHashedProductId(instance, getHashedProductIdProvider.get());
  }

  public static void injectGetHashedProductId(CheckoutValues instance,
      GetVppaHashedProductId getHashedProductId) {
    // Assigns the field directly, which works only because the field in CheckoutValues has package
    // visibility and this class shares its package.
    instance.getHashedProductId = getHashedProductId;
  }
}
