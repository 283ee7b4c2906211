/*
 * Static setters that each assign one dependency to a field of a given BagActivity; those fields
 * must be visible from this package for the assignments to compile.
 */
package com.evtetec.tdstoo.ui.activities.mybag;

import com.evtetec.tdstoo.managers.sim.ISimCardManager;

import dagger.android.DispatchingAndroidInjector;

import app.checkout.EditProductViewModel;

import dagger.MembersInjector;

public abstract class BagActivity_MembersInjector implements MembersInjector<BagActivity> {
  /**
   * Stores the CheckoutViewModelFactory in checkoutViewModelFactory despite the presenterFactory
   * parameter name.
   */
  public static void injectPresenterFactory(BagActivity instance,
      CheckoutViewModel.CheckoutViewModelFactory presenterFactory) {
    instance.checkoutViewModelFactory = presenterFactory;
  }

  /**
   * Stores the EditProductViewModelFactory in editProductViewModelFactory, not an adapter field.
   */
  public static void injectAdapterFactory(BagActivity instance, EditProductViewModel.EditProductViewModelFactory adapterFactory) {
    instance.editProductViewModelFactory = adapterFactory;
  }

  public static void injectViewModelFactory(BagActivity instance, MyBagViewModel.Factory viewModelFactory) {
    instance.myBagViewModelFactory = viewModelFactory;
  }

  public static void injectSimCardManager(BagActivity instance, ISimCardManager simCardManager) {
    instance.simCardManager = simCardManager;
  }

  public static void injectDispatcher(BagActivity instance, DispatchingAndroidInjector dispatcher) {
    instance.dispatcher = dispatcher;
  }
}
