package app.adapter

import androidx.collection.SparseArrayCompat

/**
 * A DelegateAdapter2 whose view-type delegates some adapters set as delegateAdapters; both names
 * hold the same map.
 */
abstract class DelegateAdapter : DelegateAdapter2() {
    var delegateAdapters: SparseArrayCompat<Any?>
        get() = delegates
        set(value) {
            delegates = value
        }
}
