package app.crypto

/**
 * A build flavour's start-up hook: SessionManager collects the ones the registered core services
 * contribute and runs the first after a device is initialised.
 */
fun interface FlavorInitializer {
    fun initialize()
}
