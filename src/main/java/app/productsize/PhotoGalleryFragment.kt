/*
 * Shows review photos in a drawer through a Compose gallery and passes user actions to callbacks
 * set by the host. The host supplies the list with setPhotosWithReviews and assigns backCallback
 * and reviewClickCallback. onCreateView builds the Compose content from the list, then
 * onViewCreated sets the header and installs back handling. Both the drawer's back action and the
 * system back button use backCallback first and fall back to default behaviour when it is null.
 */
package app.productsize

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.resources.StringResources
import app.review.ProductDetailBaseFragment
import app.reviews.compose.PhotoWithReview
import app.reviews.compose.photoGallery
import com.evtetec.tdstoo.compose.ui.theme.AppTheme
import com.evtetec.tdstoo.network.models.dtssmodels.DTSSReview

/**
 * Drawer fragment showing the photo gallery of reviews.
 */
class PhotoGalleryFragment : ProductDetailBaseFragment() {

    var backCallback: (() -> Unit)? = null
    var reviewClickCallback: ((DTSSReview, Int) -> Unit?)? = null
    /**
     * Read while composing in onCreateView, so set it before the view is created; as a plain
     * field, assigning it later does not recompose the gallery.
     */
    private var photosWithReviews: List<PhotoWithReview> = emptyList()

    private var backPressedCallback: OnBackPressedCallback? = null

    private fun registerBackHandler() {
        backPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // backCallback returns Unit, so the elvis branch runs only when backCallback is
                // null; the callback then disables itself and re-dispatches back so the next
                // handler or the activity handles it.
                backCallback?.invoke()
                    ?: run {
                        isEnabled = false
                        requireActivity().onBackPressedDispatcher.onBackPressed()
                    }
            }
        }
        backPressedCallback?.let {
            // Registered with viewLifecycleOwner, so the dispatcher drops it automatically when
            // the view is destroyed.
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, it)
        }
    }

    override fun setupView() {
        val gallery = getString(StringResources.photo_gallery_title)
        setHeaderTitle(gallery)
        // The base action is captured before backAction is overwritten, so the new lambda falls
        // back to it instead of calling itself.
        val baseBackAction = backAction
        backAction = { backCallback?.invoke() ?: baseBackAction?.invoke() }
        bindDrawerCallback()
    }

    fun setPhotosWithReviews(photosWithReviews: List<PhotoWithReview>) {
        this.photosWithReviews = photosWithReviews
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme(content = {
                    photoGallery(photosWithReviews) { review, page ->
                        reviewClickCallback?.invoke(review, page)
                    }
                })
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        backPressedCallback?.remove()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
        registerBackHandler()
    }
}
