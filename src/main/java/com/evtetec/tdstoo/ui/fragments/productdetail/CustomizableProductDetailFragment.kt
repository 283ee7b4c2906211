/*
 * Shows one product's detail screen as a Compose view. The ProductDetailViewModel is scoped to the
 * productDetailNavigation back stack entry, so it lives as long as that entry rather than this
 * fragment. onViewCreated injects dependencies, reads the product id, starts the load, and then
 * observes both the load state and the add-to-bag result. The Compose screen gets the
 * customization state plus a ProductDetailActions bundle whose callbacks call back into this
 * fragment for bag, loader, error, link, navigation and share handling.
 */
package com.evtetec.tdstoo.ui.fragments.productdetail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.createViewModelLazy
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import app.fragments.args.CustomizableProductDetailFragmentArgs
import com.evtetec.tdstoo.AndroidApplication
import com.evtetec.tdstoo.R
import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiProductItem
import com.evtetec.tdstoo.network.models.ocapimodels.OcApiProductDetail
import com.evtetec.tdstoo.ui.activities.MainActivity
import com.evtetec.tdstoo.ui.fragments.AppBaseFragment
import com.newrelic.agent.android.instrumentation.Instrumented
import app.pritazo.webview.CustomizableProductDetailScreen
import app.pritazo.webview.ProductDetailActions
import app.extensions.navigateSafely
import javax.inject.Inject
import app.fragments.NavigationListener
import app.checkout.state.DataState
import app.checkout2.GetBasketItemCount
import app.ui.interaction.DeviceUtils2
import app.checkout.ProductDetailViewModel

@Instrumented
class CustomizableProductDetailFragment : AppBaseFragment() {

    /**
     * Filled by the inject call in onViewCreated; the viewModel delegate reads it on first access,
     * so viewModel must not be used before that call.
     */
    @Inject
    lateinit var factory: ProductDetailViewModel.ProductDetailViewModelFactory

    @Inject
    lateinit var getBasketItemsCount: GetBasketItemCount

    /**
     * Lazy so the lookup runs only when viewModel is first used; getBackStackEntry throws if
     * productDetailNavigation is not on the back stack at that moment.
     */
    private val navBackStackEntry by lazy {
        NavHostFragment.findNavController(this).getBackStackEntry(R.id.productDetailNavigation)
    }

    private val viewModel: ProductDetailViewModel by createViewModelLazy(
        ProductDetailViewModel::class,
        { navBackStackEntry.viewModelStore },
        { navBackStackEntry.defaultViewModelCreationExtras },
        { factory }
    )

    private val navArgs: CustomizableProductDetailFragmentArgs by navArgs()
    /**
     * Assigned in onAttach through attachBottomNavigation; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var bottomNavigationVisibility: NavigationListener
    private var productDetail: OcApiProductDetail? = null
    /**
     * Stays null until loadProductIdFromArgs runs; while null, no load is requested and the screen
     * receives an empty SKU.
     */
    private var productId: String? = null


    private fun addToBag(product: OcapiProductItem) {
        viewModel.addProductItemToBag(product, requireActivity())
    }

    /**
     * Turns the missing-controller exception into null, which makes navigateBack a silent no-op
     * instead of a crash.
     */
    private fun getNavController(): NavController? {
        return try {
            Navigation.findNavController(requireActivity(), R.id.main_nav_host_fragment)
        } catch (_: IllegalStateException) {
            null
        }
    }

    private fun loadProductIdFromArgs() {
        productId = navArgs.productId
    }

    private fun hideLoaderAndHandleError() {
        setLoaderVisibility(show = false)
        handleError()
    }

    /**
     * Pops this screen first and then opens the bag, so the bag is not left stacked above the
     * product detail.
     */
    private fun closeAndNavigateToBag() {
        setLoaderVisibility(show = false)
        navigateBack()
        navigateToBag()
    }

    /**
     * Example: with isFromProductList true, it navigates up and reports the message through
     * messageListener; with it false, it redirects to the featured tab. With no argument, the
     * generic oops string is used.
     */
    fun handleError(customMessage: String? = null) {
        val message = customMessage ?: getString(R.string.oops_error_message)

        if (isErrorNavigable()) {
            navigateBack()
            messageListener.onError(Throwable(message))
        } else {
            showErrorMessage(message)
        }
    }

    /**
     * Both branches use the not-found text: a 404 goes through handleError, which may pop back,
     * while any other failure always redirects to the featured tab.
     */
    private fun handleProductDetailError(error: Throwable) {
        val errorMessage = getString(R.string.product_detail_not_found_error)
        val shouldShowAlert = viewModel.isHttpNotFound(error)

        if (shouldShowAlert) {
            handleError(errorMessage)
        } else {
            showErrorMessage(errorMessage)
        }
    }


    private fun initializeProductDetail() {
        viewModel.trackViewItem(requireActivity())
    }

    private fun setProductDetail(detail: OcApiProductDetail) {
        productDetail = detail
        initializeProductDetail()
    }

    private fun isErrorNavigable(): Boolean {
        return navArgs.isFromProductList
    }

    private fun navigateToBag() {
        navigator.openBag(requireActivity() as? MainActivity)
    }

    /**
     * Notifies the bottom navigation listener before navigating, then passes the message to the
     * featured tab as an argument.
     */
    private fun showErrorMessage(errorMessage: String) {
        bottomNavigationVisibility.onBack()
        val action = ProductDetailFragmentDirections.toFeaturedTab().setErrorMessage(errorMessage)
        navigateSafely(action)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host context does not implement NavigationListener.
        attachBottomNavigation(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view lifecycle is destroyed, not when the window
            // detaches.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
            )
            setContent {
                // Emits Loading until the LiveData produces its first value.
                val platformState = viewModel.getCustomizationState()
                    .observeAsState(initial = DataState.Loading())
                val actions = ProductDetailActions(
                    addToBag = { (it as? OcapiProductItem)?.let(::addToBag) },
                    setLoaderVisibility = { setLoaderVisibility(it == true) },
                    showError = ::handleError,
                    openExternalLink = ::showExternalLinkDialog,
                    navigateToBag = ::navigateToBag,
                    goBack = ::navigateBack,
                    share = ::onShare
                )
                CustomizableProductDetailScreen(
                    pritaZoPlatformState = platformState,
                    getBasketItemsCount = getBasketItemsCount,
                    disneyBaseUrl = environmentConfiguration.getDisneyStoreBaseUrl(),
                    embeddedSKU = productId ?: "",
                    actions = actions
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The factory and getBasketItemsCount are only available from this call onward.
        AndroidApplication.applicationComponent.inject(this)
        bottomNavigationVisibility.onRetry()
        // Registered against viewLifecycleOwner, so this callback is removed together with the
        // view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            navigateBack()
        }
        // The id must be read before the load is requested. The observers come after the request,
        // but LiveData still delivers its latest value on observe.
        loadProductIdFromArgs()
        loadProductDetail()
        observeProductDetail()
        observeNavigationEvents()
    }

    private fun observeNavigationEvents() {
        // the outcome of addProductItemToBag, the gateway's add to cart
        viewModel.getOnCartAddSuccess().observe(viewLifecycleOwner) { state ->
            when (state) {
                is DataState.Loading -> {}
                is DataState.Success -> closeAndNavigateToBag()
                is DataState.Error -> hideLoaderAndHandleError()
            }
        }
    }

    private fun observeProductDetail() {
        // A Loading state's hideContent flag shows or hides the loader. Success stores the detail
        // and records a view-item event.
        viewModel.getLoadingState().observe(viewLifecycleOwner) { state ->
            when (state) {
                is DataState.Success -> setProductDetail(state.data as OcApiProductDetail)
                is DataState.Error -> handleProductDetailError(state.errorMessage)
                is DataState.Loading -> setLoaderVisibility(state.hideContent)
            }
        }
    }

    /**
     * Calls shareProduct before reading the share info. If getShareInfo returns null, no chooser
     * is shown.
     */
    private fun onShare() {
        viewModel.shareProduct(requireActivity())
        val (title, subject) = viewModel.getShareInfo() ?: return

        val sharingIntent = Intent().apply {
            action = Intent.ACTION_SEND
            // The first component goes into EXTRA_TEXT and the second into EXTRA_TITLE.
            putExtra(Intent.EXTRA_TEXT, title)
            putExtra(Intent.EXTRA_TITLE, subject)
            type = "text/plain"
        }

        val shareIntent = Intent.createChooser(sharingIntent, null)
        startActivity(shareIntent)
    }

    private fun loadProductDetail() {
        // With no id, nothing is requested and the screen stays on its initial Loading state.
        productId?.let { id ->
            viewModel.loadProductDetail(id)
        }
    }

    private fun attachBottomNavigation(context: Context) {
        if (context is NavigationListener) {
            bottomNavigationVisibility = context
        } else {
            throw ClassCastException("$context must implement BottomNavigationVisibility interface")
        }
    }

    /**
     * Shows or hides the loading indicator.
     *
     * Delegates to [loaderListener].
     *
     * @param show `true` to show the loader; `false` to hide it.
     */
    private fun setLoaderVisibility(show: Boolean) {
        if (show) loaderListener.showLoading() else loaderListener.hideLoading()
    }

    /**
     * Shows a dialog for opening an external link.
     *
     * @param url The external URL.
     */
    private fun showExternalLinkDialog(url: String) {
        DeviceUtils2.showExternalLinkDialog(activity, url)
    }

    private fun navigateBack() {
        // Moves up within the main nav host; nothing happens if no controller is found.
        getNavController()?.navigateUp()
    }
}
