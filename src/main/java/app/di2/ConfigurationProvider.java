package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.checkout2.ViewModelHolder;

public final class ConfigurationProvider implements Factory<ViewModelHolder> {
  private final UseCaseModule module;

  public ConfigurationProvider(UseCaseModule module) {
    this.module = module;
  }

  public static ConfigurationProvider create(UseCaseModule module) {
    return new ConfigurationProvider(module);
  }

  /**
   * The ViewModelHolder comes from UseCaseModule.provideViewModelHolder, which takes no arguments, and it
   * is requested anew on every get().
   */
  public static ViewModelHolder provideConfiguration(UseCaseModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideViewModelHolder());
  }

  @Override
  public ViewModelHolder get() {
    return provideConfiguration(module);
  }
}
