package adapters

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.browse2.BrowseTabFragment
import app.model2.ListItem

/**
 * The browse pager's pages: one category list (BrowseTabFragment) per tab, each told its
 * tab through the "filter_tab_selected" argument.
 */
class BrowseTabsAdapter(fragment: Fragment, private val tabs: List<ListItem>) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = tabs.size

    override fun createFragment(position: Int): Fragment = BrowseTabFragment().apply {
        arguments = Bundle().apply { putSerializable("filter_tab_selected", tabs[position]) }
    }
}
