package com.evtetec.tdstoo.compose.ui.composables.button

/**
 * ButtonState enum used to define current state for our button.
 */
enum class ButtonState {
    /**
     * Represents an enabled button.
     */
    ENABLED,

    /**
     * Represents a disabled button.
     */
    DISABLED,
}
