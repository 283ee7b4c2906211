package about.ui

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.viewinterop.AndroidViewBinding
import app.checkout2.GetBasketItemCount
import app.resources.DimenIds
import app.resources.DrawableResources
import app.resources.StringResources
import app.ui.binding.LayoutToolbarNoLogoNoSearchBinding
import app.ui.interaction.DeviceUtils2
import com.evtetec.tdstoo.compose.ui.composables.button.BaseButtonState
import com.evtetec.tdstoo.compose.ui.composables.button.PrimaryButton
import com.evtetec.tdstoo.compose.ui.theme.AppTheme
import com.evtetec.tdstoo.managers.models.RemoteConfigState
import com.evtetec.tdstoo.managers.remoteConfiguration.RemoteConfigurationManager
import com.evtetec.tdstoo.utils.ApplicationUtils

@Composable
internal fun AboutScreen(
    remoteConfigurationManager: RemoteConfigurationManager,
    getBasketItemsCount: GetBasketItemCount,
    playStoreCurrentAppVersion: String,
    appIconName: String?,
    openPlayStore: () -> Unit,
    navigateToMyBag: () -> Unit,
    onBack: () -> Unit
){
    // With no initial value, observeAsState yields null until the LiveData first emits, and each
    // later emission recomposes this screen.
    val remoteConfigState = remoteConfigurationManager.getRemoteConfigLiveData().observeAsState()
    // Several paddings and the button width below switch on this flag, so phone and large-screen
    // spacing stay in one layout.
    val isLargeScreen = DeviceUtils2.isLargeScreen()
    val context = LocalContext.current
    // The Scaffold passes content padding for the toolbar, and the outer Column applies it so
    // content does not sit under the bar.
    Scaffold(
        topBar = {
            AndroidViewBinding(
                factory = LayoutToolbarNoLogoNoSearchBinding::inflate,
                update = {
                    title.text = root.context.getString(StringResources.more_about)
                    backButton.setOnClickListener { onBack() }
                    bagIcon.setBagIconClickListener {
                        // Both click listeners are set again each time update runs; each new
                        // listener replaces the previous one, so they always call the latest
                        // callbacks.
                        navigateToMyBag()
                    }
                    bagIcon.setCount(getBasketItemsCount.basketItemCount)
                }
            )
        }, content = { padding ->
        Column(
            verticalArrangement = Arrangement.SpaceBetween, horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .fillMaxSize()
                .background(AppTheme.colors.whitePrimary)
                .padding(padding),
        ) {
            // The outer Column uses SpaceBetween, so this group sits at the top and the footer
            // Column is pushed to the bottom.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier.fillMaxWidth()
            ) {
                // The icon falls back to a default drawable when appIconName is null or names no
                // drawable, so painterResource always gets a nonzero id.
                Image(
                    painter = painterResource(id = getAppIconResId(context, appIconName)),
                    contentDescription = stringResource(id = StringResources.empty_string),
                    modifier = Modifier
                        .padding(top =  AppTheme.dimensions.medium16)
                        .size(dimensionResource(id = DimenIds.about_app_icon_size))
                )
                // The two literal arguments fill the format placeholders of the build_info string
                // resource in order.
                Text(
                    text = stringResource(id = StringResources.build_info, "13.5.0", "411"),
                    color = AppTheme.colors.textBlack,
                    fontWeight = FontWeight.Bold,
                    fontSize = AppTheme.dimensions.textSize18,
                    style = AppTheme.typography.inspireTWDCRoman,
                    modifier = Modifier.padding(top = if (isLargeScreen) AppTheme.dimensions.medium28 else AppTheme.dimensions.medium16)
                )
                // Reading the State value here subscribes this composition to it, so the update
                // section appears as soon as config is delivered.
                val remoteState = getRemoteConfigState(remoteConfigState)
                if (remoteState != null) {
                    // A null state means config has not been delivered yet, and in that case no
                    // update UI is drawn at all.
                    UpdateSection(isLargeScreen, remoteState, playStoreCurrentAppVersion, openPlayStore)
                }
            }

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier
                    .fillMaxWidth()
            ) {

                Text(
                    text = stringResource(id = StringResources.about_info_activity),
                    color = AppTheme.colors.textBlack,
                    fontSize = AppTheme.dimensions.textSize14,
                    modifier = Modifier.padding(bottom = AppTheme.dimensions.small8)
                )
                Text(
                    text = stringResource(StringResources.copyright_complete_text),
                    color = AppTheme.colors.textBlack,
                    fontSize = AppTheme.dimensions.textSize14,
                    modifier = Modifier.padding(bottom = if (isLargeScreen) AppTheme.dimensions.large40 else AppTheme.dimensions.medium16)
                )
            }
        }
    })

}

// Falls back to the default app icon when no drawable matches the given name.
private fun getAppIconResId(context: Context, appIconName: String?): Int {
    val resource = context.resources
    // getIdentifier returns 0 when no match exists; a null name skips the lookup and also yields
    // 0. For example, "Icon_Blue" is looked up as drawable "icon_blue" in the app package.
    var resourceId = if (appIconName == null) 0 else resource.getIdentifier(
        appIconName.lowercase(), "drawable", context.packageName
    )
    // Zero doubles as the "not found" marker for both the null case and a failed lookup.
    if (resourceId == 0) {
        resourceId = DrawableResources.about_app_icon
    }
    return resourceId
}

private fun getRemoteConfigState(remoteConfigState: State<RemoteConfigState?>): RemoteConfigState? {
   // Kept separate so the state read happens in one place; the result may be null.
   return remoteConfigState.value
}

/**
 * Draws nothing unless both checks in the condition pass, so callers can call it with any non-null
 * state.
 */
@Composable
fun UpdateSection(
    isLargeScreen: Boolean,
    remoteConfigState: RemoteConfigState,
    playStoreCurrentAppVersion: String,
    openPlayStore: () -> Unit
) {

    // Other RemoteConfigState variants hide the prompt. The version comparison is left to
    // ApplicationUtils.isUpdateNeeded with the Play Store version first and the literal version
    // second.
    if (remoteConfigState is RemoteConfigState.ConfigUpdated && ApplicationUtils.isUpdateNeeded(
            playStoreCurrentAppVersion,
            "13.5.0"
        )
    ) {

        Image(
            painter = painterResource(id = DrawableResources.phone_update_icon),
            contentDescription = stringResource(id = StringResources.empty_string),
            modifier = Modifier.padding(top = if (isLargeScreen) AppTheme.dimensions.large66 else AppTheme.dimensions.medium16).wrapContentSize()
        )

        Text(
            text = stringResource(id = StringResources.update_available_title),
            fontWeight = FontWeight.Bold,
            modifier = Modifier.padding(top = if (isLargeScreen) AppTheme.dimensions.medium26 else AppTheme.dimensions.small8),
            color = AppTheme.colors.endColorBgMyBagHeader,
            fontSize = AppTheme.dimensions.textSize24,
            style = AppTheme.typography.inspireTWDCRoman,
        )

        Text(
           text = stringResource(id = StringResources.update_available_message),
            fontSize = AppTheme.dimensions.textSize18,
            textAlign = TextAlign.Center,
            color = AppTheme.colors.endColorBgMyBagHeader,
            modifier = Modifier.padding(top = if (isLargeScreen) AppTheme.dimensions.medium16 else AppTheme.dimensions.small4),
            style = AppTheme.typography.inspireTWDCRoman,

        )
        // The button fills 55% of the width on large screens and 70% otherwise, and it simply
        // calls openPlayStore when clicked.
        PrimaryButton(
            state = BaseButtonState(),
            primaryText = stringResource(id = StringResources.upgrade_now_title),
            onClick = openPlayStore,
            modifier = Modifier
                .fillMaxWidth(if (isLargeScreen) 0.55f else 0.7f)
                .padding(top = if (isLargeScreen) AppTheme.dimensions.large34 else AppTheme.dimensions.medium16)
        )

    }
}
