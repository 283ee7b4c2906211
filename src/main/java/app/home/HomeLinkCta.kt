/*
 * Chooses how a home content link is drawn. Annotated text is shown as-is, while plain text
 * becomes an underlined text link or one of several filled or outlined buttons, depending on
 * linkStyle. The optional textColor string is turned into a Color by resolveColor, with a default
 * that changes per style. When neither annotatedText nor present text is given, nothing is drawn.
 */
package app.home

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.TextUnit
import com.evtetec.tdstoo.compose.ui.theme.AppTheme
import com.evtetec.tdstoo.network.models.ocapimodels.ContentLinkStyle
import com.evtetec.tdstoo.utils.ColorUtil
import extensions.isPresent

@Composable
internal fun HomeLinkCta(
    onAnnotatedStringClick: (String, String) -> Unit,
    linkStyle: ContentLinkStyle,
    fontSize: TextUnit,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    text: String? = null,
    annotatedText: AnnotatedString? = null,
    textColor: String? = null,
) {
    // annotatedText is checked first. When both texts are given, text and linkStyle are ignored,
    // and clicks go to onAnnotatedStringClick instead of onClick.
    when {
        annotatedText != null -> {
            HomeAnnotatedTextCta(
                annotatedString = annotatedText,
                textColor = textColor.resolveColor(AppTheme.colors.activeBlue),
                fontSize = fontSize,
                modifier = modifier,
                onClick = onAnnotatedStringClick,
            )
        }

        text.isPresent() -> {
            // Any style not matched below renders nothing, even when text is present.
            when (linkStyle) {
                ContentLinkStyle.TEXT -> HomeTextCta(
                    text = text,
                    mainColor = textColor.resolveColor(AppTheme.colors.activeBlue),
                    fontSize = fontSize,
                    modifier = modifier,
                    onClick = onClick,
                )

                // Blue fill with no border. Text defaults to white.
                ContentLinkStyle.PRIMARY -> HomeButtonCta(
                    text = text,
                    containerColor = AppTheme.colors.activeBlue,
                    contentColor = textColor.resolveColor(AppTheme.colors.whitePrimary),
                    onClick = onClick,
                    modifier = modifier,
                    fontSize = fontSize,
                )

                // White fill with an activeBlue border. textColor changes only the label, so the
                // border stays activeBlue whatever color is passed.
                ContentLinkStyle.SECONDARY -> {
                    val color = AppTheme.colors.activeBlue
                    HomeButtonCta(
                        text = text,
                        containerColor = AppTheme.colors.whitePrimary,
                        contentColor = textColor.resolveColor(color),
                        onClick = onClick,
                        modifier = modifier,
                        fontSize = fontSize,
                        outlineColor = color,
                    )
                }

                // Transparent fill, where textColor recolors both the label and the border. For
                // example, a null textColor gives white for both, and "primary" gives darkBlue for
                // both.
                ContentLinkStyle.OUTLINE -> {
                    val color = AppTheme.colors.whitePrimary
                    HomeButtonCta(
                        text = text,
                        containerColor = AppTheme.colors.transparent,
                        contentColor = textColor.resolveColor(AppTheme.colors.whitePrimary),
                        onClick = onClick,
                        modifier = modifier,
                        fontSize = fontSize,
                        outlineColor = textColor.resolveColor(color),
                    )
                }

                // White fill with no border. Text defaults to the theme's title black.
                ContentLinkStyle.LIGHT -> HomeButtonCta(
                    text = text,
                    containerColor = AppTheme.colors.whitePrimary,
                    contentColor = textColor.resolveColor(AppTheme.colors.blackTitle),
                    onClick = onClick,
                    modifier = modifier,
                    fontSize = fontSize,
                )

                // Dark fill with no border. Text defaults to white.
                ContentLinkStyle.DARK -> HomeButtonCta(
                    text = text,
                    containerColor = AppTheme.colors.buttonDarkFill,
                    contentColor = textColor.resolveColor(AppTheme.colors.whitePrimary),
                    onClick = onClick,
                    modifier = modifier,
                    fontSize = fontSize,
                )

                else -> null
            }
        }

        else -> null
    }
}

/**
 * Falls back to [defaultColor] for a missing color, maps "primary" to the theme's dark blue
 * and parses any other value as a color string.
 */
@Composable
private fun String?.resolveColor(defaultColor: Color): Color {
    // An empty string falls back to the default the same way null does.
    return if (this.isNullOrEmpty()) {
        defaultColor
    } else {
        // The match is exact and case-sensitive, so a value such as "Primary" goes to
        // ColorUtil.parse instead.
        if (this == "primary")
            AppTheme.colors.darkBlue
        else
            Color(ColorUtil.parse(this))
    }
}
