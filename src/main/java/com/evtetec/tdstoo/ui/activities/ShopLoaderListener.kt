/*
 * Hides the activity's loader container and clears its loader-showing flag whenever the
 * ShopDisneyLoader reports a state change.
 */
package com.evtetec.tdstoo.ui.activities

import android.view.View
import com.evtetec.tdstoo.ui.wedgits.ShopDisneyLoader

class ShopLoaderListener(val activity: BaseActivity): ShopDisneyLoader.OnChangeStateListener {
    override fun onStateChanged() {
        activity.loaderContainer()?.visibility = View.GONE
        activity.setLoaderShowing(false)
    }
}
