/*
 * Renders a scrollable screen listing alternate app icons section by section, under a toolbar
 * inflated from a view binding with a title, a back button and a bag icon showing the basket
 * count. Three remembered state holders (a selection map, a dialog flag and a pending index) are
 * created once and handed both to ShowConfirmationDialog and to every AppIconList, so those
 * composables share them. On each composition the selection map is refreshed from the sections and
 * the selectedAppIcon parameter before the lists are drawn.
 */
package app.appicons

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidViewBinding
import app.checkout2.GetBasketItemCount
import app.resources.StringResources
import app.ui.binding.LayoutToolbarNoLogoNoSearchBinding
import com.evtetec.tdstoo.model.appicons.AlternateIcons
import com.evtetec.tdstoo.model.appicons.AppIcon
import com.evtetec.tdstoo.model.appicons.Section

@Composable
fun CustomAppIconScreen(
    alternateIcons: AlternateIcons,
    getBasketItemsCount: GetBasketItemCount,
    selectedAppIcon: String?,
    updateAppIcon: (String, String) -> Unit,
    navigateToMyBag: () -> Unit,
    onBack: () -> Unit,
) {
    val selectedVariants = remember {
        mutableStateMapOf<String, Boolean>()
    }
    val showDialog = remember {
        mutableStateOf(false)
    }
    val pendingIndex = remember {
        mutableIntStateOf(0)
    }
    // Runs on every recomposition, so the map is rebuilt from the current parameters each time
    // rather than only once.
    populateSelectionMap(selectedVariants, alternateIcons.sections, selectedAppIcon)
    ShowConfirmationDialog(showDialog, pendingIndex)

    Scaffold(
        topBar = {
            AndroidViewBinding(LayoutToolbarNoLogoNoSearchBinding::inflate) {
                title.setText(root.context.getString(StringResources.select_your_icon))
                backButton.setOnClickListener { onBack() }
                bagIcon.apply {
                    setBagIconClickListener {
                        navigateToMyBag()
                    }
                    setCount(getBasketItemsCount.basketItemCount)
                }
            }
        },
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(padding),
        ) {
            // One list per section, in section order; each gets only the icons whose ids the
            // section names, and all of them share the same selection map.
            alternateIcons.sections.forEach {
                AppIconList(
                    sectionTitle = it.title,
                    icons = alternateIcons.appIcons.filterAppIcons(names = it.icons),
                    selectedItems = selectedVariants,
                    updateAppIcon = updateAppIcon,
                    openAlertDialog = showDialog,
                    drawableId = pendingIndex,
                )
            }
        }
    }
}

// Keys are the bare icon ids; only the currently selected icon is marked true.
private fun populateSelectionMap(
    map: MutableMap<String, Boolean>,
    sections: List<Section>,
    selectedAppIcon: String?,
) {
    sections.forEach {
        it.icons.forEach { iconValue ->
            val key = iconValue
            // An id listed in several sections maps to one key, so that icon shares a single
            // selection flag across those sections.
            map[key] = false
        }
    }
    if (selectedAppIcon != null) {
        // selectedAppIcon is matched against the bare icon id keys. Any other value
        // adds a separate true entry.
        map [selectedAppIcon] = true
    }
}

/**
 * Keeps the order of the receiver list, not of names: with icons a, b, c and names [c, a], the
 * result is a, c. Names with no matching icon are dropped.
 */
private fun List<AppIcon>.filterAppIcons(names: List<String>) =
    filter {
        names.contains(it.id)
    }
