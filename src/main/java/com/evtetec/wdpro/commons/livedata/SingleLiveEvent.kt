package com.evtetec.wdpro.commons.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Livedata which emits a notification only once in case when several observers observe
 * livedata.
 *
 * When [setValue] is called, not each observer can receive value, but only that
 * observer that registered before [setValue] call.
 *
 * When new observer subscribes to this livedata it won't be able to receive value, but it can be
 * notified when [call] is called.
 *
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {

    /**
     * Keys are the wrappers made in observe(). A true flag means a setValue is waiting for that
     * wrapper.
     */
    private val mPendingObservers = mutableMapOf<Observer<in T>, AtomicBoolean>()

    /**
     * Maps each wrapper made in observe() to the observer it wraps.
     */
    private val mOriginals = mutableMapOf<Observer<in T>, Observer<in T>>()

    /**
     * Sending null arms and notifies all current observers, as a bare signal.
     */
    fun call() {
        this.value = null
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        val o = object : Observer<T> {
            // This drops LiveData's replay of the last value to a new observer or a restarted
            // owner. Only a flag armed by setValue lets a value through.
            override fun onChanged(t: T) {
                synchronized(mPendingObservers) {
                    val ab = mPendingObservers[this]
                    if (ab != null) {
                        if (ab.compareAndSet(true, false)) {
                            observer.onChanged(t)
                        }
                    }
                }
            }
        }
        synchronized(mPendingObservers) {
            // A new observer starts unarmed, so it never sees a value set before it registered.
            mPendingObservers[o] = AtomicBoolean(false)
            mOriginals[o] = observer
            super.observe(owner, o)
        }
    }

    override fun removeObserver(observer: Observer<in T>) {
        mPendingObservers?.let {
            synchronized(it) {
                it.remove(observer)
                super.removeObserver(observer)
                for (w in mOriginals.filterValues { o -> o == observer }.keys) {
                    it.remove(w)
                    mOriginals.remove(w)
                    super.removeObserver(w)
                }
                mOriginals.remove(observer)
            }
        }
    }

    override fun setValue(value: T?) {
        synchronized(mPendingObservers) {
            // Flags must be armed before super.setValue dispatches, or the wrappers would drop
            // this value.
            for (ab in mPendingObservers.values) {
                ab.set(true)
            }
        }
        super.setValue(value)
    }
}
