/*
 * Builds the FeedbackTrackingRepository from SharedPreferences and a Gson instance through
 * RepositoryModule.provideFeedbackTracking. The work is exposed as a single static method.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.content.SharedPreferences;

import com.evtetec.tdstoo.repository.review.FeedbackTrackingRepository;
import com.google.gson.Gson;

public abstract class FeedbackTrackingRepositoryFactory implements Factory<FeedbackTrackingRepository> {

    public static FeedbackTrackingRepository provideFeedbackTrackingRepository(RepositoryModule repositoryModule,
                                                                       SharedPreferences sharedPreferences,
                                                                       Gson gson) {
        // Arguments pass through in the same order, and a null result throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(repositoryModule.provideFeedbackTracking( sharedPreferences,gson));
    }
}
