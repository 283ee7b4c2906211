// Stand-in for androidx.activity:activity (enableEdgeToEdge): lets the activity draw behind the system bars.
@file:JvmName("EdgeToEdge")

package androidx.activity

import android.graphics.Color

fun ComponentActivity.enableEdgeToEdge() {
    window.setDecorFitsSystemWindows(false)
    window.statusBarColor = Color.TRANSPARENT
    window.navigationBarColor = Color.TRANSPARENT
}
