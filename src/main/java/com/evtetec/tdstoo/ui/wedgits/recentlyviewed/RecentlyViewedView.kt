/*
 * Shows a titled horizontal list of recently viewed items. bind sets or hides the title, then puts
 * a new adapter built from the module's items onto the RecyclerView. The spacing decoration and
 * touch listener are added once in init, so they persist across binds while the adapter is
 * replaced each time.
 */
package com.evtetec.tdstoo.ui.wedgits.recentlyviewed

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.adapter.RecentlyViewedAdapter
import app.decoration.FranchiseTouchListener
import app.decoration.ShopTabSpacing
import app.extensions.hide
import app.extensions.show
import app.ui.binding.RecentlyViewedBinding
import com.evtetec.tdstoo.network.models.recentlyviewed.RecentlyViewedModule
import com.evtetec.tdstoo.network.models.recentlyviewed.RecentlyViewedModuleItem

class RecentlyViewedView(context: Context) : ConstraintLayout(context){
    private var recyclerView: RecyclerView
    private var titleText: TextView

    init{
        val binding = RecentlyViewedBinding.inflate(LayoutInflater.from(context), this, true)
        recyclerView = binding.recentlyViewedRecyclerView
        titleText = binding.recentlyViewedTitle

        with(recyclerView){
            addItemDecoration(ShopTabSpacing(this.context))
            addOnItemTouchListener(FranchiseTouchListener())
        }
    }

    private fun createAdapter(recentlyViewedModuleItemList: List<RecentlyViewedModuleItem>, parentWidth: Int, behavior: (RecentlyViewedModuleItem) -> Unit): RecentlyViewedAdapter{
        // Caps the list at 20 items: 35 items give 20, 12 give 12, and an empty list gives an
        // empty adapter.
        val maxVerticalItems = if (recentlyViewedModuleItemList.size > 20) 20 else recentlyViewedModuleItemList.size
        // subList returns a view backed by the caller's list rather than a copy.
        return RecentlyViewedAdapter(recentlyViewedModuleItemList.subList(0, maxVerticalItems), parentWidth, behavior)
    }

    private fun updateAdapter(recentlyViewedModuleItemList: List<RecentlyViewedModuleItem>, parentWidth: Int, behavior: (RecentlyViewedModuleItem) -> Unit){
        // A new adapter is set on each bind, so new items, width and behavior take effect.
        val adapter = createAdapter(recentlyViewedModuleItemList, parentWidth, behavior)
        // The width and behavior are passed into the adapter, not stored on this view.
        recyclerView.adapter = adapter
    }

    private fun setTitleText(titleText: String){
        // An empty title hides the title view instead of showing a blank line.
        if (titleText.isNotEmpty()){
            this.titleText.text = titleText
            this.titleText.show()
        }
        else{
            this.titleText.hide()
        }
    }

    fun bind(recentlyViewedModule: RecentlyViewedModule, parentWidth: Int, behavior: (RecentlyViewedModuleItem) -> Unit){
        setTitleText(recentlyViewedModule.title)
        updateAdapter(recentlyViewedModule.itemList, parentWidth, behavior)
    }

}
