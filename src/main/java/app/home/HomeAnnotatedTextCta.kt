/*
 * Draws annotated text where tappable spans carry a "Category" annotation of the form "title:id",
 * and passes the tapped title and id to the click handler. The layout captured in onTextLayout
 * turns a tap offset into a character position, so taps before the first layout do nothing.
 * splitColonPair parses the annotation value.
 */
package app.home

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.res.dimensionResource
import app.resources.DimenIds
import com.evtetec.tdstoo.compose.ui.theme.AppTheme

@Composable
fun HomeAnnotatedTextCta(
    annotatedString: AnnotatedString,
    textColor: Color,
    fontSize: TextUnit,
    onClick: (String, String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Held in state so the tap handler reads the latest layout through the delegate.
    var textLayoutResult by remember { mutableStateOf<TextLayoutResult?>(null) }
    BasicText(
        text = annotatedString,
        modifier = modifier
            .padding(vertical = dimensionResource(id = DimenIds.margin_5))
            .pointerInput(annotatedString, onClick) {
                detectTapGestures(
                    onTap = { offset ->
                        textLayoutResult?.let { layoutResult ->
                            val position = layoutResult.getOffsetForPosition(offset)
                            // Only "Category" annotations covering the tapped character count, and
                            // the first one wins if several overlap. A tap on plain text gives
                            // null, so no click is reported.
                            val annotation = annotatedString.getStringAnnotations("Category", position, position)
                                .firstOrNull()
                            val split = splitColonPair(annotation?.item)

                            split?.let { (navTitle, catId) -> onClick(navTitle, catId) }
                        }
                    }
                )
            },
        style = AppTheme.typography.inspireTWDCRoman.copy(
            color = textColor,
            fontSize = fontSize
        ),
        onTextLayout = {
            textLayoutResult = it
        }
    )
}

/**
 * Splits the input at its first colon into a pair, or returns null when there is no colon.
 */
fun splitColonPair(input: String?): Pair<String, String>? {
    if (input==null)
        return null
    // With limit = 2, later colons stay in the second part: "Toys:cat:12" gives ("Toys",
    // "cat:12"). Input without a colon yields one part, so the result is null.
    val parts = input.split(":", limit = 2)
    return if (parts.size == 2) parts[0] to parts[1] else null
}
