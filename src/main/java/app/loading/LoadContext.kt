package app.loading

import android.os.SystemClock
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The app's start-up load: load marks the app loaded (once per process) and runs what waited for it;
 * loadTime is the time from this object's creation to that moment, for the app-loaded analytics.
 */
@Singleton
class LoadContext @Inject constructor() {

    private val startedAt = SystemClock.elapsedRealtime()
    private var loadedAt: Long = -1
    private val waiting = mutableListOf<Runnable>()

    val isReady: Boolean
        get() = loadedAt >= 0

    val loadTime: String
        get() = if (isReady) (loadedAt - startedAt).toString() else ""

    fun load(onLoaded: Runnable) {
        if (!isReady) {
            loadedAt = SystemClock.elapsedRealtime()
            val ready = waiting.toList()
            waiting.clear()
            ready.forEach { it.run() }
        }
        onLoaded.run()
    }

    fun runWhenReady(action: Runnable) {
        if (isReady) action.run() else waiting.add(action)
    }
}
