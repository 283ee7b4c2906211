package app.coroutines;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import app.channels.w_2;

import cr.g_2;

public final class ChannelCollector implements g_2 {

    private final w_2 channel;

    public ChannelCollector(w_2 channel) {
        this.channel = channel;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        // Suspension is passed back so the caller suspends too. Any other outcome is reported as
        // Unit.
        Object result = channel.v(value, continuation);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

}
