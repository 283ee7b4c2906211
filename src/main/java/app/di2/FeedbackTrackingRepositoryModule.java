package app.di2;

import android.content.SharedPreferences;

import com.evtetec.tdstoo.repository.review.FeedbackTrackingRepository;
import com.google.gson.Gson;

public abstract class FeedbackTrackingRepositoryModule implements lq.d_2 {

    /**
     * Binds FeedbackTrackingRepository to RepositoryModule.provideFeedbackTracking, passing the
     * SharedPreferences and Gson instances in that order.
     */
    public static FeedbackTrackingRepository provideFeedbackTrackingRepository(RepositoryModule repositoryModule,
                                                                       SharedPreferences sharedPreferences,
                                                                       Gson gson) {
        return lq.g_2.e(repositoryModule.provideFeedbackTracking( sharedPreferences,gson));
    }
}
