/*
 * Declares an abstract method from the nested subcomponent's Factory, which creates an
 * AndroidInjector for a given instance, to AndroidInjector.Factory; inject takes any Object. The
 * private constructor blocks outside instantiation.
 */
package com.evtetec.wdpro.support.di;

import dagger.android.AndroidInjector;

public abstract class SupportUIAbstractModule_ContributeCameraActivity {
  private SupportUIAbstractModule_ContributeCameraActivity() {}

  abstract AndroidInjector.Factory bindAndroidInjectorFactory(CameraActivitySubcomponent.Factory builder);

  public interface CameraActivitySubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
