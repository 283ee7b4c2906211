package app.adapter

import androidx.collection.SparseArrayCompat

/**
 * A BaseDelegateAdapter whose view-type delegates some adapters set as delegateAdapters; both names
 * hold the same map.
 */
abstract class DelegateAdapter : BaseDelegateAdapter() {
    var delegateAdapters: SparseArrayCompat<Any?>
        get() = delegates
        set(value) {
            delegates = value
        }
}
