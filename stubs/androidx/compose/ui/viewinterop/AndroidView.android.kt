// Stand-in for androidx.compose.ui:ui's AndroidView: places an Android view (made once by factory, refreshed by
// update on each composition) in Compose content, hosted as a child of the ComposeView and moved to where the
// content places it (so touches there reach it, and touches elsewhere reach the content), taking the room it measures
// as its layout params ask.
@file:JvmName("AndroidView_androidKt")

package androidx.compose.ui.viewinterop

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.hostInteropView
import androidx.compose.ui.platform.releaseInteropView
import androidx.compose.ui.unit.Constraints

val NoOpUpdate: View.() -> Unit = {}

@Composable
fun <T : View> AndroidView(
    factory: (Context) -> T,
    modifier: Modifier = Modifier,
    update: (T) -> Unit = NoOpUpdate,
) {
    AndroidView(factory = factory, modifier = modifier, onReset = null, onRelease = NoOpUpdate, update = update)
}

@Composable
fun <T : View> AndroidView(
    factory: (Context) -> T,
    modifier: Modifier = Modifier,
    onReset: ((T) -> Unit)? = null,
    onRelease: (T) -> Unit = NoOpUpdate,
    update: (T) -> Unit = NoOpUpdate,
) {
    val context = LocalContext.current
    val host = LocalView.current
    val view = remember(factory) { factory(context) }
    DisposableEffect(view) {
        (host as? AbstractComposeView)?.hostInteropView(view)
        onDispose {
            (host as? AbstractComposeView)?.releaseInteropView(view)
            onRelease(view)
        }
    }
    SideEffect { update(view) }
    Layout(modifier = modifier.onGloballyPositioned { coordinates ->
        val position = coordinates.positionInRoot()
        view.x = host.paddingLeft + position.x
        view.y = host.paddingTop + position.y
    }) { _, constraints ->
        // the view measures itself within the content's constraints as its layout params ask (a view made without
        // any wraps its content, as hosting it gives it), and takes that much room in the content
        val params = view.layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        view.measure(measureSpec(constraints.minWidth, constraints.maxWidth, params.width),
            measureSpec(constraints.minHeight, constraints.maxHeight, params.height))
        layout(view.measuredWidth.coerceIn(constraints.minWidth, constraints.maxWidth),
            view.measuredHeight.coerceIn(constraints.minHeight, constraints.maxHeight)) {}
    }
}

private fun measureSpec(min: Int, max: Int, preferred: Int): Int = when {
    preferred >= 0 || min == max -> View.MeasureSpec.makeMeasureSpec(preferred.coerceIn(min, max), View.MeasureSpec.EXACTLY)
    max == Constraints.Infinity -> View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    preferred == ViewGroup.LayoutParams.MATCH_PARENT -> View.MeasureSpec.makeMeasureSpec(max, View.MeasureSpec.EXACTLY)
    else -> View.MeasureSpec.makeMeasureSpec(max, View.MeasureSpec.AT_MOST)
}
