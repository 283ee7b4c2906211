// Stand-in for androidx.compose.ui:ui's rememberNestedScrollInteropConnection: the connection between Compose
// nested scrolling and the hosting Android view; here it consumes nothing.
@file:JvmName("NestedScrollInteropConnectionKt")

package androidx.compose.ui.platform

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection

@Composable
fun rememberNestedScrollInteropConnection(hostView: View = LocalView.current): NestedScrollConnection =
    remember(hostView) { object : NestedScrollConnection {} }
