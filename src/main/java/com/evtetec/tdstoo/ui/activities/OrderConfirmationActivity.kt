/*
 * Shows the receipt for a just-placed order and then asks for an in-app review. The completed
 * basket comes from the navigation arguments. onPostCreate fills the list adapter, clears the
 * cart, stores the order's shipping address and sends receipt analytics. It then requests review
 * info from the view model and collects its state, starting the review flow on success. The close
 * button finishes the screen and opens the main screen, and the back key is ignored.
 */
package com.evtetec.tdstoo.ui.activities

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.coroutineScope
import androidx.navigation.navArgs
import app.adapter.CheckoutOrderAdapter
import app.checkout.analytics2.ReceiptPageInfo
import activities.OrderConfirmationActivityArgs
import app.checkout.state.DataState
import app.checkout.ReviewViewModel
import app.ui.binding.OrderConfirmationBinding
import androidx.core.util.Consumer
import app.ui.interaction.ActivityUtils
import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiBasket
import com.google.android.play.core.review.ReviewInfo
import javax.inject.Inject
import kotlinx.coroutines.launch

class OrderConfirmationActivity : BaseActivity(), Consumer<View> {

    @Inject
    lateinit var orderConfirmationViewModelFactory: ReviewViewModel.ReviewViewModelFactory

    /**
     * Holds the navigation arguments, not a view model; completedOrder reads the basket from here.
     */
    private val completedOrderViewModel: OrderConfirmationActivityArgs by navArgs()
    /**
     * Lazy, so the injected factory is only read on first use, which must come after inject in
     * onCreate.
     */
    private val orderConfirmationViewModel: ReviewViewModel by lazy {
        ViewModelProvider(
            this,
            orderConfirmationViewModelFactory
        )[ReviewViewModel::class.java]
    }
    private lateinit var binding: OrderConfirmationBinding
    private lateinit var orderConfirmationAdapter: CheckoutOrderAdapter

    private val completedOrder: OcapiBasket
        get() = completedOrderViewModel.completedOrder

    private val customerEmail: String
        get() = completedOrder.customerInfo?.email ?: ""

    /**
     * Finishes this screen before navigating, so it is not left behind the main screen.
     */
    override fun accept(value: View) {
        finish()
        getNavigator().openMainAfterPurchase(this)
    }

    override fun createContentView(): View {
        binding = OrderConfirmationBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Skips the super call, so the back key has no effect and the close button is the only way
     * out.
     */
    public override fun onBackPressed() {
        // do nothing
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityUtils.configure(this)
        activityComponent().inject(this)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // The binding set in createContentView must already exist here.
        orderConfirmationAdapter = CheckoutOrderAdapter("", customerEmail, this)
        binding.orderConfirmation.setHasFixedSize(true)
        binding.orderConfirmation.adapter = orderConfirmationAdapter
        binding.confirmationBar.closeFlow.setOnClickListener { view -> onDoneClicked(view) }

        completedOrder
            .also { basket ->
                orderConfirmationAdapter.addOrderRows(basket)
                clearPurchaseData(basket)
                analyticsTracker().track(ReceiptPageInfo(basket, userProfile))
            }

        onOrderPlaced()
    }

    private fun clearPurchaseData(basket: OcapiBasket) {
        // Clear shopping cart after successful purchase.
        getBasketManager().resetDataAfterPurchase()

        /*
            Update the address fetched from the order back to the app.
        */
        userManager.currentAddress = basket.shippingInfo?.shippingAddress
    }

    private fun onOrderPlaced() {
        orderConfirmationViewModel.requestReview()
        collectReviewEvents()
    }

    private fun collectReviewEvents() {
        // Collection runs in the lifecycle's scope and is cancelled with it.
        lifecycle.coroutineScope.launch {
            orderConfirmationViewModel.getState().collect {
                when (it) {
                    is DataState.Success<*> -> startReviewFlow(it.data as ReviewInfo)
                    else -> Unit
                }
            }
        }
    }

    private fun startReviewFlow(reviewInfo: ReviewInfo) {
        orderConfirmationViewModel.getReviewManager().launchReviewFlow(this, reviewInfo)
    }

    private fun onDoneClicked(view: View) {
        accept(view)
    }

}
