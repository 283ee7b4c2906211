/*
 * Shows a header row and a chip row for picking one value of a product variant. In the error state
 * the header switches to an error colour and a required-value message. The header text, the spoken
 * description and the chip row all read the same title and current value, so a new value updates
 * all three together. Select and unselect callbacks pass straight to the chip row. The size chart
 * link is only built when showSizeChart is true.
 */
package app.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import com.evtetec.tdstoo.compose.ui.theme.AppTheme
import com.evtetec.tdstoo.ui.models.productdetailpage.variant.SingleVariantInformation
import com.evtetec.tdstoo.ui.models.productdetailpage.variant.VariantSelected
import com.evtetec.tdstoo.ui.models.productlistpage.refinements.RefinementInformation
import com.evtetec.tdstoo.utils.accessibility.AccessibilityUtils
import app.resources.ColorResources
import app.resources.StringResources

@Composable
fun SingleVariantSelector(
  modifier: Modifier = Modifier,
  variantInformation: SingleVariantInformation,
  selected: VariantSelected? = null,
  value: RefinementInformation.Value?,
  isError: Boolean,
  showSizeChart: Boolean = false,
  onSizeChartClick: () -> Unit = {},
  onVariantSelected: (RefinementInformation.Value?) -> Unit,
  onVariantUnselected: (RefinementInformation.Value?) -> Unit,
  announceSelection: Boolean = false,
) {
  val context = LocalContext.current
  val labelColor = if (isError) {
    Color(context.getColor(ColorResources.product_details_error_color))
  } else {
    Color(context.getColor(ColorResources.black_title))
  }
  // In the error state the message replaces the chosen value, with the lowercased title as its
  // format argument, so a title of "Size" passes "size". With no error and a null value the label
  // is empty, which later hides the second Text.
  val label = if (isError) {
    context.getString(
      StringResources.variant_required_error,
      variantInformation.title.lowercase(),
    )
  } else {
    value?.label ?: ""
  }
  // Joins the title and label for screen readers, so "Size" with "M" gives "Size: M". With an
  // empty label it still ends in ": ".
  val a11yDescription = variantInformation.title.plus(": ").plus(label)

  // Both values are keys, so the effect runs again whenever the description changes. Each new
  // description is announced while announceSelection is true, and is skipped otherwise.
  LaunchedEffect(announceSelection, a11yDescription) {
    if (announceSelection) {
      AccessibilityUtils.announceText(
        context,
        "SingleVariantSelector",
        a11yDescription,
      )
    }
  }

  Column(
    modifier = modifier
      .fillMaxWidth(),
  ) {
    Row(
      modifier = Modifier.fillMaxWidth(),
      verticalAlignment = Alignment.CenterVertically,
    ) {
      // clearAndSetSemantics drops the child Texts' own semantics. Title and label are then read
      // once, as a single heading.
      Row(
        modifier = Modifier.clearAndSetSemantics {
          contentDescription = a11yDescription
          heading()
        },
        verticalAlignment = Alignment.CenterVertically,
      ) {
        Text(
          text = variantInformation.title.plus(": "),
          modifier = Modifier.padding(end = AppTheme.dimensions.small4),
          color = labelColor,
          fontSize = AppTheme.dimensions.textSize14,
          lineHeight = AppTheme.dimensions.textSize20,
          style = AppTheme.typography.inspireTWDCHeavy,
        )

        if (label.isNotEmpty()) {
          Text(
            text = label,
            color = labelColor,
            fontSize = AppTheme.dimensions.textSize14,
            lineHeight = AppTheme.dimensions.textSize20,
            style = AppTheme.typography.inspireTWDCMedium,
          )
        }
      }

      if (showSizeChart) {
        // The weighted Spacer takes the leftover width, which pushes the size chart link to the
        // end of the row.
        Spacer(
          modifier = Modifier.weight(1f),
        )
        val sizeChartButtonText = stringResource(StringResources.size_chart_button_text)
        // Both the clickable and the semantics block give the text the button role and name it by
        // its own text, so it is announced as a button.
        Text(
          text = sizeChartButtonText,
          modifier = Modifier
            .clickable(
              onClickLabel = sizeChartButtonText,
              role = Role.Button,
            ) { onSizeChartClick() }
            .semantics {
              contentDescription = sizeChartButtonText
              role = Role.Button
            },
          color = AppTheme.colors.darkBlue,
          fontSize = AppTheme.dimensions.textSize14,
          lineHeight = AppTheme.dimensions.textSize20,
          style = AppTheme.typography.inspireTWDCMedium,
        )
      }
    }

    Spacer(modifier = Modifier.height(AppTheme.dimensions.small8))
    // Title, id, values, current value and both callbacks are passed by position, so their order
    // must match the chip row's parameters. Only selected is passed by name.
    UniformWidthChipRow(
      variantInformation.title,
      variantInformation.id,
      variantInformation.values,
      value,
      onVariantSelected,
      onVariantUnselected,
      selected = selected,
    )
  }
}
