/*
 * Wraps an Int as an inline type with exactly two constants, touch and keyboard.
 */
package app.input

@JvmInline
value class InputType private constructor(private val value: Int) {
    companion object {
        val TOUCH = InputType(1)
        val KEYBOARD = InputType(2)
    }

    /**
     * Any value matching neither constant prints Error.
     */
    override fun toString(): String = if (value == TOUCH.value) "Touch" else if (value == KEYBOARD.value) "Keyboard" else "Error"
}
