package com.evtetec.tdstoo.compose.ui.composables.button

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * Base button state class.
 *
 * @param state ButtonState to be used as initial state.
 */
class BaseButtonState(
    val state: ButtonState = ButtonState.ENABLED
) {

    /**
     * Tracks current state for this button.
     *
     * Defaults to initial state when created.
     */
    var currentState by mutableStateOf(state)

    /**
     * Is this button Enabled?
     *
     * @return `true` if currentState is ENABLED.
     */
    val isEnabled: Boolean
        get() = currentState == ButtonState.ENABLED

    /**
     * Is this button in a Disabled state?
     *
     * @return `true` if currentState is DISABLED.
     */
    fun isDisabled(): Boolean = currentState == ButtonState.DISABLED

    /**
     * Disable button.
     */
    fun disable() {
        // Only currentState changes here; the constructor's state keeps its initial value.
        currentState = ButtonState.DISABLED
    }

    /**
     * Enable button.
     */
    fun enable() {
        currentState = ButtonState.ENABLED
    }

    /**
     * Enables the button based on [condition], if the condition is true.
     *
     * Otherwise disables the button.
     *
     * @param condition - a boolean value to activate or deactivate a button.
     */
    fun enableButtonByCondition(condition: Boolean) {
        // Any condition maps to one of the two states. Compose redraws readers of currentState
        // only when the assigned value differs.
        currentState = when (condition) {
            true -> ButtonState.ENABLED
            else -> ButtonState.DISABLED
        }
    }
}
