/*
 * Shows a Compose screen for choosing an alternate app icon, backed by an AppIconViewModel built
 * from an injected factory. onCreateView injects dependencies first, logs that the icon section
 * opened, then renders the screen with the saved icon id and callbacks that update the icon, open
 * the bag or navigate back.
 */
package com.evtetec.tdstoo.ui.fragments.profileinfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.ViewModelProvider
import app.appicons.CustomAppIconScreen
import app.checkout2.GetBasketItemCount
import app.checkout.AppIconViewModel
import com.evtetec.tdstoo.AndroidApplication
import com.evtetec.tdstoo.ui.activities.MainActivity
import com.evtetec.tdstoo.ui.fragments.NavigableFragment
import javax.inject.Inject

class CustomAppIconFragment : NavigableFragment() {

    @Inject
    lateinit var factory: AppIconViewModel.AppIconViewModelFactory

    /**
     * Lazy so the provider runs only after injection sets factory; reading it earlier throws for
     * the uninitialized lateinit.
     */
    private val viewModel: AppIconViewModel by lazy {
        ViewModelProvider(this, factory)[AppIconViewModel::class.java]
    }

    @Inject
    lateinit var getBasketItemsCount: GetBasketItemCount

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Must run before viewModel is first touched on the next step.
        AndroidApplication.applicationComponent.inject(this)

        viewModel.trackIconSectionOpened()

        return ComposeView(requireContext()).apply {
            // Ties the composition to the view lifecycle, so it is disposed with the view.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
            )
            val notNullCustomIcons = viewModel.alternateIcons

            // When alternateIcons is null, no content is set and the view stays blank.
            if (notNullCustomIcons != null) {
                setContent {
                    CustomAppIconScreen(notNullCustomIcons,
                        getBasketItemsCount,
                        viewModel.savedIconId,
                        { sectionTitle, appIconId ->
                            updateAppIcon(sectionTitle, appIconId)
                        },
                        { navigator.openBag(requireActivity() as? MainActivity) },
                        { navigateBack() })
                }
            }
        }
    }

    private fun updateAppIcon(sectionTitle: String, appIconId: String) {
        viewModel.updateAppIcon(sectionTitle, appIconId)
    }
}
