package app.di2;

import com.google.android.play.core.review.ReviewManager;

import app.checkout.ReviewViewModel;
import lq.d_2;
import lq.g_2;

public abstract class ReviewManagerFactory2 implements d_2 {
    /**
     * Returns a ReviewViewModelFactory. The ReviewManager is only passed through to
     * ComponentFactories.
     */
    public static ReviewViewModel.ReviewViewModelFactory create(ComponentFactories componentFactories, ReviewManager reviewManager) {
        return (ReviewViewModel.ReviewViewModelFactory) g_2.e(componentFactories.provideReviewManagerFactory(reviewManager));
    }
}
