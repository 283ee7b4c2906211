package app.composables

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.TextFieldValue
import app.resources.StringResources
import com.evtetec.tdstoo.compose.ui.theme.AppTheme
import com.evtetec.tdstoo.network.models.ocapimodels.PersonalizationItem

/**
 * Individual personalization input field composable
 * Handles single field display, input, and validation feedback
 *
 * Features:
 * - Material 3 TextField with proper IME handling
 * - Error display below the field
 * - Smart keyboard actions (Next/Done) for text input
 * - Focus management for better UX flow
 * - Screen reader accessible labels
 * - Character limit display for user guidance
 *
 * @param field PersonalizationItem containing field configuration and constraints
 * @param value Current input value for this field
 * @param error Validation error message to display (null if valid)
 * @param onValueChange Callback for when input value changes
 * @param modifier Compose modifier for custom layout/styling
 * @param isLastField Whether this is the final field (enables Done vs Next keyboard action)
 */
@Composable
fun PersonalizationInputField(
    field: PersonalizationItem,
    value: TextFieldValue,
    error: String?,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier = Modifier,
    isLastField: Boolean = false
) {
    // Read during composition; the Next and Done keyboard actions below use it to move focus or
    // drop it.
    val focusManager = LocalFocusManager.current

    // The caller's modifier is applied to the TextField, not to this column, which always fills
    // the width.
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        // Resolved here because buildAccessibleLabel is a plain function and cannot call
        // stringResource itself.
        val requiredString = stringResource(StringResources.required_entry)
        // Generate accessible label for screen readers
        val accessibleLabel = buildAccessibleLabel(field, requiredString)

        // Create visual label for display
        val visualLabel = buildVisibleLabel(field)

        /**
         * Main text input field with proper IME handling
         * - Next/Done action for form flow management
         * - Error state visual feedback
         */

        TextField(
            value = value,
            onValueChange = onValueChange,
            modifier = modifier,
            label = {
                Text(
                    text = visualLabel,
                    modifier = Modifier.semantics {
                        // Replaces the visible label for screen readers, so the asterisk and
                        // parentheses are not read and accessibleLabel is spoken instead.
                        contentDescription = accessibleLabel
                    },
                    style = AppTheme.typography.inspireTWDCMedium,
                    color = if (error != null) AppTheme.colors.globalErrorBackground else AppTheme.colors.textDescriptionColor,
                    fontSize = AppTheme.dimensions.textSize14,
                )
            },
            isError = error != null,
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.None,
                imeAction = if (isLastField) ImeAction.Done else ImeAction.Next
            ),
            keyboardActions = KeyboardActions(
                onNext = {
                    focusManager.moveFocus(FocusDirection.Down)
                },
                onDone = {
                    focusManager.clearFocus()
                }
            ),
            singleLine = false,
            colors = TextFieldDefaults.colors(
                focusedIndicatorColor = AppTheme.colors.textDescriptionColor,
                unfocusedIndicatorColor = AppTheme.colors.textDescriptionColor
            ),
        )

        /**
         * Error message display with proper styling
         * - Positioned below the input field for clear association
         */
        if (error != null && error.isNotEmpty()) {
            // Only a non-empty message is shown, but an empty error string still puts the field in
            // its error state and colours the label.
            Text(
                text = error,
                modifier = Modifier.padding(
                    start = AppTheme.dimensions.medium16,
                    top = AppTheme.dimensions.small4
                ),
                style = AppTheme.typography.inspireTWDCMedium,
                color = AppTheme.colors.globalErrorBackground,
                fontSize = AppTheme.dimensions.textSize14,
            )
        }
    }
}

/**
 * Builds accessible label for screen readers with complete field context
 *
 * Combines all information screen reader users need:
 * - Field label (e.g., "Name")
 * - Required status ("Required entry")
 * - Character limits ("Maximum 50 characters")
 * - Format: "Name. Required entry. Maximum 50 characters"
 *
 * @param field PersonalizationItem with field configuration
 * @param requiredString Localized "Required entry" string
 * @return Complete accessibility description for assistive technologies
 */
fun buildAccessibleLabel(field: PersonalizationItem, requiredString: String): String {
    // Example: label "Name", mandatory, limitLabel "Maximum 50 characters" gives "Name. Required
    // entry. Maximum 50 characters". Without a limit the result ends in ". ", e.g. "Name. Required
    // entry. ".
    val builder = StringBuilder()
    builder.append(field.label)
    builder.append(". ")

    // The required text is only added for mandatory fields; optional fields get no spoken marker.
    if (field.isMandatory) {
        builder.append("$requiredString. ")
    }

    // An empty limitLabel adds nothing, so the limit part is simply left out.
    if (field.limitLabel.isNotEmpty()) {
        builder.append(field.limitLabel)
    }

    return builder.toString()
}

/**
 * Builds visual label for visual users with clear field indicators
 *
 * Creates an informative label for sighted users:
 * - Main field label (e.g., "Name")
 * - Required indicator (asterisk) if mandatory
 * - Character limit hint in parentheses if specified
 *
 * @param field PersonalizationItem with field configuration
 * @return Formatted label string for visual display
 */
fun buildVisibleLabel(field: PersonalizationItem): String {
    // Example: label "Name", mandatory, limitLabel "Max 50" gives "Name * (Max 50)". With no
    // required marker and no limit the result is "Name " with a trailing space.
    val builder = StringBuilder()

    // Main field label
    builder.append(field.label)
    builder.append(" ")

    // Add visual indicators
    if (field.isMandatory) {
        builder.append("* ") // Required indicator
    }

    if (field.limitLabel.isNotEmpty()) {
        builder.append("(${field.limitLabel})") // Character limit info
    }

    return builder.toString()
}
