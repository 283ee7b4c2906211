/*
 * Shows a single Compose announcement about app icons and sends the user to the profile or the
 * home destination, depending on the button pressed. onAttach takes two listener interfaces from
 * the host context, and every later call relies on them, so the host must implement both. When the
 * view is created, the fragment sets the bottom navigation and toolbar state and saves that the
 * announcement was shown. That flag is written even if the user leaves without pressing a button.
 */
package com.evtetec.tdstoo.ui.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.navigation.fragment.NavHostFragment
import app.fragments.NavigationListener as BottomNavigationVisibility
import app.resources.DrawableResources as DR
import app.resources.StringResources as SR
import about.ui.WhatsNewScreen
import com.evtetec.tdstoo.ui.wedgits.toolbar.BrowseToolBarState
import com.evtetec.tdstoo.ui.wedgits.toolbar.MainToolBar
import promotion.CustomizeIconInfo
import promotion.MaybeLaterInfo

class WhatsNewFragment : AppBaseFragment() {

    /**
     * Both fields hold the host context and are set in onAttach, before any view exists. A host
     * missing either interface fails at attach time with ClassCastException.
     */
    private lateinit var bottomNavigationVisibility: BottomNavigationVisibility
    private lateinit var onToolbarTypeChange: MainToolBar.PropertiesListener

    override fun onAttach(context: Context) {
        super.onAttach(context)
        attachBottomNavigationVisibility(context)
        attachToolbarTypeChange(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the view lifecycle rather than to window detach,
            // so it matches the fragment's view lifetime.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))

            setContent {
                // The primary button tracks the event and opens the profile, and the secondary
                // button tracks it and goes home. Back goes home without any tracking event.
                WhatsNewScreen(
                    title = stringResource(id = SR.whats_new_app_icons_title),
                    description = stringResource(id = SR.whats_new_app_icons_description),
                    imageId = DR.whats_new_app_icons,
                    primaryButtonText = stringResource(id = SR.whats_new_app_icons_button_text),
                    secondaryButtonText = stringResource(id = SR.maybe_later_title),
                    onPrimaryButton = this@WhatsNewFragment::onCustomizeIcon,
                    onSecondaryButton = this@WhatsNewFragment::onMaybeLater,
                    onBack = this@WhatsNewFragment::navigateToHome
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs after onAttach, so both listeners are already set.
        bottomNavigationVisibility.onRetry()
        onToolbarTypeChange.onPropertiesChanged(BrowseToolBarState())
        markWhatsNewShown()
    }

    private fun onMaybeLater() {
        trackMaybeLaterClicked()
        navigateToHome()
    }

    private fun onCustomizeIcon() {
        trackCustomizeIconClicked()
        navigateToProfile()
    }

    private fun navigateToHome() {
        // Both navigation paths make this same call to the host before navigating.
        bottomNavigationVisibility.onBack()
        val action = WhatsNewDirections.actionWhatsNewToHome()
        NavHostFragment.findNavController(this).navigate(action)
    }

    private fun navigateToProfile() {
        bottomNavigationVisibility.onBack()
        val action = WhatsNewDirections.actionWhatsNewToProfile()
        NavHostFragment.findNavController(this).navigate(action)
    }

    private fun attachBottomNavigationVisibility(context: Context) {
        // Checks here, at attach time, so a wrong host fails before the listener is first used in
        // onViewCreated.
        bottomNavigationVisibility = if (context is BottomNavigationVisibility) {
            context
        } else {
            throw ClassCastException("$context must implement BottomNavigationVisibility interface")
        }
    }

    private fun attachToolbarTypeChange(context: Context) {
        onToolbarTypeChange = if (context is MainToolBar.PropertiesListener) {
            context
        } else {
            throw ClassCastException("$context must implement MainToolBar.OnToolbarTypeChange")
        }
    }

    private fun trackCustomizeIconClicked() {
        checkoutAnalyticsManager.track(CustomizeIconInfo())
    }

    private fun trackMaybeLaterClicked() {
        checkoutAnalyticsManager.track(MaybeLaterInfo())
    }

    private fun markWhatsNewShown() {
        shopDisneyDataStore.userSettingsStore.updateWhatsNewShownToUser(true)
    }
}
