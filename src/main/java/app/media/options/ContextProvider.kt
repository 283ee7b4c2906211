package app.media.options

import android.content.Context

/** Hands out the context resolvers need to reach resources and packages. */
fun interface ContextProvider {
    fun getContext(): Context
}
