/*
 * Shows the current product's review list in Compose and loads it through the shared viewModel.
 * After the activity is created, it sets the title, starts the first load and then subscribes to
 * the reviews state. Each load shows the loader, and the observer hides it when a non-Loading
 * state arrives. A Success stores the response in a Compose state field that drives ReviewsScreen,
 * and an Error goes to messageListener. Sort changes are written to the view model before
 * reloading. Image taps, rating taps and photo filter results go to callbacks set by the host.
 */
package app.productsize

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.checkout.state.DataState
import app.resources.StringResources
import app.review.ProductDetailBaseFragment
import app.ui.interaction.ActivityUtils
import com.evtetec.tdstoo.network.models.FeedbackType
import com.evtetec.tdstoo.network.models.ReviewResponse
import com.evtetec.tdstoo.network.models.Vote
import com.evtetec.tdstoo.network.models.dtssmodels.DTSSReview
import com.evtetec.tdstoo.ui.activities.BaseActivity

class ReviewsFragment : ProductDetailBaseFragment() {

    /**
     * Set by the host; while it is null, taps are dropped. The same holds for the two callbacks
     * below.
     */
    var onReviewImageClick: ((DTSSReview, Int) -> Unit)? = null
    var onPhotosLoaded: ((List<*>) -> Unit)? = null
    var onRefresh: (() -> Unit)? = null

    /**
     * Compose state, so an assignment from the observer recomposes ReviewsScreen; it holds null
     * until the first Success.
     */
    private var reviewResponse by mutableStateOf<ReviewResponse?>(null)

    override fun onCreateView(
        inflater: android.view.LayoutInflater,
        container: android.view.ViewGroup?,
        savedInstanceState: android.os.Bundle?
    ): android.view.View {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ReviewsContent()
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: android.os.Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupTitle()
        startLoading()
    }

    @androidx.compose.runtime.Composable
    private fun ReviewsContent() {
        // Read directly rather than observed, so a changed product detail appears only on the next
        // recomposition.
        val productDetail = viewModel.getProductDetail()
        val averageRating = productDetail?.averageRating
        // Only the sync-time LiveData is observed here; reviewResponse recomposes through its own
        // state.
        val feedbackState by viewModel.getSyncTime().observeAsState()
        LaunchedEffect(feedbackState) {
            // Reading the value recomposes the content when feedback changes
        }
        app.reviews.compose.ReviewsScreen(
            response = reviewResponse,
            rating = averageRating,
            currentSortBy = viewModel.getSortBy(),
            onSortByChanged = { newSortBy ->
                viewModel.setSortBy(newSortBy)
                loadReviews()
            },
            onRatingClick = { dispatchRefresh() },
            onReviewClick = { review, index -> dispatchImageClick(review, index) },
            onFilterChanged = { photos -> dispatchPhotos(photos) },
            onFeedbackClick = { reviewId, feedbackType, vote, thumbsUp, thumbsDown ->
                submitVote(reviewId, feedbackType, vote, thumbsUp, thumbsDown)
            },
            getFeedbackState = { reviewId, thumbsUp, thumbsDown ->
                viewModel.getReviewFeedback(reviewId, thumbsUp, thumbsDown)
            },
        )
    }

    /**
     * Defaults to false for reloads such as sort changes; only startLoading passes true.
     */
    private fun loadReviews(isInitialLoad: Boolean = false) {
        loaderListener.showLoading()
        viewModel.loadReviews(isInitialLoad)
    }

    private fun getReviewCountText(): String {
        return getString(StringResources.number_of_reviews)
    }

    private fun submitVote(
        reviewId: String,
        feedbackType: FeedbackType,
        vote: Vote,
        currentThumbsUp: Int,
        currentThumbsDown: Int
    ) {
        viewModel.sendReviewFeedback(reviewId, feedbackType, vote, currentThumbsUp, currentThumbsDown)
    }

    private fun startLoading() {
        // The load starts before the observer is attached. Because LiveData delivers its current
        // value on observe, a state set in between is still received.
        loadReviews(isInitialLoad = true)
        setupObservers()
    }

    private fun observeReviews() {
        // Bound to the view lifecycle, so no updates reach handleResponse after the view is
        // destroyed.
        viewModel.getReviewsState().observe(viewLifecycleOwner) {
            // Runs for every state, but the loader shown by loadReviews is hidden only once a
            // Success or Error state arrives.
            if (it !is DataState.Loading) loaderListener.hideLoading()
            when (it) {
                is DataState.Loading -> { /* Loading state handled by loader */ }
                is DataState.Success -> {
                    // The cast expects every Success on this stream to carry a ReviewResponse, and
                    // any other type throws here.
                    handleResponse(it.data as ReviewResponse)
                }
                is DataState.Error -> {
                    handleError(it.errorMessage)
                }
            }
        }
    }

    private fun handleResponse(response: ReviewResponse) {
        reviewResponse = response
    }

    private fun dispatchRefresh() {
        onRefresh?.invoke()
    }

    private fun dispatchImageClick(review: DTSSReview, index: Int) {
        onReviewImageClick?.invoke(review, index)
    }

    private fun dispatchPhotos(
        photos: List<*>
    ) {
        onPhotosLoaded?.invoke(photos)
    }

    private fun handleError(throwable: Throwable) {
        messageListener.showError(throwable)
    }

    protected fun setupObservers() {
        observeReviews()
    }

    protected fun setupTitle() {
        // The title is the plain string resource; no count value is formatted into it.
        setHeaderTitle(getReviewCountText())
        bindDrawerCallback()
    }
}
