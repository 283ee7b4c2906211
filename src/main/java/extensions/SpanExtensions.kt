package extensions

import android.text.Spannable
import app.ui.interaction.DeviceUtils2

/** Puts [newSpan] where [oldSpan] stood (PurchaseTermOfUseView swaps URLSpans for clickable ones). */
fun Spannable.replaceSpan(oldSpan: Any, newSpan: Any) = DeviceUtils2.replaceSpan(this, oldSpan, newSpan)
