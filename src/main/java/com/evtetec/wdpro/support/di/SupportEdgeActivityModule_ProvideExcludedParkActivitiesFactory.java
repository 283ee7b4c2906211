/*
 * Hands Dagger the set of Activity classes returned by
 * SupportEdgeActivityModule.provideExcludedParkActivities, through a stateless singleton factory
 * whose get delegates to the static provide method.
 */
package com.evtetec.wdpro.support.di;

import android.app.Activity;

import java.util.Set;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SupportEdgeActivityModule_ProvideExcludedParkActivitiesFactory implements Factory<Set<Class<? extends Activity>>> {
  @Override
  public Set<Class<? extends Activity>> get() {
    return provideExcludedParkActivities();
  }

  public static SupportEdgeActivityModule_ProvideExcludedParkActivitiesFactory create() {
    // Returns the one shared instance; the holder class, and so the instance, is only initialized
    // on the first call.
    return InstanceHolder.INSTANCE;
  }

  public static Set<Class<? extends Activity>> provideExcludedParkActivities() {
    // Throws NullPointerException if the module returns a null set; an empty set passes through
    // unchanged.
    return Preconditions.checkNotNullFromProvides(SupportEdgeActivityModule.provideExcludedParkActivities());
  }

  private static final class InstanceHolder {
    private static final SupportEdgeActivityModule_ProvideExcludedParkActivitiesFactory INSTANCE = new SupportEdgeActivityModule_ProvideExcludedParkActivitiesFactory();
  }
}
