/*
 * Shows one titled section of shop-tab items in a RecyclerView. The constructor inflates the
 * layout and attaches a spacing decoration and a touch listener a single time. bind shows or hides
 * the title. It then installs a new ShopTabModuleAdapter with the item list, the parent width and
 * the click behavior. The sizing and click handling for each item come from those arguments.
 */
package com.evtetec.tdstoo.ui.wedgits.shoptabmodule

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ShopTabModuleAdapter
import app.decoration.FranchiseTouchListener
import app.decoration.ShopTabSpacing
import app.extensions.hide
import app.extensions.show
import app.ui.binding.ShopTabModuleBinding
import com.evtetec.tdstoo.network.models.shoptabmodule.ShopTabModule
import com.evtetec.tdstoo.network.models.shoptabmodule.ShopTabModuleItem

class ShopTabModuleView constructor(context: Context): ConstraintLayout(context) {

    private val recyclerView: RecyclerView
    private val titleView: TextView

    init {
        // The ShopTabModuleBinding below inflates into this view and is the source of both
        // view references.
        val binding = ShopTabModuleBinding.inflate(LayoutInflater.from(context), this, true)
        recyclerView = binding.recyclerView
        titleView = binding.title

        // These are added in init rather than in bind, so binding again does not stack duplicate
        // decorations or touch listeners on the list.
        recyclerView.addItemDecoration(
            ShopTabSpacing(recyclerView.context)
        )
        recyclerView.addOnItemTouchListener(FranchiseTouchListener())
    }

    private fun setupAdapter(shopTabModuleItemList: List<ShopTabModuleItem>, parentWidth: Int, behavior: ShopTabModuleItemView.ClickBehavior) {
        recyclerView.run {
            // A new adapter is created on every bind, so each bind shows its own list, width and
            // behavior.
            adapter = ShopTabModuleAdapter(shopTabModuleItemList, parentWidth, behavior)
        }
    }

    private fun setTitleText(titleText: String) {
        // An empty title hides the title view instead of leaving a blank gap, and a non-empty
        // title shows it again. This matters when the view is rebound with different data.
        if (titleText.length > 0) {
            titleView.text = titleText
            titleView.show()
        } else {
            titleView.hide()
        }
    }

    fun bind(shopTabModule: ShopTabModule, parentWidth: Int, behavior: ShopTabModuleItemView.ClickBehavior) {
        setTitleText(shopTabModule.title)
        setupAdapter(shopTabModule.itemList, parentWidth, behavior)
    }
}
