/*
 * Collects dialog settings through setters and callbacks, then createAlertDialog copies them into
 * one AlertDialog.Builder and builds the dialog. Setters only affect a later createAlertDialog
 * call, and show() or hide() need a prior createAlertDialog or show(alertDialog), since reading
 * the unset lateinit dialog throws.
 */
package com.evtetec.wdpro.paymentsui.utils

import android.app.Activity
import android.app.AlertDialog
import com.evtetec.wdpro.R

class DpayAlertDialog(private val activity: Activity) {

    private val builder = AlertDialog.Builder(activity)

    private lateinit var dialog: AlertDialog

    private var onClickPositive: () -> Unit = {}
    private var onClickCancel: () -> Unit = {}

    private var title: String? = null
    private var message: String? = null
    private var positiveBtn: String = activity.getString(R.string.payment_delete_alert_positive_btn)
    private var neutralBtn: String = activity.getString(R.string.payment_delete_alert_no_comma_cancel_btn)


    //
    // Public members
    //

    fun createAlertDialog(
        cancellable: Boolean = true
    ) {
        title?.let { builder.setTitle(it) }
        message?.let { builder.setMessage(it) }
        builder.setPositiveButton(positiveBtn) { _, _ -> onClickPositive() }
        builder.setCancelable(cancellable)
        // A non-cancellable dialog gets no negative button, so it offers only the positive one.
        if (cancellable) {
            builder.setNegativeButton(neutralBtn) { dialog, _ ->
                onClickCancel()
                // This dialog is the lambda's DialogInterface parameter, which shadows the field;
                // cancel runs after the callback.
                dialog.cancel()
            }
        }
        dialog = builder.create()
    }

    fun onClickCancelBtn(callBack: () -> Unit = {}) {
        onClickCancel = callBack
    }

    fun onClickPositiveBtn(callBack: () -> Unit = {}) {
        onClickPositive = callBack
    }

    fun setCancelBtn(cancelBtn: String) {
        neutralBtn = cancelBtn
    }

    fun setMessage(message: String) {
        this.message = message
    }

    fun setPositiveBtn(positiveBtn: String) {
        this.positiveBtn = positiveBtn
    }

    fun setTitle(title: String) {
        this.title = title
    }

    fun show() {
        dialog.show()
    }

    /**
     * Shows a dialog built elsewhere (see PaymentsAlerts) in place of this one's own.
     */
    fun hide() {
        dialog.hide()
    }

    fun show(alertDialog: AlertDialog) {
        // Replaces the stored dialog, so a later hide() acts on the one passed in.
        dialog = alertDialog
        dialog.show()
    }
}
