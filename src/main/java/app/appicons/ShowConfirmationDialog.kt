/*
 * Shows a modal dialog confirming that the app icon changed, drawn only while the shared boolean
 * state is true. The caller opens it by setting that flag and sets the int state to the drawable
 * resource id shown as the icon preview. Both ways of closing it, the dialog's dismiss request and
 * a tap on the OK row, write false to the same flag, and the next recomposition removes the
 * dialog. Nothing else is kept between calls.
 */
package app.appicons

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.window.Dialog
import app.resources.StringResources
import com.evtetec.tdstoo.compose.ui.theme.AppTheme

/**
 * Both states are read here, so a change to either one recomposes the dialog. drawableId must hold
 * a drawable resource id whenever the flag is true, because it goes straight to painterResource.
 */
@Composable
fun ShowConfirmationDialog(
    openAlertDialog: MutableState<Boolean>,
    drawableId: MutableIntState
) {
    // There is a single branch, so when the flag is false this emits nothing and any open dialog
    // leaves composition.
    when {
        // Confirmation
        openAlertDialog.value -> {
            // Dismissing, for example by back press or a tap outside, only clears the flag.
            // Closing is left to the recomposition that follows.
            Dialog(onDismissRequest = { openAlertDialog.value = false }) {
                // Width is fixed by the theme dimension and height wraps the content, so the
                // message text wraps inside that width.
                Surface(
                    modifier =
                    Modifier.width(AppTheme.dimensions.large300)
                        .wrapContentHeight()
                        .padding(AppTheme.dimensions.medium12),
                    shape = RoundedCornerShape(AppTheme.dimensions.small8),
                    tonalElevation = AppTheme.dimensions.small8,
                ) {
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.Top
                    ) {
                        // This header row puts the icon preview and the message side by side,
                        // centred vertically.
                        Row(
                            modifier =
                            Modifier.fillMaxWidth()
                                .padding(
                                    start = AppTheme.dimensions.medium16,
                                    top = AppTheme.dimensions.medium20,
                                    end = AppTheme.dimensions.medium16
                                ),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The Box carries the fixed size and the shadow. The Image fills it
                            // with matchParentSize.
                            Box(
                                modifier = Modifier.size(AppTheme.dimensions.large60)
                                    .shadow(AppTheme.dimensions.medium12, MaterialTheme.shapes.small)
                            ) {
                                // A null contentDescription and cleared semantics keep the preview
                                // out of the accessibility tree, so screen readers announce only
                                // the message text.
                                Image(
                                    painter = painterResource(drawableId.intValue),
                                    contentDescription = null,
                                    modifier =
                                    Modifier.matchParentSize()
                                        .clip(RoundedCornerShape(AppTheme.dimensions.medium12))
                                        .clearAndSetSemantics {}
                                )
                            }
                            Spacer(modifier = Modifier.width(AppTheme.dimensions.medium16))

                            Text(
                                text = stringResource(StringResources.app_icon_changed),
                                fontSize = AppTheme.dimensions.textSize18,
                                style = AppTheme.typography.inspireTWDCHeavy
                            )
                        }
                        // The divider separates the message from the OK action, with top padding.
                        HorizontalDivider(
                            modifier = Modifier.padding(top = AppTheme.dimensions.medium16)
                        )
                        // clickable comes before padding in the chain, so the tap area spans the
                        // full width and the padding, not only the label.
                        Box(
                            modifier =
                            Modifier.fillMaxWidth()
                                .clickable { openAlertDialog.value = false }
                                .background(
                                    AppTheme.colors.transparent
                                )
                                .padding(AppTheme.dimensions.medium10)
                                .semantics(mergeDescendants = false) {
                                    // Marking the row as a button lets accessibility services
                                    // announce it as an actionable control.
                                    role = Role.Button
                                }
                        ) {
                            // The OK label is centred in the full-width tap area and uses the
                            // theme's blue text colour.
                            Text(
                                text = stringResource(StringResources.ok),
                                modifier = Modifier.align(Alignment.Center),
                                color = AppTheme.colors.textBlue,
                                fontSize = AppTheme.dimensions.textSize18,
                                style = AppTheme.typography.inspireTWDCHeavy
                            )
                        }
                    }
                }
            }
        }
    }
}
