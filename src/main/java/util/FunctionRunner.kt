package util

/** Runs a function as a Runnable (PriceRange steps its thumb text sizes with it). */
class FunctionRunner(private val function: () -> Unit) : Runnable {
    override fun run() = function()
}
