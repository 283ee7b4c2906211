/*
 * Shows a retry-purchase dialog that back or outside taps cannot dismiss, and at most one at a
 * time: showIfNeeded builds and shows a new AlertDialog only when none was created yet or the last
 * one is no longer showing. Both buttons go to the same listener, which tells them apart by its
 * which argument.
 */
package app.purchase.args

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import app.resources.StringResources

class RetryPurchaseDialog (private val context: Context, private val listener: DialogInterface.OnClickListener) {

    private fun showRetryDialog() {
        dialog =
            AlertDialog.Builder(context)
                .setTitle(StringResources.checkout_retry_purchase_dialog_title)
                .setMessage(StringResources.checkout_retry_purchase_dialog_message)
                .setPositiveButton(
                    StringResources.checkout_retry_purchase_dialog_option_retry_purchase,
                    listener
                ) // Handle the Retry Purchase button action
                .setNegativeButton(
                    StringResources.checkout_retry_purchase_dialog_option_return_to_bag,
                    listener
                ) // Handle the return to bag button action
                .setCancelable(false)
                .show()
    }

    private val isDialogNeeded: Boolean get() = isDialogHidden

    /**
     * The isInitialized check has to run first, because reading the lateinit dialog before the
     * first show throws UninitializedPropertyAccessException.
     */
    private val isDialogHidden: Boolean
        get() = !this::dialog.isInitialized || !dialog.isShowing

    fun showIfNeeded() {
        if (isDialogNeeded) showRetryDialog()
    }

    lateinit var dialog: AlertDialog
}
