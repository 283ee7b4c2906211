package app.input

import z0.q3_2

class InputState(
    input: InputType,
    private val onChange: (InputType) -> Unit,
) : InputProvider {
    private val mutableState = q3_2.g(input, null, 2, null)

    /**
     * Only InputType values are ever written, so this cast holds.
     */
    override fun getInput(): InputType = mutableState.value as InputType

    fun setInput(value: InputType) {
        mutableState.value = value
    }
}
