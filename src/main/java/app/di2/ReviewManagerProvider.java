package app.di2;

import android.content.Context;

import com.google.android.play.core.review.ReviewManager;

import javax.inject.Provider;

/**
 * The ReviewManager is created from a Context resolved on every get(). Which Context that is
 * depends entirely on how the Context provider is bound.
 */
public final class ReviewManagerProvider implements lq.d_2<ReviewManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public ReviewManagerProvider(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static ReviewManagerProvider create(AppModule module, Provider<Context> contextProvider) {
    return new ReviewManagerProvider(module, contextProvider);
  }

  public static ReviewManager provideReviewManager(AppModule instance, Context context) {
    return lq.g_2.e(instance.provideReviewManager(context));
  }

  @Override
  public ReviewManager get() {
    return provideReviewManager(module, contextProvider.get());
  }
}
