/*
 * Integer state flow built on a shared flow that replays one value and drops the oldest on
 * overflow. The constructor emits the initial value, so the replay slot is filled before any read.
 */
package app.coroutines;

import kotlinx.coroutines.channels.BufferOverflow;

import kotlinx.coroutines.flow.SharedFlowImpl;
import kotlinx.coroutines.flow.StateFlow;

final class IntStateFlow extends SharedFlowImpl<Integer> implements StateFlow<Integer> {

    public IntStateFlow(int initialValue) {
        super(1, Integer.MAX_VALUE, BufferOverflow.DROP_OLDEST);
        tryEmit(initialValue);
    }

    @Override
    public Integer getValue() {
        synchronized ((this)) {
            return ((Number) getLastReplayedLocked()).intValue();
        }
    }

    public final boolean addValue(int delta) {
        synchronized (this) {
            // The read and the emit of the sum happen under one lock, so two adds cannot read the
            // same old value; example: value 4 with delta 3 emits 7.
            return tryEmit(((Number) getLastReplayedLocked()).intValue() + delta);
        }
    }

}
