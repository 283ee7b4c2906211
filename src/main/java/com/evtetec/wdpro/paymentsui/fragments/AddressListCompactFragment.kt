/*
 * Shows the addresses from the activity-scoped PaymentViewModel in a RecyclerView and marks the
 * billing address held by the activity-scoped CreditCardEntryViewModel, so both lists and
 * selection are shared with other screens of the same activity. Navigation, the header title and
 * analytics all go through a listener taken from the parent fragment, or else from the activity.
 * Tapping a row edits that address, the add button opens an empty form, and the select button
 * writes the adapter's selection back to CreditCardEntryViewModel before navigating back. The
 * binding lives from onCreateView to onDestroyView, and all wiring happens afterwards in
 * onActivityCreated.
 */
package com.evtetec.wdpro.paymentsui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.evtetec.wdpro.R
import com.evtetec.wdpro.commons.BaseFragment
import com.evtetec.wdpro.databinding.FragmentAddressListCompactBinding
import com.evtetec.wdpro.payments.models.Address
import com.evtetec.wdpro.paymentsui.constants.PaymentsAnalyticsEvent
import com.evtetec.wdpro.paymentsui.utils.filterAddresses
import com.evtetec.wdpro.paymentsui.view.AddressAdapter
import com.evtetec.wdpro.paymentsui.view.SimpleHorizontalDividerItemDecoration
import com.evtetec.wdpro.paymentsui.viewmodel.CreditCardEntryViewModel
import com.evtetec.wdpro.paymentsui.viewmodel.PaymentViewModel
import com.evtetec.wdpro.paymentsui.viewmodel.PaymentViewModelFactory

import javax.inject.Inject

/**
 * Lists the available addresses so one can be selected as the billing address,
 * edited, or a new one added.
 */
class AddressListCompactFragment : BaseFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView, so that the fragment holds no views
     * after its view is destroyed.
     */
    private var _binding: FragmentAddressListCompactBinding? = null
    private val binding: FragmentAddressListCompactBinding?
        get() = _binding
    /**
     * Assigned in onActivityCreated, and every click handler and observer below uses it only after
     * that point.
     */
    private lateinit var addressListCompactNavigationListener: AddressListCompactNavigationListener

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var payViewModelFactory: PaymentViewModelFactory

    private lateinit var creditCardEntryViewModel: CreditCardEntryViewModel
    private lateinit var paymentViewModel: PaymentViewModel

    /**
     * Scoping to requireActivity() gives every fragment of the activity the same view model
     * instances, which requires the fragment to be attached and the injected factories to be set.
     */
    private fun inject() {
        creditCardEntryViewModel = ViewModelProvider(
            requireActivity(),
            viewModelFactory
        ).get(CreditCardEntryViewModel::class.java)

        paymentViewModel = ViewModelProvider(
            requireActivity(),
            payViewModelFactory
        ).get(PaymentViewModel::class.java)
    }

    companion object {
        fun newInstance(): AddressListCompactFragment {
            return AddressListCompactFragment()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        inject()

        // A parent fragment takes precedence, so if a parent exists but does not implement the
        // listener this throws even when the activity does implement it.
        addressListCompactNavigationListener = when {
            parentFragment != null -> when (parentFragment) {
                is AddressListCompactNavigationListener -> parentFragment as AddressListCompactNavigationListener
                else -> throw RuntimeException(
                    "Parent fragment must implement ${AddressListCompactNavigationListener::class.java.simpleName}"
                )
            }
            else -> when (requireActivity()) {
                is AddressListCompactNavigationListener -> requireActivity() as AddressListCompactNavigationListener
                else -> throw RuntimeException("$context must implement ${AddressListCompactNavigationListener::class.java.simpleName}")
            }
        }

        addressListCompactNavigationListener.updatePaymentHeader(
            getString(R.string.payment_address_list_section_header)
        )

        // When the binding is null, list setup is skipped, but the header update and screen
        // tracking still run.
        binding?.let {
            val recyclerView = it.addressRecyclerView
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            recyclerView.setHasFixedSize(true)
            val dividerItemDecoration = SimpleHorizontalDividerItemDecoration(recyclerView.context)

            recyclerView.addItemDecoration(dividerItemDecoration)

            val addressAdapter = AddressAdapter(
                onAddressClickListener = {
                    addressListCompactNavigationListener.trackAction(
                        PaymentsAnalyticsEvent.CheckoutPaymentSelectEditAddressListItem,
                        emptyMap()
                    )
                    addressListCompactNavigationListener.navigateToAddEditAddress(
                        it
                    )
                },
                onAddressSelectedListener = {
                    addressListCompactNavigationListener.trackAction(
                        PaymentsAnalyticsEvent.CheckoutPaymentSelectAddressListItem,
                        emptyMap()
                    )
                }
            )

            recyclerView.adapter = addressAdapter

            // Observing with viewLifecycleOwner ends these observers when the view is destroyed,
            // so a re-created view does not stack duplicates; each emission replaces the adapter's
            // list with the filterAddresses() result.
            paymentViewModel.addressList.observe(viewLifecycleOwner, {
                addressAdapter.addressList = it.filterAddresses()
            })

            // A change in the shared billing address overwrites any unsaved row selection in the
            // adapter.
            creditCardEntryViewModel.selectedBillingAddress.observe(viewLifecycleOwner, {
                addressAdapter.selectedAddress = it
            })

            it.addNewAddressButton.setOnClickListener {
                addressListCompactNavigationListener.trackAction(
                    PaymentsAnalyticsEvent.CheckoutPaymentAddAddressListItem,
                    emptyMap()
                )
                // Passing null asks the host to open an empty form to add an address, whereas a
                // row tap passes the address to edit.
                addressListCompactNavigationListener.navigateToAddEditAddress(null)
            }

            it.selectAddressButton.setOnClickListener {
                addressListCompactNavigationListener.trackAction(
                    PaymentsAnalyticsEvent.CheckoutPaymentSelectAddressListItemSave,
                    emptyMap()
                )
                // With no selection, the view model is left unchanged and the screen still
                // navigates back.
                addressAdapter.selectedAddress?.let { address ->
                    creditCardEntryViewModel.updateAddress(address)
                }
                addressListCompactNavigationListener.navigateBack()
            }
        }

        // The screen-view event is sent each time onActivityCreated runs, after the listeners are
        // wired.
        addressListCompactNavigationListener.trackAction(
            PaymentsAnalyticsEvent.CheckoutPaymentAddressList,
            emptyMap()
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentAddressListCompactBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun getAnalyticsPageName(): String =
        "ignore"

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Implemented by either the parent fragment or the host activity, as resolved in
     * onActivityCreated.
     */
    interface AddressListCompactNavigationListener {
        fun navigateToAddEditAddress(address: Address?)
        fun navigateBack()
        fun updatePaymentHeader(title: String)
        fun trackAction(event: PaymentsAnalyticsEvent, contextMap: Map<String, String>)
    }
}
