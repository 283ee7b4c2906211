package app.reviews.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.evtetec.tdstoo.compose.ui.theme.AppTheme
import t1.g0_2
import w0.a

/**
 * Holds the composable lambda used by the reviews screen.
 */
object ComposableSingletons {

    /**
     * Lazy list item content that draws a divider.
     */
    val lambda1: @Composable LazyItemScope.() -> Unit = {
        a(
            thickness = AppTheme.dimensions.small1,
            color = g0_2.b.d()
        )
    }
}
