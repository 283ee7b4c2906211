/*
 * A cancellation exception that carries the owner which aborted a flow, so a catcher can tell
 * whose abort it is.
 */
package app.coroutines;

import java.util.concurrent.CancellationException;

public final class AbortFlowException extends CancellationException {
    public final transient Object value;

    public AbortFlowException(Object owner) {
        super("Flow was aborted, no more elements needed");
        this.value = owner;
    }

    @Override
    public Throwable fillInStackTrace() {
        // Stores an empty stack trace instead of capturing the current one.
        super.setStackTrace(new StackTraceElement[0]);
        return this;
    }

}
