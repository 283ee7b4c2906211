package app.reviews.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.evtetec.tdstoo.compose.ui.theme.AppTheme
import androidx.compose.material.Divider
import androidx.compose.ui.graphics.Color

/**
 * Holds the composable lambda used by the reviews screen.
 */
object ComposableSingletons {

    /**
     * Lazy list item content that draws a divider.
     */
    val lambda1: @Composable LazyItemScope.() -> Unit = {
        Divider(
            thickness = AppTheme.dimensions.small1,
            color = Color.DarkGray
        )
    }
}
