/*
 * Dialog open/closed state, inheriting all its behaviour from DrawerState unchanged.
 */
package com.evtetec.tdstoo.compose.ui.composables.dialog

import com.evtetec.tdstoo.compose.ui.composables.model.DrawerState

class DialogState : DrawerState()
