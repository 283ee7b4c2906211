/*
 * Shows a wallet-merge screen that hides the host's bottom navigation, sets a wallet-merge toolbar
 * and records in the user info store that the screen was shown. onAttach checks that the host
 * implements both callback interfaces, so the listeners are set before onViewCreated and
 * onDestroyView use them. Two buttons lead to the profile or home destination. Destroying the view
 * brings the bottom navigation back.
 */
package com.evtetec.tdstoo.ui.payments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment
import com.evtetec.tdstoo.ui.fragments.AppBaseFragment
import com.evtetec.tdstoo.ui.wedgits.toolbar.MainToolBar
import com.evtetec.tdstoo.ui.wedgits.toolbar.WalletMergeToolbarType
import app.ui.binding.WalletMergeBinding
import navigation.BottomNavigationVisibility

class WalletMergeFragment : AppBaseFragment() {

    /**
     * Nullable so the view binding can be released in onDestroyView while the fragment instance
     * lives on; the click setup reaches views through safe calls.
     */
    private var binding: WalletMergeBinding? = null
    private lateinit var bottomNavigationVisibility: BottomNavigationVisibility
    private lateinit var onToolbarTypeChange: MainToolBar.PropertiesListener

    private fun setBottomNavigationListener(context: Context) {
        // Fails on attach with a ClassCastException when the host lacks the interface, instead of
        // failing later on an uninitialized lateinit field.
        if (context is BottomNavigationVisibility) {
            bottomNavigationVisibility = context
        } else {
            throw ClassCastException("$context must implement BottomNavigationVisibility interface")
        }
    }

    private fun setToolbarTypeListener(context: Context) {
        if (context is MainToolBar.PropertiesListener) {
            onToolbarTypeChange = context
        } else {
            throw ClassCastException("$context must implement MainToolBar.OnToolbarTypeChange")
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        setBottomNavigationListener(context)
        setToolbarTypeListener(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = WalletMergeBinding.inflate(inflater, container, false)

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Restores navigation even when the view ends without either button being pressed.
        bottomNavigationVisibility.showBottomNavigation()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bottom navigation stays hidden on this screen. It is shown again when the view is
        // destroyed, and each button also shows it before navigating away.
        bottomNavigationVisibility.hideBottomNavigation()
        onToolbarTypeChange.onPropertiesChanged(WalletMergeToolbarType())
        // Runs on each view creation, so coming back to this screen writes true again.
        getDataStores().userInfoStore.updateWalletMergeShownToUser(true)

        binding?.profileButton?.setOnClickListener {
            bottomNavigationVisibility.showBottomNavigation()
            val action = WalletMergeDirections.walletMergeToProfile()
            NavHostFragment.findNavController(this).navigate(action)
        }

        binding?.homeButton?.setOnClickListener {
            bottomNavigationVisibility.showBottomNavigation()
            val action = WalletMergeDirections.walletMergeToHome()
            NavHostFragment.findNavController(this).navigate(action)
        }
    }
}
