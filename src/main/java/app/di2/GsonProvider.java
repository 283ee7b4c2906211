/*
 * Builds a Gson instance from a GsonBuilder through AppModule2.provideGson. get() fetches the
 * builder from its provider, and the static method null-checks what the module returns.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import javax.inject.Provider;

public final class GsonProvider implements Factory<Gson> {
  private final AppModule2 module;

  private final Provider<GsonBuilder> builderProvider;

  public GsonProvider(AppModule2 module, Provider<GsonBuilder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  public static GsonProvider create(AppModule2 module, Provider<GsonBuilder> builderProvider) {
    return new GsonProvider(module, builderProvider);
  }

  public static Gson provideGson(AppModule2 instance, GsonBuilder builder) {
    return Preconditions.checkNotNullFromProvides(instance.provideGson(builder));
  }

  @Override
  public Gson get() {
    // The builder is requested on every call, so if the provider creates new builders, each Gson
    // gets its own.
    return provideGson(module, builderProvider.get());
  }
}
