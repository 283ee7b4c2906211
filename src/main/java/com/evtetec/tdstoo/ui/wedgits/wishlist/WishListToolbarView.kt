/*
 * Shows just a logo in the wish list toolbar, hiding the bag, search and back views of the shared
 * logo layout, and reloads the logo unless LogoImageHelper reports the asset path already matches.
 */
package com.evtetec.tdstoo.ui.wedgits.wishlist

import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.extensions.hide
import app.image.logo.LogoImageHelper
import app.ui.binding.ToolbarLogoBinding

class WishListToolbarView(
    context: Context,
) : ConstraintLayout(context) {
    private var currentAssetPath: String? = null
    private var logo: ImageView

    init {
        val binding = ToolbarLogoBinding.inflate(LayoutInflater.from(context), this, true)
        binding.bagIcon.hide()
        binding.search.hide()
        binding.backButton.hide()
        logo = binding.logo
    }

    fun setLogoAsset(assetPath: String?) {
        // The path is stored after showLogo so the next call compares against what was shown.
        if (LogoImageHelper.matchesLogoSource(logo, assetPath, currentAssetPath)) return

        LogoImageHelper.showLogo(logo, assetPath)
        currentAssetPath = assetPath
    }
}
