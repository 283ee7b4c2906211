// Stand-in for androidx.compose.ui:ui-viewbinding's AndroidViewBinding: inflates a view binding into Compose content
// (hosted by the ComposeView) and runs update on it at each composition.
@file:JvmName("AndroidViewBindingKt")

package androidx.compose.ui.viewinterop

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.viewbinding.ViewBinding

@Composable
fun <T : ViewBinding> AndroidViewBinding(
    factory: (inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean) -> T,
    modifier: Modifier = Modifier,
    update: T.() -> Unit = {},
) {
    val context = LocalContext.current
    val host = LocalView.current
    val binding = remember(factory) {
        val parent = host as? ViewGroup ?: android.widget.FrameLayout(context)
        factory(LayoutInflater.from(context), parent, false)
    }
    AndroidView(factory = { binding.root }, modifier = modifier, update = { binding.update() })
}
