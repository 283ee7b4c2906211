/*
 * Exposes a fixed string as a no-argument function returning it.
 */
package apistats

@Suppress("unused")
internal class ReturnStringLambda(
    private val text: String
) : () -> String {
    override fun invoke() = text
}
