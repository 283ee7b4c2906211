package com.evtetec.wdpro.commons.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.map

/**
 * Utility methods for making proper use of [LiveData] in java and kotlin.
 */
object Transformations {

    /**
     * Combines [sources] livedatas by emission of a list of their emitted values.
     *
     * ```
     * val firstNameLiveData = MutableLiveData<String>()
     * val lastNameLiveData = MutableLiveData<String>()
     *
     * val nameLiveData = Transformations.combineLatest(listOf(firstNameLiveData, lastNameLiveData)) {
     *     val (firstName, lastName) = it
     *     "$firstName $lastName"
     * }
     * ```
     */
    fun <I, R> combineLatest(sources: List<LiveData<I>>, combine: (List<I?>) -> R): LiveData<R> {
        // Keyed by source index, so the map reaches sources.size only after every source has
        // emitted once; a null emission still counts. With an empty list no callback ever runs and
        // nothing is emitted.
        val track = mutableMapOf<Int, I?>()

        val source = MediatorLiveData<List<I?>>()

        // The same LiveData listed twice is passed to addSource with a second observer, which
        // MediatorLiveData rejects with an IllegalArgumentException.
        sources.forEachIndexed { index, liveData ->
            source.addSource(liveData) {
                track[index] = it

                // only emit once every source has emitted at least one value
                if (track.size == sources.size) {
                    // The list follows the order of sources, not the order of emission. With two
                    // sources, if index 1 emits "b" first nothing goes out; when index 0 then
                    // emits "a", the list is ["a", "b"].
                    source.value = (0 until sources.size).map(track::get)
                }
            }
        }

        return source.map { i -> combine(i) }
    }

    /**
     * Emits a pair of the emitted values in [source] paired together.
     *
     * ```
     * val liveData = MutableLiveData<Int>()
     *
     * // emits the first liveData value paired with null, and then each future value with
     * // the previous value and the new value
     * Transformations.diff(liveData)
     * ```
     */
    fun <T> diff(source: LiveData<T>): LiveData<Pair<T?, T>> {
        val diff = MediatorLiveData<Pair<T?, T>>()
        // The previous value is read from the last emitted pair, so 1, 2, 3 emits (null, 1), (1,
        // 2), (2, 3).
        diff.addSource(source) { new ->
            diff.value = diff.value?.let { it.second to new } ?: (null to new)
        }
        return diff
    }

    /**
     * Useful when chaining the order of LiveData matters and immediate emission is desired.
     *
     * ```
     * val liveData = MutableLiveData<Int>()
     *
     * liveData.switchMap { value ->
     *     when (value) {
     *         0 -> Transformations.immediately(0)
     *         else -> liveData
     *     }
     * }
     * ```
     */
    fun <T> immediately(item: T): LiveData<T> = MediatorLiveData<T>().apply { value = item }

    /**
     * Useful when the first value from [other] should immediately be emitted followed by a normal
     * stream of values from [source].
     *
     * ```
     * val first = MutableLiveData<String>()
     * first.setValue("immediate")
     *
     * val second = MutableLiveData<String>()
     * Transformations.immediatelyOr(first, second)  // will emit "immediate", then any other value pumped into [second]
     * ```
     */
    fun <T> immediatelyOr(source: LiveData<T>, other: LiveData<T>): LiveData<T> {
        return ImmediatelyOrLiveData(source, other)
    }

    /**
     * Only emit the value in [source] once.
     *
     * ```
     * Transformations.oneshot(MutableLiveData<Int>().apply { value = 1 }) // emits one
     * ```
     */
    fun <T> oneshot(source: LiveData<T>): LiveData<T> {
        return OneShotLiveData(source)
    }

    /**
     * Emits the values of [source] and propagates the lifecycle of the returned LiveData to [dest],
     * adding an empty observer to [dest] when the returned LiveData is activated, and removing it
     * when deactivated.
     *
     * ```
     * val source = MutableLiveData<Int>()
     * val dest = MutableLiveData<Int>()
     *
     * val propagated = Transformations.propagateLifecycleTo(source, dest) // emits source values, keeping dest observed while active
     *
     * // will add empty observer to dest that will allow dest to be got after updates from source
     * propagated.observe(owner, {
     *
     * })
     *
     * dest.value
     * ```
     */
    fun <T, U> propagateLifecycleTo(source: LiveData<T>, dest: LiveData<U>): LiveData<T> {
        // One instance is reused so that removeObserver matches the observer that was added.
        val emptyObserver = Observer<U> {}
        val addOrRemove = object : MediatorLiveData<T>() {
            override fun onActive() {
                super.onActive()
                // Added after super.onActive() and removed before super.onInactive(), so dest
                // stays observed exactly while the returned LiveData has active observers.
                dest.observeForever(emptyObserver)
            }

            override fun onInactive() {
                dest.removeObserver(emptyObserver)
                super.onInactive()
            }
        }
        addOrRemove.addSource(source) { new ->
            addOrRemove.value = new
        }

        return addOrRemove
    }

    /**
     * Used to spy on the [source] data stream.
     *
     * ```
     * val liveData = MutableLiveData<Int>()
     *
     * Transformations.spy(liveData) { previousValue, newValue ->
     *     Timber.d("Value: $previousValue -> $newValue")
     * }
     * ```
     */
    fun <T> spy(source: LiveData<T>, function: (T?, T) -> Unit): LiveData<T> {
        val spy = MediatorLiveData<T>()
        // The callback runs before spy.value is updated, so it receives the previous value, which
        // is null on the first call.
        spy.addSource(source) { new ->
            function(spy.value, new)

            spy.value = new
        }
        return spy
    }

    /**
     * Throttle [source].
     */
    fun <T> throttle(source: LiveData<T>, initial: Boolean = false): ThrottleLiveData<T> {
        return ThrottleLiveData(source, initial)
    }

    /**
     * Throttle [source] by emitting 1 last item every [delayMillis]
     */
    fun <E> throttleLast(source: LiveData<E>, delayMillis: Long): ThrottleLastLiveData<E> {
        return ThrottleLastLiveData(source, delayMillis)
    }

    /**
     * Useful for when you only care about updates to data, not the data itself.
     *
     * ```
     * val liveData = MutableLiveData<Int>()
     * val triggerable = Transformations.triggerable(liveData)
     *
     * // observe [triggerable]
     *
     * triggerable.trigger() // will emit liveData.value wrapped in another LiveData.
     * ```
     */
    fun <T> triggerable(source: LiveData<T>, nullable: Boolean = false): TriggerableLiveData<T> =
        TriggerableLiveData<T>(nullable).apply {
            addSource(source) {
                // Each source value is stored so trigger() can emit it again later.
                value = it
            }
        }
}
