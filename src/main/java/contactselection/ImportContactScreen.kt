/*
 * Shows a contact's full name and lets the user pick one address and one phone number from radio
 * rows, then import them. The passed ContactInformation is shared, mutable state: row clicks set
 * the isSelected flags on its Selectable entries through selectOnlyOneEntry, while remembered
 * indices only drive which radio looks checked. After each click, updateButtonState enables or
 * disables the import button from hasSelectedInfo. The import button first calls
 * assignSelectedDetails, then hands control back through onImportSelected.
 */
package contactselection

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Divider
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.viewinterop.AndroidViewBinding
import app.resources.StringResources
import com.evtetec.tdstoo.R
import com.evtetec.tdstoo.compose.ui.composables.button.BaseButtonState
import com.evtetec.tdstoo.compose.ui.composables.button.ButtonState
import com.evtetec.tdstoo.compose.ui.composables.button.PrimaryButton
import com.evtetec.tdstoo.compose.ui.theme.AppTheme
import app.ui.binding.LayoutImportContactsToolbarBinding
import com.evtetec.tdstoo.network.models.request.ContactInformation
import com.evtetec.tdstoo.network.models.request.Selectable

/**
 * Import Contact screen showing the first name and last name of selected contact
 * and a Radio list for address/phone numbers which user can choose
 * @param contactInfo - information about the selected contact
 * @param onImportSelected - action on import button click
 * @param onBack - action for toolbar navigation icon click
 * @param hideToolbar - indicating whether the top navigation bar should be hidden (true) or displayed (false)
 */
@Composable
fun ImportContactScreen(
    contactInfo: ContactInformation,
    onImportSelected: () -> Unit,
    onBack: () -> Unit,
    hideToolbar: Boolean = true
) {
    // The top bar is only filled when hideToolbar is false. With the default of true, the Scaffold
    // gets an empty top bar.
    Scaffold(modifier = Modifier,
        topBar = {
            if (!hideToolbar) {
                // Toolbar
                AndroidViewBinding(LayoutImportContactsToolbarBinding::inflate) {
                    // The AndroidViewBinding update block is not a composable scope, so the title
                    // is read through the view's context rather than stringResource.
                    toolbarTitle.text = root.context.getString(app.resources.StringResources.import_contact_title)
                    // The toolbar's navigation icon is the only path to onBack on this screen, so
                    // with the toolbar hidden, back handling rests with the caller.
                    toolbar.setNavigationOnClickListener {
                        onBack()
                    }
                }
            }
        }) { innerPadding ->
        val buttonState = remember { BaseButtonState(ButtonState.DISABLED) }
        // A Box is used so the import button can be aligned to the bottom and drawn over the
        // column instead of following it.
        Box(
            Modifier
                .fillMaxWidth()
                .background(AppTheme.colors.whitePrimary)
                .padding(innerPadding)
        ) {
            //Preselect radio button if only one item exist
            val initialAddressIndex =
                if (contactInfo.addressList.size == 1) 0.also { contactInfo.addressList.first().isSelected = true } else -1
            // An index of -1 matches no row, because itemsIndexed indices start at 0, so lists
            // with zero or several entries start with nothing checked. These lines run on every
            // recomposition and set isSelected on the sole entry again, while remember below keeps
            // only the first computed index.
            val initialPhoneIndex =
                if (contactInfo.phoneList.size == 1) 0.also { contactInfo.phoneList.first().isSelected = true } else -1
            // The remembered index and the entries' isSelected flags are two copies of the choice.
            // Each row click updates both together so they stay in step.
            val selectedAddressIndex = remember { mutableIntStateOf(initialAddressIndex) }
            val selectedPhoneIndex = remember { mutableIntStateOf(initialPhoneIndex) }
            // The divider separates the toolbar from the content, so it is drawn only when the
            // toolbar is shown.
            if (!hideToolbar){
                Divider(
                    thickness = AppTheme.dimensions.small1,
                    modifier = Modifier.padding(
                        start = AppTheme.dimensions.medium18,
                        end = AppTheme.dimensions.medium18
                    )
                )
            }
            // The column holds the name and the scrollable list. The button is not inside it but
            // overlays it from the Box.
            Column(
                Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = AppTheme.dimensions.medium18,
                        vertical = AppTheme.dimensions.medium20
                    ), Arrangement.Top, Alignment.Start
            ) {
                //First Name + Last Name
                Text(
                    text = "${contactInfo.firstName} ${contactInfo.lastName}",
                    color = AppTheme.colors.textBlack,
                    fontSize = AppTheme.dimensions.textSize24,
                    fontWeight = FontWeight.Bold,
                    style = AppTheme.typography.inspireTWDCRoman
                )
                // This spacer is the gap between the name and the first section title.
                Spacer(
                    modifier = Modifier.height(height = AppTheme.dimensions.medium16)
                )
                // Import Detailed list (Add Address / Add Phone Number)
                LazyColumn(
                    modifier = Modifier
                        .fillMaxHeight()
                        .padding(bottom = AppTheme.dimensions.large60)
                ) {
                    // Address Section
                    if (contactInfo.addressList.isNotEmpty()) {
                        // Add Address Title
                        item {
                            // The subtitle is only shown for a non-empty list, so the size passed
                            // in is at least 1.
                            ShowSubtitleTextAndBottomDivider(
                                subtitle = getAddressSubtitle(contactInfo.addressList.size)
                            )
                        }
                        // Address List with radio option
                        itemsIndexed(contactInfo.addressList) { index, addressDetails ->
                            ContactDetailRow(
                                typeLabel = addressDetails.addressType,
                                contentLabel = addressDetails.formattedAddress,
                                selected = selectedAddressIndex.intValue == index,
                                onClick = {
                                    selectedAddressIndex.intValue = index
                                    contactInfo.addressList.selectOnlyOneEntry(index)
                                    updateButtonState(buttonState, contactInfo)
                                }
                            )
                        }
                    } else {
                        // An empty address list shows a placeholder instead of rows. Nothing can
                        // then be selected there, and the rows' onClick is the only caller of
                        // updateButtonState.
                        item {
                            InfoSectionNoDataView(
                                icon = R.drawable.ic_no_location,
                                stringResource(app.resources.StringResources.no_address_found)
                            )
                        }
                    }

                    // Spacer
                    item {
                        // This item is emitted whatever the list contents, so the two sections are
                        // always separated.
                        Spacer(modifier = Modifier.padding(AppTheme.dimensions.medium20))
                    }

                    // Phone Section
                    if (contactInfo.phoneList.isNotEmpty()) {
                        // Add Phone Title
                        item {
                            // Only phone rows pass showDivider. It is false for the last index, so
                            // with three numbers, rows 0 and 1 get a divider and row 2 does not.
                            // Address rows keep ContactDetailRow's default.
                            ShowSubtitleTextAndBottomDivider(
                                subtitle = getPhoneSubtitle(contactInfo.phoneList.size)
                            )
                        }
                        // Phone List with radio option
                        itemsIndexed(contactInfo.phoneList) { index, phoneItem ->
                            ContactDetailRow(
                                typeLabel = phoneItem.phoneType,
                                contentLabel = phoneItem.phone,
                                selected = selectedPhoneIndex.intValue == index,
                                onClick = {
                                    selectedPhoneIndex.intValue = index
                                    contactInfo.phoneList.selectOnlyOneEntry(index)
                                    updateButtonState(buttonState, contactInfo)
                                },
                                showDivider = index != contactInfo.phoneList.lastIndex
                            )
                        }
                    } else {
                        // This is the phone counterpart of the empty-address placeholder, with its
                        // own icon and text.
                        item {
                            InfoSectionNoDataView(
                                icon = R.drawable.ic_no_phone,
                                stringResource(app.resources.StringResources.no_phone_found)
                            )
                        }
                    }
                }
            }
            // The button starts DISABLED and changes only through updateButtonState, which runs
            // only from row clicks. assignSelectedDetails runs before onImportSelected, so the
            // caller sees the details chosen by the isSelected flags.
            PrimaryButton(
                buttonState, stringResource(StringResources.import_btn_text),
                onClick = {
                    contactInfo.assignSelectedDetails()
                    onImportSelected()
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .padding(
                        start = AppTheme.dimensions.medium18,
                        end = AppTheme.dimensions.medium18,
                        bottom = AppTheme.dimensions.medium20
                    )
            )
        }
    }
}

/**
 * Subtitle of the address section, depending on how many addresses the contact has
 */
@Composable
private fun getAddressSubtitle(addressCount: Int): String =
    if (addressCount == 1) stringResource(StringResources.single_address_subtitle)
    else stringResource(StringResources.choose_address_subtitle)

/**
 * Subtitle of the phone section, depending on how many phone numbers the contact has
 */
@Composable
private fun getPhoneSubtitle(phoneCount: Int): String =
    if (phoneCount == 1) stringResource(StringResources.single_phone_subtitle)
    else stringResource(StringResources.choose_phone_subtitle)

/**
 * Enables the import button only when the contact has selected information
 */
private fun updateButtonState(buttonState: BaseButtonState, contactInfo: ContactInformation) {
    // enableButtonByCondition gets the result of hasSelectedInfo on the same ContactInformation
    // whose flags the click just changed.
    buttonState.enableButtonByCondition(contactInfo.hasSelectedInfo())
}

/**
 * Extension function to set selected only for chosen entry and resetting all others
 */
private fun List<Selectable>.selectOnlyOneEntry(index: Int) {
    // Every entry is written, not just the new one, so any previously selected entry is cleared.
    // For example, index 2 in a list of three gives false, false, true. An index outside the list
    // leaves all entries unselected.
    forEachIndexed { listIndex, selectable ->
        selectable.isSelected = index == listIndex
    }
}
