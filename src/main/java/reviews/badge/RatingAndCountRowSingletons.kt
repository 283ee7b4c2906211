package reviews.badge

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.evtetec.tdstoo.compose.ui.theme.AppTheme
import app.resources.StringResources

/**
 * Composable lambdas shared by the rating and count row.
 */
object RatingAndCountRowSingletons {

    /**
     * Button content: the "write a review" label on a single line.
     */
    val writeReviewButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(StringResources.write_a_review),
            fontSize = buttonTextFontSize(),
            style = AppTheme.typography.inspireTWDCRoman,
            maxLines = 1,
            softWrap = false
        )
    }

    /**
     * Rating row with a fixed rating and review count, and an empty click callback.
     */
    val ratingBarContent: @Composable () -> Unit = {
        RatingAndCountRow(
            count = 1021,
            rating = 4.3f,
            onClick = {}
        )
    }

    /**
     * Rating row without reviews or rating, and an empty click callback.
     */
    val secondaryTextContent: @Composable () -> Unit = {
        RatingAndCountRow(
            count = 0,
            rating = null,
            onClick = {}
        )
    }
}
