package app.di2;

import app.checkout2.ViewModelHolder;

public final class ConfigurationProvider implements lq.d_2<ViewModelHolder> {
  private final DataModule module;

  public ConfigurationProvider(DataModule module) {
    this.module = module;
  }

  public static ConfigurationProvider create(DataModule module) {
    return new ConfigurationProvider(module);
  }

  /**
   * The ViewModelHolder comes from DataModule.provideEmptyPolicy, which takes no arguments, and it
   * is requested anew on every get().
   */
  public static ViewModelHolder provideConfiguration(DataModule instance) {
    return lq.g_2.e(instance.provideEmptyPolicy());
  }

  @Override
  public ViewModelHolder get() {
    return provideConfiguration(module);
  }
}
