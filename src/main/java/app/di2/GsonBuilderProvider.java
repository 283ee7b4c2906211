package app.di2;

import com.google.gson.GsonBuilder;

public final class GsonBuilderProvider implements lq.d_2<GsonBuilder> {
  private final AppModule2 module;

  public GsonBuilderProvider(AppModule2 module) {
    this.module = module;
  }

  public static GsonBuilderProvider create(AppModule2 module) {
    return new GsonBuilderProvider(module);
  }

  public static GsonBuilder provideGsonBuilder(AppModule2 instance) {
    return lq.g_2.e(instance.provideGsonBuilder());
  }

  /**
   * Each get() calls AppModule2.provideGsonBuilder again; whether the builder is shared is up to
   * the module.
   */
  @Override
  public GsonBuilder get() {
    return provideGsonBuilder(module);
  }
}
