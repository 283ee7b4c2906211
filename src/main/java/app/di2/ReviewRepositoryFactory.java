package app.di2;

import com.evtetec.tdstoo.configuration.EnvironmentConfiguration;
import com.evtetec.tdstoo.network.ApiAdapter;
import com.evtetec.tdstoo.repository.review.ReviewRepository;

import lq.d_2;
import lq.g_2;

/**
 * Abstract, with only a static method, so provideReviewRepository is called directly and never
 * through an instance.
 */
public abstract class ReviewRepositoryFactory implements d_2 {
   public static ReviewRepository provideReviewRepository(RepositoryModule instance, ApiAdapter apiAdapter, EnvironmentConfiguration environmentConfiguration) {
      return g_2.e(instance.provideReviewRepository(apiAdapter, environmentConfiguration));
   }
}
