package com.evtetec.tdstoo.ui.fragments.profileaddress

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.evtetec.tdstoo.network.models.request.ContactInformation
import com.evtetec.tdstoo.ui.fragments.AppBaseFragment
import contactselection.ImportContactScreen
import profile.ProfileContactImportFragmentArgs

/**
 * ProfileContactImportFragment is responsible for displaying a screen that allows users
 * to import contact information into a profile. It handles the UI rendering using Compose.
 */
class ProfileContactImportFragment : AppBaseFragment() {
    /**
     * Arguments are read lazily from the fragment's arguments bundle; here they are first read
     * inside setContent, when composition runs.
     */
    private val viewModel by navArgs<ProfileContactImportFragmentArgs>()

    /**
     * Handles the back button click event by navigating back.
     */
    private fun onBackClicked() {
        findNavController().popBackStack()
    }

    /**
     * Handles the event when a contact is selected and navigates with the contact information.
     *
     * @param contactInfo The selected contact's information.
     */
    private fun handleContactSelected(contactInfo: ContactInformation) {
        findNavController().navigate(
            ProfileNewAddressBookDirections.toProfileNewAddressBook()
                .setContactInfo(contactInfo)
        )
    }

    /**
     * Requests focus for the provided view.
     *
     * @param view The view to focus.
     */
    private fun requestViewFocus(view: View) {
        view.requestFocus()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            // Tying disposal to the view lifecycle, not the fragment, lets a view recreated from
            // the back stack get a fresh composition.
            setViewCompositionStrategy(
                strategy = ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
            )
            setContent {
                val aemContactInfo = viewModel.contactInfo
                // With no contact info, nothing is composed and the screen stays blank.
                if (aemContactInfo != null) {
                    ImportContactScreen(
                        contactInfo = aemContactInfo,
                        onImportSelected = { handleContactSelected(aemContactInfo) },
                        onBack = { onBackClicked() },
                        hideToolbar = false,
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Posting defers focus until the view is attached and laid out; calling requestFocus
        // directly in onViewCreated can run before attachment.
        view.post { requestViewFocus(view) }
    }
}
