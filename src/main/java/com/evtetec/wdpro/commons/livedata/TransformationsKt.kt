package com.evtetec.wdpro.commons.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.map as lifecycleMap
import androidx.lifecycle.switchMap as lifecycleSwitchMap

/* -- combineLatest -- */
fun <X, Y> List<LiveData<X>>.combineLatest(combine: (List<X?>) -> Y): LiveData<Y> = Transformations.combineLatest(this, combine)

/* -- diff -- */
inline fun <X> LiveData<X>.diff(): LiveData<Pair<X?, X>> = Transformations.diff(this)

/* -- immediately -- */
fun <X> immediately(item: X): LiveData<X> = MediatorLiveData<X>().apply { value = item }

/* -- immediatelyOr -- */
inline fun <X> LiveData<X>.immediatelyOr(other: LiveData<X>): LiveData<X> = Transformations.immediatelyOr(this, other)

/* -- map -- */
fun <X, Y> LiveData<X>.map(function: (X) -> Y): LiveData<Y> = this.lifecycleMap(function)

/* -- oneshot -- */
inline fun <X> LiveData<X>.oneshot(): LiveData<X> = Transformations.oneshot(this)

/* -- propagate -- */
inline fun <X, Y> LiveData<X>.propagateLifecycleTo(dest: LiveData<Y>): LiveData<X> = Transformations.propagateLifecycleTo(this, dest)

/* -- spy -- */
fun <X> LiveData<X>.spy(function: (X?, X) -> Unit): LiveData<X> = Transformations.spy(this, function)

/* -- switchMap -- */
fun <X, Y> LiveData<X>.switchMap(function: (X) -> LiveData<Y>): LiveData<Y> = this.lifecycleSwitchMap(function)

/* -- throttle -- */
inline fun <X> LiveData<X>.throttle(initial: Boolean = false): ThrottleLiveData<X> = Transformations.throttle(this, initial)

/* -- throttleLast -- */
fun <E> LiveData<E>.throttleLast(delayMillis: Long): ThrottleLastLiveData<E> = Transformations.throttleLast(this, delayMillis)

/* -- triggerable -- */
inline fun <X> LiveData<X>.triggerable(nullable: Boolean = false): TriggerableLiveData<X> = Transformations.triggerable(this, nullable)
