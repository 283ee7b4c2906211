/*
 * Supplies a CrashHelper built by AppModule2.provideCrashHelper from an Android Context. Each
 * get() fetches the Context from its provider and calls the module again; no result is stored in a
 * field.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.content.Context;

import com.evtetec.wdpro.analytics.CrashHelper;

import javax.inject.Provider;

public final class AnalyticsCrashHelperFactory implements Factory<CrashHelper> {
  private final AppModule2 module;

  /**
   * This is an untyped provider whose value get() casts to Context.
   */
  private final Provider contextProvider;

  public AnalyticsCrashHelperFactory(AppModule2 module, Provider contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static AnalyticsCrashHelperFactory create(AppModule2 module, Provider contextProvider) {
    return new AnalyticsCrashHelperFactory(module, contextProvider);
  }

  public static CrashHelper provideCrashHelper(AppModule2 instance, Context context) {
    // A null from the module throws NullPointerException here instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideCrashHelper(context));
  }

  @Override
  public CrashHelper get() {
    return provideCrashHelper(module, (Context) contextProvider.get());
  }
}
