/*
 * Bundles a CategoryView with a click callback that takes a String and Boolean pair, under the
 * fixed code 2003.
 */
package com.evtetec.tdstoo.network.models.viewtypes.categories

import com.evtetec.tdstoo.network.models.FlatRecyclerViewType
import com.evtetec.tdstoo.ui.models.browsescreen.categories.CategoryView

data class CategoriesItemView(val itemDetail: CategoryView, val onClick: (Pair<String, Boolean>)->Unit): FlatRecyclerViewType(2003)
