package app.input

/**
 * Gives the input type currently chosen.
 */
interface InputProvider {
    fun getInput(): InputType
}
