/*
 * On each call, looks up the back stack entry for destinationId in the fragment's NavController.
 */
package com.evtetec.tdstoo.ui.fragments.productdetail

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController

class NavControllerProvider(
    private val fragment: Fragment,
    private val destinationId: Int,
) : () -> NavBackStackEntry {
    override fun invoke(): NavBackStackEntry {
        // Throws IllegalArgumentException when that destination is not on the back stack.
        return fragment.findNavController().getBackStackEntry(destinationId)
    }
}
