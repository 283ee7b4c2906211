// Stand-in for androidx.navigation:navigation-fragment-ktx (navGraphViewModels): a ViewModel scoped to the
// back stack entry of a navigation graph.
@file:JvmName("NavGraphViewModelLazyKt")

package androidx.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.fragment.findNavController
import kotlin.reflect.KClass

inline fun <reified VM : ViewModel> Fragment.navGraphViewModels(
    navGraphId: Int,
    noinline extrasProducer: (() -> CreationExtras)? = null,
    noinline factoryProducer: (() -> ViewModelProvider.Factory)? = null
): Lazy<VM> = navGraphViewModelLazy(this, VM::class, navGraphId, extrasProducer, factoryProducer)

fun <VM : ViewModel> navGraphViewModelLazy(
    fragment: Fragment,
    viewModelClass: KClass<VM>,
    navGraphId: Int,
    extrasProducer: (() -> CreationExtras)?,
    factoryProducer: (() -> ViewModelProvider.Factory)?
): Lazy<VM> {
    val backStackEntry by lazy { fragment.findNavController().getBackStackEntry(navGraphId) }
    return fragment.createViewModelLazy(
        viewModelClass,
        { backStackEntry.viewModelStore },
        { extrasProducer?.invoke() ?: backStackEntry.defaultViewModelCreationExtras },
        factoryProducer ?: { backStackEntry.defaultViewModelProviderFactory }
    )
}
