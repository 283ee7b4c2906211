package com.evtetec.tdstoo.ui.wedgits.toolbar

import android.view.View

/**
 * Toolbar of the wallet merge screen: the logo alone, with no back button, since the screen is
 * left only through its own buttons.
 */
class WalletMergeToolbarType : BaseToolBarState() {

    override fun getLogoVisibility(): Int = View.VISIBLE
}
