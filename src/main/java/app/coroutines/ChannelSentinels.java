/*
 * Shared marker symbols named for a null value, an unset value and completion.
 */
package app.coroutines;

import kotlinx.coroutines.internal.Symbol;

public abstract class ChannelSentinels {
    public static final Symbol nullSentinel = new Symbol("NULL");
    public static final Symbol uninitializedSentinel = new Symbol("UNINITIALIZED");
    public static final Symbol doneSentinel = new Symbol("DONE");
}
