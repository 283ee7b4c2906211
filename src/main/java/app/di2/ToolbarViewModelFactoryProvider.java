/*
 * Abstract with no get, so its static method is the only way it yields a toolbar view-model
 * factory.
 */
package app.di2;

import app.checkout.ToolbarViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Stateless. ToolbarViewModel.ToolbarViewModelFactory comes from FlowModule with no other inputs.
 */
public abstract class ToolbarViewModelFactoryProvider implements Factory<ToolbarViewModel.ToolbarViewModelFactory> {

  public static ToolbarViewModel.ToolbarViewModelFactory provideNoArgViewModelFactory(
      final FlowModule module) {

    // A null module result throws NullPointerException.
    return Preconditions.checkNotNull(module.provideNoArgViewModelFactory());
  }
}
