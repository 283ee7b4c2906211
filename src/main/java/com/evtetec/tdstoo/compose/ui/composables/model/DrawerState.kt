/*
 * Abstract base that keeps a drawer's open flag in Compose snapshot state, starting closed.
 * Composables that read isOpen recompose when setOpenState or setCloseState changes it.
 */
package com.evtetec.tdstoo.compose.ui.composables.model

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

abstract class DrawerState {
    private val isOpenState: MutableState<Boolean> = mutableStateOf(false)

    private fun setOpen(value: Boolean) {
        isOpenState.value = value
    }

    fun isOpen(): Boolean = isOpenState.value

    fun setCloseState() {
        setOpen(false)
    }

    fun setOpenState() {
        setOpen(true)
    }
}
