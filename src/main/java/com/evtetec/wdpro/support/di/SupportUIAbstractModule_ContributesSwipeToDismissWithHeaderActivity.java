/*
 * Declares an abstract method that takes the nested subcomponent's Factory, whose create builds an
 * AndroidInjector for whatever instance it is given, and returns AndroidInjector.Factory; inject
 * accepts any Object. The private constructor blocks outside instantiation.
 */
package com.evtetec.wdpro.support.di;

import dagger.android.AndroidInjector;

public abstract class SupportUIAbstractModule_ContributesSwipeToDismissWithHeaderActivity {
  private SupportUIAbstractModule_ContributesSwipeToDismissWithHeaderActivity() {}

  abstract AndroidInjector.Factory bindAndroidInjectorFactory(SwipeToDismissWithHeaderActivitySubcomponent.Factory builder);

  public interface SwipeToDismissWithHeaderActivitySubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
