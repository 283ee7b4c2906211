package app.di2;

import com.squareup.moshi.Moshi;

import javax.inject.Provider;

import app.splash.lottie.LottieMarkerValidator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Despite the class name, this provides a LottieMarkerValidator, built by
 * UseCaseModule.provideLottieMarkerValidator from the injected Moshi.
 */
public final class MoshiRepositoryFactory implements Factory<LottieMarkerValidator> {
   private final UseCaseModule module;
   private final Provider moshiProvider;

   public MoshiRepositoryFactory(UseCaseModule module, Provider moshiProvider) {
      this.module = module;
      this.moshiProvider = moshiProvider;
   }

   @Override
   public LottieMarkerValidator get() {
      // The raw provider result is cast to Moshi, so a wrong binding fails here at runtime.
      return provideMoshiRepository(module, (Moshi)moshiProvider.get());
   }

   public static MoshiRepositoryFactory create(UseCaseModule module, Provider moshiProvider) {
      return new MoshiRepositoryFactory(module, moshiProvider);
   }

   public static LottieMarkerValidator provideMoshiRepository(UseCaseModule instance, Moshi moshi) {
      return Preconditions.checkNotNullFromProvides(instance.provideLottieMarkerValidator(moshi));
   }
}
