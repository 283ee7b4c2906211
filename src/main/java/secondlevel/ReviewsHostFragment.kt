package secondlevel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import drawer.config.DrawerFactory

/**
 * The content of the product detail's second-level drawer: a container, with the drawer factory's
 * shared container id, into which the product detail screen puts the reviews, write-review,
 * review-details and photo-gallery fragments, one at a time.
 */
class ReviewsHostFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FrameLayout(inflater.context).apply {
        id = DrawerFactory.getFragmentContainerId()
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }
}
