/*
 * Shows the user's saved addresses in a list and lets them add, open or delete entries. Each
 * resume asks the nav-graph-scoped view model to reload addresses. Observers registered in
 * onViewCreated turn the view model's address, delete and error results into loader changes and
 * adapter updates. The adapter reports taps back through onSelectAddress and onDeleteAddress. The
 * binding exists only between onCreateView and onDestroyView, so every view getter here is valid
 * only in that window.
 */
package com.evtetec.tdstoo.ui.fragments.profileaddress

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.tdstoo.AndroidApplication
import com.evtetec.tdstoo.network.models.address.AddressesResponse
import com.evtetec.tdstoo.network.models.address.DeletedAddressResponse
import com.evtetec.tdstoo.network.models.request.Address
import com.evtetec.tdstoo.ui.adapters.ProfileAddressBookAdapter
import com.evtetec.tdstoo.ui.fragments.NavigableFragment
import com.evtetec.tdstoo.utils.Util
import app.addressbook.pages.AddressBookPage
import app.checkout.AddressViewModel
import app.checkout.state.DataState
import javax.inject.Inject
import app.resources.StringResources
import app.resources.ViewIds
import kotlinx.coroutines.launch
import app.extensions.navigateSafely
import app.ui.binding.AddressBookFragmentBinding
import app.ui.binding.ToolbarBinding

class ProfileAddressBookFragment : NavigableFragment(), ProfileAddressBookAdapter.AddressActionListener {

    /**
     * Injected in onViewCreated, before observeViewModel first touches viewModel, because the lazy
     * view model needs this factory to be created.
     */
    @Inject
    lateinit var factory: AddressViewModel.AddressViewModelFactory

    private var _binding: AddressBookFragmentBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!
    private val toolbarButton: Button
        get() = binding.toolbarLayout.toolbarButton
    private val addNewAddressButton: Button
        get() = binding.newAddressLayout.addNewAddress
    /**
     * Shared by every destination in the address-book navigation graph and created lazily on first
     * access.
     */
    private val viewModel: AddressViewModel by navGraphViewModels(ViewIds.profileAddressBookNavigation) { factory }
    private val recyclerView: RecyclerView
        get() = binding.newAddressLayout.recyclerView
    private val toolbarLayout: ToolbarBinding
        get() = binding.toolbarLayout

    /**
     * Kept as a field, so it outlives view recreation and is reattached to the new RecyclerView in
     * setupRecyclerView.
     */
    private var addressAdapter = ProfileAddressBookAdapter(this)

    /**
     * A null response or null list leaves the shown list unchanged, but the loader is hidden in
     * every case.
     */
    private fun onAddressesLoaded(addressesResponse: AddressesResponse?) {
        addressesResponse?.addresses?.let { addresses ->
            // Dummy addresses are not shown in the address book
            val noDummies = addresses.filter { !it.isDummy }
            setAddresses(noDummies)
        }
        hideLoader()
    }

    /**
     * Removes the address from the adapter and the user profile, then reruns the same edit-mode
     * decision that the toolbar button uses.
     */
    private fun onAddressDeleted(deletedResponse: DeletedAddressResponse?) {
        deletedResponse?.let {
            it.deletedAddress?.let { address ->
                addressAdapter.removeAddress(address)
                userProfile.removeAddress(address.addressId)
                // Reassigning a copy also recomputes the toolbar button state, so deleting the
                // last address disables it.
                setAddresses(ArrayList(addressAdapter.addresses))
                updateEditMode()
            }
        }
        hideLoader()
    }

    private fun observeViewModel() {
        observeAddresses()
        observeDeleteResult()
        observeErrors()
    }

    private fun observeDeleteResult() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.deleteResult.observe(viewLifecycleOwner) {
                // Any state other than Loading or Success only hides the loader, and errors are
                // reported through errorEvent.
                when (it) {
                    is DataState.Loading -> showLoader()
                    is DataState.Success -> onAddressDeleted(it.data as DeletedAddressResponse?)
                    else -> hideLoader()
                }
            }
        }
    }

    private fun observeErrors() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.errorEvent.observe(viewLifecycleOwner) {
                // Null events are ignored, and the loader is hidden before the message is shown.
                it?.let {
                    hideLoader()
                    messageListener.showError(it)
                }
            }
        }
    }

    private fun observeAddresses() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.addressesResult.observe(viewLifecycleOwner) {
                when (it) {
                    is DataState.Loading -> showLoader()
                    is DataState.Success -> onAddressesLoaded(it.data as AddressesResponse?)
                    else -> hideLoader()
                }
            }
        }
    }

    /**
     * For example, with edit mode off and two addresses, it enters edit mode and shows "done".
     * With edit mode on, it toggles back only when the adapter's deleteEnabled is false.
     */
    private fun updateEditMode() {
        if (!addressAdapter.inEditMode && !Util.isArrayNullOrEmpty(addressAdapter.addresses)) {
            setEditMode(addressAdapter, true)
        } else if (!addressAdapter.deleteEnabled) {
            setEditMode(addressAdapter, false)
        }
    }

    private fun setOnClickListeners() {
        addNewAddressButton.setOnClickListener {
            // Opened without an address, unlike onSelectAddress, which passes the tapped one for
            // editing.
            val action = ToNewAddressBookDirections.toNewAddressBook()
            navigateSafely(action)
            adobeAnalyticsManager.addNewAddress()
        }
        toolbarButton.setOnClickListener {
            updateEditMode()
        }
        toolbarLayout.backButton.setOnClickListener {
            navigateBack()
        }
    }

    private fun setupRecyclerView() {
        with(recyclerView) {
            setHasFixedSize(true)
            adapter = addressAdapter
            layoutManager = LinearLayoutManager(context)
        }
    }

    private fun setupToolbar() {
        with(toolbarLayout) {
            toolbarTitle.setText(StringResources.title_address_book)
            toolbarButton.setText(StringResources.edit)
        }
    }

    private fun setEditMode(adapter: ProfileAddressBookAdapter, showDoneText: Boolean) {
        // Flips the adapter's mode whatever showDoneText is, so callers must pass the text that
        // matches the new mode.
        adapter.toggleEditMode()
        toolbarButton.setText(if (showDoneText) StringResources.done else StringResources.edit)
    }

    private fun setAddresses(addresses: List<Address>) {
        addressAdapter.addresses = addresses.toMutableList()
        // The edit button is usable only when at least one address is listed.
        toolbarButton.isEnabled = !Util.isArrayNullOrEmpty(addresses)
    }

    override fun onDeleteAddress(address: Address) {
        // The loader shows at once and is hidden later by the deleteResult or errorEvent observer.
        showLoader()
        viewModel.deleteAddress(address)
        adobeAnalyticsManager.deleteAddressClicked()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = AddressBookFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        // Reloads on every resume, for example after returning from the new-address screen, so
        // added or edited addresses appear.
        viewModel.loadAddresses()
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run before observeViewModel, because the first viewModel access builds the view
        // model through the injected factory.
        AndroidApplication.applicationComponent.inject(this)

        setSecureFlag(requireActivity())

        observeViewModel()
        setupToolbar()
        setupRecyclerView()
        setOnClickListeners()
        checkoutAnalyticsManager.track(AddressBookPage())
    }

    override fun onSelectAddress(address: Address) {
        // The tapped address goes to the same destination as "add new" through the
        // editable-address argument.
        val action =
            ToNewAddressBookDirections.toNewAddressBook().setEditableAddress(address)
        navigateSafely(action)
        adobeAnalyticsManager.addressDetailsClicked()
    }
}
