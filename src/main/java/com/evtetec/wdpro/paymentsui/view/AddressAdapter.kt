/*
 * Shows a list of addresses in a RecyclerView where each row has a radio button marking one
 * address as selected. Replacing addressList or selectedAddress redraws every row. Tapping a row
 * or its radio button records that address as selected and calls the no-argument selection
 * callback. The edit arrow passes the tapped address to the click callback. The radio state is
 * recomputed on every bind by comparing each address with selectedAddress using equality.
 */
package com.evtetec.wdpro.paymentsui.view

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.wdpro.databinding.ItemAddressBinding
import com.evtetec.wdpro.payments.models.Address

internal class AddressAdapter(
  private val onAddressClickListener: ((Address) -> Unit),
  private val onAddressSelectedListener: () -> Unit
) : RecyclerView.Adapter<AddressAdapter.AddressViewHolder>() {
  var selectedAddress: Address? = null
    set(value) {
      field = value
      notifyDataSetChanged()
    }

  var addressList: List<Address> = listOf()
    set(value) {
      field = value
      notifyDataSetChanged()
    }

  override fun onBindViewHolder(holder: AddressViewHolder, position: Int) {
    // getOrNull means a position past the end of the list binds nothing instead of throwing.
    return addressList.getOrNull(position)?.let {
      holder.bind(it)
    } ?: Unit
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressViewHolder {
    val binding = ItemAddressBinding.inflate(LayoutInflater.from(parent.context))
    return AddressViewHolder(binding)
  }

  override fun getItemCount(): Int = addressList.size

  inner class AddressViewHolder(cardBinding: ItemAddressBinding) : RecyclerView.ViewHolder(cardBinding.root) {
    private var binding: ItemAddressBinding = cardBinding

    @SuppressLint("SetTextI18n")
    fun bind(address: Address) {
      binding.addressFirstLine.text = address.addressLine1
      binding.addressSecondLine.text = "${address.city}, ${address.stateProvince} ${address.postalCode}"

      binding.addressRadioButton.setOnClickListener {
        selectedAddress = address
        notifyDataSetChanged()
        onAddressSelectedListener.invoke()
      }
      binding.addressContainer.setOnClickListener {
        selectedAddress = address
        notifyDataSetChanged()
        onAddressSelectedListener.invoke()
      }

      binding.addressSelectEditCarrot.setOnClickListener {
        onAddressClickListener.invoke(address)
      }

      // The checked state is set on every bind, so a recycled holder does not keep the check left
      // from the address it showed before.
      binding.addressRadioButton.isChecked = address == selectedAddress
    }
  }
}
