/*
 * Declares an abstract method that takes the nested subcomponent's Factory, which creates an
 * AndroidInjector for a given instance, and returns AndroidInjector.Factory; inject accepts any
 * Object. The private constructor blocks outside instantiation.
 */
package com.evtetec.wdpro.support.di;

import dagger.android.AndroidInjector;

public abstract class SupportUIAbstractModule_ContributeCameraScanFragment {
  private SupportUIAbstractModule_ContributeCameraScanFragment() {}

  abstract AndroidInjector.Factory bindAndroidInjectorFactory(CameraScanFragmentSubcomponent.Factory builder);

  public interface CameraScanFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
