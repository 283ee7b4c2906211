/*
 * Shows one review, opening on a chosen image, in a Compose screen where the user can vote on it.
 * Content appears only after setReview has supplied a review. Votes and per-review feedback state
 * go through the shared viewModel, and observing its sync time triggers recomposition. Toolbar
 * back and system back both run backActionOverride first when it is set. Otherwise the toolbar
 * uses the base fragment's earlier backAction, and system back hands the press on to the next
 * handler.
 */
package app.productsize

import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.resources.StringResources
import app.review.ProductDetailBaseFragment
import com.evtetec.tdstoo.compose.ui.theme.AppTheme
import com.evtetec.tdstoo.network.models.FeedbackType
import com.evtetec.tdstoo.network.models.Vote
import com.evtetec.tdstoo.network.models.dtssmodels.DTSSReview

class ReviewDetailsFragment : ProductDetailBaseFragment() {
    /**
     * Stays null until setReview runs, and while it is null ReviewDetailsContent draws nothing.
     */
    private var review: DTSSReview? = null
    /**
     * Passed to the screen as initialIndex, the image shown first.
     */
    private var imageIndex: Int = 0
    /**
     * When set, it replaces the default handling for both toolbar back and system back.
     */
    var backActionOverride: (() -> Unit)? = null
    private var backPressedCallback: OnBackPressedCallback? = null

    /**
     * Call before the view is composed: these are plain fields, not Compose state, so a later call
     * shows only when something else recomposes the content.
     */
    fun setReview(review: DTSSReview, imageIndex: Int) {
        this.review = review
        this.imageIndex = imageIndex
    }

    private fun submitVote(
        reviewId: String,
        feedbackType: FeedbackType,
        vote: Vote,
        thumbsUp: Int,
        thumbsDown: Int
    ) {
        viewModel.sendReviewFeedback(reviewId, feedbackType, vote, thumbsUp, thumbsDown)
    }

    override fun onCreateView(
        inflater: android.view.LayoutInflater,
        container: android.view.ViewGroup?,
        savedInstanceState: android.os.Bundle?
    ): android.view.View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view tree's lifecycle is destroyed, which ties it
            // to the fragment's view rather than to window detachment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme({
                    ReviewDetailsContent()
                })
            }
        }
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters because setupToolbar wraps the base backAction, and registerBackCallback
        // needs viewLifecycleOwner, which exists only once the view has been created.
        setupToolbar()
        registerBackCallback()
    }

    @androidx.compose.runtime.Composable
    private fun ReviewDetailsContent() {
        val feedbackState by viewModel.getSyncTime().observeAsState()
        LaunchedEffect(feedbackState) {
            // Reading the value recomposes the content when feedback changes
        }
        review?.let { currentReview ->
            app.reviews.compose.ReviewDetailsScreen(
                review = currentReview,
                initialIndex = imageIndex,
                onVote = { reviewId, feedbackType, vote, thumbsUp, thumbsDown ->
                    submitVote(reviewId, feedbackType, vote, thumbsUp, thumbsDown)
                },
                feedbackStateProvider = { reviewId, thumbsUp, thumbsDown ->
                    viewModel.getReviewFeedback(reviewId, thumbsUp, thumbsDown)
                }
            )
        }
    }

    protected fun setupToolbar() {
        setHeaderTitle(getString(StringResources.review_details_title))
        // Captures the existing action before reassigning it, so the new lambda calls the earlier
        // one rather than itself.
        val baseBackAction = backAction
        backAction = {
            val override = backActionOverride
            if (override != null) {
                override()
            } else {
                baseBackAction?.invoke()
            }
        }
        bindDrawerCallback()
    }

    private fun registerBackCallback() {
        backPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Copy to a local so the null check and the call use the same lambda, even if
                // backActionOverride is reassigned in between.
                val override = backActionOverride
                if (override != null) {
                    override()
                } else {
                    // Disabling first makes the re-dispatch below skip this callback and reach the
                    // next enabled one. Otherwise the press would loop back here. The callback
                    // then stays disabled.
                    isEnabled = false
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }
            }
        }
        // Bound to the view lifecycle, so the dispatcher drops it when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner, backPressedCallback!!
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        backPressedCallback?.remove()
    }
}
