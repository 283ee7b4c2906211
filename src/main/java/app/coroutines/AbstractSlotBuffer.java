/*
 * Base for a buffer that accepts values and returns the continuations to resume.
 */
package app.coroutines;

import kotlin.coroutines.Continuation;

public abstract class AbstractSlotBuffer {
    public abstract Continuation[] collectResumes(Object owner);

    public abstract boolean tryAddValue(Object value);
}
