// Stand-in for androidx.lifecycle:lifecycle-runtime (ViewTreeLifecycleOwner): the LifecycleOwner a view
// tree belongs to, kept as a view tag and found by walking up the parents.
@file:JvmName("ViewTreeLifecycleOwner")

package androidx.lifecycle

import android.view.View

/** Tag key (an id outside every aapt package, so it clashes with no resource). */
internal const val VIEW_TREE_LIFECYCLE_OWNER_KEY = 0x7eff0001

@JvmName("set")
fun View.setViewTreeLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
    setTag(VIEW_TREE_LIFECYCLE_OWNER_KEY, lifecycleOwner)
}

@JvmName("get")
fun View.findViewTreeLifecycleOwner(): LifecycleOwner? {
    var view: View? = this
    while (view != null) {
        (view.getTag(VIEW_TREE_LIFECYCLE_OWNER_KEY) as? LifecycleOwner)?.let { return it }
        view = view.parent as? View
    }
    return null
}
