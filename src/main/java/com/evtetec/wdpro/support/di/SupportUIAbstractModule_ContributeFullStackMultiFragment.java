/*
 * Declares an abstract method taking the nested subcomponent's Factory, whose create builds an
 * AndroidInjector for a given instance, and returning AndroidInjector.Factory; inject accepts any
 * Object. The private constructor blocks outside instantiation.
 */
package com.evtetec.wdpro.support.di;

import dagger.android.AndroidInjector;

public abstract class SupportUIAbstractModule_ContributeFullStackMultiFragment {
  private SupportUIAbstractModule_ContributeFullStackMultiFragment() {}

  abstract AndroidInjector.Factory bindAndroidInjectorFactory(FullStackMultiFragmentSubcomponent.Factory builder);

  public interface FullStackMultiFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
