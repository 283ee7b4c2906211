/*
 * A flow that can be fused with a new context, buffer capacity and overflow policy. A static
 * helper fills in any arguments the caller omitted.
 */
package app.coroutines;

import kotlinx.coroutines.channels.BufferOverflow;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public interface FusableFlow extends Flow {
    Flow fuse(CoroutineContext coroutineContext, int capacity, BufferOverflow onBufferOverflow);

    abstract class DefaultImpls {
        // fills in the default argument for each bit set in mask
        public static Flow fuse$default(FusableFlow flow, CoroutineContext coroutineContext, int capacity,
                                       BufferOverflow onBufferOverflow, int mask, Object marker) {
            // Any non-null marker is rejected with UnsupportedOperationException.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: fuse");
            }
            // Example: mask 5 (bits 1 and 4) gives the empty context, keeps the given capacity and
            // uses SUSPEND; bit 2 would swap in capacity -3.
            return flow.fuse((mask & 1) != 0 ? EmptyCoroutineContext.INSTANCE : coroutineContext,
                    (mask & 2) != 0 ? -3 : capacity,
                    (mask & 4) != 0 ? BufferOverflow.SUSPEND : onBufferOverflow);
        }
    }
}
