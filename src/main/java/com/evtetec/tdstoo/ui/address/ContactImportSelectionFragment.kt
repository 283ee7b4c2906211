/*
 * Shows an import-contact screen built with Compose for the contact passed in the navigation
 * arguments. Choosing import opens the address book with that contact and the purchase-review
 * flag. Backing out goes through handleBackNavigation. When the view is created, it shows the
 * import title through checkoutFlowUI and requests focus, and each resume announces the title for
 * accessibility.
 */
package com.evtetec.tdstoo.ui.address

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.checkout4.CheckoutFragment
import app.nav.args.ContactImportSelectionFragmentArgs
import app.resources.StringResources
import com.evtetec.tdstoo.network.models.request.ContactInformation
import contactselection.ImportContactScreen

class ContactImportSelectionFragment : CheckoutFragment() {
    /**
     * navArgs reads the fragment's arguments lazily on first access, so the args must not be
     * touched before arguments are set.
     */
    private val viewModelLazy by navArgs<ContactImportSelectionFragmentArgs>()
    private val viewModel: ContactImportSelectionFragmentArgs
        get() = viewModelLazy

    private val isPurchaseReviewFlow: Boolean
        get() = viewModel.isPurchaseReviewFlow

    /**
     * The purchase-review flag is passed on unchanged, so the address book keeps the same flow as
     * this screen.
     */
    private fun navigateToReview(contactInfo: ContactInformation) {
        findNavController().navigate(
            AddressBookDirections.toAddressBook()
            .setContactInfo(contactInfo)
            .setPurchaseReviewFlow(isPurchaseReviewFlow)
        )
    }

    private fun showImportTitle() {
        checkoutFlowUI.showMessage(getString(StringResources.import_contact_title))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Tying disposal to the view lifecycle drops the composition when the view is
            // destroyed, even if the fragment stays alive.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))

            setContent {
                // With a null contactInfo nothing is composed and the view stays blank.
                viewModel.contactInfo?.let { contactInfo ->
                    ImportContactScreen(
                        contactInfo = contactInfo,
                        onImportSelected = { navigateToReview(contactInfo) },
                        onBack = ::handleBackNavigation
                    )
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so returning to the screen announces the title again.
        requireView().announceForAccessibility(getString(StringResources.import_contact_title))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showImportTitle()
        // Posting waits until the view is attached and laid out before focus is requested.
        view.post { view.requestFocus() }
    }
}
