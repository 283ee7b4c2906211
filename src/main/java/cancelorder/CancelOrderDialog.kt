package cancelorder

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import app.resources.StringResources

/**
 * Asks whether to cancel the order; the answer goes to [onClickListener] (BUTTON_POSITIVE: yes).
 * The dialog is built once and shown only while it is not already showing.
 */
class CancelOrderDialog(
    context: Context,
    onClickListener: DialogInterface.OnClickListener,
) {
    private val dialog: AlertDialog = AlertDialog.Builder(context)
        .setTitle(StringResources.cancel_order_dialog_title)
        .setMessage(StringResources.cancel_order_dialog_message)
        .setPositiveButton(StringResources.yes, onClickListener)
        .setNegativeButton(StringResources.no, onClickListener)
        .create()

    fun showDialogIfNeeded() {
        if (!dialog.isShowing) {
            dialog.show()
        }
    }
}
