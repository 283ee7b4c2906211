/*
 * Singleton flow collector that discards every value and returns Unit at once, without suspending.
 */
package app.coroutines;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class NoOpFlowCollector implements FlowCollector {

    public static final NoOpFlowCollector INSTANCE = new NoOpFlowCollector();

    private NoOpFlowCollector() {
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        return Unit.INSTANCE;
    }

}
