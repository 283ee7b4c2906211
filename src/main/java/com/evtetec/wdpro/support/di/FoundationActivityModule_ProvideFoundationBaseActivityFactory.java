/*
 * Hands Dagger the Activity class returned by
 * FoundationActivityModule.provideFoundationBaseActivity, through a stateless singleton factory
 * whose get delegates to the static provide method.
 */
package com.evtetec.wdpro.support.di;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FoundationActivityModule_ProvideFoundationBaseActivityFactory implements Factory<Class<? extends Activity>> {
  @Override
  public Class<? extends Activity> get() {
    return provideFoundationBaseActivity();
  }

  public static FoundationActivityModule_ProvideFoundationBaseActivityFactory create() {
    // Returns the one shared instance; the holder class, and so the instance, is only initialized
    // on the first call.
    return InstanceHolder.INSTANCE;
  }

  public static Class<? extends Activity> provideFoundationBaseActivity() {
    // Throws NullPointerException if the module returns null, so get never yields null.
    return Preconditions.checkNotNullFromProvides(FoundationActivityModule.provideFoundationBaseActivity());
  }

  private static final class InstanceHolder {
    private static final FoundationActivityModule_ProvideFoundationBaseActivityFactory INSTANCE = new FoundationActivityModule_ProvideFoundationBaseActivityFactory();
  }
}
