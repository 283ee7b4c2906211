/*
 * Shows the write-review web page in a Compose view inside a product-detail drawer, and sends back
 * presses and the page's close action through one submit-or-dismiss path. onCreate prepares the
 * file chooser bridge that the web view uses. onViewCreated sets the drawer title and back action
 * and registers a back callback. onResume switches the window to resize for the keyboard, and
 * onPause puts the saved mode back.
 */
package app.writereview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.resources.StringResources
import app.review.ProductDetailBaseFragment
import app.reviews.compose.WriteReviewWebView
import app.ui.interaction.DeviceUtils2
import com.evtetec.tdstoo.ui.wedgits.bottomdrawer.BottomDrawerWidget

class WriteReviewFragment : ProductDetailBaseFragment() {

    private var bottomDrawer: BottomDrawerWidget? = null
    private var backPressedCallback: OnBackPressedCallback? = null
    private var defaultAction: (() -> Unit)? = null
    private var onSubmit: (() -> Unit)? = null
    private var onDismiss: (() -> Unit)? = null

    /**
     * Holds the window's soft input mode saved in onResume; it stays 0 until then.
     */
    private var softInputMode = 0

    // Bridges the web view's file chooser to the Activity Result APIs.
    private lateinit var fileChooserHandler: FileChooserHandler

    private val writeReviewTitle: String
        get() = getString(StringResources.write_review)

    protected fun setupDrawer() {
        super.setHeaderTitle(writeReviewTitle)

        // Keeps the base class's back action only the first time, so a second setupDrawer call
        // does not store the wrapper below as the default and make it call itself.
        defaultAction = defaultAction ?: backAction
        backAction =
            {
                submitOrDismiss()
            }

        super.bindDrawerCallback()
    }

    fun setBottomDrawer(secondBottomDrawer: BottomDrawerWidget?) {
        bottomDrawer = secondBottomDrawer
        super.setDrawerHeaderView(bottomDrawer)
    }

    fun setSubmitAction(onSubmit: (() -> Unit)?) {
        this.onSubmit = onSubmit
    }

    fun setDismissAction(onDismiss: (() -> Unit)?) {
        this.onDismiss = onDismiss
    }

    private fun submitOrDismiss() {
        // Disabling the back callback first lets a later back press reach the dispatcher's other
        // handlers instead of coming here again.
        backPressedCallback?.isEnabled = false

        val submit = onSubmit
        // A submit action takes over completely; dismiss and the saved default back action run
        // only when no submit action is set.
        if (submit != null) {
            submit()
        } else {
            onDismiss?.invoke()
            defaultAction?.invoke()
        }
    }

    private fun registerBackCallback() {
        backPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                submitOrDismiss()
            }
        }

        // Tying the callback to viewLifecycleOwner removes it when the view is destroyed.
        requireActivity().onBackPressedDispatcher
            .addCallback(
                viewLifecycleOwner,
                backPressedCallback!!
            )
    }

    private fun openUrl(url: String) {
        DeviceUtils2.openUrl(activity, url)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created here because the handler registers its result launcher in its constructor.
        fileChooserHandler = FileChooserHandler(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed with the fragment's view lifecycle, not with the
            // fragment itself.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(
                    viewLifecycleOwner
                )
            )
            setContent {
                val url = viewModel.getWriteReviewUrl()
                WriteReviewWebView(
                    url = url,
                    onClose = { submitOrDismiss() },
                    onOpenUrl = ::openUrl,
                    webChromeClient = fileChooserHandler.chromeClient,
                )
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        backPressedCallback?.remove()
    }

    override fun onPause() {
        super.onPause()
        requireActivity().window.setSoftInputMode(softInputMode)
    }

    override fun onResume() {
        super.onResume()

        // Resize the window for the soft keyboard; the previous mode is restored in onPause
        val window = requireActivity().window
        softInputMode = window.attributes.softInputMode
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupDrawer()
        registerBackCallback()
    }
}
