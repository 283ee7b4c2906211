/*
 * Shows one product's detail screen. It loads the product by the id in the navigation arguments
 * through a view model scoped to the navigation graph, then fills the media gallery and carousel,
 * the main information view, a Compose details section and an add-to-bag button whose label, price
 * and click action follow the view model's call-to-action and price states. Two bottom drawers
 * host secondary fragments such as reviews, writing a review, a photo gallery and review details;
 * these are placed in the activity's fragment manager, and a stack of drawers decides whether back
 * closes a drawer or leaves the screen. LiveData observers drive loading, errors, the wish list,
 * the basket count and variant prices. Sign-in results replay a pending wish-list or purchase tap.
 * onAttach must resolve the host interfaces first (it throws if the host lacks one), onCreateView
 * binds the views, and onViewCreated injects dependencies before it reads the arguments and starts
 * the observers.
 */
package com.evtetec.tdstoo.ui.fragments.productdetail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import java.math.BigDecimal
import android.transition.TransitionInflater
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.mutableStateOf
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import appresources.AppConstants
import app.resources.DimenIds
import app.resources.DrawableResources
import app.resources.MediaRes
import app.resources.StringResources
import app.resources.ViewIds
import app.checkout2.GetBasketItemCount
import app.fragments.NavigationListener
import com.airbnb.lottie.LottieAnimationView
import com.evtetec.tdstoo.AndroidApplication
import com.evtetec.tdstoo.domain.model.SearchAnimationAssetConfig
import com.evtetec.tdstoo.managers.applinking.utils.AppLinkNavigationFactory
import com.evtetec.tdstoo.managers.models.BasicOneIdState
import com.evtetec.tdstoo.managers.models.RegistrationState
import com.evtetec.tdstoo.managers.models.WarningData
import com.evtetec.tdstoo.network.NetworkErrorFactory
import com.evtetec.tdstoo.network.models.dtssmodels.DTSSReview
import app.reviews.compose.PhotoWithReview
import com.evtetec.tdstoo.network.models.ocapimodels.OcApiProductDetail
import com.evtetec.tdstoo.ui.models.productlistpage.refinements.RefinementInformation
import com.evtetec.tdstoo.network.models.ocapimodels.product.detail.cta.IProductButtonCTA
import com.evtetec.tdstoo.network.models.ocapimodels.variants.IVariant
import com.evtetec.tdstoo.network.models.product.price.PriceFactory
import com.evtetec.tdstoo.network.models.product.price.ProductPrice
import com.evtetec.tdstoo.ui.activities.MainActivity
import com.evtetec.tdstoo.ui.composables.components.pdp.MainInformationComposable
import com.evtetec.tdstoo.ui.fragments.AppBaseFragment
import com.evtetec.tdstoo.ui.models.WishListViewModel
import com.evtetec.tdstoo.ui.models.bag.MultipleVariantsState
import com.evtetec.tdstoo.ui.models.bag.ScrollTarget
import com.evtetec.tdstoo.ui.models.mediacarousel.ImageItem
import com.evtetec.tdstoo.ui.models.mediacarousel.MediaItem
import com.evtetec.tdstoo.ui.models.productdetailpage.BasicProductDetail
import com.evtetec.tdstoo.ui.models.productdetailpage.ProductDetailMainInformation
import com.evtetec.tdstoo.ui.wedgits.bottomdrawer.BaseBottomDrawer
import com.evtetec.tdstoo.ui.wedgits.bottomdrawer.BottomDrawerListener
import com.evtetec.tdstoo.ui.wedgits.bottomdrawer.BottomDrawerWidget
import com.evtetec.tdstoo.ui.wedgits.mediagallery.MediaGalleryView
import com.evtetec.tdstoo.ui.wedgits.toolbar.BaseToolBarState
import com.evtetec.tdstoo.ui.wedgits.toolbar.MainToolBar
import com.evtetec.tdstoo.ui.wedgits.toolbar.ProductDetailsToolbar
import com.evtetec.tdstoo.utils.Stack
import com.evtetec.tdstoo.utils.accessibility.AccessibilityUtils
import com.evtetec.tdstoo.utils.animation.SearchAnimationUtils
import com.evtetec.tdstoo.utils.prices.ProductPriceUtil
import com.google.android.material.button.MaterialButton
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController
import app.ui.interaction.DeviceUtils2
import app.ui.interaction.SwipeTouchListener
import app.ui.binding.FragmentProductDetailFlatBinding
import drawer.config.DrawerFactory
import drawer.config.FirstDrawerConfig
import drawer.config.SecondDrawerConfig
import app.review.BottomDrawerFactory
import app.review.ProductDetailFragmentFactory
import app.review.ProductDetailBaseFragment
import app.extensions.hide
import app.extensions.navigateSafely
import app.extensions.parsePrice
import app.extensions.show
import app.productdetail.ProductDetailsStackFragment
import javax.inject.Inject
import app.pritazo.BadgeLabelMapper
import mappers.ImageGroupMapper
import productdetail.ProductDetailMainInformationMapper
import app.fragments.args.ProductDetailFragmentArgs
import app.fragments.args.ProductDetailSection
import app.composables.PersonalizationState
import recommendations2.ProductRecommendationsController
import app.productsize.PhotoGalleryFragment
import app.productsize.ReviewDetailsFragment
import app.productsize.ReviewsFragment
import secondlevel.ReviewsHostFragment
import fragments.SignInListener
import app.checkout.state.DataState
import app.checkout.ProductDetailViewModel
import app.model.WishListItemHeader
import app.writereview.WriteReviewFragment

@Instrumented
class FlatProductDetailFragment :
        AppBaseFragment(),
        BottomDrawerListener,
        MediaGalleryView.MediaGalleryListener,
        ProductDetailsToolbar.ProductDetailsListener {

    /**
     * Injected in onViewCreated, not at construction, so none of these four fields may be read
     * earlier. That includes the view model, whose factory lambda reads the factory field.
     */
    @Inject lateinit var getBasketItemsCount: GetBasketItemCount
    @Inject lateinit var getProductTextLabelColors: BadgeLabelMapper
    @Inject lateinit var factory: ProductDetailViewModel.ProductDetailViewModelFactory
    @Inject lateinit var wishListFactory: WishListViewModel.Factory

    /**
     * Created only on phones in setupRecommendations; on tablets it stays null.
     */
    internal var recommendationsController: ProductRecommendationsController? = null
    /**
     * Assigned only in bindProductDetail. getProductPriceText reads it, so any price fallback must
     * run after the first product has been bound.
     */
    private lateinit var productDetail: OcApiProductDetail
    /**
     * Holds the running added-to-bag timer so that onDestroy can cancel it.
     */
    private var countDownTimer: CountDownTimer? = null
    private lateinit var appLinkNavigation: AppLinkNavigationFactory.Navigation.AppLinkNavigationCallback
    private lateinit var bottomNavigationVisibility: NavigationListener
    private lateinit var onToolbarTypeChange: MainToolBar.PropertiesListener
    private lateinit var signInListener: SignInListener
    /**
     * Copied from the navigation arguments in onViewCreated. While it is null, no product load
     * starts and the wish-list header is not observed.
     */
    private var productId: String? = null
    /**
     * Set when a guest taps the wish-list box. After a registered sign-in, observeOneIdState
     * replays the wish-list click with the stored header and then clears both.
     */
    private var awaitingAddToBag = false
    /**
     * Set by the log-in-and-purchase button. After a registered sign-in, handleProductDetailClick
     * is replayed and resetSelection clears it.
     */
    private var logInAndPurchase = false
    /**
     * Last header received from the view model; null means the product is not on the wish list.
     */
    private var wishListItemHeader: WishListItemHeader? = null
    private var searchedQuery: String? = null
    /**
     * Built in setupSecondDrawer and rebuilt when the tablet details stack is added. It must be
     * assigned before the main information's review link or the stack can call it.
     */
    internal lateinit var openSecondDrawerCallback: (ProductDetailSection) -> Unit
    /**
     * Non-null only between onCreateView and onDestroyView, which is why view access elsewhere
     * goes through safe calls.
     */
    private var binding: FragmentProductDetailFlatBinding? = null
    /**
     * Taken from the binding in onCreateView; every add-to-bag text, background and animation
     * change goes through these two views.
     */
    private lateinit var addToBagButton: MaterialButton
    private lateinit var addToBagLottieView: LottieAnimationView
    internal lateinit var firstBottomDrawer: BottomDrawerWidget
    internal lateinit var secondBottomDrawer: BottomDrawerWidget
    private lateinit var searchAnimationUtils: SearchAnimationUtils
    internal lateinit var drawerFragmentFactory: BottomDrawerFactory
    /**
     * Mapped product information, kept so formatPrice can describe a price range for
     * accessibility.
     */
    private var productDetailMainInformation: ProductDetailMainInformation? = null
    /**
     * Phone-only flag meaning a personalization check was requested by an add-to-bag tap;
     * handlePersonalizationState consumes it.
     */
    private var awaitingPersonalization = false
    /**
     * Set only on tablets, where it receives the scroll-to-variants and personalization requests.
     */
    private var productDetailsStackFragment: ProductDetailsStackFragment? = null
    /**
     * Offsets of the variants and personalization sections inside the Compose details view,
     * written from outside this class and used by setVariantsInvalid to compute the scroll target.
     */
    internal var variantsScrollY = 0
    internal var personalizationScrollY = 0

    /**
     * Scoped to the product detail navigation graph, so other fragments in that graph share this
     * instance. The lambda reads the injected factory, so the first access must come after
     * injection.
     */
    internal val viewModel: ProductDetailViewModel by
            navGraphViewModels(ViewIds.productDetailNavigation) { factory }
    /**
     * Scoped to this fragment and created on first use; it is used only to sync the wish list
     * after a toggle.
     */
    private val wishListViewModel: WishListViewModel by lazy {
        ViewModelProvider(this, wishListFactory).get(WishListViewModel::class.java)
    }
    private val args by navArgs<ProductDetailFragmentArgs>()
    /**
     * Drawers report themselves through setDrawer (push) and dismiss (pop); back navigation looks
     * at the top element to decide whether to close a drawer first.
     */
    private val drawerStack: Stack<BaseBottomDrawer> = Stack()
    /**
     * Price captured when log-in-and-purchase was tapped; it is restored on the button after a
     * failed validation. An empty value is skipped by onAddToBagComplete, and resetSelection
     * clears it.
     */
    internal var pendingPrice: String = ""
    /**
     * Cleared after the postponed enter transition starts, so canShowContent turns false from then
     * on.
     */
    private var shouldAnimateTransition = true
    private var searchAnimationPending = true // The search animation is played only once
    /**
     * Compose-observable flags and values. The search animation helper writes the first; the rest
     * are read through getInfoText, getScrollTarget and isPersonalizationPending.
     */
    private val isSearchAnimationActive = mutableStateOf(false)
    /**
     * Passed to the view model's canSelectAll check and to the tablet details stack, so both judge
     * the same selection.
     */
    internal var multipleVariantsState = MultipleVariantsState()
    private val infoTextState = mutableStateOf<String?>(null)
    private val personalizationPendingState = mutableStateOf(false)
    private val scrollTargetState = mutableStateOf<ScrollTarget?>(null)

    /**
     * Opens the write-review fragment in the second drawer. Dismissing or submitting it returns to
     * the reviews list, and the reviews are then reloaded with loadReviews(true). It also replaces
     * the shared drawer factory.
     */
    private val writeReviewAction: () -> Unit = {
        drawerFragmentFactory = ProductDetailFragmentFactory()
        val fragment =
                drawerFragmentFactory.createDrawer(
                        ProductDetailSection.WRITE_REVIEW,
                        firstBottomDrawer,
                        secondBottomDrawer,
                        this@FlatProductDetailFragment,
                        true
                ) as WriteReviewFragment
        fragment.setDismissAction { showProductReviews() }
        fragment.setSubmitAction { showProductReviews() }
        showSecondaryFragment(fragment)
        refreshProductDetail()
    }

    /**
     * Uses whichever drawer factory was assigned last. The reviews fragment that triggers this
     * action is built by createBottomDrawerFragment, which assigns the factory first. Back from
     * the details returns to the reviews list.
     */
    private val reviewDetailsAction: (DTSSReview, Int) -> Unit = { review, index ->
        val fragment =
                drawerFragmentFactory.createDrawer(
                        ProductDetailSection.REVIEW_DETAILS,
                        firstBottomDrawer,
                        secondBottomDrawer,
                        this@FlatProductDetailFragment,
                        true
                ) as ReviewDetailsFragment
        fragment.setReview(review, index)
        fragment.backActionOverride = { showProductReviews() }
        showSecondaryFragment(fragment)
    }

    /**
     * Shows the photo gallery drawer for the loaded photos. Tapping a photo chains into
     * reviewDetailsAction with the review and its position; back returns to the reviews list.
     */
    private val photoGalleryAction: (List<PhotoWithReview>) -> Unit = { photosWithReviews ->
        val fragment =
                drawerFragmentFactory.createDrawer(
                        ProductDetailSection.PHOTO_GALLERY,
                        firstBottomDrawer,
                        secondBottomDrawer,
                        this@FlatProductDetailFragment,
                        true
                ) as PhotoGalleryFragment
        fragment.setPhotosWithReviews(photosWithReviews)
        fragment.backCallback = { showProductReviews() }
        fragment.reviewClickCallback = { review: DTSSReview, position: Int ->
            reviewDetailsAction(review, position)
        }
        showSecondaryFragment(fragment)
    }

    /**
     * The host activity must implement NavigationListener; otherwise onAttach fails with
     * ClassCastException.
     */
    private fun attachBottomNavigation(context: Context) {
        bottomNavigationVisibility =
                if (context is NavigationListener) {
                    context
                } else {
                    throw ClassCastException(
                            "$context must implement BottomNavigationVisibility interface"
                    )
                }
    }

    /**
     * Pauses any playing gallery video and scrolls the carousel to the chosen position. Analytics
     * are sent only when requested and the item is non-null.
     */
    override fun onMediaSelected(
            mediaItem: MediaItem?,
            position: Int,
            totalNumberOfItems: Int,
            sendMediaAnalytics: Boolean
    ) {
        binding?.mediaGallery?.pauseVideo()
        binding?.mediaCarousel?.scrollToPosition(position)
        if (sendMediaAnalytics) {
            mediaItem?.let { viewModel.trackMediaItemSelected(it, position, totalNumberOfItems) }
        }
    }

    /**
     * Keeps the carousel and the full gallery pointed at the same video item.
     */
    override fun onVideoItemSelected(videoItem: MediaItem?) {
        binding?.mediaCarousel?.updateVideoItem(videoItem)
        binding?.mediaGallery?.updateVideoItem(videoItem)
    }

    /**
     * Notifies the view model first. If no share text and title are available, the method returns
     * without opening the chooser; otherwise it sends them as plain text through a chooser with no
     * title.
     */
    override fun onShareClicked() {
        viewModel.shareProduct(requireActivity())
        val (shareText, shareTitle) = viewModel.getShareInfo() ?: return
        val myIntent = Intent()
        myIntent.action = Intent.ACTION_SEND
        myIntent.putExtra(Intent.EXTRA_TEXT, shareText)
        myIntent.putExtra(Intent.EXTRA_TITLE, shareTitle)
        myIntent.type = "text/plain"
        startActivity(Intent.createChooser(myIntent, null))
    }

    /**
     * Called by drawer widgets as they open. Each one is pushed onto the stack, and an expanded
     * drawer is also reported to the view model.
     */
    override fun setDrawer(bottomDrawerWidget: BaseBottomDrawer) {
        if (bottomDrawerWidget.isExpanded()) {
            viewModel.viewDetailsExpanded(requireActivity())
        }
        drawerStack.push(bottomDrawerWidget)
    }

    override fun onBackClicked() = onBackNavigation()

    override fun onBagAnimationEnd() = openBagPage()

    /**
     * Resolves every host interface before any view exists, so a host that lacks one fails here
     * rather than on first use.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        attachToolbarTypeListener(context)
        attachListeners(context)
    }

    private fun attachToolbarTypeListener(context: Context) {
        onToolbarTypeChange =
                if (context is MainToolBar.PropertiesListener) {
                    context
                } else {
                    throw ClassCastException(
                            "$context must implement MainToolBar.OnToolbarTypeChange"
                    )
                }
    }

    private fun attachListeners(context: Context) {
        attachBottomNavigation(context)
        attachAppLinkCallback(context)
        attachSignInListener(context)
        registerBackHandler()
    }

    /**
     * The callback is tied to this fragment's lifecycle, so it only intercepts back presses while
     * the fragment is started and is dropped when it is destroyed. Being always enabled, it routes
     * every back press to onBackNavigation.
     */
    private fun registerBackHandler() {
        requireActivity()
                .onBackPressedDispatcher
                .addCallback(
                        this,
                        object : OnBackPressedCallback(true) {
                            override fun handleOnBackPressed() {
                                onBackNavigation()
                            }
                        }
                )
    }

    /**
     * Inflates the layout and caches the button, Lottie view and drawer references that later code
     * uses without the binding. The search animation helper gets two callbacks that only report
     * analytics for loading or cancelling an animation asset.
     */
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        sharedElementEnterTransition =
                TransitionInflater.from(context).inflateTransition(android.R.transition.move)
        val binding = FragmentProductDetailFlatBinding.inflate(inflater, container, false)
        this.binding = binding
        addToBagButton = binding.productDetailButton.addToBagLayout.fabAddToBag
        addToBagLottieView = binding.productDetailButton.addToBagLayout.addToBagLottieView
        firstBottomDrawer = binding.firstBottomDrawer
        secondBottomDrawer = binding.secondBottomDrawer
        searchAnimationUtils =
                SearchAnimationUtils(
                        binding.searchAnimationLayout,
                        binding.mainContainer,
                        isSearchAnimationActive,
                        { config -> applySearchAnimationAsset(config) },
                        { config -> applyNextSearchAnimationAsset(config) }
                )
        return binding.root
    }

    /**
     * Besides cancelling the timer, it restores or updates the bottom navigation depending on
     * whether this screen is still the current destination, and drops any pending
     * log-in-and-purchase price.
     */
    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
        handleNavDestination(findNavHostController())
        resetSelection()
    }

    /**
     * Detaching the scroll listener also releases the gallery player through the binding, so it
     * must happen before the binding is cleared. The last viewed product id is cleared as well.
     */
    override fun onDestroyView() {
        detachScrollListener()
        saveLastViewedProduct(null)
        binding = null
        super.onDestroyView()
    }

    override fun onPause() {
        binding?.mediaGallery?.pausePlayer(true)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        setToolbarTypeDefault()
        onResumeRefresh()
        refreshToolbarBasket()
    }

    /**
     * The player is prepared before super.onStart; onPause pauses it and onDestroyView releases
     * it.
     */
    override fun onStart() {
        binding?.mediaGallery?.initPlayer()
        super.onStart()
    }

    /**
     * Returns early if the fragment is no longer attached. Injection comes first because
     * everything after it touches the view model or injected fields. The swipe and scroll
     * listeners are installed only on phones.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!isAdded || isRemoving || isDetached) return

        AndroidApplication.applicationComponent.inject(this)
        loadProductIdFromArgs()
        setSearchedQuery()
        saveLastViewedProduct(productId)
        maybeDelayTransition()
        updateBottomNavigation()
        resetAddToBagButton()
        hideAddToBagLottie()
        postAccessibilityOrder()
        setupMotionListener()
        if (!DeviceUtils2.isTablet()) {
            setupTouchListener()
            attachScrollListener()
        }
        setupObservers()
    }

    /**
     * While this fragment's label is still the current destination, only updateBottomNavigation
     * runs; otherwise the bottom navigation is shown again.
     */
    private fun handleNavDestination(navController: NavController?) {
        if (isCurrentDestination(navController)) {
            updateBottomNavigation()
        } else {
            showBottomNavigation()
        }
    }

    /**
     * A swipe up on the main motion layout refreshes a collapsed first drawer, and a swipe down
     * dismisses an expanded one; other drawer states ignore the gesture.
     */
    private fun setupTouchListener() {
        val swipeTouchListener =
                SwipeTouchListener(
                        context,
                        object : SwipeTouchListener.SwipeCallback {
                            override fun onSwipedUp() {
                                if (firstBottomDrawer.isCollapsed()) {
                                    firstBottomDrawer.refreshLayout()
                                }
                            }

                            override fun onSwipedDown() {
                                if (firstBottomDrawer.isExpanded()) {
                                    firstBottomDrawer.dismiss()
                                }
                            }
                        },
                        null
                )
        binding?.innerMotionLayout?.setOnTouchListener(swipeTouchListener)
    }

    /**
     * The name is unique per product, for example id 123 gives transition_tag_123. It is set only
     * when the enter transition is postponed.
     */
    private fun setupTransitionName() {
        binding?.mediaGallery?.transitionName = "transition_tag_$productId"
    }

    /**
     * Success starts the checkmark and timer; an error restores the button and shows a message;
     * loading forwards its hideContent flag to the shared loader.
     */
    private fun observeAddToBagState() {
        viewModel.getAddToBagState().observe(viewLifecycleOwner) { dataState ->
            when (dataState) {
                is DataState.Success -> onAddedToBag()
                is DataState.Error -> showErrorState(dataState)
                is DataState.Loading -> setLoading(dataState.hideContent)
            }
        }
    }

    private fun showErrorState(error: DataState.Error) {
        resetAddToBagState()
        setLoading(loading = false)
        handleErrorMessage(error.errorMessage)
    }

    private fun onAddedToBag() {
        playCheckmarkAnimation()
        showAddedToBagState()
        announceMessage(getString(StringResources.added_to_bag))
    }

    /**
     * Hides the dots or checkmark, restores the normal background and rebinds the offer price,
     * including any personalization total.
     */
    internal fun resetAddToBagState() {
        hideAddToBagLottie()
        setAddToBagBackground()
        updateAddToBagPrice()
    }

    internal fun onVariantsSelected(
            productDetail: OcApiProductDetail,
            selectedVariants: HashMap<String, RefinementInformation.Value>
    ) {
        val variant = viewModel.findVariant(productDetail, selectedVariants)
        // as the tablet's details stack does: add to bag and the wish list then send the chosen variant
        viewModel.setProductVariant(variant)
    }

    /**
     * Falls back to the product's own price whenever the selection is empty or incomplete. For
     * example, with two variant attributes and one chosen value, the sizes differ (1 versus 2) and
     * the price text is reset. A product with no attribute list counts as zero attributes.
     */
    internal fun validateSelectedVariants(
            productDetail: OcApiProductDetail,
            selectedVariants: HashMap<String, RefinementInformation.Value>
    ) {
        val variantAttributesCount = productDetail.getVariantAttributes()?.size ?: 0
        if (selectedVariants.size != variantAttributesCount || selectedVariants.isEmpty()) {
            updatePrice(getProductPriceText())
        }
    }

    /**
     * The first drawer has no half state. Its config's callback adds the details stack into the
     * drawer container. The CTA layout width is adjusted only when the peek and maximum heights
     * are equal.
     */
    private fun setupFirstDrawer() {
        firstBottomDrawer.bottomDrawerBehavior = this
        firstBottomDrawer.withHalfState = false

        val applicationContext = requireContext().applicationContext
        val drawerConfig =
                FirstDrawerConfig(applicationContext) { addProductDetailsStackFragment(it) }
        applyDrawerLayoutWidth(
                drawerPeekHeight = drawerConfig.getPeekHeight(),
                drawerHeight = drawerConfig.getMaxHeight(),
                drawerWidth = drawerConfig.getMaxWidth()
        )
        firstBottomDrawer.setupDrawer(drawerConfig)
    }

    /**
     * Registers this fragment as the second drawer's listener, has its config add a reviews host
     * fragment to the container, and builds the open callback.
     */
    private fun setupSecondDrawer() {
        secondBottomDrawer.bottomDrawerBehavior = this
        val applicationContext = requireContext().applicationContext
        secondBottomDrawer.setupDrawer(
                SecondDrawerConfig(applicationContext) { addReviewsHostFragment(it) }
        )
        openSecondDrawerCallback = createOpenSecondDrawerCallback()
    }

    /**
     * For any section, it tracks the view, swaps the fragment into the drawer container and moves
     * accessibility focus to the second drawer. For the review list and write-review sections, it
     * also hides the add-to-bag layout until dismiss shows it again.
     */
    private fun createOpenSecondDrawerCallback(): (ProductDetailSection) -> Unit {
        return { fragmentType ->
            setFragmentType(fragmentType)
            val fragment = createBottomDrawerFragment(fragmentType)
            showSecondaryFragment(fragment)
            focusSecondDrawer()
            if (fragmentType == ProductDetailSection.PRODUCT_REVIEW ||
                            fragmentType == ProductDetailSection.WRITE_REVIEW
            ) {
                hideMainLayout()
            }
        }
    }

    private fun setFragmentType(fragmentType: ProductDetailSection) {
        viewModel.trackFragmentView(fragmentType)
    }

    /**
     * A successful total replaces the button price; an error falls back to the product's own
     * price; loading leaves the button as it is.
     */
    private fun observePriceState() {
        viewModel.getTotalPriceState().observe(viewLifecycleOwner) {
            when (it) {
                is DataState.Success -> updatePrice(it.data)
                is DataState.Error -> updatePrice(getProductPriceText())
                else -> {}
            }
        }
    }

    /**
     * The spoken action is chosen from the box's checked state at the moment of binding: remove
     * when checked, add otherwise.
     */
    private fun setupWishListAccessibility() {
        binding?.productDetailButton?.wishListCheckbox?.apply {
            AccessibilityUtils.setViewContentDescription(
                    this,
                    context.getString(StringResources.accessibility_move_to_wish_list)
            )
            val actionRes =
                    if (isChecked) StringResources.wish_list_remove
                    else StringResources.wish_list_add
            AccessibilityUtils.addActionClick(this, context.getString(actionRes))
        }
    }

    /**
     * Without a product id there is nothing to look up, so the header is never observed.
     */
    private fun observeWishListHeader() {
        val id = productId ?: return
        viewModel.getWishListProduct(id).observe(viewLifecycleOwner) { setWishListHeader(it as WishListItemHeader?) }
    }

    /**
     * Any loading state shows the loader, success applies the toggle result, and an error hides
     * the loader and resyncs the wish list.
     */
    private fun observeWishListState() {
        viewModel.getAddedSuccessState().observe(viewLifecycleOwner) {
            when (it) {
                is DataState.Loading -> onWishListLoaded()
                is DataState.Success -> onWishListToggled(it.data)
                is DataState.Error -> showWishListError(it)
            }
        }
    }

    private fun onWishListLoaded() {
        setLoading(loading = true)
    }

    /**
     * On success it shows a message, also reports the favourite to the view model when the item
     * was added, sets the box to match and resyncs the wish list.
     */
    private fun onWishListToggled(isAddedToWishList: Boolean) {
        if (isAddedToWishList) {
            messageListener.showMessageResource(StringResources.added_to_wish_list)
            viewModel.favoriteProduct(requireActivity())
        } else {
            messageListener.showMessageResource(StringResources.removed_from_wish_list)
        }
        binding?.productDetailButton?.wishListCheckbox?.isChecked = isAddedToWishList
        wishListViewModel.syncWishList()
    }

    private fun showWishListError(error: DataState.Error) {
        setLoading(loading = false)
        handleErrorMessage(error.errorMessage)
        wishListViewModel.syncWishList()
    }

    /**
     * Switches the button to its added text and animation background, then starts the timer.
     */
    private fun showAddedToBagState() {
        showItemAddedText()
        setAddToBagAnimationBackground()
        startAddedToBagTimer()
    }

    /**
     * Both timing values come from AppConstants. The started timer is stored so onDestroy can
     * cancel it.
     */
    private fun startAddedToBagTimer() {
        countDownTimer =
                ProductDetailAutoCloseTimer(
                                        this,
                                        AppConstants.ADDED_TO_BAG_TIMER_MILLIS,
                                        AppConstants.ADDED_TO_BAG_TIMER_INTERVAL
                                )
                        .start()
    }

    /**
     * The view model reports the resulting price through the callback; a null price means the
     * button falls back to the product's own price.
     */
    internal fun handlePersonalization(personalizationState: PersonalizationState) {
        viewModel.setPersonalizationState(personalizationState) { price: String? ->
            if (price != null) {
                updatePrice(price)
            } else {
                updatePrice(getProductPriceText())
            }
        }
    }

    /**
     * Acts only when an add-to-bag tap is waiting on this result. When variants and
     * personalization are both valid, it adds to the bag. Otherwise it scrolls to variants if they
     * are incomplete, or to personalization if only that failed, and restores the pending price.
     * Both pending flags are cleared in every case.
     */
    internal fun handlePersonalizationState(isPersonalizationValid: Boolean) {
        if (awaitingPersonalization) {
            val variantsValid = isAllVariantsSelected()
            if (isPersonalizationValid && variantsValid) {
                addToBag()
            } else {
                setVariantsInvalid(!variantsValid)
                onAddToBagComplete(pendingPrice)
            }
        }
        awaitingPersonalization = false
        setPersonalizationPending(false)
    }

    /**
     * The product is stored first because getProductPriceText reads it at the end. Media comes
     * from the image groups plus any video the view model adds; tapping a carousel item moves the
     * gallery. If the mapper returns null, the main information is not refreshed. Its review link
     * opens the review list drawer.
     */
    private fun bindProductDetail(productDetail: OcApiProductDetail) {
        this.productDetail = productDetail

        val mediaItems =
                ImageGroupMapper().map(productDetail.imageGroups).toMutableList()
        viewModel.addVideoToMedia(mediaItems)
        binding?.mediaCarousel?.setMediaItems(mediaItems) { position: Int, _: String ->
            binding?.mediaGallery?.setCurrentPosition(position)
        }
        binding?.mediaGallery?.setMediaItems(mediaItems, this)

        val mainInformation =
                ProductDetailMainInformationMapper(
                                moreDetailsClick = MoreDetailsClickHandler(this),
                                completedArrowAnimation = CompletedArrowAnimationHandler(this),
                                messageMapper = getProductTextLabelColors
                        )
                        .apply(productDetail)
        productDetailMainInformation = mainInformation
        if (mainInformation != null) {
            binding?.mainInformation?.showProductDetails(
                    mainInformation
            ) { openSecondDrawerCallback(ProductDetailSection.PRODUCT_REVIEW) }
        }

        setProductDetailContent(productDetail)
        playSearchAnimationIfNeeded()
        observeWishListHeader()
        setupWishListAccessibility()
        updatePrice(getProductPriceText())
    }

    /**
     * The binding is captured now and applied on the view's next message loop pass, after the
     * current layout work has been queued.
     */
    private fun postAccessibilityOrder() {
        binding?.let { binding -> view?.post { applyAccessibilityOrder(binding) } }
    }

    /**
     * Product taps inside recommendations navigate to another product detail through the
     * controller's helper.
     */
    private fun setupRecommendations() {
        recommendationsController =
                ProductRecommendationsController(
                        viewModel,
                        viewLifecycleOwner,
                        { getString(it) },
                        { productId: String ->
                            ProductRecommendationsController.navigateToProductDetail(this, productId)
                        }
                )
        recommendationsController?.initialize()
    }

    private fun refreshProductDetail() {
        viewModel.loadReviews(true)
    }

    /**
     * True only while an enter transition is still postponed: the arguments ask for one and
     * onPlaybackStarted has not yet started it.
     */
    private fun canShowContent(): Boolean {
        return shouldDelayEnterTransition() && shouldAnimateTransition
    }

    /**
     * Does nothing while the postponed transition is pending; onPlaybackStarted calls this again
     * once it has started.
     */
    private fun updateBottomNavigation() {
        if (canShowContent()) return
        bottomNavigationVisibility.onRetry()
    }

    private fun showBottomNavigation() {
        bottomNavigationVisibility.onBack()
    }

    /**
     * Gallery progress decides the outcome. At 1.0 the gallery is expanded and back collapses it.
     * At 0.5 back collapses it only if the gallery reports itself expanded, and otherwise does
     * nothing. At 0.0 back closes the top drawer, or leaves the screen if there is none. A missing
     * binding counts as 0.0.
     */
    private fun onBackNavigation() {
        val progress = binding?.innerMotionLayout?.progress ?: 0.0f
        val isGalleryExpanded = progress == 1.0f
        val isTransitioning = progress > 0.0f && progress < 1.0f
        if (isGalleryExpanded ||
                        (isTransitioning && binding?.mediaGallery?.isExpanded() == true)
        ) {
            enableScrolling()
        } else if (!isTransitioning && !popDrawer()) {
            navigateBack()
        }
    }

    /**
     * Returns true whenever a drawer is on the stack, even when that drawer refuses swipe
     * dismissal, so the back press is consumed either way. The stack itself is only popped later,
     * in dismiss.
     */
    private fun popDrawer(): Boolean {
        val elementToPop = drawerStack.elementToPop
        if (elementToPop != null) {
            if (elementToPop is BottomDrawerWidget && elementToPop.allowsSwipeDismiss()) {
                elementToPop.dismiss()
            }
            return true
        }
        return false
    }

    /**
     * Drawer fragments live in the activity's fragment manager, not this fragment's, so they are
     * removed explicitly before navigating up. Arrivals from the bag are sent back to the bag
     * page.
     */
    private fun navigateBack() {
        removeDrawerFragments()
        navigateUpIfNeeded()

        if (isFromBagFlow()) {
            openBagPage()
        }
    }

    /**
     * Removes every review or detail drawer fragment hosted by the activity, each in its own
     * committed transaction.
     */
    private fun removeDrawerFragments() {
        val fragments = activity?.supportFragmentManager?.fragments ?: return
        for (fragment in fragments) {
            if (fragment is ProductDetailBaseFragment || fragment is ReviewsHostFragment) {
                activity?.supportFragmentManager?.beginTransaction()?.remove(fragment)?.commit()
            }
        }
    }

    private fun navigateUpIfNeeded() {
        findNavHostController()?.let { navController ->
            NavigationController.navigateUp(navController)
        }
    }

    /**
     * Returns null instead of throwing when the activity has no navigation controller for the main
     * host.
     */
    private fun findNavHostController(): NavController? {
        return try {
            Navigation.findNavController(requireActivity(), ViewIds.main_nav_host_fragment)
        } catch (e: IllegalStateException) {
            null
        }
    }

    private fun observeLoadingState() {
        viewModel.getLoadingState().observe(viewLifecycleOwner) { dataState ->
            if (dataState is DataState.Loading) {
                setLoading(dataState.hideContent)
            }
        }
    }

    private fun setWarningData(warningData: WarningData) = viewModel.setWarningData(warningData)

    /**
     * The enter transition stays postponed until onPlaybackStarted, which is when the gallery
     * reports playback.
     */
    private fun maybeDelayTransition() {
        if (shouldDelayEnterTransition() && shouldAnimateTransition) {
            postponeEnterTransition()
            setupTransitionName()
        }
    }

    private fun openBagPage() {
        navigator.openBag(requireActivity() as? MainActivity)
    }

    /**
     * Tablets chain focus from the toolbar through the error view, carousel and main information
     * to the details container, and exclude that container. Phones chain from the toolbar through
     * the error view and scroll view to the button bar, and that bar is the one focusable group.
     */
    private fun applyAccessibilityOrder(binding: FragmentProductDetailFlatBinding) {
        if (DeviceUtils2.isTablet()) {
            binding.pdpToolbar.setAccessibilityTraversalBefore(binding.errorMessageView.id)
            binding.errorMessageView.setAccessibilityTraversalBefore(binding.mediaCarousel.id)
            binding.mediaCarousel.setScreenReaderFocusable(false)
            binding.mediaCarousel.setAccessibilityTraversalBefore(binding.mainInformation.id)
            binding.mainInformation.setScreenReaderFocusable(false)
            binding.mainInformation.setAccessibilityTraversalBefore(binding.detailsContainer.id)
            binding.detailsContainer.setScreenReaderFocusable(false)
            binding.detailsContainer.importantForAccessibility =
                    View.IMPORTANT_FOR_ACCESSIBILITY_NO
        } else {
            binding.pdpToolbar.setAccessibilityTraversalBefore(binding.errorMessageView.id)
            binding.errorMessageView.setAccessibilityTraversalBefore(
                    binding.mainScrollView?.id ?: View.NO_ID
            )
            binding.mainScrollView?.setScreenReaderFocusable(false)
            binding.mainScrollView?.setAccessibilityTraversalBefore(
                    binding.productDetailButton.clProductDetailCta.id
            )
            binding.productDetailButton.clProductDetailCta.setScreenReaderFocusable(true)
        }
    }

    private fun showProductReviews() {
        showSecondaryFragment(createBottomDrawerFragment(ProductDetailSection.PRODUCT_REVIEW))
    }

    /**
     * Builds a fresh factory each time and keeps it for the review actions. Every fragment closes
     * the drawer on back. Reviews fragments get the refresh, image and photo callbacks, with
     * photos narrowed to PhotoWithReview; a write-review fragment returns to reviews on submit.
     */
    private fun createBottomDrawerFragment(
            fragmentType: ProductDetailSection
    ): ProductDetailBaseFragment {
        val factory = ProductDetailFragmentFactory()
        drawerFragmentFactory = factory
        val fragment =
                factory.createDrawer(
                        fragmentType,
                        firstBottomDrawer,
                        secondBottomDrawer,
                        this,
                        true
                )
        fragment.backAction = ReviewDrawerCloseAction(this)
        if (fragment is ReviewsFragment) {
            fragment.onRefresh = writeReviewAction
            fragment.onReviewImageClick = reviewDetailsAction
            fragment.onPhotosLoaded = { photoGalleryAction(it.filterIsInstance<PhotoWithReview>()) }
        } else if (fragment is WriteReviewFragment) {
            fragment.setSubmitAction { showProductReviews() }
        }
        return fragment
    }

    /**
     * Replaces whatever fragment is in the shared drawer container. Without an activity it does
     * nothing.
     */
    internal fun showSecondaryFragment(secondFragment: ProductDetailBaseFragment) {
        activity?.supportFragmentManager?.let { supportFragmentManager ->
            val transaction = supportFragmentManager.beginTransaction()
            transaction.replace(DrawerFactory.getFragmentContainerId(), secondFragment)
            transaction.commit()
        }
    }

    private fun addReviewsHostFragment(fragmentContainerId: Int) {
        val reviewsHostFragment = ReviewsHostFragment()
        activity
                ?.supportFragmentManager
                ?.beginTransaction()
                ?.add(fragmentContainerId, reviewsHostFragment)
                ?.commit()
    }

    /**
     * The reviews product id is set on every device, but the details stack fragment is added only
     * on tablets. There the open callback is rebuilt and handed to the stack together with the
     * validation runners.
     */
    private fun addProductDetailsStackFragment(containerId: Int) {
        viewModel.setReviewsProductId(productId)
        if (DeviceUtils2.isTablet()) {
            val stackFragment = ProductDetailsStackFragment()
            stackFragment.setValidationCallbacks(
                    multipleVariantsState,
                    DetailsActionRunner(this),
                    PendingActionRunner(this),
                    DrawerDismissAction(this)
            )
            stackFragment.backAction = DrawerCloseAction(this)
            openSecondDrawerCallback = createOpenSecondDrawerCallback()
            stackFragment.setNavigationCallback(openSecondDrawerCallback)
            productDetailsStackFragment = stackFragment
            activity
                    ?.supportFragmentManager
                    ?.beginTransaction()
                    ?.add(containerId, stackFragment)
                    ?.commit()
        }
    }

    /**
     * When the error factory yields no message, nothing is shown or announced.
     */
    private fun handleErrorMessage(error: Throwable) {
        createErrorMessage(error)?.also { errorMessage ->
            showErrorMessage(errorMessage)
            announceMessage(errorMessage)
        }
    }

    private fun showErrorMessage(errorMessage: String): Unit? =
            binding?.errorMessageView?.showError(errorMessage)

    /**
     * A price containing a dash is treated as a range and does not update the offer price. For
     * example, 20.00 - 30.00 is returned unchanged, while 25.00 is parsed and stored as the offer
     * price.
     */
    private fun getProductPriceText(): String {
        val priceText = ProductPriceUtil().getProductDetailPrice(productDetail)
        if (!priceText.contains("-")) {
            viewModel.setOfferPrice(priceText.parsePrice())
        }
        return priceText
    }

    /**
     * The button's label and enabled state come from the view model's current call to action; the
     * price is only appended where that action allows it.
     */
    private fun updatePrice(price: String) {
        bindAddToBagButton(viewModel.getCurrentProductCta(), price)
    }

    private fun setProductDetailContent(productDetail: OcApiProductDetail) {
        binding?.scrollableDetailsComposeView?.setContent {
            // The details below the main information: variants, personalization, the sections that
            // open the second drawer and recommendations, each reporting back to this fragment.
            ScrollableDetailsContent(productDetail, this)()
        }
    }

    /**
     * Only successful states update the info text; loading and error leave the previous text in
     * place.
     */
    private fun observeInfoText() {
        viewModel.getPersonalizationInfoState().observe(viewLifecycleOwner) { state ->
            if (state is DataState.Success) {
                updateInfoText(state.data as String)
            }
        }
    }

    private fun updateInfoText(text: String) {
        setInfoText(text)
    }

    private fun setInfoText(text: String?) {
        infoTextState.value = text
    }

    internal fun getInfoText(): String? = infoTextState.value

    /**
     * Shows the bottom navigation first, then navigates to the featured tab, carrying the message
     * or an empty default.
     */
    private fun navigateToFeaturedTab(errorMessage: String = "") {
        showBottomNavigation()
        val destinationAction =
                ProductDetailFragmentDirections.toFeaturedTab().setErrorMessage(errorMessage)
        navigateSafely(destinationAction)
    }

    /**
     * Fades the button bar and toolbar icons as the gallery motion advances, and disables them
     * near the end. For example, progress 0.5 gives alpha 0.5 with controls enabled, while 0.95
     * gives alpha 0.05, which is at or under 0.1, so the button, wish-list box and icons are
     * disabled.
     */
    private fun setupMotionListener() {
        binding?.innerMotionLayout?.setTransitionListener(
                object : MotionLayout.TransitionListener {
                    override fun onTransitionChange(
                            motionLayout: MotionLayout?,
                            startId: Int,
                            endId: Int,
                            progress: Float
                    ) {
                        val alpha = 1.0f - progress
                        val isEnabled = alpha > 0.1f
                        binding?.productDetailButton?.clProductDetailCta?.let { ctaLayout ->
                            ctaLayout.alpha = alpha
                            addToBagButton.isEnabled = isEnabled
                            binding?.productDetailButton?.wishListCheckbox?.isEnabled = isEnabled
                        }
                        binding?.pdpToolbar?.setToolbarIconsAlpha(alpha, isEnabled)
                    }

                    override fun onTransitionCompleted(motionLayout: MotionLayout, currentId: Int) {}

                    override fun onTransitionStarted(
                            motionLayout: MotionLayout?,
                            startId: Int,
                            endId: Int
                    ) {}

                    override fun onTransitionTrigger(
                            motionLayout: MotionLayout?,
                            triggerId: Int,
                            positive: Boolean,
                            progress: Float
                    ) {}
                }
        )
    }

    /**
     * The toolbar and drawers are set up before any product is bound, because binding uses the
     * open-drawer callback. The placeholder from the arguments is shown before the full load
     * starts. Recommendations exist only on phones.
     */
    private fun setupObservers() {
        setupToolbarAndBag()
        setupDrawers()
        updateToolbarBasketCount()
        initErrorLayout()
        bindBasicProductDetail()
        loadProductDetail()
        observeWishListState()
        observePriceState()
        observeBasketCount()
        observeVariantSelection()
        observeInfoText()
        observeOneIdState(viewLifecycleOwner)

        if (!DeviceUtils2.isTablet()) {
            setupRecommendations()
        }
    }

    /**
     * Shows the product summary passed in the arguments while the full detail loads; the gallery
     * gets the main image only when its URL is not empty.
     */
    private fun bindBasicProductDetail() {
        val detail = args.basicProduct ?: return
        viewModel.setBasicProductDetail(detail)
        binding?.mainInformation?.showBasicProduct(detail)
        if (detail.mainImage.imageUrl.isNotEmpty()) {
            binding?.mediaGallery?.setMediaItems(listOf(detail.mainImage), this)
        }
    }

    private fun loadProductDetail() {
        loadProductForId()
        observeProductDetailState()
        observeWarningState()
        observeLoadingState()
        observeAddToBagState()
    }

    /**
     * Reads the same loading LiveData as observeLoadingState; a success value is cast to
     * OcApiProductDetail and rendered.
     */
    private fun observeProductDetailState() {
        viewModel.getLoadingState().observe(viewLifecycleOwner) { dataState ->
            when (dataState) {
                is DataState.Success -> renderProductDetail(dataState.data as OcApiProductDetail)
                is DataState.Error -> handleProductDetailError(dataState.errorMessage)
                is DataState.Loading -> setLoading(dataState.hideContent)
            }
        }
    }

    private fun observeVariantSelection() {
        viewModel.getSelectedVariantState().observe(viewLifecycleOwner) { variant ->
            bindVariant(variant)
        }
    }

    /**
     * Order matters: the label goes to the view model and the inventory flags are set before the
     * product is bound. The personalization total is reset, the app-link case is handled and the
     * view is tracked in between.
     */
    private fun renderProductDetail(productDetail: OcApiProductDetail) {
        setBasicProductDetail(productDetail = productDetail)
        applyPreOrderBackOrder(productDetail = productDetail)
        clearPendingState()
        handleAppLinkIfNeeded(productDetail = productDetail)
        trackProductView()
        bindProductDetail(productDetail = productDetail)
    }

    /**
     * Only the first product label is checked, against the localized pre-order and back-order
     * strings, and the matching inventory flag is set on the loaded product.
     */
    private fun applyPreOrderBackOrder(productDetail: OcApiProductDetail) {
        val inventory = productDetail.getInventory()
        val labelText = productDetail.productLabels?.firstOrNull()?.labelText ?: ""
        if (labelText == getString(StringResources.pre_order)) {
            inventory?.setIsPreorderable(true)
        } else if (labelText == getString(StringResources.back_order)) {
            inventory?.setIsBackOrderable(true)
        }
    }

    private fun trackProductView() {
        viewModel.trackViewItem(requireActivity())
    }

    /**
     * For products the view model marks as excluded from mobile, the app link opens in the browser
     * and the screen moves to the featured tab.
     */
    private fun handleAppLinkIfNeeded(productDetail: OcApiProductDetail) {
        if (viewModel.isMobileExcluded(productDetail)) {
            handleAppLinkArgument()
        }
    }

    /**
     * A not-found response is checked first. App-link arrivals go to the featured tab. Any other
     * error is shown in place.
     */
    private fun handleProductDetailError(error: Throwable) {
        val message = getString(StringResources.product_detail_not_found_error)
        when {
            viewModel.isHttpNotFound(error) -> handleNotFoundError(errorMessage = message)
            viewModel.isFromAppLink(arguments) ->
                    navigateToFeaturedTab(errorMessage = message)
            else -> handleErrorMessage(error = error)
        }
    }

    /**
     * Arrivals from a product list go back with an error message; all others land on the featured
     * tab with the message.
     */
    private fun handleNotFoundError(errorMessage: String) {
        if (isFromProductListFlow()) {
            navigateUpIfNeeded()
            messageListener.showError(Throwable(errorMessage))
        } else {
            navigateToFeaturedTab(errorMessage = errorMessage)
        }
    }

    private fun handleAppLinkArgument() {
        handleAppLinkUri()
        navigateToFeaturedTab()
    }

    /**
     * Sends the request and shows the looping dots with the adding text; the result arrives
     * through observeAddToBagState.
     */
    internal fun addToBag() {
        viewModel.addToBag(requireActivity())
        playAddingAnimation()
        showAddingToBagText()
    }

    /**
     * Runs at most once per fragment instance and never for arrivals from a product list. The flag
     * is cleared even when the view model has no animation config for the query.
     */
    private fun playSearchAnimationIfNeeded() {
        if (!searchAnimationPending || isFromProductListFlow()) return
        searchAnimationPending = false
        viewModel.getSearchAnimationConfig(searchedQuery ?: "")?.let {
            searchAnimationUtils.setupSearchAnimation(it)
            viewModel.setSearchId(it.searchId)
        }
    }

    private fun isFromProductListFlow(): Boolean {
        return args.isFromProductList
    }

    private fun setSearchedQuery() {
        searchedQuery = args.searchedQuery
    }

    /**
     * Reports only the part after the first assets/ segment; for example, assets/anim/a.json is
     * reported as anim/a.json, and a path without that segment is reported whole.
     */
    internal fun applySearchAnimationAsset(config: SearchAnimationAssetConfig) {
        viewModel.trackSearchLoadAnimation(
                viewModel.getSearchAnimationSource(),
                config.assetPath.substringAfter("assets/")
        )
    }

    internal fun applyNextSearchAnimationAsset(config: SearchAnimationAssetConfig) {
        viewModel.trackSearchCancelLoadAnimation(
                viewModel.getSearchAnimationSource(),
                config.assetPath.substringAfter("assets/")
        )
    }

    /**
     * Starts a personalizable product with a zero personalization total on each render.
     */
    private fun clearPendingState() {
        if (viewModel.isPersonalizable()) viewModel.setPersonalizationTotal(BigDecimal.ZERO)
    }

    /**
     * The box is checked exactly when a header exists.
     */
    internal fun setWishListHeader(wishListItemHeader: WishListItemHeader?) {
        this.wishListItemHeader = wishListItemHeader
        bindWishListCheckbox(wishListItemHeader)
        binding?.productDetailButton?.wishListCheckbox?.isChecked = wishListItemHeader != null
    }

    /**
     * The click listener captures the header given here, so each new header rebinds it.
     */
    private fun bindWishListCheckbox(wishListItemHeader: WishListItemHeader?) {
        binding?.productDetailButton?.wishListCheckbox?.apply {
            setOnClickListener(null)
            setOnClickListener { onWishListClicked(wishListItemHeader = wishListItemHeader) }
            setOnCheckedChangeListener { _, isChecked ->
                // A guest cannot check the wish list box before signing in
                if (isChecked && !loggedInUser.isUserAuthenticated()) {
                    binding?.productDetailButton?.wishListCheckbox?.isChecked = false
                }
            }
        }
    }

    /**
     * Guests are asked to sign in first; the flag makes observeOneIdState replay this click
     * afterwards.
     */
    private fun onWishListClicked(wishListItemHeader: WishListItemHeader?) {
        if (loggedInUser.isUserAuthenticated()) {
            toggleWishList(wishListItemHeader = wishListItemHeader)
        } else {
            awaitingAddToBag = true
            promptSignIn()
        }
    }

    private fun toggleWishList(wishListItemHeader: WishListItemHeader?) {
        viewModel.toggleWishList(wishListItemHeader)
    }

    private fun setToolbarTypeDefault() {
        onToolbarTypeChange.onPropertiesChanged(BaseToolBarState())
    }

    private fun setToolbarListener(): Unit? = binding?.pdpToolbar?.setListener(this)

    /**
     * Fails with ClassCastException if the host is not a SignInListener, then resolves the bottom
     * navigation listener again.
     */
    private fun attachSignInListener(context: Context) {
        signInListener =
                if (context is SignInListener) {
                    context
                } else {
                    throw ClassCastException("$context must implement SignInListener")
                }
        attachBottomNavigation(context = context)
    }

    /**
     * Unlike the other host checks, this one throws a RuntimeException when the interface is
     * missing.
     */
    private fun attachAppLinkCallback(context: Context) {
        appLinkNavigation =
                if (context is AppLinkNavigationFactory.Navigation.AppLinkNavigationCallback) {
                    context
                } else {
                    throw RuntimeException("$context must implement AppLinkNavigationCallback")
                }
    }

    private fun setupToolbarAndBag() {
        setToolbarListener()
        updateToolbarBasketCount()
    }

    private fun initErrorLayout() {
        binding?.errorMessageView?.initAndHide()
    }

    private fun updateToolbarBasketCount(): Unit? =
            binding?.pdpToolbar?.updateBagCount(getBasketItemsCount.basketItemCount)

    private fun refreshToolbarBasket(): Unit? = binding?.pdpToolbar?.updateBagCount(getBasketItemsCount.basketItemCount)

    /**
     * Success animates the toolbar bag count, an error shows a message, and loading is ignored.
     */
    private fun observeBasketCount() {
        viewModel.getBasketCountState().observe(viewLifecycleOwner) { state ->
            when (state) {
                is DataState.Loading -> Unit
                is DataState.Success -> setToolbarBasketCount(state.data as Int)
                is DataState.Error -> handleError(state.errorMessage)
            }
        }
    }

    private fun handleError(error: Throwable) {
        handleErrorMessage(error)
    }

    private fun setToolbarBasketCount(basketItemCount: Int): Unit? =
            binding?.pdpToolbar?.updateBagWithAnimation(basketItemCount)

    /**
     * A drawer that allows swipe dismissal is refreshed; otherwise a collapsed drawer gets
     * refreshed and focused.
     */
    internal fun closeFirstDrawerIfNeeded() {
        if (firstBottomDrawer.allowsSwipeDismiss()) {
            firstBottomDrawer.refreshLayout()
        } else if (firstBottomDrawer.isCollapsed()) {
            focusFirstDrawer()
        }
    }

    private fun showMainLayout() {
        getDrawerLayout()?.show()
    }

    /**
     * The first drawer and the main content are hidden from accessibility services, so focus, sent
     * after 200 ms, lands in the second drawer.
     */
    private fun focusSecondDrawer() {
        secondBottomDrawer.refreshLayout()
        hideFirstDrawerForAccessibility()
        hideContentForAccessibility()
        AccessibilityUtils.sendPostDelayForFocus(secondBottomDrawer, 200)
    }

    private fun hideFirstDrawerForAccessibility() {
        firstBottomDrawer.importantForAccessibility =
                View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
    }

    private fun hideContentForAccessibility() {
        binding?.mediaCarousel?.importantForAccessibility =
                View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
        binding?.mainInformation?.importantForAccessibility =
                View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
        binding?.scrollableDetailsComposeView?.importantForAccessibility =
                View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
    }

    /**
     * Makes the first drawer reachable again and returns focus to it after 200 ms.
     * closeSecondDrawer pairs this with restoreDrawerAccessibility.
     */
    private fun restoreAccessibility() {
        firstBottomDrawer.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        AccessibilityUtils.sendPostDelayForFocus(firstBottomDrawer, 200)
    }

    private fun restoreDrawerAccessibility() {
        binding?.mediaCarousel?.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        binding?.mainInformation?.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        binding?.scrollableDetailsComposeView?.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
    }

    internal fun focusFirstDrawer() {
        firstBottomDrawer.refreshLayout()
        AccessibilityUtils.sendPostDelayForFocus(firstBottomDrawer, 200)
    }

    /**
     * A warning error is handled like a product detail error, so it can also navigate away.
     */
    private fun observeWarningState() {
        viewModel.getWarningDataState().observe(viewLifecycleOwner) { dataState ->
            when (dataState) {
                is DataState.Success -> setWarningData(dataState.data as WarningData)
                is DataState.Error -> handleProductDetailError(dataState.errorMessage)
                is DataState.Loading -> setLoading(dataState.hideContent)
            }
        }
    }

    /**
     * The loader belongs to the base fragment, so any observer here can show or hide the shared
     * loader.
     */
    private fun setLoading(loading: Boolean) {
        loaderListener.run {
            if (loading) {
                showLoading()
            } else {
                hideLoading()
            }
        }
    }

    /**
     * Applies only when the drawer's peek and maximum heights are equal. The button layout then
     * becomes 40 narrower than the maximum width, for example 800 becomes 760.
     */
    private fun applyDrawerLayoutWidth(
            drawerPeekHeight: Int,
            drawerHeight: Int,
            drawerWidth: Int
    ) {
        if (drawerPeekHeight != drawerHeight) return
        getDrawerLayout()?.apply {
            val layoutParams = layoutParams
            layoutParams.width = drawerWidth - 40
            this.layoutParams = layoutParams
        }
    }

    internal fun closeFirstDrawer() {
        firstBottomDrawer.dismiss()
        restoreDrawerAccessibility()
    }

    internal fun closeSecondDrawer() {
        secondBottomDrawer.dismiss()
        restoreAccessibility()
        restoreDrawerAccessibility()
    }

    /**
     * Called as a drawer closes. The button layout is shown again; if the closing drawer is the
     * second one, the fragment in its container runs its back action. The stack is popped and the
     * review sort order is reset.
     */
    override fun dismiss() {
        showMainLayout()
        val drawerToPop = drawerStack.elementToPop
        if (drawerToPop == secondBottomDrawer) {
            (activity?.supportFragmentManager?.findFragmentById(
                            DrawerFactory.getFragmentContainerId()
                    ) as? ProductDetailBaseFragment)
                    ?.backAction
                    ?.invoke()
        }
        drawerStack.pop()
        viewModel.resetSortBy()
    }

    private fun hideMainLayout() {
        getDrawerLayout()?.hide()
    }

    /**
     * Moves the motion layout to its end state, where onBackNavigation sees progress 1.0, and
     * locks page scrolling while the gallery is expanded.
     */
    private fun pauseMotionAndDisableScroll() {
        binding?.run {
            innerMotionLayout.transitionToEnd()
            mediaGallery.resetState()
            mainScrollView?.setScrollingEnabled(false)
        }
    }

    /**
     * The reverse of pauseMotionAndDisableScroll: the gallery collapses and page scrolling
     * resumes.
     */
    private fun enableScrolling() {
        binding?.run {
            mediaGallery.resetState()
            innerMotionLayout.transitionToStart()
            mainScrollView?.setScrollingEnabled(true)
        }
    }

    /**
     * Starts the postponed enter transition on the first playback only, then lets the bottom
     * navigation update.
     */
    override fun onPlaybackStarted() {
        if (canShowContent()) {
            setToolbarTypeDefault()
            startPostponedEnterTransition()
            shouldAnimateTransition = false
            updateBottomNavigation()
        }
    }

    /**
     * Hides the error banner, reports the expansion and switches to the expanded gallery with page
     * scrolling locked.
     */
    override fun onPlaybackStopped() {
        hideErrorLayout()
        viewModel.expandImages(requireActivity())
        pauseMotionAndDisableScroll()
    }

    private fun hideErrorLayout(): Unit? {
        return binding?.errorMessageView?.animateOut()
    }

    /**
     * Installed only on phones; the scroll view drives video pausing as it moves.
     */
    private fun attachScrollListener() {
        binding?.mainScrollView?.setOnScrollChangeListener(
                View.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                    onGalleryScrolled(v, scrollX, scrollY, oldScrollX, oldScrollY)
                }
        )
    }

    private fun detachScrollListener() {
        binding?.let {
            it.mainScrollView?.setOnScrollChangeListener(null as View.OnScrollChangeListener?)
            it.mediaGallery.releasePlayer()
        }
    }

    // Pauses the gallery video when less than half of the gallery is visible
    private fun onGalleryScrolled(
            v: View,
            scrollX: Int,
            scrollY: Int,
            oldScrollX: Int,
            oldScrollY: Int
    ) {
        // For example, with a gallery from 0 to 600 and a scroll view 1000 high scrolled to 350,
        // the viewport is 350 to 1350 and 250 pixels are visible, which is less than 300, so the
        // video pauses. At scrollY 250, 350 pixels are visible and playback resumes. A gallery
        // outside the viewport counts as 0 visible pixels.
        val gallery = binding?.mediaGallery ?: return
        val galleryBottom = gallery.bottom
        val galleryTop = gallery.top
        val viewportTop = scrollY
        val viewportBottom = (binding?.mainScrollView?.height ?: 0) + scrollY
        val visibleHeight =
                if (galleryBottom > viewportTop && galleryTop < viewportBottom) {
                    minOf(galleryBottom, viewportBottom) - maxOf(galleryTop, viewportTop)
                } else {
                    0
                }
        val hasLessThanHalfVisible = visibleHeight < (galleryBottom - galleryTop) * 0.5f
        if (hasLessThanHalfVisible) {
            gallery.pauseVideo()
        } else {
            gallery.resumeIfPending()
        }
    }

    /**
     * Ignored while the dots or checkmark are showing. For products that are not personalizable,
     * valid variants add to the bag at once; incomplete ones scroll to the variants and restore
     * the pending price. For personalizable products, tablets ask the details stack, and phones
     * raise the pending flags and wait for handlePersonalizationState.
     */
    private fun handleProductDetailClick() {
        if (addToBagLottieView.visibility == View.VISIBLE) {
            return
        }
        viewModel.trackInventory()
        hideErrorLayout()
        val variantsValid = isAllVariantsSelected()
        if (!viewModel.isPersonalizable()) {
            if (variantsValid) {
                addToBag()
            } else {
                if (DeviceUtils2.isTablet()) {
                    productDetailsStackFragment?.scrollToVariants()
                } else {
                    setVariantsInvalid(isVariantInvalid = true)
                }
                onAddToBagComplete(priceValue = pendingPrice)
            }
            return
        }
        if (DeviceUtils2.isTablet()) {
            productDetailsStackFragment?.onPersonalizationRequested()
        } else {
            awaitingPersonalization = true
            setPersonalizationPending(pending = true)
        }
    }

    private fun isAllVariantsSelected(): Boolean {
        return viewModel.canSelectAll(multipleVariantsState)
    }

    /**
     * The key is read from the raw fragment arguments, not from the typed navigation args; without
     * it nothing opens.
     */
    private fun handleAppLinkUri() {
        val appLinkUri = arguments?.getString("applinkuri")
        if (appLinkUri != null) {
            appLinkNavigation.toWebBrowser(appLinkUri)
        }
    }

    private fun isFromBagFlow(): Boolean {
        return args.isFromBag
    }

    private fun isTransitionNeeded(): Boolean {
        return args.isTransitionNeeded
    }

    private fun getDrawerLayout(): ConstraintLayout? {
        return binding?.productDetailButton?.clProductDetailCta
    }

    /**
     * Compares the destination label with this class's simple name, so a null controller or
     * destination counts as not current.
     */
    private fun isCurrentDestination(navController: NavController?): Boolean {
        return navController?.currentDestination?.label ==
                FlatProductDetailFragment::class.simpleName
    }

    private fun hideAddToBagLottie() = addToBagLottieView.hide()

    private fun shouldDelayEnterTransition(): Boolean {
        return isFromProductListFlow() || isTransitionNeeded()
    }

    /**
     * The current button text, already the call-to-action label, is the first format argument for
     * both strings. The spoken text uses formatPrice, so a price range is read from the main
     * information instead of the raw dashed text.
     */
    private fun setAddToBagText(price: String) {
        val formattedPrice = formatPrice(price)
        addToBagButton.contentDescription =
                getString(
                        StringResources.price_format_add_to_bag_accessibility,
                        addToBagButton.text,
                        formattedPrice
                )
        addToBagButton.text =
                getString(StringResources.price_format_add_to_bag, addToBagButton.text, price)
    }

    private fun setAddToBagAnimationBackground() {
        addToBagButton.background =
                ResourcesCompat.getDrawable(
                        resources,
                        DrawableResources.product_detail_cta_animation_selector,
                        null
                )
    }

    private fun setAddToBagBackground() {
        addToBagButton.background =
                ResourcesCompat.getDrawable(
                        resources,
                        DrawableResources.product_detail_cta_selector,
                        null
                )
    }

    /**
     * Clears any tint so the selector drawable alone controls the button's colours.
     */
    private fun resetAddToBagButton() {
        addToBagButton.backgroundTintList = null
        addToBagButton.setBackgroundResource(DrawableResources.product_detail_cta_selector)
    }

    /**
     * Plays the dots animation in a loop of up to 10 repeats while the request is running.
     */
    private fun playAddingAnimation() {
        addToBagLottieView.apply {
            show()
            setAnimation(MediaRes.add_to_bag_dots)
            repeatCount = 10
            playAnimation()
        }
    }

    private fun showAddingToBagText() {
        addToBagButton.text =
                addToBagButton.context?.getText(StringResources.product_detail_adding_to_bag)
        addToBagButton.contentDescription = addToBagButton.text
    }

    private fun showItemAddedText() {
        addToBagButton.text =
                addToBagButton.context?.getText(StringResources.product_detail_item_added)
        addToBagButton.contentDescription = addToBagButton.text
    }

    /**
     * Reuses the same Lottie view and plays the checkmark once.
     */
    private fun playCheckmarkAnimation() {
        addToBagLottieView.apply {
            setAnimation(MediaRes.add_to_bag_checkmark)
            repeatCount = 0
            playAnimation()
        }
    }

    private fun createErrorMessage(error: Throwable): String? {
        return NetworkErrorFactory.createMessage(error, context)
    }

    /**
     * Ranges, detected by a dash, are described by the main information and are null before it is
     * mapped; single prices get the localized price prefix.
     */
    private fun formatPrice(price: String): CharSequence? {
        return if (price.contains("-")) {
            productDetailMainInformation?.getPrice(context, true)
        } else {
            getString(StringResources.price_text) + price
        }
    }

    /**
     * Each call replaces the click listener with one that captures this price. Log-in-and-purchase
     * taps go to sign-in; other taps run the normal add-to-bag flow. Price text is appended only
     * when the action is neither log-in-and-purchase nor sold out.
     */
    private fun bindAddToBagButton(cta: IProductButtonCTA, price: String) {
        addToBagButton.apply {
            text = context.getString(cta.text)
            isEnabled = cta.isEnabled()
            setOnClickListener {
                if (isLogInAndPurchaseCta(ctaTextId = cta.text)) {
                    onLogInAndPurchaseClicked(selectedPrice = price)
                } else {
                    handleProductDetailClick()
                }
            }
        }
        if (!isLogInAndPurchaseCta(cta.text) && !isSoldOutCta(cta.text)) {
            setAddToBagText(price = price)
        }
    }

    /**
     * Stores the price for later restoration and waits for a registered sign-in to replay the
     * purchase tap.
     */
    private fun onLogInAndPurchaseClicked(selectedPrice: String) {
        pendingPrice = selectedPrice
        logInAndPurchase = true
        promptSignIn()
    }

    private fun isSoldOutCta(ctaTextId: Int): Boolean {
        return ctaTextId == StringResources.sold_out
    }

    private fun isLogInAndPurchaseCta(ctaTextId: Int): Boolean {
        return ctaTextId == StringResources.log_in_and_purchase
    }

    private fun announceMessage(message: String) {
        context?.applicationContext?.let { applicationContext ->
            AccessibilityUtils.announceText(
                    applicationContext,
                    FlatProductDetailFragment::class.simpleName,
                    message
            )
        }
    }

    /**
     * Restores a non-empty price on the button, closes an expanded second drawer and, on phones,
     * closes or refocuses the first drawer.
     */
    internal fun onAddToBagComplete(priceValue: String) {
        if (priceValue.isNotEmpty()) {
            updatePrice(price = priceValue)
        }
        if (secondBottomDrawer.isExpanded()) {
            secondBottomDrawer.dismiss()
        }
        if (!DeviceUtils2.isTablet()) {
            closeFirstDrawerIfNeeded()
        }
    }

    /**
     * Only a logged-in state with a registered user replays anything. A pending wish-list tap and
     * a pending purchase are each handled independently, and each is cleared afterwards.
     */
    private fun observeOneIdState(viewLifecycleOwner: LifecycleOwner) {
        sessionHelper.oneIdStateLiveData.observe(viewLifecycleOwner) { state ->
            if (state is BasicOneIdState.OnLoggedIn) {
                if (isUserRegistered(state) && awaitingAddToBag) {
                    onWishListClicked(wishListItemHeader)
                    awaitingAddToBag = false
                    wishListItemHeader = null
                }
                if (isUserRegistered(state) && logInAndPurchase) {
                    handleProductDetailClick()
                    resetSelection()
                }
            }
        }
    }

    private fun isUserRegistered(basicOneIdState: BasicOneIdState.OnLoggedIn): Boolean {
        return basicOneIdState.registeredState is RegistrationState.UserRegistered
    }

    private fun resetSelection() {
        logInAndPurchase = false
        pendingPrice = ""
    }

    private fun promptSignIn() = signInListener.showSignIn()

    private fun onResumeRefresh() = viewModel.subscribeToRxBus()

    /**
     * Only the first product label comes from the loaded product; the other fields are
     * placeholders.
     */
    private fun setBasicProductDetail(productDetail: OcApiProductDetail) {
        viewModel.setBasicProductDetail(
                BasicProductDetail(
                        "",
                        "",
                        "",
                        ImageItem("", false),
                        productDetail.productLabels?.firstOrNull()
                )
        )
    }

    /**
     * Stored in the session store; onDestroyView passes null to clear it.
     */
    private fun saveLastViewedProduct(productId: String?) {
        shopDisneyDataStore.sessionValuesStore.setLastViewedProductId(productId)
    }

    private fun loadProductForId() {
        productId?.let { productId -> viewModel.loadProductDetail(productId) }
    }

    private fun loadProductIdFromArgs() {
        productId = args.productId
    }

    /**
     * The price factory result must be a ProductPrice, or the cast throws.
     */
    private fun bindVariant(productVariant: IVariant) {
        val price = PriceFactory().getPrice(productVariant.price.toString())
        bindVariantPrice(productVariant, price as ProductPrice)
    }

    /**
     * Stores the variant's amount as the offer price. With a personalization price, the button
     * shows their sum, for example 20.00 plus 5.00 shows 25.00. If the product has no
     * personalization price value, the button is left as it was.
     */
    private fun bindVariantPrice(productVariant: IVariant, priceFormatted: ProductPrice) {
        viewModel.setOfferPrice(priceFormatted.amount())
        val cta = viewModel.getProductButtonCta(viewModel.getProductDetail(), productVariant.id)
        if (viewModel.hasPersonalizationPrice()) {
            viewModel.getProductDetail()?.productPersonalization?.price?.let {
                val updatedPrice = priceFormatted.amount().add(it.parsePrice())
                bindAddToBagButton(cta = cta, price = viewModel.formatPrice(updatedPrice))
            }
        } else {
            bindAddToBagButton(cta = cta, price = viewModel.formatPrice(priceFormatted.amount()))
        }
    }

    private fun setupDrawers() {
        setupFirstDrawer()
        setupSecondDrawer()
    }

    /**
     * Adds the personalization total to the offer price when a personalization price exists;
     * otherwise it shows the offer price alone.
     */
    private fun updateAddToBagPrice() {
        if (viewModel.hasPersonalizationPrice()) {
            val totalPrice = viewModel.getOfferPrice().add(viewModel.getPersonalizationTotal())
            updatePrice(viewModel.formatPrice(totalPrice))
        } else {
            updatePrice(viewModel.getFormattedOfferPrice())
        }
    }

    /**
     * Scrolls to the variants or personalization section just under the toolbar. For example, with
     * the Compose view top at 900, a section offset of 300, a toolbar 120 high and margin_16
     * resolving to 40, the target is 900+300-120-40 = 1040; negative results become 0. After 200
     * ms the matching scroll target is published for the Compose content.
     */
    private fun setVariantsInvalid(isVariantInvalid: Boolean) {
        val targetScrollPosition =
                if (isVariantInvalid) variantsScrollY else personalizationScrollY
        binding?.scrollableDetailsComposeView?.let { composeView ->
            val toolbarHeight = binding?.pdpToolbar?.height ?: 0
            val scrollPosition =
                    (composeView.top + targetScrollPosition - toolbarHeight -
                                    resources.getDimensionPixelSize(DimenIds.margin_16))
                            .coerceAtLeast(0)
            binding?.mainScrollView?.smoothScrollTo(0, scrollPosition)
        }
        binding?.root?.postDelayed({ scrollToTarget(isVariantInvalid) }, 200L)
    }

    /**
     * A new target object is set on every call, so repeated failures publish a fresh value each
     * time.
     */
    private fun scrollToTarget(invalid: Boolean) {
        setScrollTarget(
                if (invalid) ScrollTarget.Variants() else ScrollTarget.Personalization()
        )
    }

    private fun setScrollTarget(target: ScrollTarget) {
        scrollTargetState.value = target
    }

    internal fun getScrollTarget(): ScrollTarget? = scrollTargetState.value

    private fun setPersonalizationPending(pending: Boolean) {
        personalizationPendingState.value = pending
    }

    internal fun isPersonalizationPending(): Boolean = personalizationPendingState.value
}
