/*
 * Supplies a GsonBuilder from AppModule2, wrapping the module call in a null check; it needs no
 * other dependency.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.google.gson.GsonBuilder;

public final class GsonBuilderProvider implements Factory<GsonBuilder> {
  private final AppModule2 module;

  public GsonBuilderProvider(AppModule2 module) {
    this.module = module;
  }

  public static GsonBuilderProvider create(AppModule2 module) {
    return new GsonBuilderProvider(module);
  }

  public static GsonBuilder provideGsonBuilder(AppModule2 instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideGsonBuilder());
  }

  @Override
  public GsonBuilder get() {
    // Makes a new module call on every get(); whether the builder is shared is up to the module.
    return provideGsonBuilder(module);
  }
}
