package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.content.Context;

import app.content.AssetPathResolver;

import javax.inject.Provider;

/**
 * Supplies AssetPathResolver from UseCaseModule.provideAssetPathReader and a Context. The Context is
 * fetched anew on every get(), and a null module fails only at that point.
 */
public final class AssetPathResolverFactory implements Factory<AssetPathResolver> {
  private final UseCaseModule module;

  private final Provider<Context> contextProvider;

  public AssetPathResolverFactory(UseCaseModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static AssetPathResolverFactory create(UseCaseModule module,
      Provider<Context> contextProvider) {
    return new AssetPathResolverFactory(module, contextProvider);
  }

  public static AssetPathResolver provideAssetPathReader(UseCaseModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideAssetPathReader(context));
  }

  @Override
  public AssetPathResolver get() {
    return provideAssetPathReader(module, contextProvider.get());
  }
}
