/*
 * Declares an abstract method from the nested subcomponent's Factory, which creates an
 * AndroidInjector for a given instance, to AndroidInjector.Factory; inject takes any Object. The
 * private constructor prevents outside instantiation.
 */
package com.evtetec.wdpro.support.di;

import dagger.android.AndroidInjector;

public abstract class SupportUIAbstractModule_ContributeFtueActivity {
  private SupportUIAbstractModule_ContributeFtueActivity() {}

  abstract AndroidInjector.Factory bindAndroidInjectorFactory(FtueActivitySubcomponent.Factory builder);

  public interface FtueActivitySubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
