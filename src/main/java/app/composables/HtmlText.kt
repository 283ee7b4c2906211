/*
 * Shows an HTML string inside a classic TextView hosted in Compose. The factory sets the text
 * appearance once, when the view is created. Update passes the html and the warning flag to
 * setHtmlText with accessibility enabled and no activity.
 */
package app.composables

import android.widget.TextView
import androidx.annotation.StyleRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.extensions.setHtmlText
import app.resources.StyleResources

@Composable
fun HtmlText(
    html: String,
    modifier: Modifier = Modifier,
    @StyleRes textAppearance: Int = StyleResources.product_detail_drawer_content,
    warningIcons: Boolean = false
) {
    AndroidView(
        factory = {
            val textView = TextView(it)
            textView.setTextAppearance(textAppearance)

            textView
        },
        modifier = modifier,
        update = {
            it.setHtmlText(string = html, accessible = true, activity = null, showWarnings = warningIcons)
        }
    )
}
