/*
 * Callbacks for showing a message and registering a Kotlin no-argument confirmation action.
 */
package app.callback;

import kotlin.jvm.functions.Function0;

public interface ActionListener {
    void showMessage(String message);

    void onConfirm(Function0<kotlin.Unit> callback);
}
