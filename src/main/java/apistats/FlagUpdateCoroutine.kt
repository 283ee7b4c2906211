/*
 * Wraps one call to FlagUpdater.update as a suspend block, forwarding the boolean fixed at
 * construction and returning that call's result as Any?, which callers must cast themselves.
 */
package apistats

import kotlinx.coroutines.CoroutineScope

// Suspend block that passes the flag to FlagUpdater.update and returns its result
internal class FlagUpdateCoroutine(private val enabled: Boolean) {
    private fun constZero() = 0
    private fun constOne() = 1
    private fun constTwo() = 2
    private fun constTwentyThree() = 23

    /**
     * Runs directly in the caller's coroutine without switching context, and each instance
     * forwards the same enabled value every time it runs.
     */
    suspend fun runSuspend(scope: CoroutineScope): Any? {
        // dead opaque predicates
        val dead1 = constTwentyThree() * (constOne() + constTwentyThree()) % constTwo() != constZero()
        val dead2 = (constTwentyThree() + constOne()) * constTwentyThree() % constTwo() != constZero()
        if (dead1 || dead2) { @Suppress("UNUSED_VARIABLE") val dummy = constTwentyThree() * (constOne() + constTwentyThree()) % constTwo() }
        return FlagUpdater.update(enabled)
    }
}
