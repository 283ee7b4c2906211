// Stand-in for androidx.lifecycle:lifecycle-viewmodel (ViewTreeViewModelStoreOwner): the ViewModelStoreOwner
// a view tree belongs to, kept as a view tag and found by walking up the parents.
@file:JvmName("ViewTreeViewModelStoreOwner")

package androidx.lifecycle

import android.view.View

internal const val VIEW_TREE_VIEW_MODEL_STORE_OWNER_KEY = 0x7eff0002

@JvmName("set")
fun View.setViewTreeViewModelStoreOwner(viewModelStoreOwner: ViewModelStoreOwner?) {
    setTag(VIEW_TREE_VIEW_MODEL_STORE_OWNER_KEY, viewModelStoreOwner)
}

@JvmName("get")
fun View.findViewTreeViewModelStoreOwner(): ViewModelStoreOwner? {
    var view: View? = this
    while (view != null) {
        (view.getTag(VIEW_TREE_VIEW_MODEL_STORE_OWNER_KEY) as? ViewModelStoreOwner)?.let { return it }
        view = view.parent as? View
    }
    return null
}
