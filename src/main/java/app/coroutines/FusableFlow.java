package app.coroutines;

import app.channels.a_2;

import cr.f_2;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public interface FusableFlow extends f_2 {
    f_2 fuse(CoroutineContext coroutineContext, int capacity, a_2 onBufferOverflow);

    abstract class DefaultImpls {
        // fills in the default argument for each bit set in mask
        public static f_2 fuse$default(FusableFlow flow, CoroutineContext coroutineContext, int capacity,
                                       a_2 onBufferOverflow, int mask, Object marker) {
            // A non-null marker means a super call, which cannot use defaults here.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: fuse");
            }
            // Bit 1 defaults the context, bit 2 sets capacity to -3, and bit 4 sets SUSPEND. For
            // example, mask 6 keeps only the given context.
            return flow.fuse((mask & 1) != 0 ? EmptyCoroutineContext.INSTANCE : coroutineContext,
                    (mask & 2) != 0 ? -3 : capacity,
                    (mask & 4) != 0 ? a_2.SUSPEND : onBufferOverflow);
        }
    }
}
