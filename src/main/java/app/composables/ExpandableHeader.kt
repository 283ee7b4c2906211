/*
 * Draws a tappable section header showing the uppercase title and a down arrow that rotates, with
 * optional content shown below it. The caller owns the expanded state: a tap only calls onToggle,
 * and the new expanded value must come back in as a parameter before the label, description and
 * arrow change. For accessibility, the whole row is merged into one heading-button node with its
 * own description. The visible title, the arrow and any content are left out of that node so
 * nothing is announced twice.
 */
package app.composables

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import app.resources.StringResources
import com.evtetec.tdstoo.compose.ui.theme.AppTheme

@Composable
fun ExpandableHeader(
    title: String,
    expanded: Boolean,
    onToggle: () -> Unit,
    modifier: Modifier = Modifier,
    warning: String? = null,
    showWarning: Boolean = false,
    content: @Composable() (() -> Unit)? = null
) {
    // This label names the action a tap will perform, so it is the opposite of the current state:
    // when the section is expanded, a tap is announced as collapse.
    val label = if (expanded) {
        stringResource(StringResources.collapse_text)
    } else {
        stringResource(StringResources.expand_text)
    }

    val context = LocalContext.current

    // The spoken description is the title, then ". ", then the warning if there is one. The
    // warning-sign text goes in front only when showWarning is true. For example, title "Care"
    // with warning "Hot" gives "Care. Hot", or the sign text followed by "Hot" when showWarning is
    // set. With a null warning the result is "Care. " whatever showWarning is.
    val headerDescription = buildString {
        append(title)
        append(". ")
        if (showWarning && warning != null) {
            append(context.getString(StringResources.warning_sign))
            append(warning)
        } else {
            if (warning != null) {
                append(warning)
            }
        }
    }

    // The arrow turns over 500 ms between 0 and 180 degrees, so it points up while expanded and
    // down while collapsed.
    val arrowRotation by animateFloatAsState(
        targetValue = if (expanded)
            180f
        else
            0f,
        animationSpec = tween(500), label = "arrow rotation"
    )

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The interaction source is remembered so it lives across recompositions. With indication
        // set to null, taps show no ripple.
        val interactionSource = remember { MutableInteractionSource() }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClickLabel = label,
                    onClick = onToggle
                )
                .semantics(mergeDescendants = true) {
                    contentDescription = headerDescription
                    role = Role.Button
                    heading()
                },
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // The visible title has its semantics cleared, so it is heard only through
            // headerDescription and not a second time as raw text.
            Text(
                modifier = Modifier
                    .clearAndSetSemantics { },
                text = title.uppercase(),
                color = AppTheme.colors.drawerHeaderTitleColor,
                style = AppTheme.typography.inspireTWDCHeavy,
                fontSize = AppTheme.dimensions.textSize12,
                lineHeight = AppTheme.dimensions.textSize16,
                fontWeight = FontWeight.ExtraBold,
                letterSpacing = AppTheme.dimensions.pdpTitleLetterSpacingSize
            )
            // The arrow is decorative, so it has no description; the state is announced through
            // the click label.
            Icon(
                modifier = Modifier
                    .size(AppTheme.dimensions.large38)
                    .rotate(arrowRotation),
                imageVector = Icons.Filled.KeyboardArrowDown,
                tint = AppTheme.colors.drawerHeaderTitleColor,
                contentDescription = null
            )
        }
        // Content is drawn whenever it is passed, whatever the value of expanded is. The Box
        // clears semantics for everything inside it, so screen readers skip the content.
        content?.also {
            Box(modifier = Modifier.clearAndSetSemantics { }) {
                it()
            }
        }
    }
}
