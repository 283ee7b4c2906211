package app.teldezo

/**
 * Told by QueueItManager how the waiting-room flow ended, so the screen that launched it can
 * move on.
 */
interface QueueItNavigation {
    fun onPassed()

    fun onClosed()

    fun onUnavailable()
}
