package com.evtetec.wdpro.paymentsui.fragments

import android.app.Activity
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.view.MotionEvent
import android.widget.TextView
import com.evtetec.wdpro.R
import com.evtetec.wdpro.paymentsui.utils.CardValidator
import com.evtetec.wdpro.paymentsui.utils.DpayAlertDialog
import com.evtetec.wdpro.paymentsui.utils.getMobileContentByKey
import java.lang.ref.WeakReference

class MovementCheck(val activity: Activity) : LinkMovementMethod() {
    companion object {

        // Held weakly, so a destroyed Activity and its views are not kept alive by it.
        private var sInstance: WeakReference<MovementCheck>? = null
        /**
         * Returns the instance built for the Activity passed; a new instance is built when a
         * different Activity is given.
         */
        fun getInstance(act: Activity): MovementCheck? {
            var instance = sInstance?.get()
            if (instance == null || instance.activity !== act)
                instance = MovementCheck(act).also { sInstance = WeakReference(it) }
            return instance
        }
    }

    /**
     * Each touch release shows a confirmation dialog, and the event reaches LinkMovementMethod only
     * after the positive button is pressed. Always returns false, and any exception is dropped.
     */
    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        if (event.action != MotionEvent.ACTION_UP) return false
        try {
            val eventCopy = MotionEvent.obtain(event)

            activity?.let {
                DpayAlertDialog(it).run {
                    val alertTitle = CardValidator.contentCopyData?.let {
                        getMobileContentByKey(it, "externalNavHeader")
                    } ?: activity.getString(R.string.payment_navigate_gift_alert_title)

                    setTitle(alertTitle)

                    // Unlike the title and buttons, the body has no string resource fallback, so
                    // it stays empty without copy data.
                    val alertMessage = CardValidator.contentCopyData?.let {
                        getMobileContentByKey(it, "externalNavBody")
                    } ?: ""

                    setMessage(alertMessage)

                    val positiveBtn = CardValidator.contentCopyData?.let {
                        getMobileContentByKey(it, "externalNavConfirm")
                    } ?: activity.getString(R.string.payment_delete_alert_ok_btn)

                    setPositiveBtn(positiveBtn)

                    val cancelBtn = CardValidator.contentCopyData?.let {
                        getMobileContentByKey(it, "externalNavCancel")
                    } ?: activity.getString(R.string.payment_delete_alert_cancel_btn)

                    setCancelBtn(cancelBtn)

                    onClickPositiveBtn {
                        super.onTouchEvent(widget, buffer, eventCopy)
                        hide()
                    }

                    onClickCancelBtn {
                    }

                    createAlertDialog()
                    show()

                }

            }
        } catch (exception: Exception) {
        }

        return false
    }

}
