/*
 * Hands Dagger the Activity class returned by
 * FoundationActivityModule.provideFoundationStackActivity, through a stateless singleton factory
 * whose get delegates to the static provide method.
 */
package com.evtetec.wdpro.support.di;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FoundationActivityModule_ProvideFoundationStackActivityFactory implements Factory<Class<? extends Activity>> {
  @Override
  public Class<? extends Activity> get() {
    return provideFoundationStackActivity();
  }

  public static FoundationActivityModule_ProvideFoundationStackActivityFactory create() {
    // Returns the one shared instance; the holder class, and so the instance, is only initialized
    // on the first call.
    return InstanceHolder.INSTANCE;
  }

  public static Class<? extends Activity> provideFoundationStackActivity() {
    // Throws NullPointerException if the module returns null, so get never yields null.
    return Preconditions.checkNotNullFromProvides(FoundationActivityModule.provideFoundationStackActivity());
  }

  private static final class InstanceHolder {
    private static final FoundationActivityModule_ProvideFoundationStackActivityFactory INSTANCE = new FoundationActivityModule_ProvideFoundationStackActivityFactory();
  }
}
