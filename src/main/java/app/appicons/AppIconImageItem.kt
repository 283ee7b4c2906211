/*
 * Draws one app-icon choice as a rounded image sized to a quarter of the screen width, and records
 * a tap in the shared selection state. The icon id is resolved to a drawable by name. An
 * unselected icon gets a click handler that calls selectAppIcon, which reports the choice, marks
 * only this icon in the shared map and opens the alert dialog for its drawable. A selected icon
 * gets a black border instead, and its description is prefixed with the localized selected text.
 */
package app.appicons

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.unit.dp
import app.resources.StringResources
import com.evtetec.tdstoo.compose.ui.theme.AppTheme

@Composable
fun AppIconImageItem(
    sectionTitle: String,
    appIconImageId: String,
    contentDescription: String,
    selectedItems: MutableMap<String, Boolean>,
    updateAppIcon: (String, String) -> Unit,
    openAlertDialog: MutableState<Boolean>,
    drawableId: MutableIntState,
) {
    val context = LocalContext.current
    // Looks the drawable up by name at runtime. The id is lowercased because Android resource
    // names are lowercase, and the lookup returns 0 when no such drawable exists.
    val id = context.resources.getIdentifier(
        appIconImageId.lowercase(),
        "drawable",
        context.packageName,
    )
    // A quarter of the screen width: for example, a 360dp wide screen gives 90dp per cell before
    // the padding and size reduction below.
    val width = LocalConfiguration.current.screenWidthDp.dp / 4
    val isSelected = selectedItems[appIconImageId] == true
    val selectedContentDescription = describeSelected(context, isSelected, contentDescription)
    // An id with no matching drawable draws nothing at all.
    if (id != 0) {
        Image(
            painter = painterResource(id = id),
            contentDescription = selectedContentDescription,
            modifier = Modifier
                .padding(AppTheme.dimensions.medium10)
                .size(width - AppTheme.dimensions.medium26)
                .clip(RoundedCornerShape(AppTheme.dimensions.medium16))
                .then(
                    if (isSelected) {
                        // A selected icon has no click handler, so tapping it again does nothing.
                        // Its semantics are replaced so that screen readers announce the prefixed
                        // description.
                        Modifier
                            .border(
                                width = AppTheme.dimensions.small2,
                                color = Color.Black,
                                shape = RoundedCornerShape(AppTheme.dimensions.medium16),
                            )
                            .clearAndSetSemantics {
                                this.contentDescription = selectedContentDescription
                            }
                    } else {
                        Modifier.clickable {
                            selectAppIcon(
                                updateAppIcon = updateAppIcon,
                                sectionTitle = sectionTitle,
                                appIconImageId = appIconImageId,
                                selectedItems = selectedItems,
                                openAlertDialog = openAlertDialog,
                                drawableId = drawableId,
                                id = id,
                            )
                        }
                    },
                ),
        )
    }
}

/**
 * Makes the given icon the only selected one and opens the alert dialog for its drawable.
 * Does nothing when the icon is already selected.
 */
private fun selectAppIcon(
    updateAppIcon: (String, String) -> Unit,
    sectionTitle: String,
    appIconImageId: String,
    selectedItems: MutableMap<String, Boolean>,
    openAlertDialog: MutableState<Boolean>,
    drawableId: MutableIntState,
    id: Int,
) {
    if (selectedItems[appIconImageId] != true) {
        updateAppIcon(sectionTitle, appIconImageId)
        // Clears every key already in the map before setting this one, so exactly one entry stays
        // true.
        selectedItems.keys.forEach { selectedItems[it] = false }
        selectedItems[appIconImageId] = true
        openAlertDialog.value = true
        drawableId.intValue = id
    }
}

private fun describeSelected(
    context: Context,
    isSelected: Boolean,
    contentDescription: String,
): String {
    // For example, with isSelected true and "Blue", the result is the localized selected string,
    // then a space, then "Blue".
    return if (isSelected) {
        "${context.getString(StringResources.accessibility_selected)} $contentDescription"
    } else {
        contentDescription
    }
}
