package com.evtetec.tdstoo.ui.fragments.productdetail

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry

/**
 * The back stack entry is read only on fallback, so its lazy lookup never runs while the producer
 * supplies extras.
 */
class ViewModelCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val backStackEntryProvider: Lazy<NavBackStackEntry>,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // Falls back to the back stack entry's extras when there is no producer or it yields null.
        return extrasProducer?.invoke()
            ?: backStackEntryProvider.value.defaultViewModelCreationExtras
    }
}
