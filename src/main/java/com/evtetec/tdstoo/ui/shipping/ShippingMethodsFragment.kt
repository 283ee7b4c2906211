/*
 * Shows the selectable shipping methods of the checkout flow and confirms the chosen one. Its view
 * model is shared across the shipping navigation graph and exposes a state LiveData. Loading
 * drives the checkout progress overlay, ShippingMethods renders the list with the saved selection
 * marked, Idle records a continue event and opens the address form flow, and GlobalError shows a
 * processed network message. Tapping a row stores the selection, and the save button asks the view
 * model to confirm. The address form reports back through its callback, which navigates to
 * shipping details after a save or to the purchase destination.
 */
package com.evtetec.tdstoo.ui.shipping

import checkout.addressflow.AddressFormFlow
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavArgsLazy
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.checkout.ShippingMethod
import app.checkout.ShippingMethodsViewModel
import app.checkout4.CheckoutFragment
import com.evtetec.tdstoo.AndroidApplication
import com.evtetec.tdstoo.network.NetworkErrorFactory
import com.evtetec.tdstoo.network.models.address.AddressFormModel
import com.evtetec.tdstoo.ui.wedgits.GlobalErrorLayout
import app.ui.binding.FragmentShippingMethodsBinding
import decoration.ItemDecorationBuilder
import javax.inject.Inject
import app.shipping.ShippingMethodsFragmentArgs
import app.checkout.analytics2.DeliveryPageInfo
import app.resources.StringResources
import app.resources.ViewIds
import checkout.shipping.ShippingMethodDelegate
import checkout.shipping.ShippingMethodsAdapter
import app.checkout.state.ShippingMethodsState
import app.tracking.checkout.ContinueDeliveryTracking

class ShippingMethodsFragment : CheckoutFragment(),
    AddressFormFlow.Dialog.AddressFormCallback {

    /**
     * Injected in onActivityCreated; the factory lambda of viewModelLazy reads it, so the view
     * model must not be touched before that injection.
     */
    @Inject
    lateinit var factory: ShippingMethodsViewModel.ShippingMethodsViewModelFactory
    /**
     * Null outside the view's lifetime; every use goes through ?., so calls that arrive after
     * onDestroyView touch nothing.
     */
    private var binding: FragmentShippingMethodsBinding? = null

    // Scoped to the shipping navigation graph so the screens of the flow share it.
    private val viewModelLazy: Lazy<ShippingMethodsViewModel> =
        navGraphViewModels(ViewIds.shippingNavigation) { factory }
    /**
     * Read lazily from the fragment arguments; only isPurchaseReviewFlow is used.
     */
    private val navArgsLazy: NavArgsLazy<ShippingMethodsFragmentArgs> = navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val fragmentShippingMethodsBinding =
            FragmentShippingMethodsBinding.inflate(inflater, container, false)
        binding = fragmentShippingMethodsBinding
        return fragmentShippingMethodsBinding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sent on each view creation, with the current basket and profile taken from the base
        // class.
        checkoutAnalyticsManager.track(
            DeliveryPageInfo(
                basketCache.getCurrentBasket(),
                userProfile
            )
        )
    }

    /**
     * Runs after onViewCreated. Injection comes first because observeShippingState resolves the
     * view model, whose factory needs the injected field.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        AndroidApplication.applicationComponent.inject(this)
        observeShippingState()
        setupContinueButton()
        setupToolbar()
    }

    override fun onAddressSaved(addressFormModel: AddressFormModel) {
        navigateToShippingDetails()
    }

    override fun onPurchaseFlowSelected() {
        navigateToPurchase()
    }

    private fun observeShippingState() {
        // Tied to viewLifecycleOwner, so a recreated view subscribes anew and the old observer is
        // dropped.
        requireShippingViewModel().getShippingMethodsState().observe(viewLifecycleOwner) { state ->
            when (state) {
                is ShippingMethodsState.Loading -> setContentHidden(state.hideContent)
                is ShippingMethodsState.ShippingMethods -> handleLoadedState(state)
                is ShippingMethodsState.Idle -> trackAndShowDialog()
                is ShippingMethodsState.GlobalError -> handleError(state.errorMessage)
            }
        }
    }

    private fun trackAndShowDialog() {
        checkoutAnalyticsManager.track(
            ContinueDeliveryTracking(
                basketCache.getCurrentBasket(),
                userProfile
            )
        )
        showShippingDialog()
    }

    private fun handleLoadedState(state: ShippingMethodsState.ShippingMethods) {
        val methods = state.shippingMethods
        // An empty list renders nothing and leaves the progress overlay as it was, since
        // hideCheckoutProgress runs only inside showLoadedMethods.
        if (methods.isNotEmpty()) showLoadedMethods(methods)
    }

    private fun showLoadedMethods(methods: List<ShippingMethod>) {
        // The view model marks the currently selected method in the list before it is drawn.
        showShippingMethods(requireShippingViewModel().markSelectedShippingMethods(methods))
        checkoutWidgetListener?.hideCheckoutProgress()
    }

    private fun handleError(error: Throwable) {
        runWhenLoaded {
            // Converts the throwable into a user-facing message using the current context.
            val message = NetworkErrorFactory.processError(error, context).errorMessage
            val errorData = GlobalErrorLayout.ErrorData().apply { this.message = message }
            checkoutGlobalErrorUi.setErrorListener(errorData)
        }
    }

    private fun setupToolbar() {
        checkoutFlowUI.showMessage(getString(StringResources.checkout_flow_shipping_method))
        // Activated so the save button starts in its active look.
        binding?.saveShippingMethod?.isActivated = true
    }

    private fun setupContinueButton() {
        binding?.saveShippingMethod?.setOnClickListener {
            // Progress is shown before confirming; the outcome comes back through the state
            // observer, not through this listener.
            checkoutWidgetListener?.showCheckoutProgress()
            requireShippingViewModel().confirmShippingMethod()
        }
    }

    private fun setContentHidden(hideContent: Boolean) {
        checkoutWidgetListener?.showCheckoutProgress(hideContent)
    }

    private fun showShippingMethods(shippingMethods: List<ShippingMethod>) {
        binding?.shippingMethodsRecycler?.let { recyclerView ->
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            // Clears every decoration first so that repeated loads don't stack them: after three
            // ShippingMethods states the recycler still has exactly one.
            while (recyclerView.itemDecorationCount > 0) recyclerView.removeItemDecorationAt(0)
            recyclerView.addItemDecoration(createItemDecoration())
            // A new adapter over a mutable copy of the list replaces the old one on each load.
            recyclerView.adapter = createAdapter(shippingMethods.toMutableList())
        }
    }

    private fun createAdapter(items: MutableList<ShippingMethod>): ShippingMethodsAdapter {
        val delegateAdapter = ShippingMethodsAdapter(items)
        // Row clicks reach the listener passed through submitItems.
        delegateAdapter.submitItems(createSelectionListener())
        return delegateAdapter
    }

    private fun createSelectionListener(): ShippingMethodDelegate.ShippingMethodItemListener =
        object : ShippingMethodDelegate.ShippingMethodItemListener {
            override fun onItemClick(shippingMethod: ShippingMethod) {
                // Records the choice in the shared view model; confirming is left to the save
                // button.
                requireShippingViewModel().setSelectedShippingMethod(shippingMethod)
            }
        }

    private fun navigateToShippingDetails() {
        runWhenLoaded {
            val action: NavDirections = ShippingDetailsDirections.toShippingDetailsFragment()
            findNavController().navigate(action)
        }
    }

    private fun navigateToPurchase() {
        runWhenLoaded {
            val action: NavDirections = ShippingDetailsDirections.actions()
            findNavController().navigate(action)
        }
    }

    private fun showShippingDialog() {
        // The purchase review flag comes from the nav args, and this fragment is registered as the
        // callback that receives onAddressSaved or onPurchaseFlowSelected.
        AddressFormFlow().start(isPurchaseReviewFlow())
            .setCallback(this)
    }

    private fun createItemDecoration(): RecyclerView.ItemDecoration {
        return with(ItemDecorationBuilder(context)) { build() }
    }

    private fun getNavArgs(): ShippingMethodsFragmentArgs {
        return navArgsLazy.value
    }

    private fun isPurchaseReviewFlow(): Boolean = getNavArgs().isPurchaseReviewFlow

    private fun requireShippingViewModel(): ShippingMethodsViewModel {
        // Resolves the graph-scoped view model on first use; calling this before the injection in
        // onActivityCreated would read the uninitialized lateinit factory and throw.
        return viewModelLazy.value
    }
}
