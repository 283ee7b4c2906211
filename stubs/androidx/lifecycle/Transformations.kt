// Stand-in for androidx.lifecycle:lifecycle-livedata (Transformations): map, switchMap, distinctUntilChanged.
@file:JvmName("Transformations")

package androidx.lifecycle

fun <X, Y> LiveData<X>.map(transform: (X) -> Y): LiveData<Y> {
    val result = if (isInitialized) MediatorLiveData<Y>(transform(value as X)) else MediatorLiveData<Y>()
    result.addSource(this) { x -> result.value = transform(x) }
    return result
}

fun <X, Y> LiveData<X>.switchMap(transform: (X) -> LiveData<Y>?): LiveData<Y> {
    val result = MediatorLiveData<Y>()
    var liveData: LiveData<Y>? = null
    if (isInitialized) {
        val initial = transform(value as X)
        if (initial != null && initial.isInitialized) {
            result.value = initial.value
        }
    }
    result.addSource(this) { value: X ->
        val newLiveData = transform(value)
        if (liveData !== newLiveData) {
            liveData?.let { result.removeSource(it) }
            liveData = newLiveData
            liveData?.let { source -> result.addSource(source) { y -> result.value = y } }
        }
    }
    return result
}

fun <X> LiveData<X>.distinctUntilChanged(): LiveData<X> {
    var firstTime = true
    val outputLiveData = if (isInitialized) {
        firstTime = false
        MediatorLiveData<X>(value)
    } else {
        MediatorLiveData<X>()
    }
    outputLiveData.addSource(this) { value ->
        val previousValue = outputLiveData.value
        if (firstTime || previousValue != value) {
            firstTime = false
            outputLiveData.value = value
        }
    }
    return outputLiveData
}
