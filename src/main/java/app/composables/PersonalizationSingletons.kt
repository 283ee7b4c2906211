/*
 * Keeps one shared composable content lambda for a remove button, so every caller reuses the same
 * instance rather than building a new one at each composition.
 */
package app.composables

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import app.resources.StringResources
import com.evtetec.tdstoo.compose.ui.theme.AppTheme

object PersonalizationSingletons {

    /**
     * The empty clearAndSetSemantics block hides this label's text from accessibility services.
     */
    val removeButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(StringResources.personalization_remove_button),
            modifier = Modifier.clearAndSetSemantics { },
            fontSize = AppTheme.dimensions.textSize14,
            lineHeight = AppTheme.dimensions.textSize20,
            style = AppTheme.typography.inspireTWDCMedium
        )
    }
}
