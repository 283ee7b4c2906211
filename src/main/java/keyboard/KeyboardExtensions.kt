package keyboard

import android.view.View
import app.ui.interaction.DeviceUtils2

/** Hides the soft keyboard this view's window shows. */
fun View.hideKeyboard() {
    DeviceUtils2.hideKeyboard(this)
}
