package app.di2;

import app.target.TargetViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds TargetViewModel.TargetViewModelFactory from FlowModule with no other inputs.
 */
public final class FlowSettingsFactory implements Factory<TargetViewModel.TargetViewModelFactory> {
  private final FlowModule module;

  public FlowSettingsFactory(FlowModule module) {
    this.module = module;
  }

  public static FlowSettingsFactory create(FlowModule module) {
    return new FlowSettingsFactory(module);
  }

  public static TargetViewModel.TargetViewModelFactory provideFlowSettings(FlowModule instance) {
    return Preconditions.checkNotNull(instance.provideNoArgViewFactory());
  }

  @Override
  public TargetViewModel.TargetViewModelFactory get() {
    // Each call asks the module again, and nothing is cached here.
    return provideFlowSettings(module);
  }
}
