// Stand-in for androidx.activity:activity-compose (BackHandler, LocalOnBackPressedDispatcherOwner): a
// composable back handler added to the OnBackPressedDispatcher of the hosting activity while it is composed.
package androidx.activity.compose

import android.content.Context
import android.content.ContextWrapper
import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext

object LocalOnBackPressedDispatcherOwner {
    private val LocalOnBackPressedDispatcherOwner = compositionLocalOf<OnBackPressedDispatcherOwner?> { null }

    /**
     * Falls back only to the Context chain; the library first tries the owner set on the view tree
     * of LocalView.
     */
    val current: OnBackPressedDispatcherOwner?
        @Composable
        get() = LocalOnBackPressedDispatcherOwner.current ?: findOwner(LocalContext.current)

    infix fun provides(dispatcherOwner: OnBackPressedDispatcherOwner): ProvidedValue<OnBackPressedDispatcherOwner?> =
        LocalOnBackPressedDispatcherOwner.provides(dispatcherOwner)

    private fun findOwner(context: Context): OnBackPressedDispatcherOwner? {
        var innerContext: Context? = context
        while (innerContext is ContextWrapper) {
            if (innerContext is OnBackPressedDispatcherOwner) {
                return innerContext
            }
            innerContext = innerContext.baseContext
        }
        return null
    }
}

@Composable
fun BackHandler(enabled: Boolean = true, onBack: () -> Unit) {
    val currentOnBack by rememberUpdatedState(onBack)
    val backCallback = remember {
        object : OnBackPressedCallback(enabled) {
            override fun handleOnBackPressed() {
                currentOnBack()
            }
        }
    }
    SideEffect {
        backCallback.isEnabled = enabled
    }
    val owner = checkNotNull(LocalOnBackPressedDispatcherOwner.current) {
        "No OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner"
    }
    val backDispatcher = owner.onBackPressedDispatcher
    DisposableEffect(owner, backDispatcher) {
        // Ties the callback to the dispatcher owner's lifecycle, where the library uses
        // LocalLifecycleOwner.
        backDispatcher.addCallback(owner, backCallback)
        onDispose {
            backCallback.remove()
        }
    }
}
