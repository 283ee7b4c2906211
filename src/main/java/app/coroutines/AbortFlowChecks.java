/*
 * Rethrows an abort exception unless its stored value is the given object.
 */
package app.coroutines;

public abstract class AbortFlowChecks {
    public static final void checkAbortValue(AbortFlowException exception, Object value) {
        if (exception.value != value) {
            throw exception;
        }
    }
}
