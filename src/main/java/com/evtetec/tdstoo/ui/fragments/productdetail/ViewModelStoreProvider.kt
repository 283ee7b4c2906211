/*
 * Returns the view model store of a lazily supplied back stack entry, which is resolved on first
 * call.
 */
package com.evtetec.tdstoo.ui.fragments.productdetail

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry

class ViewModelStoreProvider(private val backStackEntryProvider: Lazy<NavBackStackEntry>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return backStackEntryProvider.value.viewModelStore
    }
}
