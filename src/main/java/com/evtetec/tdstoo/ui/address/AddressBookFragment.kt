/*
 * Shows the saved addresses during checkout and lets the user pick one for the order, add a new
 * one or edit an existing one. The view model, built lazily from the injected factory, publishes
 * AddressBookState values that observeState turns into progress changes, the address list,
 * navigation to the purchase step or an error message. Tapping a row stores its address on the
 * view model, and the select button then asks the view model to save it; a BasketAssigned state
 * that follows moves on to purchase.
 */
package com.evtetec.tdstoo.ui.address

import app.checkout.AddressBookEntry
import app.checkout.AddressBookViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.checkout4.CheckoutFragment
import com.evtetec.tdstoo.AndroidApplication
import com.evtetec.tdstoo.domain.model.IAddress
import com.evtetec.tdstoo.network.NetworkErrorFactory
import com.evtetec.tdstoo.network.models.address.AddressFormModel
import com.evtetec.tdstoo.network.models.address.AddressesResponse
import com.evtetec.tdstoo.ui.adapters.AddressBookAdapter
import com.evtetec.tdstoo.ui.adapters.ItemActionListener
import com.evtetec.tdstoo.ui.wedgits.GlobalErrorLayout
import app.ui.binding.AddressBookBinding
import decoration.ItemDecorationBuilder
import javax.inject.Inject
import app.address.AddressMapper
import app.nav.args.AddressBookFragmentArgs
import app.resources.StringResources
import app.checkout.state.AddressBookState

class AddressBookFragment : CheckoutFragment(), ItemActionListener {

  @Inject
  lateinit var factory: AddressBookViewModel.AddressBookViewModelFactory

  /**
   * Created on first use, which must come after the factory is injected in onActivityCreated.
   */
  private val viewModel: AddressBookViewModel by lazy {
    ViewModelProvider(this, factory).get(AddressBookViewModel::class.java)
  }

  private val args: AddressBookFragmentArgs by navArgs()

  /**
   * Held only while the view exists and cleared in onDestroyView, so every access goes through a
   * null-safe call.
   */
  private var binding: AddressBookBinding? = null

  private fun activateDefaultButton() {
    binding?.selectAddress?.isActivated = true
  }

  private fun bindAddButton() {
    binding?.addNewAddress?.setOnClickListener {
      navigateToForm()
    }
  }

  private fun showAddresses(addresses: AddressesResponse) {
    // The order's current address from the navigation arguments is passed to the mapper that turns
    // the response into list entries.
    val order = args.orderAddress
    binding?.rvAddressBook?.apply {
      layoutManager = LinearLayoutManager(this@AddressBookFragment.context)
      addItemDecoration(createItemDecoration())
      adapter = createAdapter(
        AddressMapper(order)
          .mapAddresses(addresses)
      )
    }
    // Progress is hidden only once the list is in place.
    checkoutWidgetListener?.hideCheckoutProgress()
  }

  private fun createAdapter(addressBook: List<AddressBookEntry>): AddressBookAdapter {
    return AddressBookAdapter(addressBook, this)
  }

  private fun createItemDecoration(): RecyclerView.ItemDecoration {
    return context.let { ItemDecorationBuilder(it).build() }
  }

  private fun bindListeners() {
    bindAddButton()
    bindPrimaryButton()
  }

  private fun setContentHidden(hideContent: Boolean) {
    checkoutWidgetListener?.showCheckoutProgress(hideContent)
  }

  private fun navigateToForm(address: IAddress? = null) {
    // With no address the form model stays null and the form opens for a new address; with one, it
    // is prefilled for editing.
    val formModel = address?.let { AddressFormModel(it, true) }
    val directions = AddressFragmentDirections
      .toEditAddress()
      .setAddressFormModel(formModel)
      .setPurchaseReviewFlow(true)
    findNavController().navigate(directions)
  }

  private fun navigateToPurchase() {
    // Navigation is deferred through runWhenLoaded rather than issued straight from the observer.
    runWhenLoaded {
      findNavController().navigate(AddressFragmentDirections.toPurchase())
    }
  }

  private fun observeState() {
    viewModel.observeAddressBook().observe(viewLifecycleOwner) { state ->
      when (state) {
        is AddressBookState.Loading -> setContentHidden(state.hideContent)
        is AddressBookState.AddressBookData -> showAddresses(state.addressesResponse)
        is AddressBookState.BasketAssigned -> navigateToPurchase()
        is AddressBookState.GlobalError -> showError(state)
      }
    }
  }

  private fun bindPrimaryButton() {
    binding?.selectAddress?.setOnClickListener {
      viewModel.saveSelectedAddress()
    }
  }

  private fun setTitle() {
    val title = getString(StringResources.checkout_flow_addresses)
    checkoutFlowUI.showMessage(title)
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    // Injection must run before observeState, which first touches the lazy viewModel and so needs
    // the factory.
    AndroidApplication.applicationComponent.inject(this)
    observeState()
    bindListeners()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    registerDefaultBackCallback()
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    binding = AddressBookBinding.inflate(inflater, container, false)
    return binding?.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    binding = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setTitle()
    checkoutFlowUI.setBackButtonEnable(false)
  }

  private fun showError(errorState: AddressBookState.GlobalError) {
    runWhenLoaded {
      // The network error is converted to a user message with the fragment's context before it is
      // shown in the checkout error view.
      val errorMessage = NetworkErrorFactory.processError(errorState.error, context).errorMessage
      val errorData = GlobalErrorLayout.ErrorData().apply {
        message = errorMessage
      }
      checkoutGlobalErrorUi.setErrorListener(errorData)
    }

  }

  override fun onItemAdded(addressBook: AddressBookEntry) {
    // The row callback serves as selection: the chosen address waits here until the select button
    // saves it, and the button is activated to show that a choice exists.
    viewModel.addressBookSelected = addressBook.address
    activateDefaultButton()
  }

  override fun onItemRemoved(addressBook: AddressBookEntry) {
    // The removal callback opens the edit form for that address instead of deleting it.
    navigateToForm(addressBook.address)
  }
}
