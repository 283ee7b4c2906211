/*
 * get delegates to the static method each time, so the module is called once per request and
 * decides whether instances are shared.
 */
package app.di2;

import com.evtetec.tdstoo.network.utils.DRTSessionCountDown;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds DRTSessionCountDown from ApiModule with no other inputs.
 */
public final class DrtSessionCountDownFactory implements Factory<DRTSessionCountDown> {
  private final ApiModule module;

  public DrtSessionCountDownFactory(ApiModule module) {
    this.module = module;
  }

  public static DrtSessionCountDownFactory create(ApiModule module) {
    return new DrtSessionCountDownFactory(module);
  }

  public static DRTSessionCountDown provideDrtSessionCountDown(ApiModule instance) {
    // A null from the module makes checkNotNull throw NullPointerException.
    return Preconditions.checkNotNull(instance.drtSessionCountDown());
  }

  @Override
  public DRTSessionCountDown get() {
    return provideDrtSessionCountDown(module);
  }
}
