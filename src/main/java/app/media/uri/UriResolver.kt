package app.media.uri

import app.media.options.ContextProvider

/**
 * Turns a uri of one form into the resource it names (a file, a package uri...), or null when the
 * uri is not of the form this resolver handles.
 */
internal interface UriResolver<I, O> {
    fun resolve(uri: I, contextProvider: ContextProvider): O?
}
