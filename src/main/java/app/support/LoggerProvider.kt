/*
 * Creates the AndroidLogger for the given tag on the first get(), then keeps returning that same
 * instance.
 */
package app.support

import javax.inject.Provider

internal class LoggerProvider(loggerTag: String) : Provider<Logger> {
    private val loggerLazy = lazy { AndroidLogger(loggerTag) }
    private val logger by loggerLazy

    override fun get(): Logger = logger
}
