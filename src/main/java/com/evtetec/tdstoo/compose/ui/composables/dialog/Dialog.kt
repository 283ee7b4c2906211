/*
 * Shows a rounded, white-backed alert dialog only while the given DialogState reports open. The
 * caller's content is laid out in a padded, horizontally centred column. On dismissal the state is
 * closed first, then the caller's callback runs.
 */
package com.evtetec.tdstoo.compose.ui.composables.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import com.evtetec.tdstoo.compose.ui.theme.AppTheme

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun Dialog(
    dialogState: DialogState,
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
    onDismiss: () -> Unit = {},
){
    if (dialogState.isOpen()){
        // The modifier parameter styles the inner Column, not the dialog surface, whose clip shape
        // and background are fixed here.
        BasicAlertDialog(
            onDismissRequest = {
                dialogState.setCloseState()
                onDismiss()
            },
            modifier = Modifier
                .clip(shape = RoundedCornerShape(AppTheme.dimensions.medium20))
                .background(AppTheme.colors.whitePrimary),
            content = {
                Column(
                    modifier = modifier
                        .fillMaxWidth()
                        .padding(AppTheme.dimensions.medium24),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                   content()
                }
            }
        )
    }
}
