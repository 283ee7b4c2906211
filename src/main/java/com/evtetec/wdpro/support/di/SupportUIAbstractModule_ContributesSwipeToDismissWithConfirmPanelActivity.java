/*
 * Declares an abstract method that takes the nested subcomponent's Factory, whose create builds an
 * AndroidInjector for whatever instance it is given, and returns AndroidInjector.Factory; inject
 * accepts any Object. The private constructor blocks instantiation from outside.
 */
package com.evtetec.wdpro.support.di;

import dagger.android.AndroidInjector;

public abstract class SupportUIAbstractModule_ContributesSwipeToDismissWithConfirmPanelActivity {
  private SupportUIAbstractModule_ContributesSwipeToDismissWithConfirmPanelActivity() {}

  abstract AndroidInjector.Factory bindAndroidInjectorFactory(SwipeToDismissWithConfirmPanelActivitySubcomponent.Factory builder);

  public interface SwipeToDismissWithConfirmPanelActivitySubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
