/*
 * Inflates the bag header layout into this view and fills it through setupHeaderContent, which
 * writes a pluralized item count and hooks the close button to a caller-supplied callback.
 */
package com.evtetec.tdstoo.ui.compound_views.mybag

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.MyBagHeaderViewBinding
import app.extensions.show
import app.resources.StringRes

class MyBagHeaderView constructor(context: Context): ConstraintLayout(context) {
    val binding = MyBagHeaderViewBinding.inflate(LayoutInflater.from(context), this, true)

    private fun invokeBackClicked(backButtonClicked: () -> Unit, view: View?) {
        backButtonClicked.invoke()
    }

    private fun setBackClickListener(backButtonClicked: () -> Unit) {
        binding.closeButton.setOnClickListener { view -> invokeBackClicked(backButtonClicked, view)}
    }

    fun setItemsText(numberOfItems: Int) {
        binding.subText.apply {
            // For a zero or negative count nothing changes: the root is neither shown nor hidden
            // and the previous text stays.
            if (numberOfItems > 0) {
                binding.root.show()
                // The count is passed twice, once to pick the plural form and once as the format
                // argument, so 3 selects the plural form and prints 3.
                text = context.resources.getQuantityString(StringRes.items_my_bag, numberOfItems, numberOfItems)
            }
        }
    }

    fun setupHeaderContent(numberOfItems: Int, closeButtonClicked: () -> Unit) {
        setItemsText(numberOfItems)
        setBackClickListener(closeButtonClicked)
    }
}
