package app.di2;

import com.evtetec.tdstoo.network.utils.DRTSessionCountDown;

import lq.InjectFactory;
import lq.Preconditions2;

/**
 * Builds DRTSessionCountDown from NetworkModule with no other inputs.
 */
public final class DrtSessionCountDownFactory implements InjectFactory<DRTSessionCountDown> {
  private final NetworkModule module;

  public DrtSessionCountDownFactory(NetworkModule module) {
    this.module = module;
  }

  public static DrtSessionCountDownFactory create(NetworkModule module) {
    return new DrtSessionCountDownFactory(module);
  }

  public static DRTSessionCountDown provideDrtSessionCountDown(NetworkModule instance) {
    return Preconditions2.checkNotNull(instance.drtSessionCountDown());
  }

  @Override
  public DRTSessionCountDown get() {
    // A null module is accepted by the constructor and fails with NullPointerException at get().
    return provideDrtSessionCountDown(module);
  }
}
