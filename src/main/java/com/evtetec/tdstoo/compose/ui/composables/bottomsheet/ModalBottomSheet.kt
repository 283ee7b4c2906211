package com.evtetec.tdstoo.compose.ui.composables.bottomsheet

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.evtetec.tdstoo.compose.ui.theme.AppTheme

/**
 * A modal bottom sheet that slides up from the bottom of the screen while
 * [bottomSheetState] is open. It has no drag handle.
 *
 * @param content The content to be displayed inside the modal bottom sheet.
 * @param bottomSheetState The state of the sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ModalBottomSheet(
    bottomSheetState: BottomSheetState,
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
    onDismiss: () -> Unit = {}
) {
    // Created outside the isOpen check, so the sheet state stays remembered even while the sheet
    // is hidden.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = bottomSheetState.skipPartiallyExpanded
    )
    // The sheet is composed only while isOpen is true; otherwise nothing is emitted.
    if (bottomSheetState.isOpen()) {
        // On dismissal, setCloseState runs before the caller's onDismiss, which defaults to a
        // no-op.
        ModalBottomSheet(
            onDismissRequest = {
                bottomSheetState.setCloseState()
                onDismiss()
            },
            sheetState = sheetState,
            shape = RoundedCornerShape(
                topStart = AppTheme.dimensions.large40,
                topEnd = AppTheme.dimensions.large40
            ),
            containerColor = AppTheme.colors.whitePrimary,
            dragHandle = {}
        ) {
            // The caller's modifier is applied to this inner Column, not the sheet, ahead of full
            // width, padding and navigation bar insets.
            Column(
                modifier = modifier
                    .fillMaxWidth()
                    .padding(AppTheme.dimensions.medium20)
                    .navigationBarsPadding(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                content()
            }
        }
    }
}
