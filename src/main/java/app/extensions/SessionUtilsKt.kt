package app.extensions

import com.evtetec.tdstoo.network.models.app.APPSession

/**
 * A session counts as successful if either success flag is exactly true.
 */
fun APPSession.isSuccessful(): Boolean {
    return success == true || paymentData?.success == true
}
