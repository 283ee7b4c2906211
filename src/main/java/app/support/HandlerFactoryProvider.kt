/*
 * Gives one DefaultHandlerFactory per provider, created on the first get() and reused after that.
 */
package app.support

import javax.inject.Provider

internal class HandlerFactoryProvider : Provider<ExecutorFactory> {
    private val factoryLazy = lazy { DefaultHandlerFactory() }
    private val handlerFactory: ExecutorFactory by factoryLazy

    override fun get(): ExecutorFactory = handlerFactory
}
