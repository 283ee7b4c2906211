/*
 * Supplies a Play Core ReviewManager that AppModule creates from an Android Context. The Context
 * is fetched from its provider when get() runs.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.content.Context;

import com.google.android.play.core.review.ReviewManager;

import javax.inject.Provider;

public final class ReviewManagerProvider implements Factory<ReviewManager> {
  private final AppModule module;

  /**
   * Resolved only inside get(), never in the constructor.
   */
  private final Provider<Context> contextProvider;

  public ReviewManagerProvider(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static ReviewManagerProvider create(AppModule module, Provider<Context> contextProvider) {
    return new ReviewManagerProvider(module, contextProvider);
  }

  public static ReviewManager provideReviewManager(AppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideReviewManager(context));
  }

  @Override
  public ReviewManager get() {
    // Makes a fresh module call each time with whatever Context the provider returns then. A null
    // manager throws NullPointerException.
    return provideReviewManager(module, contextProvider.get());
  }
}
