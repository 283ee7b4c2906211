package app.di2;

import app.target.TargetViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds TargetViewModel.Factory from FlowModule with no other inputs.
 */
public final class FlowSettingsFactory implements Factory<TargetViewModel.Factory> {
  private final FlowModule module;

  public FlowSettingsFactory(FlowModule module) {
    this.module = module;
  }

  public static FlowSettingsFactory create(FlowModule module) {
    return new FlowSettingsFactory(module);
  }

  public static TargetViewModel.Factory provideFlowSettings(FlowModule instance) {
    return Preconditions.checkNotNull(instance.provideNoArgViewFactory());
  }

  @Override
  public TargetViewModel.Factory get() {
    // Each call asks the module again, and nothing is cached here.
    return provideFlowSettings(module);
  }
}
