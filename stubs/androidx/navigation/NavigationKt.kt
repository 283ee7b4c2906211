// Stand-in for androidx.navigation:navigation-runtime-ktx (View/Activity findNavController, Activity.navArgs,
// NavArgsLazy).
@file:JvmName("NavigationKt")

package androidx.navigation

import android.app.Activity
import android.os.Bundle
import android.view.View
import kotlin.reflect.KClass

fun View.findNavController(): NavController = Navigation.findNavController(this)

fun Activity.findNavController(viewId: Int): NavController = Navigation.findNavController(this, viewId)

/** Reads the generated Args class from a Bundle through its static fromBundle(Bundle), once. */
class NavArgsLazy<Args : NavArgs>(
    private val navArgsClass: KClass<Args>,
    private val argumentProducer: () -> Bundle
) : Lazy<Args> {
    private var cached: Args? = null

    override val value: Args
        get() {
            var args = cached
            if (args == null) {
                val arguments = argumentProducer()
                val method = navArgsClass.java.getMethod("fromBundle", Bundle::class.java)
                @Suppress("UNCHECKED_CAST")
                args = method.invoke(null, arguments) as Args
                cached = args
            }
            return args
        }

    override fun isInitialized(): Boolean = cached != null
}

inline fun <reified Args : NavArgs> Activity.navArgs(): NavArgsLazy<Args> = NavArgsLazy(Args::class) {
    intent?.let { intent ->
        intent.extras ?: throw IllegalStateException("Activity $this has null extras in $intent")
    } ?: throw IllegalStateException("Activity $this has a null Intent")
}
