package com.evtetec.wdpro.paymentsui.utils

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import com.evtetec.wdpro.R

/**
 * Ready-made alert dialogs of the payments UI.
 */
object PaymentsAlerts {

    /**
     * Asks the guest to confirm removing a card from the wallet. The title and message come from
     * the content copy ("walletDeleteModalTitle" / "walletDeleteModalBody") when it has them.
     */
    fun getRemoveCardConfirmationDialog(
        context: Context,
        onRemove: (DialogInterface) -> Unit,
        onCancel: (DialogInterface) -> Unit
    ): AlertDialog =
        AlertDialog.Builder(context)
            .setTitle(CardValidator.getDeleteConfirmationTitle()
                ?: context.getString(R.string.payment_remove_credit_card_label))
            .setMessage(CardValidator.getDeleteConfirmationMessage()
                ?: context.getString(R.string.payment_remove_card_from_wallet_label))
            .setPositiveButton(context.getString(R.string.payment_delete_alert_positive_btn)) { dialog, _ ->
                onRemove(dialog)
            }
            .setNegativeButton(context.getString(R.string.payment_delete_alert_no_comma_cancel_btn)) { dialog, _ ->
                onCancel(dialog)
                dialog.cancel()
            }
            .create()
}
