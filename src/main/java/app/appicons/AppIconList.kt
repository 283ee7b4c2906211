/*
 * Lays out one titled section of app-icon choices: a heading with the section title, then the
 * section's icons wrapped four per row. Every item receives the same selection map, dialog flag
 * and drawable id holder. Picking an icon in this section therefore clears the other icons that
 * share that map and sets the dialog state.
 */
package app.appicons

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import com.evtetec.tdstoo.compose.ui.theme.AppTheme
import com.evtetec.tdstoo.model.appicons.AppIcon
import androidx.compose.material.Text

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun AppIconList(
    sectionTitle: String,
    icons: List<AppIcon>,
    selectedItems: MutableMap<String, Boolean>,
    updateAppIcon: (String, String) -> Unit,
    openAlertDialog: MutableState<Boolean>,
    drawableId: MutableIntState,
) {
    Column(
        modifier = Modifier,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = sectionTitle,
            modifier = Modifier.padding(
                start = AppTheme.dimensions.medium20,
                top = AppTheme.dimensions.large30,
                end = AppTheme.dimensions.medium20,
            ),
            style = AppTheme.typography.inspireTWDCRoman,
            fontSize = AppTheme.dimensions.textSize18,
            fontWeight = FontWeight.Normal,
            color = Color.Black,
        )
        FlowRow(
            modifier = Modifier.padding(horizontal = AppTheme.dimensions.medium10),
            maxItemsInEachRow = 4,
        ) {
            // Each icon passes its id and its altText. The id serves as both its selection key and
            // its drawable name, and altText becomes the description. An empty list leaves only
            // the heading.
            icons.forEach {
                AppIconImageItem(
                    sectionTitle = sectionTitle,
                    appIconImageId = it.id,
                    contentDescription = it.altText,
                    selectedItems = selectedItems,
                    updateAppIcon = updateAppIcon,
                    openAlertDialog = openAlertDialog,
                    drawableId = drawableId,
                )
            }
        }
    }
}
