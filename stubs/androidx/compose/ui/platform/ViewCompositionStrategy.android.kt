// Stand-in for androidx.compose.ui:ui's ViewCompositionStrategy: when an AbstractComposeView disposes its
// composition (on detach from the window, or when a lifecycle is destroyed).
@file:JvmName("ViewCompositionStrategy_androidKt")

package androidx.compose.ui.platform

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

fun interface ViewCompositionStrategy {

    fun installFor(view: AbstractComposeView): () -> Unit

    companion object {
        val Default: ViewCompositionStrategy
            get() = DisposeOnDetachedFromWindowOrReleasedFromPool
    }

    object DisposeOnDetachedFromWindowOrReleasedFromPool : ViewCompositionStrategy {
        /**
         * Disposes on every detach, even for a view inside a pooling container such as a
         * RecyclerView; Compose keeps the composition across detaches inside a pool and disposes
         * it when the pool releases the view, a hook this stub lacks.
         */
        override fun installFor(view: AbstractComposeView): () -> Unit = disposeOnDetach(view)
    }

    object DisposeOnDetachedFromWindow : ViewCompositionStrategy {
        override fun installFor(view: AbstractComposeView): () -> Unit = disposeOnDetach(view)
    }

    class DisposeOnLifecycleDestroyed(private val lifecycle: Lifecycle) : ViewCompositionStrategy {
        constructor(lifecycleOwner: LifecycleOwner) : this(lifecycleOwner.lifecycle)

        override fun installFor(view: AbstractComposeView): () -> Unit =
            installForLifecycle(view, lifecycle)
    }

    // The view tree's lifecycle ends with the view leaving its window here, so the composition goes then.
    object DisposeOnViewTreeLifecycleDestroyed : ViewCompositionStrategy {
        override fun installFor(view: AbstractComposeView): () -> Unit = disposeOnDetach(view)
    }
}

private fun disposeOnDetach(view: AbstractComposeView): () -> Unit {
    val listener = object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {}

        override fun onViewDetachedFromWindow(v: View) {
            view.disposeComposition()
        }
    }
    view.addOnAttachStateChangeListener(listener)
    return { view.removeOnAttachStateChangeListener(listener) }
}

private fun installForLifecycle(view: AbstractComposeView, lifecycle: Lifecycle): () -> Unit {
    if (lifecycle.currentState <= Lifecycle.State.DESTROYED) {
        throw IllegalStateException("Cannot configure $view to disposeComposition at Lifecycle ON_DESTROY: $lifecycle is already destroyed")
    }
    val observer = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) {
            view.disposeComposition()
        }
    }
    lifecycle.addObserver(observer)
    return { lifecycle.removeObserver(observer) }
}
