/*
 * Static helper that builds the review repository through RepositoryModule from the API adapter
 * and environment configuration.
 */
package app.di2;

import com.evtetec.tdstoo.configuration.EnvironmentConfiguration;
import com.evtetec.tdstoo.network.ApiAdapter;
import com.evtetec.tdstoo.repository.review.ReviewRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ReviewRepositoryFactory implements Factory<ReviewRepository> {
   /**
    * A null repository from the module becomes a NullPointerException.
    */
   public static ReviewRepository provideReviewRepository(RepositoryModule instance, ApiAdapter apiAdapter, EnvironmentConfiguration environmentConfiguration) {
      return Preconditions.checkNotNullFromProvides(instance.provideReviewRepository(apiAdapter, environmentConfiguration));
   }
}
