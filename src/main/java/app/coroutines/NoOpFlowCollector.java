package app.coroutines;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import cr.g_2;

public final class NoOpFlowCollector implements g_2 {

    public static final NoOpFlowCollector INSTANCE = new NoOpFlowCollector();

    private NoOpFlowCollector() {
    }

    /**
     * Discards every value and returns Unit at once, never suspending.
     */
    @Override
    public Object emit(Object value, Continuation continuation) {
        return Unit.INSTANCE;
    }

}
