/*
 * Drawer state plus a flag, true by default, for skipping the half-open position.
 */
package com.evtetec.tdstoo.compose.ui.composables.bottomsheet

import com.evtetec.tdstoo.compose.ui.composables.model.DrawerState

class BottomSheetState(val skipPartiallyExpanded: Boolean = true): DrawerState()
