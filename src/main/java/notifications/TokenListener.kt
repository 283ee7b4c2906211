package notifications

/**
 * Told about each new push token the messaging service receives.
 */
interface TokenListener {
    fun onNewToken(token: String)
}
