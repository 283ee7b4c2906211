/*
 * Adapts an Observable so it can be observed as lifecycle-aware LiveData.
 */
package app.support

import androidx.lifecycle.LiveData

fun Observable<Any>.toLiveData(): LiveData<Any?> = ObservableLiveData(this)
