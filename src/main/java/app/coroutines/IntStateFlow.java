package app.coroutines;

import app.channels.a_2;

import cr.d0_2;
import cr.m0_2;

final class IntStateFlow extends d0_2 implements m0_2 {

    public IntStateFlow(int initialValue) {
        super(1, Integer.MAX_VALUE, a_2.DROP_OLDEST);
        a(initialValue);
    }

    @Override
    public Integer getValue() {
        synchronized ((this)) {
            return ((Number) L()).intValue();
        }
    }

    /**
     * Holding the lock makes the read and the write one step. The sum wraps on overflow, e.g.
     * Integer.MAX_VALUE + 1 becomes Integer.MIN_VALUE.
     */
    public final boolean addValue(int delta) {
        synchronized (this) {
            return a(((Number) L()).intValue() + delta);
        }
    }

}
