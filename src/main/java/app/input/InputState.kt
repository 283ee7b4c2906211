/*
 * Keeps the current input type in Compose state, so composition that reads getInput recomposes
 * when setInput replaces the value.
 */
package app.input

import androidx.compose.runtime.mutableStateOf

class InputState(
    input: InputType,
    private val onChange: (InputType) -> Unit,
) : InputProvider {
    private val mutableState = mutableStateOf(input)

    override fun getInput(): InputType = mutableState.value

    fun setInput(value: InputType) {
        mutableState.value = value
    }
}
