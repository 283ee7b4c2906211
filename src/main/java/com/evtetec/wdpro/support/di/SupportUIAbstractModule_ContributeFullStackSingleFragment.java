/*
 * Declares an abstract method that takes the nested subcomponent's Factory, whose create builds an
 * AndroidInjector for a given instance, and returns AndroidInjector.Factory; inject accepts any
 * Object. The private constructor blocks outside instantiation.
 */
package com.evtetec.wdpro.support.di;

import dagger.android.AndroidInjector;

public abstract class SupportUIAbstractModule_ContributeFullStackSingleFragment {
  private SupportUIAbstractModule_ContributeFullStackSingleFragment() {}

  abstract AndroidInjector.Factory bindAndroidInjectorFactory(FullStackSingleFragmentSubcomponent.Factory builder);

  public interface FullStackSingleFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
