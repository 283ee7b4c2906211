/*
 * Reusable lazy-list item bodies. Two pass a not-found address or phone string, with true, to
 * ShowSubtitleTextAndBottomDivider. The third adds vertical space.
 */
package contactselection

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.resources.StringResources
import com.evtetec.tdstoo.compose.ui.theme.AppTheme

object ImportContactComposables {

    val noAddressFoundLambda: @Composable LazyItemScope.() -> Unit = {
        ShowSubtitleTextAndBottomDivider(
            stringResource(StringResources.no_address_found), true
        )
    }

    /**
     * The height comes from the theme's medium16 dimension rather than a fixed value.
     */
    val spacerLambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(AppTheme.dimensions.medium16))
    }

    val noPhoneFoundLambda: @Composable LazyItemScope.() -> Unit = {
        ShowSubtitleTextAndBottomDivider(
            stringResource(StringResources.no_phone_found), true
        )
    }
}
