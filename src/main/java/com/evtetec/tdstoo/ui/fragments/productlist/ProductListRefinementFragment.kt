/*
 * Shows the refinement (filter and sort) options for a product list: as a dialog on tablets, and
 * as a navigation destination on phones. Each change from the adapter or a sub-dialog goes into
 * the shared ProductListViewModel. The fragment then observes loadingState again, and a Success
 * result is written into suggestionsLiveData. That LiveData drives the result count, the
 * see-results button and the adapter contents. Leaving the screen first calls onRefinementsClosed,
 * then dismisses or navigates back to the product list. The adapter is built in onViewCreated
 * before observeProducts runs in onActivityCreated, because the observer calls into
 * refinementsAdapter.
 */
package com.evtetec.tdstoo.ui.fragments.productlist

import app.adapter.RefinementAdapter
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.transition.TransitionInflater
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.RecyclerView
import app.fragments.ProductListPagedFragmentArgs
import com.evtetec.tdstoo.AndroidApplication
import com.evtetec.tdstoo.R
import com.evtetec.tdstoo.managers.remoteConfiguration.RemoteConfigurationManager
import com.evtetec.tdstoo.network.models.PriceOptionsConfig
import com.evtetec.tdstoo.network.models.ocapimodels.ProductListResponse
import com.evtetec.tdstoo.ui.models.productlistpage.refinements.RefinementInformation
import com.evtetec.tdstoo.utils.accessibility.AccessibilityUtils
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import app.ui.binding.ErrorMessageBinding
import app.ui.binding.RefinementBottomSheetBinding
import app.ui.binding.RefinementFragmentBinding
import com.evtetec.wdpro.support.decorators.SpaceItemDecoration
import app.ui.interaction.DeviceUtils2
import app.callbacks3.RefinementBottomSheetFragment
import app.callbacks3.ResultCallback
import com.evtetec.tdstoo.ui.fragments.BaseDialogFragment
import app.callbacks3.SearchRefinementDialog
import app.extensions.disable
import app.extensions.enable
import app.extensions.navigateSafely
import javax.inject.Inject
import app.ui.listeners.RefinementListener
import app.searcher.SearcherRefinementBehavior
import app.sort.SortOptionSelectedListener
import app.checkout.state.DataState
import app.checkout.ProductListViewModel

/**
 * Passes itself to RefinementAdapter three times, so callbacks from the listener interfaces it
 * implements arrive here and are routed to the view model.
 */
class ProductListRefinementFragment : BaseDialogFragment(),
    RefinementListener,
    SearcherRefinementBehavior,
    SortOptionSelectedListener {

    /**
     * Read only inside the viewModel delegate's factory lambda, so injection must have happened
     * before viewModel is first accessed.
     */
    @Inject
    lateinit var factory: ProductListViewModel.Factory

    @Inject
    lateinit var remoteConfigManager: RemoteConfigurationManager

    private lateinit var refinementsAdapter: RefinementAdapter

    private lateinit var binding: RefinementFragmentBinding

    override val errorLayout: ErrorMessageBinding
        get() = binding.refinementLayout.errorLayout

    /**
     * Scoped to the productListNavigation graph, so other destinations in that graph that request
     * it the same way see the same refinement state and responses.
     */
    private val viewModel: ProductListViewModel by navGraphViewModels(R.id.productListNavigation) { factory }

    private val navArgs by navArgs<ProductListPagedFragmentArgs>()

    // On tablets the screen is shown as a dialog and reads its input from the arguments bundle
    private var isTablet = DeviceUtils2.isTablet()

    /**
     * -1 until the first response sets it from response.total; hasNoResults is true only for
     * exactly 0, so the initial -1 never counts as an empty result.
     */
    private var resultCount = -1

    private fun registerBackHandler() {
        // Bound to this fragment's lifecycle and enabled from the start, so while the fragment
        // exists Back navigates to the product list instead of simply popping.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                openRefinementScreen()
            }
        })
    }

    /**
     * Search pages keep their browse source as the page type, for example "search" stays "search";
     * any other source becomes "refinements".
     */
    private val pageType: String
        get() {
            return if (isSearchPage()) {
                this.browseSource
            } else "refinements"
        }

    /**
     * Tablets read the bundle, phones read Safe Args; a missing key or null argument becomes an
     * empty string. targetNavigationSource, categoryId and categoryName below follow the same
     * rule.
     */
    private val browseSource: String
        get() = if (isTablet) {
            arguments?.getString(BROWSE_SOURCE_ARGUMENT, "") ?: ""
        } else {
            navArgs.sourceType
        }

    private val targetNavigationSource: String
        get() = if (isTablet) {
            arguments?.getString(TARGET_NAVIGATION_SOURCE_ARGUMENT, "") ?: ""
        } else {
            navArgs.targetNavigation ?: ""
        }

    private val categoryId: String
        get() = if (isTablet) {
            arguments?.getString(CATEGORY_ID_SOURCE_ARGUMENT, "") ?: ""
        } else {
            navArgs.categoryId ?: ""
        }

    /**
     * Handed to the search dialog and the bottom sheet, which report the checked values for one
     * attribute back through onResult.
     */
    private val refinementListener = object : ResultCallback {
        override fun onResult(checkedRefinementValues: MutableList<RefinementInformation.Value>, attributeId: String) {
            applyRefinementValues(checkedRefinementValues, attributeId)
        }
    }

    private fun hideSeeResultsButton() {
        seeResultsButton.hide()
    }

    /**
     * Starts hidden and appears after the first refinement change through refreshRefinements.
     * Clearing backgroundTintList lets the gradient drawable show without a tint. A click resets
     * the selections before leaving.
     */
    private fun setupSeeResultsButton() {
        seeResultsButton.apply {
            hide()
            backgroundTintList = null
            setBackgroundResource(R.drawable.blue_button_gradient)
            setOnClickListener {
                resetSelections()
                closeOrGoBack()
            }
        }
    }

    /**
     * Writing into suggestionsLiveData fires the observer from observeProducts, which updates the
     * count, the button and the list. Closing happens only when the observer was registered with
     * closeRefinement set.
     */
    private fun applyProductResponse(productListResponse: ProductListResponse, closeRefinement: Boolean) {
        viewModel.suggestionsLiveData.value = productListResponse
        loadingIndicator().hide()

        if (closeRefinement) {
            closeRefinements()
        }
    }

    /**
     * priceOptionsConfig can be null when remote configuration has no refinement options; it is
     * passed to the adapter as is.
     */
    private fun setupRefinementAdapter() {
        refinementsAdapter = RefinementAdapter(
            ::onRefinementClick,
            ::onPriceRangeModified,
            ::onFranchiseUpdated,
            this@ProductListRefinementFragment,
            this@ProductListRefinementFragment,
            this@ProductListRefinementFragment,
            ::scrollToPosition,
            priceOptionsConfig
        )

        refinementRecyclerView.apply {
            adapter = refinementsAdapter
            addItemDecoration(SpaceItemDecoration())
        }
    }

    private fun isSearchPage(): Boolean {
        return browseSource == SEARCH
    }

    private fun hasNoResults(): Boolean {
        return resultCount == 0
    }

    private fun closeOrGoBack() {
        with(layoutBinding.errorLayout) {
            if (DeviceUtils2.isTablet()) {
                dismiss()
            } else {
                openRefinementScreen()
            }
        }
    }

    private fun closeRefinements() {
        resetSelections()

        if (isTablet) {
            dismiss()
        } else {
            openRefinementScreen()
        }
    }

    /**
     * Navigates with isRefinement set to true, carrying the page type, category name, target
     * navigation and category id this screen was opened with.
     */
    private fun openRefinementScreen() {
        navigateSafely(
            ProductListPagedFragmentDirections
                .toProductListPaged(pageType)
                .setCategoryName(categoryName)
                .setTargetNavigation(targetNavigationSource)
                .setCategoryId(categoryId)
                .setIsRefinement(true)
        )
    }

    /**
     * resultCount is set first so the text and style below use the new total. With total 12 the
     * plural text is built for 12 and the button is enabled. With total 0, updateSeeResultsStyle
     * replaces that text with the zero-results text and disables the button.
     */
    private fun observeProducts() {
        viewModel.suggestionsLiveData.observe(viewLifecycleOwner) { response ->
            resultCount = response.total
            updateSeeResultsButton()
            updateSeeResultsStyle()
            updateRefinementList(response)
        }
    }

    /**
     * Called after every refinement change; it also shows the see-results button that
     * clearRefinements hides.
     */
    private fun refreshRefinements() {
        observeProductPages()
        observeRefinementResults()
        showSeeResultsButton()
    }

    private fun showSeeResultsButton() {
        seeResultsButton.show()
    }

    private fun observeProductPages() {
        viewModel.productPagedList.observe(viewLifecycleOwner) {
        }
    }

    /**
     * Removing earlier observers keeps only one active, so the latest closeRefinement flag wins.
     * Because LiveData delivers its current value to a new observer, a state already held is
     * handled again at once. The default false keeps the screen open after the reload.
     */
    private fun observeRefinementResults(closeRefinement: Boolean = false) {
        viewModel.loadingState.removeObservers(viewLifecycleOwner)
        viewModel.loadingState.observe(viewLifecycleOwner) {
            when (it) {
                is DataState.Loading -> {
                    loadingIndicator().show()
                }
                is DataState.Success -> applyProductResponse(it.data, closeRefinement)
                is DataState.Error -> handleError(it)
            }
        }
    }

    /**
     * resultCount picks the plural form and also fills the format argument.
     */
    private fun updateSeeResultsButton() {
        seeResultsButton.text = resources.getQuantityString(
            R.plurals.see_results_button_text,
            resultCount,
            resultCount
        )
    }

    private fun onRefinementClick(value: RefinementInformation.Value, isChecked: Boolean) {
        updateRefinementValue(value, isChecked)
    }

    private fun onPriceRangeModified(priceValue: RefinementInformation.Value) {
        viewModel.applyRefinement(priceValue)
        refreshRefinements()
    }

    private fun onFranchiseUpdated(value: RefinementInformation.Value, selected: Boolean) {
        updateRefinementValue(value, selected)
    }

    /**
     * A checked value is applied and an unchecked one removed, followed by the same reload for
     * both.
     */
    private fun updateRefinementValue(value: RefinementInformation.Value, isChecked: Boolean) {
        if (isChecked) {
            viewModel.applyRefinement(value)
        } else {
            viewModel.removeRefinement(value)
        }

        refreshRefinements()
    }

    private fun refreshRefinementsAdapter() {
        refinementsAdapter.runPendingAction()
    }

    /**
     * Unlike refreshRefinements, this path does not show the see-results button.
     */
    private fun removeRefinement(value: RefinementInformation.Value) {
        viewModel.removeRefinement(value)

        refreshIfPriceChanged(value)

        observeProductPages()
        observeRefinementResults()
    }

    /**
     * Only values whose attributeId is exactly "price" make the adapter run its pending action.
     */
    private fun refreshIfPriceChanged(value: RefinementInformation.Value) {
        if (value.attributeId == "price") {
            refreshRefinementsAdapter()
        }
    }

    override fun onClearAppliedRefinements() {
        refinementsAdapter.clearAppliedRefinements()
    }

    override fun onValueSelected(value: RefinementInformation.Value) = onRefinementRemoved(value)

    override fun onReset() = onClearAppliedRefinements()

    /**
     * Posting puts the scroll on the view's message queue, so it runs after the work already
     * queued there rather than immediately.
     */
    private fun scrollToPosition(position: Int) {
        with(refinementRecyclerView) {
            post {
                scrollRecyclerTo(position, this)
            }
        }
    }

    override fun onRefinementRemoved(value: RefinementInformation.Value) {
        removeRefinement(value)
    }

    override fun onRefinementDeselected(value: RefinementInformation.Value) {
        removeRefinement(value)
    }

    private fun resetSelections() {
        viewModel.onRefinementsClosed(categoryName, browseSource)
    }

    override fun onShowRefinementOptions(refinementInformation: RefinementInformation) {
        showRefinementDialog(refinementInformation)
    }

    /**
     * Choosing the option that is already selected causes no reload.
     */
    override fun onSortOptionSelected(value: RefinementInformation.Value, selectedSortOption: String) {
        if (value.id != selectedSortOption) {
            viewModel.applyRefinement(value)
            refreshRefinements()
        }
    }

    /**
     * Announces the screen title, then moves accessibility focus to the close icon after a 100 ms
     * delay.
     */
    private fun setupAccessibility() {
        AccessibilityUtils.setTitleAndAnnounceScreen(
            activity as Activity,
            getString(R.string.accessibility_screen_refine_menu)
        )
        AccessibilityUtils.sendPostDelayForFocus(binding.refinementLayout.iconClose, 100)
    }

    private fun setupClearAllButton() {
        binding.refinementLayout.clearAllText.apply {
            text = getString(R.string.refinement_clear_all)

            setOnClickListener {
                clearRefinements()
            }
        }
    }

    /**
     * Set in onCreate so the transitions exist before the fragment's views enter.
     */
    private fun setupTransitions() {
        TransitionInflater.from(requireContext()).apply {
            enterTransition = inflateTransition(R.transition.slide_in_from_bottom)
            exitTransition = inflateTransition(R.transition.slide_out_from_top)
        }
    }

    /**
     * Hides the button, asks the view model for its pending refinements and lets the adapter run
     * its pending action. It then reloads with closing tied to the current count: at 0 results the
     * next Success closes the screen; otherwise it stays open.
     */
    private fun clearRefinements() {
        hideSeeResultsButton()
        viewModel.pendingRefinements()
        refreshRefinementsAdapter()
        observeProductPages()
        observeRefinementResults(hasNoResults())
    }

    private fun updateTitle() {
        binding.refinementLayout.refinementHeaderTitle.text = getString(
            R.string.refinement_title
        )
    }

    /**
     * The close icon follows the see-results logic in handleSeeResultsClick rather than plain
     * dismissal.
     */
    private fun setupSeeResultsListener() {
        binding.refinementLayout.iconClose.setOnClickListener {
            handleSeeResultsClick(it)
        }
    }

    /**
     * Tablet only: cancelling is turned off so Back and outside taps don't dismiss the dialog, and
     * the window gets a transparent background with no title.
     */
    private fun configureDialogWindow() {
        if (DeviceUtils2.isTablet()) {
            isCancelable = false

            dialog?.window?.apply {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                requestFeature(Window.FEATURE_NO_TITLE)
            }
        }
    }

    /**
     * A count of 0 disables the button; any other count, including -1, enables it.
     */
    private fun updateSeeResultsStyle() {
        if (resultCount == 0) {
            styleZeroResultsButton()
        } else {
            styleActiveButton()
        }
    }

    private fun styleZeroResultsButton() {
        seeResultsButton.apply {
            text = getString(R.string.zero_results_button_text)
            disable()
            backgroundTintList = null
            setBackgroundResource(R.drawable.blue_button_gradient_disabled)
        }
    }

    private fun styleActiveButton() {
        seeResultsButton.apply {
            enable()
            backgroundTintList = null
            setBackgroundResource(R.drawable.blue_button_gradient)
        }
    }

    /**
     * On phones the host activity's toolbar is shown; the tablet dialog leaves it alone.
     */
    private fun initBaseLayout() {
        if (!DeviceUtils2.isTablet()) {
            hostActivity().showToolBar()
        }
    }

    private val categoryName: String
        get() = if (isTablet) {
            arguments?.getString(CATEGORY_NAME_ARGUMENT, "") ?: ""
        } else {
            navArgs.categoryName ?: ""
        }

    /**
     * Null when the remote configuration has no refinement options or those options carry no price
     * config.
     */
    private val priceOptionsConfig: PriceOptionsConfig?
        get() = remoteConfigManager.remoteConfiguration.refinementOptionsConfig()?.priceOptionsConfig

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = RefinementFragmentBinding.inflate(inflater, container, false)

        // Applies the chips theme to the host activity, not just this fragment.
        activity?.setTheme(R.style.chips_activity_theme)

        configureDialogWindow()
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered in onAttach so Back is handled from the moment the fragment attaches.
        registerBackHandler()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupTransitions()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injects before the adapter is built; setupRefinementAdapter reads remoteConfigManager
        // through priceOptionsConfig.
        AndroidApplication.applicationComponent.inject(this)

        initBaseLayout()
        setupRefinementAdapter()
        setupSeeResultsButton()
        setupAccessibility()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        AndroidApplication.applicationComponent.inject(this)

        // Runs after onViewCreated has created refinementsAdapter, which the observer uses.
        observeProducts()
        setupClearAllButton()
        updateTitle()
        setupSeeResultsListener()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        (parentFragment as? DialogInterface.OnDismissListener)?.onDismiss(dialog)
    }

    private fun updateRefinementList(productsResponse: ProductListResponse) {
        // The view model maps the response into the adapter's refinement items.
        refinementsAdapter.updateRefinements(viewModel.mapProducts(productsResponse))
    }

    private fun applyRefinementValues(checkedRefinementValues: MutableList<RefinementInformation.Value>, attributeId: String) {
        viewModel.applyRefinements(checkedRefinementValues, attributeId)
        refreshRefinements()
    }

    /**
     * With zero results the click clears refinements, and the screen closes once the following
     * Success arrives. Otherwise it resets selections and leaves straight away.
     */
    private fun handleSeeResultsClick(view: View) {
        if (hasNoResults()) {
            clearRefinements()
        } else {
            closeRefinements()
        }
    }

    /**
     * Tablets show a dialog in childFragmentManager; phones show a bottom sheet in
     * parentFragmentManager. Both report back through refinementListener.
     */
    private fun showRefinementDialog(refinementInformation: RefinementInformation) {
        when (DeviceUtils2.isTablet()) {
            true -> showSearchDialog(refinementInformation)
            false -> showBottomDialog(refinementInformation)
        }
    }

    private fun showErrorMessage(errorResult: DataState.Error) {
        // Nothing is shown when the error carries no message.
        errorResult.errorMessage.message?.let { showError(it) }
    }

    private fun showSearchDialog(refinementInformation: RefinementInformation) {
        SearchRefinementDialog(refinementInformation, refinementListener)
            .show(childFragmentManager, SEARCH_REFINEMENT_DIALOG_FRAGMENT_TAG)
    }

    private fun showBottomDialog(refinementInformation: RefinementInformation) {
        RefinementBottomSheetFragment(refinementInformation, refinementListener)
            .show(parentFragmentManager, SEARCHER_REFINEMENT_BOTTOM_DIALOG_FRAGMENT_TAG)
    }

    private fun handleError(errorResult: DataState.Error) {
        // The loading indicator is hidden before the error appears, so the two are never shown
        // together.
        loadingIndicator().hide()
        showErrorMessage(errorResult)
    }

    // Negative positions are ignored
    private fun scrollRecyclerTo(position: Int, recycler: RecyclerView) {
        if (position > -1) {
            recycler.scrollToPosition(position)
        }
    }

    /**
     * The binding accessors below are valid only after onCreateView has assigned binding.
     */
    private val refinementRecyclerView: RecyclerView
        get() = layoutBinding.refinementRecyclerView

    private val layoutBinding: RefinementBottomSheetBinding
        get() = binding.refinementLayout

    private val seeResultsButton: ExtendedFloatingActionButton
        get() = layoutBinding.seeResultsFab
}

/**
 * Keys for reading the tablet arguments bundle; the bundle must use these exact strings, or the
 * values fall back to empty strings.
 */
private const val BROWSE_SOURCE_ARGUMENT = "browseSourceArgument"

private const val TARGET_NAVIGATION_SOURCE_ARGUMENT = "targetNavigationSourceArgument"

private const val CATEGORY_ID_SOURCE_ARGUMENT = "categoryIdSourceArgument"

private const val SEARCHER_REFINEMENT_BOTTOM_DIALOG_FRAGMENT_TAG = "searcherRefinementBottomDialogFragmentTag"

private const val SEARCH_REFINEMENT_DIALOG_FRAGMENT_TAG = "searchRefinementDialogTag"

private const val CATEGORY_NAME_ARGUMENT = "categoryNameArgument"

/**
 * Compared with browseSource to decide whether this is a search page.
 */
private const val SEARCH = "search"
