/*
 * Supplies InvocationCache from AppModule2 with no other inputs, checking that the module returns
 * non-null.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.midichlorian.InvocationCache;

public final class InvocationCacheProvider implements Factory<InvocationCache> {
  private final AppModule2 module;

  public InvocationCacheProvider(AppModule2 module) {
    this.module = module;
  }

  public static InvocationCacheProvider create(AppModule2 module) {
    return new InvocationCacheProvider(module);
  }

  public static InvocationCache provideInvocationCache(AppModule2 instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideInvocationCache());
  }

  @Override
  public InvocationCache get() {
    // Delegates to the static method each time. Whether one cache is reused depends on the module
    // or on scoping outside this class.
    return provideInvocationCache(module);
  }
}
