/*
 * Declares an abstract method that takes the nested subcomponent's Factory, whose create builds an
 * AndroidInjector for a given instance, and returns AndroidInjector.Factory; inject accepts any
 * Object at all. The private constructor blocks outside instantiation.
 */
package com.evtetec.wdpro.support.di;

import dagger.android.AndroidInjector;

public abstract class SupportUIAbstractModule_ContributesSwipeToDismissActivity {
  private SupportUIAbstractModule_ContributesSwipeToDismissActivity() {}

  abstract AndroidInjector.Factory bindAndroidInjectorFactory(SwipeToDismissActivitySubcomponent.Factory builder);

  public interface SwipeToDismissActivitySubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
