/*
 * Shows a list of strings as radio buttons with one kept checked, and exposes the chosen index
 * through selectedIndex. selectedButton holds the checked button, so the next pick can uncheck it
 * without a redraw. Each row stores its position in view tags for the click handlers.
 */
package com.evtetec.tdstoo.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.AddressVerificationBinding

class RadioOptionAdapter(private val recommendations: ArrayList<String>) :
    RecyclerView.Adapter<RadioOptionAdapter.RadioOptionViewHolder>() {
    private var selectedButton: RadioButton? = null
    /**
     * Index of the chosen option, starting at 0; only a click changes it.
     */
    var selectedIndex = 0
        private set

    override fun getItemCount(): Int = recommendations.size

    private fun RadioOptionViewHolder.bindViewHolder(position: Int) =
        bindOption(recommendations[position], position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RadioOptionViewHolder {
        val itemViewBinding = AddressVerificationBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return RadioOptionViewHolder(itemViewBinding)
    }

    override fun onBindViewHolder(holder: RadioOptionViewHolder, position: Int) =
        holder.bindViewHolder(position)

    inner class RadioOptionViewHolder(binding: AddressVerificationBinding) : RecyclerView.ViewHolder(binding.root) {
        private val radioButton: RadioButton = binding.radioButton
        private val itemLayout: View = binding.container

        fun bindOption(option: String, position: Int) {
            // The first option is checked by default until another one is chosen
            when {
                position == 0 && selectedButton == null -> {
                    radioButton.isChecked = true
                    selectedButton = radioButton
                }
                // Rebinding the chosen row checks it again and makes it the tracked button. Any
                // other row is unchecked, because a recycled view can still be checked from the
                // row it showed before.
                position == selectedIndex -> {
                    radioButton.isChecked = true
                    selectedButton = radioButton
                }
                else -> radioButton.isChecked = false
            }
            radioButton.text = option
            itemLayout.tag = position
            radioButton.tag = position
            radioButton.setOnClickListener { onRadioClick(it) }
            itemLayout.setOnClickListener { onItemLayoutClick(it) }
        }

        private fun onRadioClick(view: View) = onOptionSelected(view)

        private fun onItemLayoutClick(view: View) = onOptionSelected(view)

        private fun onOptionSelected(view: View) {
            // The position comes from the tag set in bindOption, so a click on either the radio
            // button or the row layout selects this row.
            val position = view.tag as Int
            selectedButton?.isChecked = false
            radioButton.isChecked = true
            selectedButton = radioButton
            selectedIndex = position
        }
    }
}
