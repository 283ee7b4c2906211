/*
 * Supplies TargetViewModel factories: get calls the static provideNoArgViewFactory with the held
 * FlowModule on each request.
 */
package app.di2;

import app.target.TargetViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds TargetViewModel.TargetViewModelFactory from FlowModule with no other inputs.
 */
public final class TargetViewModelFactoryProvider implements Factory<TargetViewModel.TargetViewModelFactory> {
  private final FlowModule module;

  public TargetViewModelFactoryProvider(FlowModule module) {
    this.module = module;
  }

  public static TargetViewModelFactoryProvider create(FlowModule module) {
    return new TargetViewModelFactoryProvider(module);
  }

  public static TargetViewModel.TargetViewModelFactory provideNoArgViewFactory(FlowModule instance) {
    // A null from the module makes checkNotNull throw NullPointerException. Nothing is cached
    // between calls.
    return Preconditions.checkNotNull(instance.provideNoArgViewFactory());
  }

  @Override
  public TargetViewModel.TargetViewModelFactory get() {
    return provideNoArgViewFactory(module);
  }
}
