/*
 * Abstract class used only through create, which obtains a ReviewViewModel.ReviewViewModelFactory
 * from FlowModule.
 */
package app.di2;

import com.google.android.play.core.review.ReviewManager;

import app.checkout.ReviewViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ReviewViewModelFactoryProvider implements Factory<ReviewViewModel.ReviewViewModelFactory> {
    /**
     * Returns a ReviewViewModelFactory. The ReviewManager is only passed through to
     * FlowModule.
     */
    public static ReviewViewModel.ReviewViewModelFactory create(FlowModule componentFactories, ReviewManager reviewManager) {
        // provideReviewManagerFactory returns the view-model factory itself; a null return raises
        // NullPointerException rather than reaching callers.
        return Preconditions.checkNotNullFromProvides(componentFactories.provideReviewManagerFactory(reviewManager));
    }
}
