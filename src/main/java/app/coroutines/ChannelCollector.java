/*
 * Flow collector that forwards every emitted value to a send channel and suspends whenever the
 * channel's send suspends.
 */
package app.coroutines;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.channels.SendChannel;

import kotlinx.coroutines.flow.FlowCollector;

public final class ChannelCollector implements FlowCollector {

    private final SendChannel channel;

    public ChannelCollector(SendChannel channel) {
        this.channel = channel;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        Object result = channel.send(value, continuation);
        // The suspension marker is passed up so the caller suspends; any other result means the
        // send finished, and emit returns Unit.
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

}
