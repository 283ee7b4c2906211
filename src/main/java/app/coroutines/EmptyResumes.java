/*
 * Shared zero-length continuation array, so callers need not allocate one.
 */
package app.coroutines;

import kotlin.coroutines.Continuation;

public abstract class EmptyResumes {
    public static final Continuation[] EMPTY = new Continuation[0];
}
