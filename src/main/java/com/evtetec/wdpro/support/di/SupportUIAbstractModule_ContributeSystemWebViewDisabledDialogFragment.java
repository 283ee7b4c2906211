/*
 * Declares an abstract method that takes the nested subcomponent's Factory, whose create builds an
 * AndroidInjector for whatever instance it is given, and returns AndroidInjector.Factory; inject
 * accepts any Object. The private constructor blocks instantiation from outside.
 */
package com.evtetec.wdpro.support.di;

import dagger.android.AndroidInjector;

public abstract class SupportUIAbstractModule_ContributeSystemWebViewDisabledDialogFragment {
  private SupportUIAbstractModule_ContributeSystemWebViewDisabledDialogFragment() {}

  abstract AndroidInjector.Factory bindAndroidInjectorFactory(SystemWebViewDisabledDialogFragmentSubcomponent.Factory builder);

  public interface SystemWebViewDisabledDialogFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
