/*
 * Describes a dialog's title, message, image and action, plus whether it is empty.
 */
package app.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface DialogContent {

    Function0<Unit> getAction();

    String getImage();

    String getMessage();

    String getTitle();

    boolean isEmpty();
}
